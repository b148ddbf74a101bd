/*
 * Lets a user edit an existing student contract: it fetches the contract by the id passed in the
 * intent, fills the form, collects changes through child screens and popups, and posts the whole
 * form back. Each child screen is started with startActivityForResult under its own request code
 * (100 to 106). onActivityResult writes the returned value into a field and redraws the affected
 * views. The date state lives in compact digit strings (validityType, startDate, endDate,
 * validityPeriod, createDate, createTime), and refreshDateViews renders all of it. The save button
 * stays disabled until a text watcher finds the class list, contract number and reason all filled
 * in.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.basedata.SuitClassActivity;
import com.seldavan.activity.daily.contract.ContractSelectExpireDateActivity;
import com.seldavan.activity.daily.contract.ContractSelectStartDateActivity;
import com.seldavan.activity.util.ChooseSingleSalesActivity;
import com.seldavan.activity.workbench.leavedeal.rule.LeaveLimitSetActivity;
import com.seldavan.activity.workbench.leavedeal.rule.LeaveTimeSetActivity;
import com.seldavan.databinding.ActivityStudentContractEditBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StudentContractEditActivity extends BaseActivity<ActivityStudentContractEditBinding> {


    /**
     * 0 - 按时间
     * 1 - 按期限
     */
    private int validityType;
    /**
     * Id of the chosen salesperson, sent as "salesid" on save; the salesperson's name is only put
     * into the view, never stored.
     */
    private String saleId;

    /**
     * Creation date as yyyyMMdd; joined with createTime when saving.
     */
    private String createDate;
    /**
     * Creation time as HHmm, with no seconds.
     */
    private String createTime;
    private String contractId;
    /**
     * Start and end dates as yyyyMMdd, only meaningful when validityType is 0; startDate is set to
     * "" under type 1.
     */
    private String startDate;
    private String endDate;
    /**
     * True when the loaded contract has "isinuse" equal to 1; it blocks editing of the start date.
     */
    private boolean isInUse;
    /**
     * The end-date and create-date popups are built in onCreate; the time popup is created lazily
     * on first use.
     */
    private MonthCalendarPopupWindow endDatePopup;
    private MonthCalendarPopupWindow createDatePopup;
    private TimePopupWindow createTimePopup;

    // 已选择适用班级
    private List<Map<String,Object>> selectedClasses;
    // 已选择赠送班级
    private List<Map<String,Object>> selectedBonusClasses;
    // 被使用过的班级
    private List<Map<String,Object>> usedClasses;

    /**
     * -2 means no limit for both leave values; for the count, -1 means every leave is deducted,
     * and any other value is a number of hours or times.
     */
    private int leaveTimeLimit = -2;
    private int leaveCountLimit = -2;
    /**
     * Validity length in months, used only when validityType is 1.
     */
    private int validityPeriod;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleWithRightText("修改合同信息","完成",this::onSaveClick);
        initViews();
        // 获取数据
        contractId = getIntent().getStringExtra("contractid");
        loadContract();
        initEndDatePicker();
        initCreateDatePicker();
    }




    /**
     * No validity check is needed here, because the button is enabled only while isFormValid
     * holds.
     */
    private void onSaveClick(View v){
        saveContract();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen leaves every field unchanged; past this point data is
        // used without a null check.
        if(resultCode != RESULT_OK){
            return;
        }
        switch (requestCode){
            case 100:{// 开课时间
                // The old type is compared before it is overwritten, so the code can tell whether
                // the user switched modes.
                boolean isStartTypeModified = false;
                int newStartType = data.getIntExtra("startDateType", 0);
                if(this.validityType != newStartType){
                    isStartTypeModified = true;
                }
                this.validityType = newStartType;
                switch (newStartType){
                    case 0: {
                        String newStartDate = data.getStringExtra("startDate");
                        this.startDate = newStartDate;
                        if(isStartTypeModified){// 发生变化
                            // Only on a switch to by-date is the end date reset to two years after
                            // the new start; if the type stays the same, the user's earlier end
                            // date is kept.
                            this.endDate = calcEndDate(newStartDate);
                        }
                        refreshDateViews();
                        break;
                    }
                    case 1:{
                        // A by-period contract has no fixed start, so startDate is cleared; the
                        // months reset to 24 only when the mode actually changed.
                        this.startDate = "";
                        if(isStartTypeModified){// 发生变化，改变过期时间
                            this.validityPeriod = 24;
                        }
                        refreshDateViews();
                        break;
                    }
                    default:{
                        Log.e("SHOULD_NOT_HAPPEN", "startDateType should be 0 or 1");
                        break;
                    }
                }
                break;
            }
            case 101: { // 合同有效期
                // Falls back to 24 months if the extra is missing.
                this.validityPeriod = data.getIntExtra("expireInMonth", 24);
                refreshDateViews();
                break;
            }
            case 102:{ // 选择销售
                this.saleId = data.getStringExtra("salesid");
                binding.idStudentContractEditSaleTv.setText(data.getStringExtra("salesname"));
                break;
            }
            case 103:{ // 选择适用班级
                List<Map<String,Object>> chosenClasses =
                        (List<Map<String, Object>>)data.getSerializableExtra("selectlist");
                // The list is replaced before setText because the text watcher on this view calls
                // isFormValid, which reads selectedClasses.
                this.selectedClasses = chosenClasses;
                binding.idStudentContractEditSuitClassTv.setText(StringUtil.joinByKey(chosenClasses, "classname", ", "));
                break;
            }
            case 104:{ // 选择赠送班级
                List<Map<String,Object>> chosenClasses =
                        (List<Map<String, Object>>)data.getSerializableExtra("selectlist");
                this.selectedBonusClasses = chosenClasses;
                binding.idStudentContractEditGiftSuitClassTv.setText(StringUtil.joinByKey(chosenClasses, "classname", ", "));
                break;
            }
            case 105: { // 提前请假时间设置
                // A missing extra falls back to -2, which means no limit.
                leaveTimeLimit = data.getIntExtra("selectId",-2);
                refreshLeaveViews();
                break;
            }
            case 106: { // 请假次数设置
                leaveCountLimit = data.getIntExtra("selectId",-2);
                refreshLeaveViews();
                break;
            }
            default:break;
        }

    }

    /**
     * 默认有效期2年 计算截至日期
     */
    private String calcEndDate(String startDateStr) {
        // Parses yyyyMMdd, adds two calendar years and formats it back. Calendar.add pins the day
        // to the month's length, so a start of 29 February gives 28 February when the target year
        // is not a leap year.
        java.util.Date startDate = DateFormatUtil.parseDate(startDateStr, "yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.YEAR, 2);
        java.util.Date endDate = calendar.getTime();
        return DateFormatUtil.formatDate(endDate, "yyyyMMdd");

    }

    /**
     * 初始化相关视图以及事件处理
     */
    private void initViews(){
        TextViewUtil.makeBold(binding.idStudentContractEditTitleInfo);
        TextViewUtil.makeBold(binding.idStudentContractEditTitleSuitClass);
        TextViewUtil.makeBold(binding.idStudentContractEditTitleComment);
        TextViewUtil.makeBold(binding.idStudentContractEditTitleLeaveRule);

        // Starts disabled; the text watcher below turns the button on once the required fields are
        // filled.
        setSaveEnabled(false);

        // 提前请假打开
        if(App.leaveType == 1){
            binding.idContractEditLeaveRuleView.setVisibility(View.VISIBLE);
            binding.idContractEditLeaveTimeLayout.setOnClickListener(this::openLeaveTimeSet);
            binding.idContractEditLeaveCntLayout.setOnClickListener(this::openLeaveLimitSet);
            refreshLeaveViews();
        } else {
            binding.idContractEditLeaveRuleView.setVisibility(View.GONE);
        }



        // One shared watcher re-evaluates the form after any edit of the number, money, class text
        // or reason.
        TextWatcher changeBtnTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSaveEnabled(isFormValid());
            }
        };

        binding.idStudentContractEditContractNoTv.addTextChangedListener(changeBtnTextWatcher);
        binding.idStudentContractMoneyTv.addTextChangedListener(changeBtnTextWatcher);
        // The class text view is filled in code after a pick, so watching it catches changes to
        // the class selection.
        binding.idStudentContractEditSuitClassTv.addTextChangedListener(changeBtnTextWatcher);
        binding.idStudentContractEditCommentTv.addTextChangedListener(changeBtnTextWatcher);
        binding.idStudentContractEditCommentTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live character counter for the reason field.
                binding.idCurrentNum.setText(""+s.length());
            }
        });

        binding.idStudentContractEditStartDateLayout.setOnClickListener(this::openStartDateSelect);
        binding.idStudentContractEditEndDateLayout.setOnClickListener(this::openEndDateSelect);
        binding.idStudentContractEditExpireDateLayout.setOnClickListener(this::openExpireDateSelect);

        binding.idStudentContractEditSaleLayout.setOnClickListener(this::openSalesSelect);
        binding.idStudentContractEditSuitClassLayout.setOnClickListener(this::openSuitClassSelect);
        binding.idStudentContractEditGiftSuitClassLayout.setOnClickListener(this::openGiftSuitClassSelect);

        binding.idStudentContractEditCreateDateTv.setOnClickListener(this::openCreateDateSelect);
        binding.idStudentContractEditCreateTimeTv.setOnClickListener(this::openCreateTimeSelect);
    }

    /**
     * 进入设置提前请假时间页面
     */
    private void openLeaveTimeSet(View v) {
        Intent intent = new Intent(context,LeaveTimeSetActivity.class);
        intent.putExtra("selectId",this.leaveTimeLimit);
        startActivityForResult(intent,105);
    }

    /**
     * 进入请假次数设置页面
     */
    private void openLeaveLimitSet(View v) {
        Intent intent = new Intent(context,LeaveLimitSetActivity.class);
        intent.putExtra("selectId",this.leaveCountLimit);
        startActivityForResult(intent,106);
    }



    private void openStartDateSelect(View v){
        KeyboardUtils.hideKeyboard(this);
        // A contract that is already in use only shows a warning, and no picker opens.
        if(isInUse) {
            SimpleWarningDialog dialog = new SimpleWarningDialog(this);
            dialog.showWarning(null, "合同已启用，开始日期不能修改");
        } else {
            Intent intent = new Intent(context, ContractSelectStartDateActivity.class);
            intent.putExtra("startDateType", validityType);
            // The current start date is passed only in by-date mode, because startDate is ""
            // otherwise.
            if (validityType == 0) {
                intent.putExtra("startDate", startDate);
            }
            startActivityForResult(intent, 100);
        }
    }

    private void openEndDateSelect(View v){
        KeyboardUtils.hideKeyboard(this);
        // Relies on endDatePopup having been built in initEndDatePicker during onCreate.
        endDatePopup.show(v);
    }


    private void openExpireDateSelect(View v){
        Intent intent = new Intent(context, ContractSelectExpireDateActivity.class);
        intent.putExtra("expireInMonth", validityPeriod);
        startActivityForResult(intent, 101);
    }

    private void openSalesSelect(View v){
        Intent intent = new Intent(context, ChooseSingleSalesActivity.class);
        intent.putExtra("salesid", saleId);
        startActivityForResult(intent,102);
    }

    private void openSuitClassSelect(View v){
        Intent intent = new Intent(context, SuitClassActivity.class);
        // Sends the current selection, the classes already used, and the bonus selection under
        // "otherclasses"; openGiftSuitClassSelect swaps the first and last lists.
        intent.putExtra("selectlist", (Serializable) selectedClasses);
        intent.putExtra("usedclasses", (Serializable) usedClasses);
        intent.putExtra("otherclasses", (Serializable) selectedBonusClasses);
        startActivityForResult(intent, 103);
    }

    private void openGiftSuitClassSelect(View v){
        Intent intent = new Intent(context, SuitClassActivity.class);
        intent.putExtra("selectlist", (Serializable) selectedBonusClasses);
        intent.putExtra("usedclasses", (Serializable) usedClasses);
        intent.putExtra("otherclasses", (Serializable) selectedClasses);
        startActivityForResult(intent, 104);
    }

    private void openCreateDateSelect(View v){
        KeyboardUtils.hideKeyboard(this);
        createDatePopup.show(v);
    }
    private void openCreateTimeSelect(View v){
        // The popup is built once and reused on later taps.
        if(createTimePopup == null) {
            // Hours & Minutes
            createTimePopup = new TimePopupWindow(this, TimePopupWindow.Type.HOURS_MINS);
            createTimePopup.setCyclic(true);
            createTimePopup.setOnTimeSelectListener(date -> {
                onCreateTimeSelected(date);
            });
        }
        // Preselects the stored time by parsing createTime as HHmm.
        createTimePopup.showAtLocation(binding.idStudentContractEditCreatetimeLayout,Gravity.BOTTOM,0,0,DateFormatUtil.parseDate(createTime,"HHmm"));
    }

    private void onCreateTimeSelected(java.util.Date mDate) {
        // Stored as HHmm for saving and shown as HH:mm.
        this.createTime = DateFormatUtil.formatDate(mDate, "HHmm");
        binding.idStudentContractEditCreateTimeTv.setText(DateFormatUtil.formatDate(mDate, "HH:mm"));
    }


    private void loadContract(){
        String url = RequestUrl.CONTRACT_LIST_DETAIL.getFullUrl();
        // Builds a new ArrayMap from the shared default parameters, so adding "id" leaves
        // App.requestParams unchanged.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", contractId);
        PostRequestManager.post(context, url, paraMap,true, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg respCodeAndMsg = handleResponse(result);
                if(respCodeAndMsg.getCode() == 0){
                    // The three class lists are stored before fillContract, so the text watchers
                    // fired by its setText calls see the loaded classes.
                    Map<String,Object> mDataMap = JsonUtils.toMap(result);
                    selectedClasses = (List<Map<String, Object>>) mDataMap.get("classes");
                    selectedBonusClasses = (List<Map<String, Object>>) mDataMap.get("bonusclasses");
                    usedClasses = (List<Map<String, Object>>) mDataMap.get("usedclasses");
                    fillContract(mDataMap);
                }else{
                    // A non-zero code only shows the server message and leaves the form empty.
                    showToast(respCodeAndMsg.getMsg());
                }
            }

        });
    }

    private void fillContract(Map<String,Object> mDataMap) {
        // The casts assume these JSON fields arrive as integers; an isinuse value of 1 marks the
        // contract as started.
        this.isInUse = ((int)mDataMap.get("isinuse") == 1);
        // "createtime" is yyyyMMddHHmmss, split into its date part and its HHmm part. For example
        // "…093015" gives createTime "0930"; the seconds are dropped and saved back as "00".
        this.createDate = DateFormatUtil.convertDateFormat((String) mDataMap.get("createtime"), "yyyyMMddHHmmss","yyyyMMdd");
        this.createTime = DateFormatUtil.convertDateFormat((String) mDataMap.get("createtime"), "yyyyMMddHHmmss","HHmm");
        this.validityType = (int)mDataMap.get("validitytype");
        // By-date mode keeps the stored start and end dates; by-period mode clears the start and
        // reads the number of months instead.
        if(this.validityType == 0) {
            this.startDate = (String) mDataMap.get("startdate");
            this.endDate = (String) mDataMap.get("enddate");
        } else {
            this.startDate ="";
            this.validityPeriod = (int) mDataMap.get("validityperiod");
        }
        refreshDateViews();
        this.saleId = (String) mDataMap.get("saleid");
        binding.idStudentContractEditContractNoTv.setText((String) mDataMap.get("contractno"));
        binding.idStudentContractEditSaleTv.setText((String)mDataMap.get("sales"));
        // String.valueOf renders the numeric price as text, whatever its boxed type.
        binding.idStudentContractMoneyTv.setText(String.valueOf(mDataMap.get("dealprice")));
        binding.idStudentContractEditSuitClassTv.setText(StringUtil.joinByKey(selectedClasses, "classname", ", "));
        binding.idStudentContractEditGiftSuitClassTv.setText(StringUtil.joinByKey(selectedBonusClasses, "classname", ", "));
        // 刷新提前请假时间
        if(App.leaveType == 1){
            // The leave limits are read only when the feature is on; otherwise they keep their -2
            // defaults.
            this.leaveTimeLimit = (int)mDataMap.get("leavetimelimit");
            this.leaveCountLimit = (int)mDataMap.get("leavecountlimit");
            refreshLeaveViews();
        }

    }

    // 刷新开课时间、合同有效期、创建时间视图
    private void refreshDateViews() {
        // Type 0 shows the start and end dates as yyyy-MM-dd and hides the months row. Type 1
        // shows fixed text for the start, shows the months row and hides the end row.
        switch (this.validityType){
            case 0:{
                binding.idStudentContractEditStartDateTv.setText(DateFormatUtil.convertDateFormat(this.startDate,"yyyyMMdd","yyyy-MM-dd"));
                binding.idStudentContractEditEndDateTv.setText(DateFormatUtil.convertDateFormat(this.endDate,"yyyyMMdd","yyyy-MM-dd"));
                binding.idStudentContractEditEndDateLayout.setVisibility(View.VISIBLE);
                binding.idStudentContractEditExpireDateLayout.setVisibility(View.GONE);
                break;
            }
            case 1:{
                binding.idStudentContractEditStartDateTv.setText("首次上课自动生效");
                // For example, 24 is shown as "24个月".
                binding.idStudentContractEditExpireDateTv.setText(String.format("%d个月",this.validityPeriod));
                binding.idStudentContractEditEndDateLayout.setVisibility(View.GONE);
                binding.idStudentContractEditExpireDateLayout.setVisibility(View.VISIBLE);
                break;
            }
            default:{
                Log.e("SHOULD_NOT_HAPPEN", "startTimeType should be 0 or 1");
                break;
            }
        }
        // The creation date and time are rendered in every mode.
        binding.idStudentContractEditCreateDateTv.setText(DateFormatUtil.convertDateFormat(this.createDate,"yyyyMMdd","yyyy-MM-dd"));
        binding.idStudentContractEditCreateTimeTv.setText(DateFormatUtil.convertDateFormat(this.createTime,"HHmm","HH:mm"));
    }


    /**
     * 判断必要字段是否已填写
     */
    private boolean isFormValid() {
        // Only the classes, contract number and reason are required; the price and salesperson are
        // not checked.
        if(CollectionUtils.isEmpty(selectedClasses)){
            return false;
        }
        String contractNo = binding.idStudentContractEditContractNoTv.getText().toString().trim();
        if (StringUtil.isBlank(contractNo)) {
            return false;
        }
        if(StringUtil.isBlank(binding.idStudentContractEditCommentTv.getText().toString())){
            return false;
        }
        return true;
    }

    private void setSaveEnabled(boolean isEnabled) {
        topRightView.setEnabled(isEnabled);
        // The colour switches between the enabled and disabled shades so the state is visible.
        topRightText.setTextColor(getResources().getColor(isEnabled ? R.color.color_f39019 : R.color.color_96643e));
    }


    private void saveContract(){
        String url = RequestUrl.CONTRACT_MODI_BASE_INFO.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", contractId);
        paraMap.put("contractno", binding.idStudentContractEditContractNoTv.getText());
        paraMap.put("validitytype", validityType);
        // Only the fields of the active validity mode are sent.
        if(validityType == 0) {
            paraMap.put("starttime", startDate);
            paraMap.put("endtime", endDate);
        } else {
            paraMap.put("validityperiod", validityPeriod);
        }
        paraMap.put("salesid", saleId);
        // A blank price is sent as "0".
        paraMap.put("dealprice",StringUtil.isBlank(binding.idStudentContractMoneyTv.getText().toString())?"0":binding.idStudentContractMoneyTv.getText());
        paraMap.put("fitclasses", selectedClasses);
        paraMap.put("bonusfitclasses", selectedBonusClasses);
        paraMap.put("reason", binding.idStudentContractEditCommentTv.getText());
        // 8 date digits, 4 time digits and "00" make the 14 characters of yyyyMMddHHmmss that
        // fillContract parses.
        paraMap.put("createtime", createDate+createTime+"00");
        // The leave limits are sent only when the feature is on, matching initViews and
        // fillContract.
        if(App.leaveType == 1) {
            paraMap.put("leavetimelimit", leaveTimeLimit);
            paraMap.put("leavecountlimit", leaveCountLimit);
        }
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg respCodeAndMsg = handleResponse(result);
                // On success the screen closes; on failure it stays open with the server message.
                if(respCodeAndMsg.getCode() == 0){
                    showToast("修改成功");
                    finish();
                }else{
                    showToast(respCodeAndMsg.getMsg());
                }
            }
        });
    }



    /**
     * 初始化合同截至日期
     */
    private void initEndDatePicker(){
        // The date callback passes through to onEndDateSelected.
        endDatePopup = new MonthCalendarPopupWindow(this, null, null, (view, date) -> {
            onEndDateSelected(view, date);
        });
        // If no end date is set, today is preselected.
        String defaultEndDate = StringUtil.isBlank(endDate) ? DateFormatUtil.formatNow("yyyyMMdd"):endDate;
        endDatePopup.selectDate(defaultEndDate, true);
    }

    private void onEndDateSelected(View view, String selectDate) {
        // Stores the chosen yyyyMMdd, redraws and closes the popup.
        this.endDate = selectDate;
        refreshDateViews();
        endDatePopup.dismiss();
    }


    /**
     * 初始化创建日期
     */
    private void initCreateDatePicker(){
        createDatePopup = new MonthCalendarPopupWindow(this, null, null, (view, date) -> {
            onCreateDateSelected(view, date);
        });
        String defaultEndDate = StringUtil.isBlank(createDate) ? DateFormatUtil.formatNow("yyyyMMdd"):endDate;
        createDatePopup.selectDate(defaultEndDate, true);
    }

    private void onCreateDateSelected(View view, String selectDate) {
        // Stores the chosen yyyyMMdd as the new creation date, redraws and closes the popup.
        this.createDate = selectDate;
        refreshDateViews();
        createDatePopup.dismiss();
    }

    /**
     * 将leaveTimeLimit以及leaveCountLimit渲染到UI上去
     */
    private void refreshLeaveViews(){
        // process time related ui
        if(leaveTimeLimit == -2){
            // -2 shows as no time limit; any other value shows as a number of hours ahead.
            binding.idContractEditLeaveTimeTv.setText("不限制时间");
        } else {
            binding.idContractEditLeaveTimeTv.setText("提前"+leaveTimeLimit+"小时");
        }
        // process count related ui
        switch (leaveCountLimit){
            case -2:
                binding.idContractEditLeaveCntTv.setText("不限制次数");
                break;
            case -1:
                binding.idContractEditLeaveCntTv.setText("请假一律扣课");
                break;
            default:
                binding.idContractEditLeaveCntTv.setText("每份合同可请假"+leaveCountLimit+"次");
                break;
        }
    }

}

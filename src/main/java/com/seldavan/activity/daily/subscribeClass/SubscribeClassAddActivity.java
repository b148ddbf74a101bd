/*
 * Drives a form that creates or edits one booked-class entry, holding every field in the formData
 * map as the single shared state. In add mode the map starts with defaults; in edit mode it stays
 * null until loadDetail replaces it with the server record, and quick copy can replace it with a
 * chosen existing record. Pickers started with request codes 1001–1006 and 2000 write their
 * results into the map in onActivityResult, and the refresh methods then derive row visibility,
 * the time-limit labels and the save button state from it. Saving copies the text fields into the
 * map, validates them, and posts the whole map merged over App.requestParams to the add or the
 * modify endpoint.
 */
package com.seldavan.activity.daily.subscribeClass;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.basedata.ClassHourTextChange;
import com.seldavan.activity.daily.basedata.ClassRoomActivity;
import com.seldavan.activity.daily.classcalendar.ClassPeroidActivity;
import com.seldavan.activity.daily.gradeManage.GradeListNewActivity;
import com.seldavan.activity.daily.gradeManage.TeacherListActivity;
import com.seldavan.databinding.ActivitySubscribeClassAddBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.MapUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements TextWatcher so that one listener, attached to four edit texts, re-evaluates the save
 * button after every edit.
 */
public class SubscribeClassAddActivity extends BaseActivity<ActivitySubscribeClassAddBinding> implements TextWatcher {

    /**
     * A null or blank value selects add mode. Every mode check uses StringUtil.isBlank on this id:
     * the title, quick-copy visibility, the submit endpoint, isEditable and toggleAllowNotVip.
     */
    private String subscribeClassId;//为空则说明新增
    /**
     * Created lazily on the first date click and then reused for later clicks.
     */
    private MonthCalendarPopupWindow datePopup;
    /**
     * Keys match the request parameter names and are posted as they are. classtype and closetype
     * hold 0 or 1; opentimelimit uses -2 to mean open immediately.
     */
    private Map<String, Object> formData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("subscribeClassId")) {
            subscribeClassId = getIntent().getStringExtra("subscribeClassId");
        } else {
            subscribeClassId = null;
        }

        // Listeners are attached before formData is set, and refreshSaveState reads formData, so
        // the text callbacks depend on the branch below or on loadDetail having filled the map.
        initViews();

        if (!StringUtil.isBlank(subscribeClassId)) {//修改，隐藏快速复制
            binding.quickCopyLayout.setVisibility(View.GONE);
            loadDetail();
        } else {//新增
            binding.quickCopyLayout.setVisibility(View.VISIBLE);
            // With these defaults the open label reads "立即开放", the close label is built from 24
            // through formatHours, and classtype 0 keeps the class-hour row visible and required.
            formData = new ArrayMap<>();//新增时的默认值
            formData.put("opentimelimit", -2);//开放时间限制
            formData.put("closetimelimit", 24);//关闭时间限制
            formData.put("classtype", 0);//约课班类型
            formData.put("closetype", 0);//滿足條件關閉
            // The save button ends up disabled here, because gradeid, date and periodid are not
            // yet in the map.
            refreshVisibility();//刷新隐藏表单项
            refreshTimeLimitText();
            refreshSaveState();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker skips the switch, but refreshSaveState below still runs.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case 2000: //快速复制
                    // Replaces the whole map with the record picked in the list. Removing status
                    // keeps it out of the parameters that submitAdd copies with putAll.
                    formData = (Map<String, Object>) data.getSerializableExtra("dataMap");
                    formData.remove("status");//删掉status
                    fillViews();
                    break;

                case 1001: //班级列表，修改formData
                    // Picking a grade overwrites class, classroom and teachers together. A later
                    // classroom (1002) or teacher (1003) pick then only adjusts the values the
                    // grade supplied.
                    Map<String, Object> gradeInfoMap = (Map<String, Object>) data.getSerializableExtra("gradeinfo");
                    String gradeid = (String) gradeInfoMap.get("gradeid");
                    String gradename = (String) gradeInfoMap.get("name");
                    String classid = (String) gradeInfoMap.get("classid");
                    String classname = (String) gradeInfoMap.get("classname");
                    String classroomid = (String) gradeInfoMap.get("classroomid");
                    String classroomname = (String) gradeInfoMap.get("classroomname");
                    List<Map<String, String>> teachers = (List<Map<String, String>>) gradeInfoMap.get("teachers");
                    formData.put("gradeid", gradeid);
                    formData.put("gradename", gradename);
                    formData.put("classid", classid);
                    formData.put("classname", classname);
                    formData.put("classroomid", classroomid);
                    formData.put("classroomname", classroomname);
                    formData.put("teachers", teachers);
                    binding.idSubscribeClassGradeTv.setText(gradename);
                    binding.idSubscribeClassClassTv.setText(classname);
                    binding.idSubscribeClassClassroomTv.setText(classroomname);
                    binding.idSubscribeClassTeacherTv.setText(StringUtil.joinTeacherNames(teachers, "/"));
                    // Now that gradeid exists, this reveals the class, classroom and teacher rows.
                    refreshVisibility();//刷新隐藏表单项
                    break;

                case 1002: //教室列表
                    classroomid = data.getStringExtra("id");
                    classroomname = data.getStringExtra("classroomname");
                    formData.put("classroomid", classroomid);
                    formData.put("classroomname", classroomname);
                    binding.idSubscribeClassClassroomTv.setText(classroomname);
                    break;

                case 1003: //老师列表
                    teachers = (List<Map<String, String>>) data.getSerializableExtra("teachers");
                    formData.put("teachers", teachers);
                    binding.idSubscribeClassTeacherTv.setText(StringUtil.joinTeacherNames(teachers, "/"));
                    break;

                case 1004: //上课时间
                    String periodid = data.getStringExtra("id");
                    String periodstarttime = data.getStringExtra("starttime");
                    String periodendtime = data.getStringExtra("endtime");
                    formData.put("periodid", periodid);
                    formData.put("periodstarttime", periodstarttime);
                    formData.put("periodendtime", periodendtime);
                    // Shows the times exactly as returned, joined by a dash, whereas fillViews
                    // reformats them from HHmm to HH:mm.
                    binding.idSubscribeClassPeriodTv.setText(String.format("%s-%s", periodstarttime, periodendtime));
                    break;

                case 1005: //开放时间限制
                    // Falls back to 0 if the picker returns no selectId.
                    int selectId = data.getIntExtra("selectId", 0);
                    formData.put("opentimelimit", selectId);
                    refreshTimeLimitText();
                    break;

                case 1006: //关闭时间限制
                    selectId = data.getIntExtra("selectId", 0);
                    formData.put("closetimelimit", selectId);
                    refreshTimeLimitText();
                    break;
            }
        }
        refreshSaveState();
    }

    private void initViews() {

        // The title follows the mode. The right-hand "完成" text triggers onSaveClick, and
        // refreshSaveState enables or disables it.
        setupTitleWithRightText(StringUtil.isBlank(subscribeClassId) ? "新增约课" : "编辑约课", "完成", this::onSaveClick);
        binding.idSubscribeClassClasshourEt.addTextChangedListener(this);
        binding.idSubscribeClassMinCountEt.addTextChangedListener(this);
        binding.idSubscribeClassMaxCountEt.addTextChangedListener(this);
        binding.idSubscribeClassDescEt.addTextChangedListener(this);
        // The class-hour field has two watchers: this activity, which handles save state, and a
        // ClassHourTextChange bound to the same field.
        binding.idSubscribeClassClasshourEt.addTextChangedListener(new ClassHourTextChange(binding.idSubscribeClassClasshourEt));
        binding.quickCopyLayout.setOnClickListener(this::onQuickCopyClick);
        binding.idSubscribeClassChooseGrade.setOnClickListener(this::onChooseGradeClick);
        binding.idSubscribeClassChooseClassroom.setOnClickListener(this::onChooseClassroomClick);
        binding.idSubscribeClassChooseTeacher.setOnClickListener(this::onChooseTeacherClick);
        binding.idSubscribeClassDateTv.setOnClickListener(this::onDateClick);
        binding.idSubscribeClassPeriodTv.setOnClickListener(this::onPeriodClick);
        binding.idSubscribeClassOpentimeLayout.setOnClickListener(this::onOpenTimeClick);
        binding.idSubscribeClassClosetimeLayout.setOnClickListener(this::onCloseTimeClick);
        binding.idSubscribeClassAllowNotVipSwitch.setOnClickListener(this::onAllowNotVipClick);
        binding.idSubscribeClassCloseImmediateSwitch.setOnClickListener(this::onCloseImmediateClick);
    }

    //点击完成
    private void onSaveClick(View view) {

        // Input must be collected first, because validateInput reads the min and max counts from
        // formData. Integer.parseInt throws on empty text, and refreshSaveState enables the button
        // only when both counts are non-blank.
        collectInput();
        if (!validateInput()) {
            return;
        }
        // The same mode check picks the endpoint: add when there is no id, otherwise modify.
        if (StringUtil.isBlank(subscribeClassId)) { //新增
            submitAdd();
        } else { //修改
            submitModify();
        }
    }

    //点击快速复制
    private void onQuickCopyClick(View view) {

        openQuickCopyPage();
    }

    //点击选择班级
    private void onChooseGradeClick(View view) {

        openGradeList();
    }

    //点击选择教室
    private void onChooseClassroomClick(View view) {

        openClassroomList();
    }

    //点击选择老师
    private void onChooseTeacherClick(View view) {

        openTeacherList();
    }

    //点击日期
    private void onDateClick(View view) {

        showDatePicker();
    }

    //点击上课时间
    private void onPeriodClick(View view) {

        openPeriodPicker();
    }

    //点击开放时间限制
    private void onOpenTimeClick(View view) {

        openOpenTimeSetting();
    }

    //点击关闭时间限制
    private void onCloseTimeClick(View view) {

        openCloseTimeSetting();
    }

    //点击允许非会员报名
    private void onAllowNotVipClick(View view) {

        toggleAllowNotVip();
    }

    //点击满足条件自动关闭
    private void onCloseImmediateClick(View view) {

        toggleCloseImmediate();
    }

    private void loadDetail() {

        String url = RequestUrl.BOOK_CALENDAR_CLASS_LISTDETAIL.getFullUrl();
        // Copies App.requestParams into a new map so the shared parameters are not mutated.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("bookcalendarclassid", subscribeClassId);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) { //成功
                    // The converted response becomes formData, and fillViews then reads its keys
                    // such as gradename, teachers, classhour and status.
                    formData = JsonUtils.toMap(result);
                    fillViews();
                } else { //其他错误码
                    showToast(resp.getMsg());
                }
            }
        });
    }

    /**
     * Fills every view from formData, casting values to String, Number or Integer, so each of
     * these keys must be present with a matching type. Period times go from HHmm to HH:mm, for
     * example "0830" becomes "08:30".
     */
    private void fillViews() {

        String opentimelimit = (String) formData.get("periodstarttime");
        String closetimelimit = (String) formData.get("periodendtime");
        String periodstarttime = DateFormatUtil.convertDateFormat(opentimelimit, "HHmm", "HH:mm");
        String periodendtime = DateFormatUtil.convertDateFormat(closetimelimit, "HHmm", "HH:mm");
        binding.idSubscribeClassGradeTv.setText((String) formData.get("gradename"));
        binding.idSubscribeClassClassTv.setText((String) formData.get("classname"));
        binding.idSubscribeClassClassroomTv.setText((String) formData.get("classroomname"));
        binding.idSubscribeClassTeacherTv.setText(StringUtil.joinTeacherNames((List<Map<String, String>>) formData.get("teachers"), "/"));
        binding.idSubscribeClassDateTv.setText(DateFormatUtil.convertDateFormat((String) formData.get("date"), "yyyyMMdd", "yyyy-MM-dd"));
        binding.idSubscribeClassPeriodTv.setText(periodstarttime + "-" + periodendtime);
        binding.idSubscribeClassNameTv.setText((String) formData.get("theme"));
        binding.idSubscribeClassDescEt.setText((String) formData.get("description"));
        // Seeds the description counter here, because afterTextChanged updates it only while the
        // description field has focus.
        binding.idSubscribeClassDescCurrNum.setText("" + ((String) formData.get("description")).length());
        // Class hours are stored multiplied by 100: a stored 150 shows as "1.5", and collectInput
        // turns "1.5" back into 150.0.
        binding.idSubscribeClassClasshourEt.setText("" + ((Number) formData.get("classhour")).doubleValue() / 100.0);
        // Class hours stay editable only when isEditable allows it, which depends on status and
        // enrolled students.
        binding.idSubscribeClassClasshourEt.setEnabled(isEditable());//可编辑性
        binding.idSubscribeClassMinCountEt.setText(String.valueOf(formData.get("minstudentlimit")));
        binding.idSubscribeClassMaxCountEt.setText(String.valueOf(formData.get("maxstudentlimit")));
        // The icons match the toggles: closetype 0 shows ic_rule_open, and classtype 0 shows
        // ic_rule_close.
        if ((Integer) formData.get("closetype") == 0) {
            binding.idSubscribeClassCloseImmediateSwitch.setImageResource(R.mipmap.ic_rule_open);
        } else {
            binding.idSubscribeClassCloseImmediateSwitch.setImageResource(R.mipmap.ic_rule_close);
        }
        if ((Integer) formData.get("classtype") == 0) {
            binding.idSubscribeClassAllowNotVipSwitch.setImageResource(R.mipmap.ic_rule_close);
        } else {
            binding.idSubscribeClassAllowNotVipSwitch.setImageResource(R.mipmap.ic_rule_open);
        }
        // The refreshes run last, because they read the classtype, limit and key values just
        // loaded.
        refreshVisibility();
        refreshTimeLimitText();
        refreshSaveState();
    }

    /**
     * Rebuilds both time-limit labels from formData. An open limit of -2 shows "立即开放"; any other
     * open value, and every close value, goes through formatHours between "提前" and "开放" or "关闭".
     */
    private void refreshTimeLimitText() {

        int opentime = (int) formData.get("opentimelimit");
        int closetime = (int) formData.get("closetimelimit");
        if (opentime == -2) { //需要特殊处理：-2代表立即开放
            binding.idSubscribeClassOpentimeTv.setText("立即开放");
        } else {
            binding.idSubscribeClassOpentimeTv.setText("提前" + DateFormatUtil.formatHours(opentime) + "开放");
        }
        binding.idSubscribeClassClosetimeTv.setText("提前" + DateFormatUtil.formatHours(closetime) +"关闭");
    }

    private void openQuickCopyPage() {

        Intent intent = new Intent(context, SubscribeClassListActivity.class);
        intent.putExtra("isFromQuickCopy", true);
        startActivityForResult(intent, 2000);
    }

    private void openGradeList() {

        // Grade selection is locked once isEditable is false, while the classroom, teacher, date
        // and period pickers have no such check.
        if (!isEditable()) {
            return;
        }
        Intent intent = new Intent(context, GradeListNewActivity.class);
        intent.putExtra("fromSubscribeClass", true);
        startActivityForResult(intent, 1001);
    }

    private void openClassroomList() {

        Intent intent = new Intent(context, ClassRoomActivity.class);
        intent.putExtra("comefrom", getClass().getSimpleName());
        startActivityForResult(intent, 1002);
    }

    private void openTeacherList() {

        Intent intent = new Intent(context, TeacherListActivity.class);
        // Passes the current teachers so the list can show the selection, or an empty list when
        // none is stored yet.
        intent.putExtra("teachers", formData.containsKey("teachers") ? (Serializable) formData.get("teachers") : new ArrayList<Map<String, String>>());
        startActivityForResult(intent, 1003);
    }

    private void showDatePicker() {

        if (datePopup == null) {
            datePopup = new MonthCalendarPopupWindow(this, null, null, this::onDateSelected);
        }
        datePopup.show(binding.idSubscribeClassDateTv);
    }

    private void onDateSelected(View view, String date) {

        // Stores the date in yyyyMMdd form as the popup delivers it, and displays it as
        // yyyy-MM-dd.
        formData.put("date", date);
        binding.idSubscribeClassDateTv.setText(DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "yyyy-MM-dd"));
        datePopup.dismiss();
    }

    private void openPeriodPicker() {

        Intent intent = new Intent(context, ClassPeroidActivity.class);
        intent.putExtra("startTime", (String) formData.get("periodstarttime"));
        intent.putExtra("endTime", (String) formData.get("periodendtime"));
        startActivityForResult(intent, 1004);
    }

    private void openOpenTimeSetting() {

        Intent intent = new Intent(context, SubscribeClassTimeSettingActivity.class);
        intent.putExtra("type", "open");
        intent.putExtra("selectId", (int) formData.get("opentimelimit"));
        startActivityForResult(intent, 1005);
    }

    private void openCloseTimeSetting() {

        Intent intent = new Intent(context, SubscribeClassTimeSettingActivity.class);
        intent.putExtra("type", "close");
        intent.putExtra("selectId", (int) formData.get("closetimelimit"));
        startActivityForResult(intent, 1006);
    }

    /**
     * 切换允许非会员报名，仅新增时有效
     */
    private void toggleAllowNotVip() {

        // In edit mode the toggle does nothing, so classtype stays as loaded.
        if (!StringUtil.isBlank(subscribeClassId)) { //约课班编辑时，点无效
            return;
        }
        if ((int) formData.get("classtype") == 1) {//1变为0
            binding.idSubscribeClassAllowNotVipSwitch.setImageResource(R.mipmap.ic_rule_close);
            formData.put("classtype", 0);
        } else {//0变为1
            binding.idSubscribeClassAllowNotVipSwitch.setImageResource(R.mipmap.ic_rule_open);
            formData.put("classtype", 1);
        }
        // classtype controls whether class hours are required and shown, so both the save state
        // and visibility must be recomputed.
        refreshSaveState();
        refreshVisibility();
    }

    private void toggleCloseImmediate() {

        // Flips closetype between 0 and 1. It does not affect the save state, so no refresh
        // follows.
        if ((int) formData.get("closetype") == 1) {//1变为0
            binding.idSubscribeClassCloseImmediateSwitch.setImageResource(R.mipmap.ic_rule_open);
            formData.put("closetype", 0);
        } else {//0变为1
            binding.idSubscribeClassCloseImmediateSwitch.setImageResource(R.mipmap.ic_rule_close);
            formData.put("closetype", 1);
        }
    }

    private void setSaveButtonEnabled(boolean enable) {

        // topRightView and topRightText come from the base class, which sets them up in
        // setupTitleWithRightText; the text colour marks the enabled state.
        topRightView.setEnabled(enable);
        topRightText.setTextColor(getResources().getColor(enable ? R.color.color_f39019 : R.color.color_96643e));
    }

    /**
     * 根据表单是否完整，刷新保存按钮状态
     */
    private void refreshSaveState() {

        // Checks run in order: the three picker-set keys first, then the name, description, class
        // hours (required only for classtype 0), and the min and max counts. The first missing
        // item disables saving.
        if (!formData.containsKey("gradeid") || !formData.containsKey("date") || !formData.containsKey("periodid")) {
            setSaveButtonEnabled(false);
        } else if (StringUtil.isBlank(binding.idSubscribeClassNameTv.getText().toString().trim())) {
            setSaveButtonEnabled(false);
        } else if (StringUtil.isBlank(binding.idSubscribeClassDescEt.getText().toString().trim())) {
            setSaveButtonEnabled(false);
        } else if ((int) formData.get("classtype") == 0 && StringUtil.isBlank(binding.idSubscribeClassClasshourEt.getText().toString().trim())) {
            setSaveButtonEnabled(false);
        } else if (StringUtil.isBlank(binding.idSubscribeClassMinCountEt.getText().toString().trim())) {
            setSaveButtonEnabled(false);
        } else if (StringUtil.isBlank(binding.idSubscribeClassMaxCountEt.getText().toString().trim())) {
            setSaveButtonEnabled(false);
        } else {
            setSaveButtonEnabled(true);
        }
    }

    /**
     * 刷新表单项隐藏
     */
    private void refreshVisibility() {

        //班级、教室、老师及分隔线
        if (formData.containsKey("gradeid")) { //显示
            // Rows after the grade stay hidden until a grade has been chosen or loaded, since
            // their values come from the grade result.
            binding.idSubscribeClassChooseClass.setVisibility(View.VISIBLE);
            binding.idSubscribeClassChooseClassroom.setVisibility(View.VISIBLE);
            binding.idSubscribeClassChooseTeacher.setVisibility(View.VISIBLE);
            binding.idSubscribeClassBaseInfoLine1.setVisibility(View.VISIBLE);
            binding.idSubscribeClassBaseInfoLine2.setVisibility(View.VISIBLE);
            binding.idSubscribeClassBaseInfoLine3.setVisibility(View.VISIBLE);
        } else { //隐藏
            binding.idSubscribeClassChooseClass.setVisibility(View.GONE);
            binding.idSubscribeClassChooseClassroom.setVisibility(View.GONE);
            binding.idSubscribeClassChooseTeacher.setVisibility(View.GONE);
            binding.idSubscribeClassBaseInfoLine1.setVisibility(View.GONE);
            binding.idSubscribeClassBaseInfoLine2.setVisibility(View.GONE);
            binding.idSubscribeClassBaseInfoLine3.setVisibility(View.GONE);
        }

        //课时
        if ((int) formData.get("classtype") == 1) { //classtype为1时隐藏课时
            binding.idSubscribeClassClasshourLayout.setVisibility(View.GONE);
            binding.idSubscribeClassClasshourLine.setVisibility(View.GONE);
        } else {
            binding.idSubscribeClassClasshourLayout.setVisibility(View.VISIBLE);
            binding.idSubscribeClassClasshourLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the text fields into formData and parses the numbers. When classtype is 1, classhour
     * keeps whatever value it already held.
     */
    private void collectInput() {

        formData.put("theme", binding.idSubscribeClassNameTv.getText().toString());
        formData.put("description", binding.idSubscribeClassDescEt.getText().toString());
        formData.put("minstudentlimit", Integer.parseInt(binding.idSubscribeClassMinCountEt.getText().toString()));
        formData.put("maxstudentlimit", Integer.parseInt(binding.idSubscribeClassMaxCountEt.getText().toString()));
        if ((int) formData.get("classtype") == 0) { //仅classtype为0时填写课时
            formData.put("classhour", Double.parseDouble(binding.idSubscribeClassClasshourEt.getText().toString()) * 100d);
        }
    }

    private boolean validateInput() {

        // For example, min 10 with max 5 is rejected before any request is sent.
        if ((int) formData.get("minstudentlimit") > (int) formData.get("maxstudentlimit")) {
            showToast("最小参与人数不能大于最大参与人数");
            return false;
        }

        int opentime = (int) formData.get("opentimelimit");
        int closetime = (int) formData.get("closetimelimit");
        // The open limit must be at least the close limit: open 12 with close 24 is rejected, open
        // 48 with close 24 passes, and -2 skips the check.
        if (opentime != -2 && opentime < closetime) { //opentime = -2代表立即开放，不用判断
            showToast("开放时间不能早于关闭时间");
            return false;
        }

        return true;
    }

    private void submitAdd() {

        String url = RequestUrl.BOOK_CALENDAR_CLASS_ADD.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        // Every formData entry is added after the shared parameters, so a key present in both
        // takes the form's value.
        paraMap.putAll(formData);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) { //成功
                    showToast("添加成功!");
                    // Closes the screen without setting a result.
                    finish();
                } else { //其他错误码
                    showToast(resp.getMsg());
                }
            }
        });
    }

    private void submitModify() {

        String url = RequestUrl.BOOK_CALENDAR_CLASS_MODI.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        // Posts the map that came from the detail response together with the edits, using the same
        // merge as submitAdd.
        paraMap.putAll(formData);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) { //成功
                    showToast("修改成功!");
                    finish();
                } else { //其他错误码
                    showToast(resp.getMsg());
                }
            }
        });
    }

    /**
     * 是否可以编辑上课时间和班级
     * 新增时始终可编辑
     * 编辑时根据status和报名学员判断
     */
    private boolean isEditable() {

        // Three outcomes: add mode, or an empty map before details arrive, returns true; status 1
        // returns true; status 2 returns true only when the students list is empty. Any other
        // status returns false.
        if (StringUtil.isBlank(subscribeClassId)) { //新增
            return true; //新增始终可编辑
        } else if (MapUtils.isNullOrEmpty(formData)) { //未获取到
            return true; //未获取到约课班详情，也视为可编辑
        }

        // The status value is unboxed from the loaded record, so the key must be present once
        // formData is non-empty.
        int status = (int) formData.get("status");
        if (status == 1) {
            return true;
        } else if (status == 2) {
            if (CollectionUtils.isEmpty((List<Map<String, Object>>) formData.get("students"))) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluates save state after any of the four watched fields changes. The counter
        // follows the description only while that field has focus.
        refreshSaveState();
        if (binding.idSubscribeClassDescEt.isFocused()) {
            binding.idSubscribeClassDescCurrNum.setText("" + binding.idSubscribeClassDescEt.getText().length());
        }
    }
}

/*
 * Builds a new student contract on a form, then posts it to the contract-add endpoint. Student,
 * product, start date, expiry, suit classes, gift classes and leave rules are each chosen on a
 * child screen started with startActivityForResult; onActivityResult stores the returned values in
 * fields and in the views. A text watcher on four views re-runs checkParamsValid to enable the
 * submit button. On success it opens the new contract's detail screen and closes itself. onCreate
 * runs initViews before loadIntentExtras, so the watcher is already attached when the student name
 * is filled in, and bindClickListeners last, because it reads fromSource.
 */
package com.seldavan.activity.daily.contract;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.basedata.ClassHourTextChange;
import com.seldavan.activity.daily.basedata.ProductActivity;
import com.seldavan.activity.daily.basedata.SuitClassActivity;
import com.seldavan.activity.daily.contract.history.ContractHistoryActivity;
import com.seldavan.activity.house.StudentContractDetailActivity;
import com.seldavan.activity.util.ChooseStudentActivity;
import com.seldavan.activity.workbench.leavedeal.rule.LeaveLimitSetActivity;
import com.seldavan.activity.workbench.leavedeal.rule.LeaveTimeSetActivity;
import com.seldavan.databinding.ActivityContractNewBinding;
import com.seldavan.databinding.ContractPopwindowLayoutBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DataWaroUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractNewActivity extends BaseActivity<ActivityContractNewBinding> {

    /**
     * Each entry carries at least "classname", which is joined for display, and "classid", the
     * only key submitted. It stays null until a product or the picker supplies a list.
     */
    private List<Map<String, Object>> suitClassList;
    private List<Map<String, Object>> giftClassList;

    private PopupWindow popupWindow;
    /**
     * Stays null until a product is chosen; openProductPicker uses that to send an empty id
     * instead of productId.
     */
    private Map<String, Object> productInfo;

    private String studentId;
    private String studentName;
    private String sex;
    private String birthday;
    private String productId;
    /**
     * Holds the raw amount typed by the user. The price field itself may show a reformatted value
     * while unfocused, so submitContract reads this field, not the view.
     */
    private String buyMoney;
    private String originalPrice;
    private String fromSource;

    /**
     * Kept in yyyyMMdd, the same format the start-date picker takes and returns and the one sent
     * as "starttime".
     */
    private String startDate = DateFormatUtil.formatNow("yyyyMMdd");
    /**
     * 0 means the fixed date in startDate is used. Any other value shows the "takes effect on
     * first lesson" text, and submitContract then omits "starttime".
     */
    private int startDateType = 0;
    private int expireInMonth = 24;
    /**
     * -2 is shown as "no time limit"; any other value is shown as that many hours in advance.
     */
    private int leaveTimeLimit = -2;
    /**
     * -2 is shown as "no count limit" and -1 as "every leave deducts a class"; any other value is
     * shown as a per-contract leave count.
     */
    private int leaveCountLimit = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryLeaveMode();
        enableReconnect(null);
        initViews();
        loadIntentExtras();
        bindClickListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves every field and view unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 200: // 选择学员返回
                applyStudentData(data);
                break;
            case 201: // 选择课程返回
                applyProductData(data);
                break;
            case 202: // 选择开始日期返回
                // If the picker leaves an extra out, the defaults fall back to the same values the
                // fields start with (0 here, 24 and -2 below).
                startDateType = data.getIntExtra("startDateType", 0);
                startDate = data.getStringExtra("startDate");
                binding.idContractStarttimeTv.setText(
                        startDateType == 0
                                ? DateFormatUtil.convertDateFormat(startDate, "yyyyMMdd", "yyyy-MM-dd")
                                : "首次上课自动生效"
                );
                break;
            case 203: // 选择到期时间返回
                expireInMonth = data.getIntExtra("expireInMonth", 24);
                // For example, expireInMonth 12 displays as "12个月".
                binding.idContractEndtimeTv.setText(String.format("%d个月", expireInMonth));
                break;
            case 204: // 选择适用课程
                suitClassList = (List<Map<String, Object>>) data.getSerializableExtra("selectlist");
                // Setting this text also fires the validity watcher, so the submit button state is
                // refreshed after a new class selection.
                binding.idContractSuitClassTv.setText(StringUtil.joinByKey(suitClassList, "classname", ", "));
                break;
            case 205: // 选择赠送课程
                giftClassList = (List<Map<String, Object>>) data.getSerializableExtra("selectlist");
                binding.idContractGiftSuitClassTv.setText(StringUtil.joinByKey(giftClassList, "classname", ", "));
                break;
            case 102: // 设置请假时间
                leaveTimeLimit = data.getIntExtra("selectId", -2);
                refreshLeaveRuleText();
                break;
            case 103: // 设置请假次数
                leaveCountLimit = data.getIntExtra("selectId", -2);
                refreshLeaveRuleText();
                break;
        }
    }

    /**
     * Stores the extras even when the name is not shown; the name is displayed only when both id
     * and name are non-blank.
     */
    private void loadIntentExtras() {
        studentId = getIntent().getStringExtra("studentid");
        studentName = getIntent().getStringExtra("studentname");
        birthday = getIntent().getStringExtra("birthday");
        sex = getIntent().getStringExtra("sex");
        // The value "custom" disables the student chooser in bindClickListeners, so the student
        // passed in here cannot be changed.
        fromSource = getIntent().getStringExtra("from");

        if (!StringUtil.isBlank(studentId) && !StringUtil.isBlank(studentName)) {
            binding.idContractStudentnameTv.setText(studentName);
        }
    }

    private void initViews() {
        // 加粗分组标题
        TextViewUtil.makeBold(binding.idTitleStudent);
        TextViewUtil.makeBold(binding.idTitleProduct);
        TextViewUtil.makeBold(binding.idTitleNum);
        TextViewUtil.makeBold(binding.idNoteTitle);

        // 数字格式化输入
        binding.idContractTimeTv.addTextChangedListener(new ClassHourTextChange(binding.idContractTimeTv));
        binding.idContractGetTimeEt.addTextChangedListener(new ClassHourTextChange(binding.idContractGetTimeEt));

        // 备注字数统计
        binding.idNoteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the note length in characters, updated after every edit.
                binding.idCurrentNum.setText(s.length() + "");
            }
        });

        // Swaps the price field between its raw and formatted form as focus enters and leaves.
        binding.idContractBuyMoneyEt.setOnFocusChangeListener(this::onBuyMoneyFocusChange);

        // The button starts disabled; only the validity watcher below turns it on.
        updateSubmitButton(false);
        binding.idSubmitBtn.setOnClickListener(this::onSubmitClick);

        binding.idContractStarttimeTv.setText(
                DateFormatUtil.convertDateFormat(startDate, "yyyyMMdd", "yyyy-MM-dd"));
        binding.idContractEndtimeTv.setText(String.format("%d个月", expireInMonth));

        // The right-hand title image opens a drop-down menu whose only wired entry leads to
        // contract history.
        setupTitleWithRightImage("签约购课", R.mipmap.ic_house_motify, this::showPopupMenu);

        // 字段校验监听
        TextWatcher checkParamTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton(checkParamsValid());
            }
        };
        binding.idContractStudentnameTv.addTextChangedListener(checkParamTextWatcher);
        binding.idContractSuitClassTv.addTextChangedListener(checkParamTextWatcher);
        binding.idContractBuyMoneyEt.addTextChangedListener(checkParamTextWatcher);
        binding.idContractCode.addTextChangedListener(checkParamTextWatcher);
    }

    private void onBuyMoneyFocusChange(View v, boolean hasFocus) {
        // On focus the raw buyMoney is restored and the cursor is moved to the end. On blur the
        // trimmed raw text is saved first, then the field shows the DataWaroUtil.convertMillon
        // result.
        if (hasFocus) {
            binding.idContractBuyMoneyEt.setText(buyMoney + "");
            Editable editable = binding.idContractBuyMoneyEt.getText();
            binding.idContractBuyMoneyEt.setSelection(editable.length());
        } else {
            buyMoney = binding.idContractBuyMoneyEt.getText().toString().trim();
            binding.idContractBuyMoneyEt.setText(DataWaroUtil.convertMillon(buyMoney) + "");
        }
    }

    private void onSubmitClick(View v) {
        // The result is not used here. The call still matters: if the price field has focus, it
        // copies the field's text into buyMoney before submitContract reads it.
        checkParamsValid();
        submitContract();
    }

    private void bindClickListeners() {
        // The click listener is simply never attached for "custom", which leaves the student row
        // inert.
        if (!"custom".equals(fromSource)) {
            binding.idContractContractStudent.setOnClickListener(this::openChooseStudent);
        }
        binding.idContractProductLayout.setOnClickListener(this::openProductPicker);
        binding.idContractStarttimeLayout.setOnClickListener(this::openStartDatePicker);
        binding.idContractEndttimeLayout.setOnClickListener(this::openExpireDatePicker);
        binding.idContractSuitClassLayout.setOnClickListener(this::openSuitClassPicker);
        binding.idContractGiftSuitClassLayout.setOnClickListener(this::openGiftSuitClassPicker);
        binding.idContractPriceLayout.setOnClickListener(this::focusBuyMoney);
        binding.idContractClasshourLayout.setOnClickListener(this::focusClassHour);
        binding.idContractGiftClasshourLayout.setOnClickListener(this::focusGiftClassHour);

        // Leave rules are editable and sent only when App.leaveType is 1; otherwise the
        // section stays hidden.
        if (App.leaveType == 1) {
            binding.idContractNewLeaveTimeLayout.setOnClickListener(this::openLeaveTimeSet);
            binding.idContractNewLeaveCntLayout.setOnClickListener(this::openLeaveLimitSet);
            refreshLeaveRuleText();
        } else {
            binding.idContractNewLeaveRuleView.setVisibility(View.GONE);
        }
    }

    private void openChooseStudent(View v) {
        Intent intent = new Intent(context, ChooseStudentActivity.class);
        intent.putExtra("comefrom", "contract");
        startActivityForResult(intent, 200);
    }

    private void openProductPicker(View v) {
        Intent intent = new Intent(context, ProductActivity.class);
        // Passes the current product id so the picker can mark it; an empty string is sent when
        // nothing has been chosen yet.
        intent.putExtra("id", productInfo == null ? "" : productId);
        intent.putExtra("isChoose", true);
        startActivityForResult(intent, 201);
    }

    private void openStartDatePicker(View v) {
        // Posting runs the keyboard hide after the current click dispatch finishes, on the view's
        // message queue.
        v.post(this::hideKeyboardForStartDate);
        Intent intent = new Intent(context, ContractSelectStartDateActivity.class);
        intent.putExtra("startDateType", startDateType);
        intent.putExtra("startDate", startDate);
        startActivityForResult(intent, 202);
    }

    private void hideKeyboardForStartDate() {
        KeyboardUtils.hideKeyboard(this);
    }

    private void openExpireDatePicker(View v) {
        v.post(this::hideKeyboardForExpireDate);
        Intent intent = new Intent(context, ContractSelectExpireDateActivity.class);
        intent.putExtra("expireInMonth", expireInMonth);
        startActivityForResult(intent, 203);
    }

    private void hideKeyboardForExpireDate() {
        KeyboardUtils.hideKeyboard(this);
    }

    private void openSuitClassPicker(View v) {
        Intent intent = new Intent(context, SuitClassActivity.class);
        // Sends the current selection, possibly null, so the picker can preselect it; the picker's
        // result replaces the list in onActivityResult.
        intent.putExtra("selectlist", (Serializable) suitClassList);
        startActivityForResult(intent, 204);
    }

    private void openGiftSuitClassPicker(View v) {
        Intent intent = new Intent(context, SuitClassActivity.class);
        intent.putExtra("selectlist", (Serializable) giftClassList);
        startActivityForResult(intent, 205);
    }

    private void focusBuyMoney(View v) {
        binding.idContractBuyMoneyEt.requestFocus();
        KeyboardUtils.showKeyboard(binding.idContractBuyMoneyEt);
    }

    private void focusClassHour(View v) {
        binding.idContractTimeTv.requestFocus();
        KeyboardUtils.showKeyboard(binding.idContractTimeTv);
    }

    private void focusGiftClassHour(View v) {
        binding.idContractGetTimeEt.requestFocus();
        KeyboardUtils.showKeyboard(binding.idContractGetTimeEt);
    }

    private void openLeaveTimeSet(View v) {
        Intent intent = new Intent(context, LeaveTimeSetActivity.class);
        intent.putExtra("selectId", leaveTimeLimit);
        startActivityForResult(intent, 102);
    }

    private void openLeaveLimitSet(View v) {
        Intent intent = new Intent(context, LeaveLimitSetActivity.class);
        intent.putExtra("selectId", leaveCountLimit);
        startActivityForResult(intent, 103);
    }

    /**
     * Returns false at the first missing requirement: a student id, a product id, a non-empty suit
     * class list, a list price and a non-blank contract code. Only when all are present does it
     * copy focused price text into buyMoney, then return true.
     */
    private boolean checkParamsValid() {
        if (StringUtil.isBlank(studentId)) {
            return false;
        }
        if (StringUtil.isBlank(productId)) {
            return false;
        }
        if (CollectionUtils.isEmpty(suitClassList)) {
            return false;
        }
        if (StringUtil.isBlank(originalPrice)) {
            return false;
        }
        if (StringUtil.isBlank(binding.idContractCode.getText().toString().trim())) {
            return false;
        }
        if (binding.idContractBuyMoneyEt.hasFocus()) {
            buyMoney = binding.idContractBuyMoneyEt.getText().toString().trim();
        }
        return true;
    }

    private void updateSubmitButton(boolean enabled) {
        binding.idSubmitBtn.setEnabled(enabled);
        // An enabled button gets selector_normal_btn; a disabled one gets
        // shape_ok_enable_click_btn.
        binding.idSubmitBtn.setBackgroundResource(
                enabled ? R.drawable.selector_normal_btn : R.drawable.shape_ok_enable_click_btn);
    }

    private void showPopupMenu(View v) {
        // The popup is built once on first use and reused on later taps.
        if (popupWindow == null) {
            ContractPopwindowLayoutBinding popBinding =
                    ContractPopwindowLayoutBinding.inflate(LayoutInflater.from(this));

            // Focusable together with a background drawable lets a touch outside the popup dismiss
            // it.
            popupWindow = new PopupWindow(
                    popBinding.getRoot(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popBinding.icCustomRecordAddEventLayout.setOnClickListener(this::openContractHistory);
        }
        // Drops the menu directly under the title image, with a 2-pixel vertical offset.
        popupWindow.showAsDropDown(v, 0, 2);
    }

    private void openContractHistory(View v) {
        Intent intent = new Intent(context, ContractHistoryActivity.class);
        startActivity(intent);
        // Dismissed after launching history, so the menu is not still showing when the user comes
        // back.
        popupWindow.dismiss();
    }

    /**
     * Choosing a product resets the form: the note is cleared, hidden sections are shown and every
     * product-derived field is overwritten. The leave section is shown only when App.leaveType is
     * 1, matching bindClickListeners.
     */
    private void applyProductData(Intent data) {
        binding.idSubTitleProduct.setText("更换");
        binding.idNoteEdit.setText("");
        binding.idContractProductMsgLayout.setVisibility(View.VISIBLE);
        binding.idContractContractLayout.setVisibility(View.VISIBLE);
        binding.idNote.setVisibility(View.VISIBLE);
        binding.idContractNewLeaveRuleView.setVisibility(App.leaveType == 1 ? View.VISIBLE : View.GONE);

        productInfo = (Map<String, Object>) data.getSerializableExtra("productInfo");
        productId = (String) productInfo.get("id");
        originalPrice = String.valueOf(productInfo.get("price"));
        // The deal price starts equal to the list price, so a submission without edits sends the
        // list price.
        buyMoney = originalPrice;
        suitClassList = (List<Map<String, Object>>) productInfo.get("classes");
        giftClassList = (List<Map<String, Object>>) productInfo.get("bonusclasses");

        binding.idContractProductNameTv.setText(productInfo.get("name").toString());
        binding.idContractTimeTv.setText(
                StringUtil.formatHourString(String.valueOf(productInfo.get("classhour"))));
        binding.idContractGetTimeEt.setText(
                StringUtil.formatHourString(String.valueOf(productInfo.get("classhourbonus"))));
        binding.idContractBuyMoneyEt.setText(originalPrice + "");
        // A fresh 14-digit timestamp code is generated each time a product is picked, which also
        // satisfies the non-blank contract code check.
        binding.idContractCode.setText(DateFormatUtil.formatNow("yyyyMMddHHmmss"));
        binding.idContractSuitClassTv.setText(StringUtil.joinByKey(suitClassList, "classname", ", "));
        binding.idContractGiftSuitClassTv.setText(StringUtil.joinByKey(giftClassList, "classname", ", "));

        if (App.leaveType == 1) {
            // Leave limits are taken from the product only in leave mode 1. Otherwise the -2
            // defaults stay and are never sent.
            leaveTimeLimit = (int) productInfo.get("leavetimelimit");
            leaveCountLimit = (int) productInfo.get("leavecountlimit");
            refreshLeaveRuleText();
        }
    }

    private void applyStudentData(Intent data) {
        studentId = data.getStringExtra("studentid");
        sex = data.getStringExtra("sex");
        birthday = data.getStringExtra("birthday");
        studentName = data.getStringExtra("studentname");
        binding.idContractStudentnameTv.setText(studentName);
    }

    private void submitContract() {
        // Starts from the shared base request parameters copied into a new ArrayMap, so the
        // entries added below do not touch App.requestParams.
        Map<String, Object> param = new ArrayMap<>(App.requestParams);
        param.put("studentid", studentId);
        param.put("contractno", binding.idContractCode.getText().toString());
        param.put("productid", productId);
        // A blank amount becomes 0, and the cast drops the fraction; for example "1999.5" is sent
        // as 1999.
        double moneyValue = Double.parseDouble(StringUtil.isBlank(buyMoney) ? "0" : buyMoney);
        param.put("dealprice", (long) moneyValue);
        param.put("classhour", StringUtil.formatCentiHours(binding.idContractTimeTv.getText().toString()));
        param.put("classhourbonus", StringUtil.formatCentiHours(binding.idContractGetTimeEt.getText().toString()));
        param.put("bonuscontent", "");
        param.put("content", binding.idNoteEdit.getText().toString());
        param.put("validitytype", startDateType);
        // "starttime" is sent only for the fixed-date type; "validitytype" tells the server which
        // case applies.
        if (startDateType == 0) {
            param.put("starttime", startDate);
        }
        param.put("validityperiod", expireInMonth);

        // Each class is reduced to a single-entry map holding only its "classid". An empty list is
        // sent when nothing is selected.
        List<Map<String, Object>> suitClasses = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(suitClassList)) {
            for (Map<String, Object> item : suitClassList) {
                suitClasses.add(Collections.singletonMap("classid", item.get("classid")));
            }
        }
        List<Map<String, Object>> giftClasses = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(giftClassList)) {
            for (Map<String, Object> item : giftClassList) {
                giftClasses.add(Collections.singletonMap("classid", item.get("classid")));
            }
        }
        param.put("fitclasses", suitClasses);
        param.put("bonusfitclasses", giftClasses);

        if (App.leaveType == 1) {
            param.put("leavetimelimit", leaveTimeLimit);
            param.put("leavecountlimit", leaveCountLimit);
        }

        PostRequestManager.postWithLoading(context, RequestUrl.CONTRACT_ADD.getFullUrl(), param,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) throws JSONException {
                        // On success it opens the detail screen for the returned contract id with
                        // the student's data, then finishes so Back does not return to the filled
                        // form. Otherwise the server's "errmsg" is shown in a toast.
                        if (JsonUtils.isSuccess(result)) {
                            Intent intent = new Intent(ContractNewActivity.this, StudentContractDetailActivity.class);
                            intent.putExtra("contractid", result.getString("contractid"));
                            intent.putExtra("studentid", studentId);
                            intent.putExtra("name", studentName);
                            intent.putExtra("sex", sex);
                            // A null birthday is passed to getAgeText as "0".
                            intent.putExtra("age", DateFormatUtil.getAgeText(birthday == null ? "0" : birthday));
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(ContractNewActivity.this, result.get("errmsg").toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Converts the stored limits into labels; for example leaveTimeLimit 24 gives "提前24小时" and
     * leaveCountLimit 3 gives "每份合同可请假3次".
     */
    private void refreshLeaveRuleText() {
        if (leaveTimeLimit == -2) {
            binding.idContractNewLeaveTimeTv.setText("不限制时间");
        } else {
            binding.idContractNewLeaveTimeTv.setText("提前" + leaveTimeLimit + "小时");
        }

        if (leaveCountLimit == -2) {
            binding.idContractNewLeaveCntTv.setText("不限制次数");
        } else if (leaveCountLimit == -1) {
            binding.idContractNewLeaveCntTv.setText("请假一律扣课");
        } else {
            binding.idContractNewLeaveCntTv.setText("每份合同可请假" + leaveCountLimit + "次");
        }
    }
}

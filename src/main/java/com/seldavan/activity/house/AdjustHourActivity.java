/*
 * Screen for adding or deducting a student's class hours. Student and contract details come from
 * intent extras. The top-right "完成" button is enabled only while the hour-type, amount and reason
 * fields are all non-blank. A dialog picks the hour type, which sets balanceType and the type
 * field's text. Confirming posts the form to the deposit or withdraw endpoint, depending on isAdd,
 * and then acts on the returned code.
 */
package com.seldavan.activity.house;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.basedata.ClassHourTextChange;
import com.seldavan.databinding.ActivityAdjustHourBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * 调整学员课时：增加或扣减
 * */
public class AdjustHourActivity extends BaseActivity<ActivityAdjustHourBinding> implements TextWatcher, ClassHourTextChange.ICommon {

    private String studentName;
    private String sex;
    private String age;
    private String studentId;
    private String contractId;
    /**
     * Read from the "isadd" extra, defaulting to true. It chooses the title, the type label and
     * the endpoint used on submit.
     */
    private boolean isAdd;

    /** 课时类型 默认合同课时 */
    private int balanceType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAdd       = getIntent().getBooleanExtra("isadd", true);
        studentName = getIntent().getStringExtra("name");
        sex         = getIntent().getStringExtra("sex");
        age         = getIntent().getStringExtra("age");
        studentId   = getIntent().getStringExtra("studentid");
        contractId  = getIntent().getStringExtra("contractid");

        // The right-hand text acts as the submit button and calls onConfirmClick.
        setupTitleWithRightText(isAdd ? "增加课时" : "扣减课时", "完成", this::onConfirmClick);
        // Starts disabled; only onChanged turns it on once all three inputs have text.
        setConfirmEnabled(false);
        fillStudentInfo();
        bindListeners();
    }

    private void onConfirmClick(View v) {
        KeyboardUtils.hideKeyboard(binding.idAdjustHourReasonedit);
        submitAdjust();
    }

    private void fillStudentInfo() {
        binding.idAdjustHourName.setText(studentName);
        binding.idAdjustHourSex.setText(sex);
        binding.idAdjustHourAge.setText(age);
        binding.idAdjustHourTypeLabel.setText(isAdd ? "增加课时" : "扣减课时");
    }

    private void bindListeners() {
        // selectContractHour and selectGiftHour fill this field with setText, which fires this
        // watcher, so picking a type re-checks the button state.
        binding.idAdjustHourClasshourtype.addTextChangedListener(this);
        binding.idAdjustHourReasonedit.addTextChangedListener(this);
        // The amount field is watched through ClassHourTextChange, which is handed this activity
        // as its ICommon callback.
        binding.idAdjustHourEdit.addTextChangedListener(new ClassHourTextChange(binding.idAdjustHourEdit, this));
        // A second watcher on the reason field keeps the character counter in step with the text.
        binding.idAdjustHourReasonedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Appending "" turns the length into a String, so the setText(CharSequence)
                // overload is used instead of setText(int), which would look up a resource id.
                binding.idCurrentNum.setText(s.length() + "");
            }
        });
        binding.idAdjustHourClasshourtypeLayout.setOnClickListener(this::onClassHourTypeClick);
    }

    private void onClassHourTypeClick(View v) {
        showClassHourTypeDialog();
    }

    private void showClassHourTypeDialog() {
        Dialog dialog = new Dialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_adjust_classhour_type, null, false);
        TextView titleTv = dialogView.findViewById(R.id.id_adjust_classhour_type_title);
        TextViewUtil.makeBold(titleTv);
        View contractIv = dialogView.findViewById(R.id.id_adjust_classhour_type_contract_iv);
        // Exactly one of the two check marks is shown, matching the current balanceType: 1 for
        // contract hours, 2 for gift hours.
        contractIv.setVisibility(balanceType == 1 ? View.VISIBLE : View.INVISIBLE);
        View giftIv = dialogView.findViewById(R.id.id_adjust_classhour_type_gift_iv);
        giftIv.setVisibility(balanceType == 2 ? View.VISIBLE : View.INVISIBLE);
        dialogView.findViewById(R.id.id_adjust_classhour_type_close).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(R.id.id_adjust_classhour_type_contract_layout).setOnClickListener(v -> selectContractHour(dialog, v));
        dialogView.findViewById(R.id.id_adjust_classhour_type_gift_layout).setOnClickListener(v -> selectGiftHour(dialog, v));
        // The dialog can then be closed only by the close button or by choosing a type.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setContentView(dialogView);
        DialogUtil.setDialogWidth(this, dialogView);
    }

    private void selectContractHour(Dialog dialog, View v) {
        // balanceType is read again when the request is built and when a 127000005 warning is
        // worded.
        balanceType = 1;
        binding.idAdjustHourClasshourtype.setText("合同课时");
        dialog.dismiss();
    }

    private void selectGiftHour(Dialog dialog, View v) {
        balanceType = 2;
        binding.idAdjustHourClasshourtype.setText("赠送课时");
        dialog.dismiss();
    }

    private void submitAdjust() {
        // A new map seeded with the common request parameters, so the per-request keys below never
        // land in App.requestParams.
        ArrayMap<String, Object> paramsmap = new ArrayMap<>(App.requestParams);
        paramsmap.put("studentid", studentId);
        paramsmap.put("contractid", contractId);
        // The typed amount is sent as "classfee" after conversion by StringUtil.formatCentiHours.
        paramsmap.put("classfee", StringUtil.formatCentiHours(binding.idAdjustHourEdit.getText().toString()));
        paramsmap.put("content", binding.idAdjustHourReasonedit.getText().toString());
        paramsmap.put("balancetype", balanceType);
        PostRequestManager.postWithLoading(this, (isAdd
                        ? RequestUrl.CLASSFEE_DEPOSIT_MODI
                        : RequestUrl.CLASSFEE_WITHDRAW_MODI).getFullUrl(), paramsmap,
                new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                RespCodeAndMsg resp = handleResponse(json);
                // On code 0 the screen closes. On 127000005 a warning names the hour type in use
                // and the screen stays open so the amount can be changed. On 127000004 a toast is
                // shown and the screen closes. Any other code shows the server's message.
                switch (resp.getCode()) {
                    case 0:
                        finish();
                        break;
                    case 127000005:
                        new SimpleWarningDialog(AdjustHourActivity.this).showWarning(null,
                                String.format("扣减课时数不得大于%s余额", balanceType == 1 ? "合同课时" : "赠送课时"));
                        break;
                    case 127000004:
                        showToast("合同已撤销，调整无效");
                        finish();
                        break;
                    default:
                        showToast(resp.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onChanged();
    }
    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void onChanged() {
        // All three must be non-blank. For example, amount "2" with an empty reason leaves the
        // button disabled.
        setConfirmEnabled(!StringUtil.isBlank(binding.idAdjustHourClasshourtype.getText().toString())
                && !StringUtil.isBlank(binding.idAdjustHourEdit.getText().toString())
                && !StringUtil.isBlank(binding.idAdjustHourReasonedit.getText().toString()));
    }

    /**
     * Sets the button's enabled state and switches its text colour to match.
     */
    private void setConfirmEnabled(boolean enable) {
        topRightView.setEnabled(enable);
        topRightText.setTextColor(getResources().getColor(enable ? R.color.color_f09125 : R.color.color_96643e));
    }
}

/*
 * Adds an emergency contact for a student: the intent supplies the student id and the parent's
 * mobile number, and the user fills in name, relation and phone. The title bar's right-hand
 * confirm action starts disabled, and the two text watchers enable it whenever name and phone are
 * both non-blank. Confirming hides the keyboard, rejects a phone equal to the parent's number, and
 * otherwise posts the contact to the server. On success the screen returns RESULT_OK and closes;
 * on failure it shows a toast and stays open.
 */
package com.seldavan.activity.house.emergeent;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityCustomEmergentAddBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.ResponseUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

public class CustomRecordStudentEmergentAddActivity extends BaseActivity<ActivityCustomEmergentAddBinding> {
    /**
     * Comes from the "mobileno" intent extra and is used only to stop the parent's own number from
     * being added as an extra contact.
     */
    private String parentMobile;
    private String studentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentMobile = getIntent().getStringExtra("mobileno");
        initView();
    }

    private void initView() {
        // Comes from the "studentid" extra and is sent unchanged as the owning student of the new
        // contact.
        studentId = getIntent().getStringExtra("studentid");
        setupTitleWithRightText("添加联系人", "完成", view -> onConfirmClick(view));
        // The form starts empty, so confirming stays impossible until the watchers below see both
        // required fields filled.
        topRightView.setEnabled(false);
        topRightText.setTextColor(getResources().getColor(R.color.color_744205));
        // Only name and phone are watched because relation is optional for enabling the button.
        binding.idCustomEmergentAddName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmButton();
            }
        });
        binding.idCustomEmergentAddPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmButton();
            }
        });
    }

    private void onConfirmClick(View v) {
        KeyboardUtils.hideKeyboard(binding.idCustomEmergentAddPhone);
        // Only the entered phone is trimmed here; if parentMobile is null and the field has text,
        // the values differ and the contact is submitted.
        if (StringUtil.isEqual(parentMobile, binding.idCustomEmergentAddPhone.getText().toString().trim())) {
            showToast("号码与家长联系人一致");
            return;
        }
        addContact();
    }


    /**
     * Runs after every edit to name or phone, for example name "A" with phone "   " stays disabled
     * because blank input counts as empty.
     */
    private void updateConfirmButton() {
        String name = binding.idCustomEmergentAddName.getText().toString();
        String phone = binding.idCustomEmergentAddPhone.getText().toString();
        if (StringUtil.isBlank(name) || StringUtil.isBlank(phone)) {
            topRightText.setTextColor(getResources().getColor(R.color.color_744205));
            topRightView.setEnabled(false);
        } else {
            topRightText.setTextColor(getResources().getColor(R.color.color_f39019));
            topRightView.setEnabled(true);
        }
    }

    private void addContact() {
        String name = binding.idCustomEmergentAddName.getText().toString();
        String relation = binding.idCustomEmergentAddRelation.getText().toString();
        String mobileno = binding.idCustomEmergentAddPhone.getText().toString();
        String url = RequestUrl.STUDENT_CONTACT_ADD.getFullUrl();
        // Builds a new map from the shared App.requestParams, so the per-request keys below go
        // into that new map rather than into App.requestParams.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("studentid", studentId);
        paraMap.put("name", name);
        paraMap.put("relation", relation);
        paraMap.put("mobileno", mobileno);

        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                RespCodeAndMsg respCodeAndMsg = ResponseUtils.parseResponse(jsonObject);
                int code = respCodeAndMsg.getCode();
                switch (code) {
                    // Code 0 means the contact was stored; RESULT_OK lets the caller know it
                    // should refresh its list.
                    case 0: {
                        showToast("添加完成");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    }
                    // number already used by another contact
                    case 115001003: {
                        showToast("与其他联系人号码一致");
                        break;
                    }
                    // Any other code shows the server's own message and keeps the form open for
                    // correction.
                    default: {
                        showToast(respCodeAndMsg.getMsg());
                        break;
                    }
                }
            }

        });
    }
}

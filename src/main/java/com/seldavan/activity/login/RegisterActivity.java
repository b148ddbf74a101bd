/*
 * First step of registering: reads a mobile number, checks it and asks the server to send a
 * registration code. The next button and the keyboard's editor action both call submit, while the
 * service agreement and privacy policy links each get their own listener. submit rejects a blank
 * number, trims it and checks the format with isMobileNumber, showing a toast for each failure.
 * requestCode then sends a GET to REGISTER_GET_CODE through the app's Volley queue. The result
 * goes to RegisterCodeResponseListener, which also receives the number, or to
 * RegisterCodeErrorListener.
 */
package com.seldavan.activity.login;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.ResetInputUtil;
import com.seldavan.util.common.StringUtil;

public class RegisterActivity extends BaseActivity {

    private EditText mobileEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setupTitleOnly("新用户");
        initViews();
    }

    private void initViews() {
        mobileEdit = (EditText) findViewById(R.id.id_register_mobile);
        // Links the clear button to the number field.
        ResetInputUtil.bindResetInput(mobileEdit, findViewById(R.id.id_register_reset_input));
        findViewById(R.id.id_register_next).setOnClickListener(new RegisterNextClickListener(this));
        findViewById(R.id.id_register_service_agreement).setOnClickListener(new RegisterServiceAgreementClickListener(this));
        findViewById(R.id.id_register_privacy_policy).setOnClickListener(new RegisterPrivacyPolicyClickListener(this));
        // Pressing the keyboard action is handled by its own listener; the next button leads to
        // submit.
        mobileEdit.setOnEditorActionListener(new RegisterEditorActionListener(this));
    }

    final void submit() {
        String mobile = mobileEdit.getText().toString();
        if (StringUtil.isBlank(mobile)) {
            Log.w("validate", "手机号码不能为空");
            showToast("手机号码不能为空");
            return;
        }

        // The blank check runs on the raw text; trimming follows, so the format check and the
        // request both see the number without surrounding spaces.
        mobile = mobile.trim();

        if (!StringUtil.isMobileNumber(mobile)) {
            Log.w("validate", "请输入正确的手机号码");
            showToast("请输入正确的手机号码");
            return;
        }

        requestCode(mobile);
    }

    private void requestCode(final String mobile) {
        // Uses the registration code endpoint rather than the login one; the number has already
        // passed isMobileNumber and goes into the query string as it is.
        String url = RequestUrl.REGISTER_GET_CODE.getFullUrl() + "?mobileno=" + mobile;
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.GET, url, null,
                new RegisterCodeResponseListener(this, mobile), new RegisterCodeErrorListener(this));
        // Volley delivers the response to the listeners on the main thread, so they can update
        // this screen.
        App.getInstance().addToRequestQueue(request);
    }

}

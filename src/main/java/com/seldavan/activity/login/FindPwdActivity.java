/*
 * First step of logging in with an SMS code: reads a mobile number, checks it and asks the server
 * to send a code. The next button and the keyboard's editor action both lead to submit. submit
 * rejects a blank number, trims it, then checks it with isMobileNumber, showing a toast for each
 * failure. requestCode sends a GET through the app's Volley queue, and the result goes to
 * FindPwdCodeResponseListener, which also receives the number, or to FindPwdCodeErrorListener.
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

public class FindPwdActivity extends BaseActivity {

    private EditText mobileEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        setupTitleOnly("使用短信验证码登录");
        initViews();
    }

    private void initViews() {
        mobileEdit = (EditText) findViewById(R.id.id_find_pwd_mobile);
        // Links the clear button to the number field.
        ResetInputUtil.bindResetInput(mobileEdit, findViewById(R.id.id_find_pwd_reset_input));
        findViewById(R.id.id_find_pwd_next).setOnClickListener(new FindPwdNextClickListener(this));
        mobileEdit.setOnEditorActionListener(new FindPwdEditorActionListener(this));
    }

    final void submit() {
        String mobile = mobileEdit.getText().toString();
        if (StringUtil.isBlank(mobile)) {
            Log.w("validate", "手机号码不能为空");
            showToast("手机号码不能为空");
            return;
        }

        // Trimming happens after the blank check, so surrounding spaces are removed before the
        // format check and from the number that is sent.
        mobile = mobile.trim();

        if (!StringUtil.isMobileNumber(mobile)) {
            Log.w("validate", "请输入正确的手机号码");
            showToast("请输入正确的手机号码");
            return;
        }

        requestCode(mobile);
    }

    private void requestCode(final String mobile) {
        // Only a number that passed isMobileNumber gets here, and it is placed in the query string
        // unchanged.
        String url = RequestUrl.USER_GET_CODE.getFullUrl() + "?mobileno=" + mobile;
        // A GET with a null body; the number travels only in the URL.
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.GET, url, null,
                new FindPwdCodeResponseListener(this, mobile), new FindPwdCodeErrorListener(this));
        App.getInstance().addToRequestQueue(request);
    }

}

/*
 * Sets a new password for the mobile number from the intent, or lets the user skip that step. The
 * title bar shows a "skip" text action, coloured after it is created. submit checks both fields,
 * then savePassword sends an MD5 hash of the password to USER_CHANGE_PASSWORD and passes the
 * response to SetNewPwdChangeCallback. Skipping opens SelectCompany2Activity directly, without any
 * request.
 */
package com.seldavan.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.ResetInputUtil;
import com.seldavan.util.common.MD5Utils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;

public class SetNewPwdActivity extends BaseActivity {

    private TextView newPwdView;
    private TextView confirmPwdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        setupTitleWithRightText("重新设置密码", "跳过", new SetNewPwdSkipClickListener(this));
        // topRightText is created by setupTitleWithRightText, so it must be called first.
        topRightText.setTextColor(getResources().getColor(R.color.color_f26b3e));
        initViews();
    }

    private void initViews() {
        // The number is only displayed; the password request does not include it.
        String mobileNo = getIntent().getStringExtra("mobileNo");
        ((TextView) findViewById(R.id.id_set_pwd_mobile)).setText(StringUtil.formatMobile(mobileNo));

        newPwdView = (TextView) findViewById(R.id.id_set_pwd_1_text);
        confirmPwdView = (TextView) findViewById(R.id.id_set_pwd_2_text);
        // The clear button is bound with both password fields.
        ResetInputUtil.bindResetInput(newPwdView, findViewById(R.id.id_set_pwd_clear), confirmPwdView);
        findViewById(R.id.id_set_pwd_confirm_button).setOnClickListener(new SetNewPwdConfirmClickListener(this));
    }

    final void submit() {
        String pwd = newPwdView.getText().toString();
        String confirmPwd = confirmPwdView.getText().toString();
        // Checks run in order: new password blank, confirmation blank, new password length, then
        // match. For example "abc" with "abc" fails on length, and "abcdef" with "abcdeg" fails on
        // the mismatch.
        if (StringUtil.isBlank(pwd)) {
            Log.w("validate", "密码不能为空");
            showToast("密码不能为空");
            return;
        }

        if (StringUtil.isBlank(confirmPwd)) {
            Log.w("validate", "密码不能为空");
            showToast("密码不能为空");
            return;
        }

        // Only the first field's length is checked, so the 6 to 20 limit reaches the confirmation
        // through the equality test. Spaces count, since nothing is trimmed.
        if (pwd.length() < 6 || pwd.length() > 20) {
            Log.w("validate", String.format("请输入%s-%s位密码", 6, 20));
            showToast(String.format("请输入%s-%s位密码", 6, 20));
            return;
        }

        if (!pwd.contentEquals(confirmPwd)) {
            Log.w("validate", "密码不一致");
            showToast("密码不一致");
            return;
        }

        savePassword(pwd);
    }

    /**
     * Moves on without saving, so the old password stays in place.
     */
    final void onSkip() {
        openSelectCompany();
    }

    private void savePassword(String password) {
        String url = RequestUrl.USER_CHANGE_PASSWORD.getFullUrl();
        HashMap paramMap = new HashMap(App.requestParams);
        // Only the MD5 hash is put in the request; the plain password is not sent.
        paramMap.put("newpassword", MD5Utils.md5(password));
        
        HttpRequest.request(this, url, paramMap, new SetNewPwdChangeCallback(this));

    }

    /**
     * No finish() is called, so this screen stays on the back stack beneath the new one.
     */
    final void openSelectCompany() {
        startActivity(new Intent(this, SelectCompany2Activity.class));
    }

}

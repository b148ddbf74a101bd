/*
 * Chooses a password during registration for the mobile number from the intent. submit applies the
 * same checks as the password reset screen: both fields non-blank, 6 to 20 characters, and equal.
 * It sends no request; on success openProfile passes the number and the MD5 hash of the password
 * to EditProfileActivity, which creates the account.
 */
package com.seldavan.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.common.ResetInputUtil;
import com.seldavan.util.common.MD5Utils;
import com.seldavan.util.common.StringUtil;

public class SetPwdActivity extends BaseActivity {

    /**
     * Kept from the intent so it can be passed on to the profile screen.
     */
    private String mobileNo;
    private TextView pwdView;
    private TextView confirmPwdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        setupTitleOnly("设置密码");
        initViews();
    }

    private void initViews() {
        mobileNo = getIntent().getStringExtra("mobileNo");
        ((TextView) findViewById(R.id.id_set_pwd_mobile)).setText(StringUtil.formatMobile(mobileNo));

        pwdView = (TextView) findViewById(R.id.id_set_pwd_1_text);
        confirmPwdView = (TextView) findViewById(R.id.id_set_pwd_2_text);
        ResetInputUtil.bindResetInput(pwdView, findViewById(R.id.id_set_pwd_clear), confirmPwdView);
        findViewById(R.id.id_set_pwd_confirm_button).setOnClickListener(new SetPwdConfirmClickListener(this));
    }

    /**
     * Order of checks: password blank, confirmation blank, password length, match. For example
     * "12345" with "12345" fails on length, and "123456" with "123457" fails on the mismatch.
     */
    final void submit() {
        String pwd = pwdView.getText().toString();
        String confirmPwd = confirmPwdView.getText().toString();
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

        // The length limit applies to the first field only; equality carries it to the
        // confirmation, and spaces are counted.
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

        openProfile(pwd);
    }

    /**
     * The password is hashed here, so EditProfileActivity receives and sends only the hash. The
     * "mobileNo" and "password" keys must match the ones that screen reads.
     */
    private void openProfile(String password) {
        Intent intent = new Intent(this,EditProfileActivity.class);
        intent.putExtra("mobileNo", mobileNo);
        intent.putExtra("password", MD5Utils.md5(password));
        startActivity(intent);
        
    }

}

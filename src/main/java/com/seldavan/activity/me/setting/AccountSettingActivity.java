/*
 * Account management menu: it shows the current mobile number and opens either the mobile binding
 * screen or the password reset screen. The number is set in onResume rather than onCreate, so it
 * shows the current App.mobile each time the user comes back from those screens.
 */
package com.seldavan.activity.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityAccountSettingBinding;

public class AccountSettingActivity extends BaseActivity<ActivityAccountSettingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("账号管理");
        setupClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.idAccountSettingCurrMobile.setText(App.mobile);
    }

    private void setupClickListeners() {
        binding.idAccountSettingMobile.setOnClickListener(this::openMobileSetting);
        binding.idAccountSettingPwd.setOnClickListener(this::openResetPwd);
    }

    private void openMobileSetting(View v) {
        Intent intent = new Intent(this, MobileSettingActivity.class);
        startActivity(intent);
    }

    private void openResetPwd(View v) {
        Intent intent = new Intent(this, ResetPwdActivity.class);
        startActivity(intent);
    }
}

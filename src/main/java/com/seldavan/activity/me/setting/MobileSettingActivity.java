/*
 * Shows the bound mobile number from App.mobile and opens ChangeMobileActivity when the change row
 * is tapped. The label is filled in onResume, so it is refreshed each time the screen comes back
 * into view.
 */
package com.seldavan.activity.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityMobileSettingBinding;

public class MobileSettingActivity extends BaseActivity<ActivityMobileSettingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("绑定手机号");
        setupClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.idMobileSettingCurr.setText(App.mobile);
    }

    private void setupClickListeners() {
        binding.idMobileSettingChange.setOnClickListener(this::openChangeMobile);
    }

    private void openChangeMobile(View v) {
        Intent intent = new Intent(this, ChangeMobileActivity.class);
        startActivity(intent);
    }
}

package com.seldavan.util.component.capture.fllow;

import android.os.Bundle;

import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityQrFllowErrBinding;

public class FllowErrActivity extends BaseActivity<ActivityQrFllowErrBinding> {


    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any exit, so finish delivers it to the caller; -100 is the value this screen
        // reports.
        setResult(-100);

        // The code extra is shown verbatim; a missing extra leaves the text view empty.
        code = getIntent().getStringExtra("code");

        initViews();
    }

    private void initViews() {

        setupTitleOnly("登录失败");

        binding.idQrCodeTv.setText(code);

        binding.idQrCodeTv.setOnClickListener(v -> {});

    }


}

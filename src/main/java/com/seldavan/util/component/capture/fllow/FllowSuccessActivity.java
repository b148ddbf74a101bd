/*
 * Asks the user to confirm a web login for the scanned code passed in the "code" extra. OK posts
 * that code with authstatus "1" to the auth-status endpoint. When the response counts as a
 * success, the screen reports RESULT_OK and finishes. Cancel, Back, or a response that does not
 * count as a success leave the preset result of 100 for the caller.
 */
package com.seldavan.util.component.capture.fllow;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityQrFllowSucceBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

public class FllowSuccessActivity extends BaseActivity<ActivityQrFllowSucceBinding> {


    private String qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qrCode = getIntent().getStringExtra("code");
        // 100 unless a successful upload sets RESULT_OK before finishing.
        setResult(100);


        initViews();
    }

    private void initViews() {
        setupTitleOnly("登录网页");
        binding.idQrCodeOk.setOnClickListener(view -> onOkClick(view));
        binding.idQrCodeCancel.setOnClickListener(view -> onCancelClick(view));
    }

    private void onOkClick(View v) {
        uploadAuthStatus(qrCode);
    }

    private void onCancelClick(View v) {
        finish();
    }

    public void uploadAuthStatus(String qrcode) {
        String url = RequestUrl.UPLOAD_CUSTOM_INFO_SET_AUTH_STATUS.getFullUrl();
        // Copies the shared App.requestParams into a new map, so adding "code" and "authstatus"
        // leaves the shared map unchanged.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("code", qrcode);
        paramMap.put("authstatus", "1");

        PostRequestManager.post(context, url, paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A response that does not count as a success keeps the screen open, and the
                // result stays 100.
                if (JsonUtils.isSuccess(jsonObject)) {
                    Intent intent = new Intent();
                    FllowSuccessActivity.this.setResult(RESULT_OK, intent);
                    FllowSuccessActivity.this.finish();
                }
            }
        });
    }


}

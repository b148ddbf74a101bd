/*
 * Collects an organization name and address and checks that neither is blank. It posts them, with
 * the shared request parameters, to the company-add endpoint, and on success returns the new bid
 * and the name to the caller through setResult. The submit button is disabled from the tap until
 * validation fails or the response arrives, blocking duplicate submissions. Analytics events are
 * sent on show, back and submit.
 */
package com.seldavan.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityCreateCompanyBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.ResetInputUtil;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class CreateCompanyActivity extends BaseActivity<ActivityCreateCompanyBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("创建机构");
        topLeftView.setOnClickListener(this::onBackClick);
        setupInputs();
    }

    private void onBackClick(View v) {
        // The event is logged before finish so that it is recorded on back.
        MobclickAgent.onEvent(this, "createbusiness_back_click");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "createbusiness_show");
    }

    private void setupInputs() {
        ResetInputUtil.bindResetInput(binding.idCreateCompanyName, binding.idCreateCompanyNameReset);
        ResetInputUtil.bindResetInput(binding.idCreateCompanyAddr, binding.idCreateCompanyAddrReset);
        binding.idCreateCompanyButton.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View v) {
        submitCompany();
    }

    private void submitCompany() {
        // Disabled first so repeated taps can't send duplicate requests; each exit path below
        // turns it back on.
        binding.idCreateCompanyButton.setEnabled(false);
        MobclickAgent.onEvent(this, "createbusiness_sure_click");
        String companyName = binding.idCreateCompanyName.getText().toString().trim();
        String companyAddr = binding.idCreateCompanyAddr.getText().toString().trim();
        if (StringUtil.isBlank(companyName)) {
            Log.w("validate", "机构名称不能为空");
            new SimpleWarningDialog(this).showWarning(null, "请输入机构名称!");
            binding.idCreateCompanyButton.setEnabled(true);
            return;
        }
        if (StringUtil.isBlank(companyAddr)) {
            Log.w("validate", "机构地址不能为空");
            new SimpleWarningDialog(this).showWarning(null, "请输入机构地址!");
            binding.idCreateCompanyButton.setEnabled(true);
            return;
        }
        requestCreateCompany(companyName, companyAddr);
    }

    private void requestCreateCompany(String companyName, String companyAddr) {
        // Copies the shared parameters so the added fields don't change App.requestParams.
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("companyname", companyName);
        argMap.put("companyaddress", companyAddr);
        PostRequestManager.postWithLoading(context, RequestUrl.COMPANY_ADD.getFullUrl(), argMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                // Code 0 means created; any other code shows the server message and keeps the
                // screen open.
                if (resp.getCode() == 0) {
                    Intent data = new Intent();
                    data.putExtra("bid", result.optString("bid"));
                    // The name is read from the field again at response time and is not trimmed,
                    // unlike the value that was sent.
                    data.putExtra("companyname", binding.idCreateCompanyName.getText().toString());
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
				// Re-enabled on both outcomes; on success the activity is already finishing.
				binding.idCreateCompanyButton.setEnabled(true);
            }

            @Override
            public void onError(VolleyError error) {
                // A failed request turns the button back on, so the user can retry.
                binding.idCreateCompanyButton.setEnabled(true);
            }
        });
    }
}

/*
 * Starts a mobile number change. The user types a new number and taps 下一步; after local checks the
 * app asks the server to send a code to that number. It then opens CodeValidateActivity with
 * validateType 2 and the number so the change can be completed. The current number is read from
 * App.mobile in onResume, so it reflects any update made while the user was away.
 */
package com.seldavan.activity.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.util.CodeValidateActivity;
import com.seldavan.databinding.ActivityChangeMobileBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;

import org.json.JSONObject;

public class ChangeMobileActivity extends BaseActivity<ActivityChangeMobileBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleWithRightText("账号管理", "下一步", this::onNextClicked);
    }

    private void onNextClicked(View v) {
        submitNewMobile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.idChangeMobileCurr.setText(App.mobile);
    }

    private void submitNewMobile() {
        String newMobileNo = binding.idChangeMobileMobileText.getText().toString();
        // Blankness is checked before trimming, and the trimmed value is the one that is
        // validated, compared and sent.
        if(StringUtil.isBlank(newMobileNo)){
            showToast("手机号码不能为空");
            return;
        }
        newMobileNo = newMobileNo.trim();
        if( !StringUtil.isMobileNumber(newMobileNo)){
            showToast("请输入合法的11位手机号码");
            return;
        }
        // Comparing against App.mobile stops a code from being requested for the number that is
        // already bound.
        if(App.mobile.contentEquals(newMobileNo)){
            showToast("手机号码不能与当前手机号码相同");
            return;
        }
        requestMobileCode(newMobileNo);
    }

    private void requestMobileCode(String newMobileNo) {
        //接口调用，请求发送手机验证码
        final String url = RequestUrl.REGISTER_GET_CODE.getFullUrl() + "?mobileno="+newMobileNo;
        // Only a response code of 0 moves on to the validation screen; a network error is just
        // printed and leaves the user on this screen.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Method.GET,
                url,
            null,
            response -> handleCodeResponse(newMobileNo, response),
                error -> error.printStackTrace());

        App.getRequestQueue().add(jsonObjReq);
    }

    private void handleCodeResponse(String newMobileNo, JSONObject jsonObject) {
        RespCodeAndMsg resp = handleResponse(jsonObject);
        if (resp.getCode() == 0) {
            Intent intent = new Intent(this, CodeValidateActivity.class);
            //2 换绑手机号码
            intent.putExtra("validateType", 2);
            intent.putExtra("mobileNo", newMobileNo);
            startActivity(intent);
        } else {
            showToast(resp.getMsg());
        }
    }
}

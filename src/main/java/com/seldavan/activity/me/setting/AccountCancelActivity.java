/*
 * Deletes the user's account in two server steps. A GET sends a verification code to the entered
 * mobile number. After the user confirms in a dialog, a second GET checks that code, and on
 * success the session is cleared and the screen closes. While the code is being awaited, the
 * button is disabled and a once-per-second Handler message counts secondsLeft down on its label;
 * the countdown stops and the button comes back when it reaches zero or the code request fails.
 * Both requests go through App's shared Volley queue, and their results are read through
 * handleResponse.
 */
package com.seldavan.activity.me.setting;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.volley.Request.Method;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityAccountCancelBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AccountCancelActivity extends BaseActivity<ActivityAccountCancelBinding> {
    
    // 倒计时Handler
    private final Handler timerHandler = new CountdownHandler(this);
    /**
     * Seconds shown on the code button. It is set to 59 for each request and lowered by one per
     * tick until it reaches 0.
     */
    private int secondsLeft = 59;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        setupTitleOnly("账号注销");
        
        // 获取验证码按钮
        binding.getCodeButton.setOnClickListener(this::onGetCodeClicked);
        
        // 注销账号按钮
        binding.accountCancelButton.setOnClickListener(this::onCancelClicked);
    }

    private void onGetCodeClicked(View v) {
        requestCode();
    }

    private void requestCode() {
        String mobileno = binding.mobilenoTextview.getText().toString();
        if (!StringUtil.isMobileNumber(mobileno)) {
            showToast("请输入正确的手机号码");
            return;
        }
        
        // 启动倒计时
        secondsLeft = 59;
        binding.getCodeText.setText(secondsLeft + "秒");
        binding.getCodeButton.setBackgroundResource(R.drawable.shape_normal_btn_select_bg);
        binding.getCodeButton.setEnabled(false);
        startCountdown();

        String url = RequestUrl.CANCEL_GET_CODE.getFullUrl();
        url = url + "?mobileno=" + mobileno;
        
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Method.GET,
                url,
            null,
            response -> handleGetCodeResponse(response),
            error -> handleGetCodeError(error));

        App.getRequestQueue().add(jsonObjReq);
    }

    private void handleGetCodeResponse(JSONObject jsonObject) {
        RespCodeAndMsg resp = handleResponse(jsonObject);
        // Code 112005001 gets a fixed message, any other non-zero code shows the server's own
        // message, and 0 shows nothing.
        if (resp.getCode() == 112005001) {
            showToast("手机号码尚未注册");
        } else if (resp.getCode() != 0) {
            showToast(resp.getMsg());
        }
    }

    private void handleGetCodeError(VolleyError volleyError) {
        volleyError.printStackTrace();
        // Removing the pending tick stops the countdown, so a later tick can't overwrite the
        // restored label.
        timerHandler.removeCallbacksAndMessages(null);
        binding.getCodeText.setText("获取验证码");
        binding.getCodeButton.setEnabled(true);
        binding.getCodeButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
        showToast("网络异常,请重试!");
    }

    private void onCancelClicked(View view) {
        String mobileno = binding.mobilenoTextview.getText().toString();
        String code = binding.codeTextview.getText().toString();
        if (StringUtil.isBlank(mobileno)) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (StringUtil.isBlank(code)) {
            showToast("请输入验证码");
            return;
        }
        // Only non-blank checks happen here; the request itself waits until the user confirms in
        // the dialog.
        new DeleteTipDialog(view.getContext(), "账号注销后无法恢复，是否确认注销？", this::onCancelConfirmed).showDialog();
    }

    private void onCancelConfirmed(View v) {
        // 验证验证码并注销
        validateCode();
    }

    /**
     * The fields are read and checked again because the user can edit them while the confirmation
     * dialog is open.
     */
    private void validateCode() {
        String mobileno = binding.mobilenoTextview.getText().toString();
        String code = binding.codeTextview.getText().toString();
        if (StringUtil.isBlank(mobileno)) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (StringUtil.isBlank(code)) {
            showToast("请输入验证码");
            return;
        }
        String url = RequestUrl.CANCEL_VALIDATE_CODE.getFullUrl();
        // Both values are URL-encoded so characters such as & or spaces in the input can't break
        // the query string.
        url = url + "?mobileno=" + Uri.encode(mobileno) + "&validatecode=" + Uri.encode(code);
        
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
            Method.GET,
                url,
            null,
            response -> handleValidateResponse(response),
            error -> handleValidateError(error));

        App.getRequestQueue().add(jsonObjReq);
    }

    private void handleValidateResponse(JSONObject jsonObject) {
        RespCodeAndMsg resp = handleResponse(jsonObject);
        if (resp.getCode() == 0) {
            showToast("注销成功");
            // Only code 0 ends the flow. On any other result the screen stays open, so the user
            // can correct the code and confirm again.
            App.clearSession();
            finish();
        } else if (resp.getCode() == 200000008) {
            showToast("验证码错误");
        } else {
            showToast("注销失败");
        }
    }

    private void handleValidateError(VolleyError volleyError) {
        volleyError.printStackTrace();
        showToast("注销失败");
    }

    /**
     * Posts one tick message (what = 100) one second ahead. Each tick that doesn't reach zero
     * posts the next one, which keeps the countdown going.
     */
    private void startCountdown() {
        Message message = Message.obtain();
        message.what = 100;
        timerHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * 倒计时Handler
     */
    private static class CountdownHandler extends Handler {
        /**
         * The activity is held weakly so that pending delayed messages don't keep a closed
         * activity alive. If it has been collected, the tick does nothing and the chain ends.
         */
        private final WeakReference<AccountCancelActivity> activityRef;

        CountdownHandler(AccountCancelActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                AccountCancelActivity activity = activityRef.get();
                if (activity != null) {
                    // Trace: starting at 59, the first tick shows 58 and the 59th tick reaches 0,
                    // restoring the button about 59 seconds after the request.
                    activity.secondsLeft--;
                    if (activity.secondsLeft == 0) {
                        // 倒计时结束
                        removeCallbacksAndMessages(null);
                        activity.binding.getCodeText.setText("获取验证码");
                        activity.binding.getCodeButton.setEnabled(true);
                        activity.binding.getCodeButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                    } else {
                        activity.binding.getCodeText.setText(activity.secondsLeft + "秒");
                        activity.startCountdown();
                    }
                }
            }
        }
    }
}

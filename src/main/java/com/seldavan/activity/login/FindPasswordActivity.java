/*
 * Runs a password-reset screen where the user enters a phone number, a 4-digit SMS code and a new
 * password. Text watchers on the three fields decide when the get-code and confirm buttons are
 * enabled. The get-code button sends a GET request and starts a one-second Handler countdown; the
 * button and the handler share the countdownSeconds field. The confirm button checks the fields
 * and then POSTs the reset. On success it stores the session in App statics. It then opens company
 * selection, or, when the user's recently used company id appears in the response, posts that
 * choice and opens the main menu.
 */
package com.seldavan.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.MainMenuActivity;
import com.seldavan.R;
import com.seldavan.activity.sqllite.RecentCompanyDBManager;
import com.seldavan.activity.util.SharedPreferenceUtil;
import com.seldavan.databinding.ActivityFindPasswordBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.MD5Utils;
import com.seldavan.util.common.ResetInputUtil;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.DowmLoadChannelUtil;
import com.seldavan.util.net.LoginNetUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FindPasswordActivity extends BaseActivity<ActivityFindPasswordBinding> {
    /**
     * False means the new password field is masked; only togglePasswordVisibility flips it.
     */
    private boolean passwordVisible = false;
    /**
     * Seconds left on the get-code button. sendVerifyCode resets it to 59 and each
     * CountdownHandler tick lowers it; zero means the countdown is over.
     */
    private int countdownSeconds = 59;
    /**
     * One shared handler, so onSendCodeError and the final tick can both cancel any queued tick
     * with removeCallbacksAndMessages.
     */
    private final Handler timerHandler = new CountdownHandler(this);
    /**
     * Created in onCreate, before any reset callback can run; the success path uses it to look up
     * the company last chosen for the returned tqid.
     */
    private RecentCompanyDBManager recentCompanyDb;

    // Ticks the resend countdown once per second until it reaches zero
    private static class CountdownHandler extends Handler {
        /**
         * A weak reference lets a finished activity be collected while a delayed tick is still
         * queued; that tick then finds null and does nothing.
         */
        private final WeakReference<FindPasswordActivity> activityRef;

        CountdownHandler(FindPasswordActivity act) {
            activityRef = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            FindPasswordActivity act = activityRef.get();
            if (act == null) return;
            // Only messages with what 100, as posted by scheduleCountdownTick, count as ticks.
            if (msg.what == 100) {
                act.countdownSeconds--;
                // Example: sendVerifyCode shows 59, the first tick makes it 58 and queues the
                // next, and the 59th tick reaches 0. That tick clears the queue and restores the
                // idle label and the enabled button, about 59 seconds after the request.
                if (act.countdownSeconds == 0) {
                    removeCallbacksAndMessages(null);
                    act.binding.idResetPasswordInput.setText("获取验证码");
                    act.binding.idResetPasswordInputLayout.setEnabled(true);
                    act.binding.idResetPasswordInputLayout.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                } else {
                    act.binding.idResetPasswordInput.setText(act.countdownSeconds + "秒");
                    // Each tick queues the next one, so the chain ends only at zero or when the
                    // queue is cleared.
                    act.scheduleCountdownTick();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recentCompanyDb=new RecentCompanyDBManager(this);
        setupListeners();
        // Prefills the phone number saved under ACCOUNT, which this screen writes after a
        // successful reset, and moves focus to the code field since the number is already there.
        String account = SharedPreferenceUtil.getString("ACCOUNT");
        if (!StringUtil.isBlank(account)) {
            binding.idResetPwdUsernameText.setText(account);
            binding.idResetPwdEditText.setFocusable(true);
            binding.idResetPwdEditText.setFocusableInTouchMode(true);
            binding.idResetPwdEditText.requestFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the confirm button when the screen returns, for example after coming back
        // from company selection. It needs an 11-character number, a 4-character code and a new
        // password of at least 6 characters, all trimmed.
        if (binding.idResetPwdUsernameText.getText().toString().trim().length() == 11 && binding.idResetPwdEditText.getText().toString().trim().length() == 4 && binding.idResetNewPwdEditText.getText().toString().trim().length() > 5) {
            binding.idLoginButton.setEnabled(true);
            binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
        } else {
            binding.idLoginButton.setEnabled(false);
            binding.idLoginButton.setBackgroundResource(R.drawable.shape_unable_login_btn);
        }
    }

    private void setupListeners() {
        ResetInputUtil.bindResetInput(binding.idResetPwdUsernameText,binding.idResetPwdResetInput);
        // Both buttons start disabled; the watchers below enable them once the phone number
        // reaches 11 characters.
        binding.idLoginButton.setEnabled(false);
        binding.idResetPasswordInputLayout.setEnabled(false);

        binding.idBack.setOnClickListener(v -> onBackClicked(v));

        binding.idResetPwdUsernameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At exactly 11 characters, the get-code button is re-enabled only if it shows the
                // idle label, so a running countdown is not cut short. The confirm button then
                // depends on the other two fields.
                if(binding.idResetPwdUsernameText.getText().toString().length() == 11){
                    if ("获取验证码".equals(binding.idResetPasswordInput.getText().toString())) {
                        binding.idResetPasswordInputLayout.setEnabled(true);
                        binding.idResetPasswordInputLayout.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                    }
                    if (binding.idResetPwdEditText.getText().toString().length() ==0 || binding.idResetNewPwdEditText.getText().toString().length() < 6) {
                        binding.idLoginButton.setEnabled(false);
                        binding.idLoginButton.setBackgroundResource(R.drawable.shape_unable_login_btn);
                    } else {
                        binding.idLoginButton.setEnabled(true);
                        binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                    }
                }else{
                    // Any other length disables both buttons. A countdown that is already queued
                    // keeps updating the label regardless.
                    binding.idResetPasswordInputLayout.setEnabled(false);
                    binding.idResetPasswordInputLayout.setBackgroundResource(R.drawable.shape_normal_btn_select_bg);
                    binding.idLoginButton.setEnabled(false);
                    binding.idLoginButton.setBackgroundResource(R.drawable.shape_unable_login_btn);
                }
            }
        });
        binding.idResetPwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code and new-password watchers share one rule: an 11-character phone, any
                // non-empty code and a new password of 6 or more characters. The exact code format
                // is checked only in submitReset.
                if (binding.idResetPwdUsernameText.getText().toString().length() ==11 && binding.idResetPwdEditText.getText().toString().length() !=0 && binding.idResetNewPwdEditText.getText().toString().length() >=6) {
                    binding.idLoginButton.setEnabled(true);
                    binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                } else {
                    binding.idLoginButton.setEnabled(false);
                    binding.idLoginButton.setBackgroundResource(R.drawable.shape_unable_login_btn);
                }
            }
        });
        binding.idResetNewPwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.idResetPwdUsernameText.getText().toString().length() ==11 && binding.idResetPwdEditText.getText().toString().length() !=0 && binding.idResetNewPwdEditText.getText().toString().length() >=6) {
                    binding.idLoginButton.setEnabled(true);
                    binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                } else {
                    binding.idLoginButton.setEnabled(false);
                    binding.idLoginButton.setBackgroundResource(R.drawable.shape_unable_login_btn);
                }
            }
        });

        binding.idResetPasswordShow.setOnClickListener(this::togglePasswordVisibility);
        binding.idResetPasswordInputLayout.setOnClickListener(this::onGetCodeClicked);
        binding.idLoginButton.setOnClickListener(this::onConfirmClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Switches between plain and masked display by changing the transformation method. The current
     * text is kept so the cursor can be put back at its end afterwards.
     */
    private void togglePasswordVisibility(View v) {
        Editable text = binding.idResetNewPwdEditText.getText();
        if (!passwordVisible) {
            binding.idResetPasswordShow.setBackgroundResource(R.mipmap.ic_password_see);
            binding.idResetNewPwdEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.idResetPasswordShow.setBackgroundResource(R.mipmap.ic_password_unsee);
            binding.idResetNewPwdEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
        // Forces a redraw so the new masking shows at once.
        binding.idResetNewPwdEditText.postInvalidate();
        binding.idResetNewPwdEditText.setSelection(text.length());
    }

    private void onGetCodeClicked(View v) {
        Log.e("asfswgdsrg", "点击获取验证码");
        validateAndSendCode();
    }

    private void onConfirmClicked(View v) {
        // Disabled before submitting so a second tap cannot send a duplicate request. Every early
        // return in submitReset and both network callbacks enable it again.
        binding.idLoginButton.setEnabled(false);
        binding.idLoginButton.setBackgroundResource(R.drawable.shape_unable_login_btn);
        Log.e("asfswgdsrg", "点击确定并继续");
        submitReset();
    }

    private void submitReset() {
        // The phone number is trimmed before validation and sending; the new password below is not
        // trimmed, so spaces count toward its length.
        String mobileNo = binding.idResetPwdUsernameText.getText().toString().trim();
        if (StringUtil.isBlank(mobileNo)) {
            binding.idLoginButton.setEnabled(true);
            binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
            showToast("手机号码不能为空");
            return;
        }
        if (!StringUtil.isMobileNumber(mobileNo)) {
            binding.idLoginButton.setEnabled(true);
            binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
            showToast("请输入合法的11位手机号码");
            return;
        }
        String checkNum = binding.idResetPwdEditText.getText().toString().trim();
        // The code must be exactly 4 digits; for example "12a4" fails isNumeric and "123" fails
        // the length check.
        if (checkNum.length() != 4 || !StringUtil.isNumeric(checkNum) || StringUtil.isBlank(checkNum)) {
            binding.idLoginButton.setEnabled(true);
            binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
            showToast("请输入正确的验证码");
            return;
        }
        String newPassWord = binding.idResetNewPwdEditText.getText().toString();
        // Allowed length is 6 to 20 inclusive. For example, a 5-character "abc12" is rejected, and
        // the button is re-enabled so the user can edit and retry.
        if (newPassWord.length() < 6 || newPassWord.length() > 20) {
            showToast(String.format("请输入%s-%s位密码", 6, 20));
            binding.idLoginButton.setEnabled(true);
            binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
            return;
        }

        resetPassword(mobileNo, checkNum, newPassWord);
    }

    /**
     * Builds a new map from App.requestParams so the shared common parameters are not modified. It
     * then adds the phone, the code, the MD5 of the new password and the download channel, and
     * sends the POST.
     */
    private void resetPassword(final String mobileNo, String checkNum, final String newPassWord) {
        String url = RequestUrl.USER_REG_AND_LOGIN_WITH_DEMO.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("mobileno", mobileNo);
        paraMap.put("validatecode", checkNum);
        paraMap.put("newpassword", MD5Utils.md5(newPassWord));
        paraMap.put("utm_source", DowmLoadChannelUtil.getChannel(context));
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The button is re-enabled on any reply, success or failure, before the response
                // code is examined.
                binding.idLoginButton.setEnabled(true);
                binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                RespCodeAndMsg resp = handleResponse(jsonObject);
                // Code 0 means the reset was accepted. The reply carries the session key, tqid,
                // name and hassetpwd, which are copied into App statics and preferences.
                if (resp.getCode() == 0) {
                    SharedPreferenceUtil.putString("ACCOUNT", mobileNo);
                    Map<String,String> resposeMap = JsonUtils.getStringMap(jsonObject,new String[]{"key", "tqid", "name","datacount", "hassetpwd"});
                    // String concatenation turns a missing hassetpwd into the text "null" instead
                    // of a null reference.
                    String hassetpwd = ""+resposeMap.get("hassetpwd");
                    String name = resposeMap.get("name");
                    App.sessionKey = resposeMap.get("key");
                    App.userId =resposeMap.get("tqid");
                    App.mobile = mobileNo;
                    App.userNameCache = name;
                    App.hasSetPwd = hassetpwd;
                    SharedPreferenceUtil.putString("HASSETPASS", "" + hassetpwd);
                    String recentBid=recentCompanyDb.getBidByTqid(App.userId);
                    MobclickAgent.onProfileSignIn(App.userId);
                    MobclickAgent.onEvent(context, "login_s");
                    // Uses the response's tqid when present, otherwise keeps the value just stored
                    // in App.userId.
                    App.setUserId(jsonObject.optString("tqid",App.userId));
                    // With no remembered company id, or one missing from the response's data list,
                    // the user picks a company on SelectCompany2Activity. Otherwise the remembered
                    // company is chosen without asking. Example: a stored bid of "12" with no data
                    // entry whose bid is "12" leads to the selection screen.
                    if(StringUtil.isBlank(recentBid)||StringUtil.isBlank(findCompanyName(jsonObject, recentBid))){
                        Intent it=new Intent(context, SelectCompany2Activity.class);
                        it.putExtra("password",newPassWord);
                        it.putExtra("result",jsonObject.toString());
                        startActivity(it);
                    }else{
                        //直接选择公司
                        chooseCompany(recentBid);
                    }
                    // Adds this screen to the shared App.activityList once navigation onward has
                    // started.
                    App.activityList.add(FindPasswordActivity.this);
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onError(VolleyError error) {
                binding.idLoginButton.setEnabled(true);
                binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                showToast("网络异常,请重试!");
            }
        });
    }

    /**
     * Posts the chosen bid with the common parameters. On code 0, LoginNetUtil applies the login
     * result before the main menu opens; no error handler is overridden here.
     */
    private void chooseCompany(String bid) {
        String url=RequestUrl.USER_CHOOSE_COMPANY.getFullUrl();
        ArrayMap<String, Object> argMap=new ArrayMap<>(App.requestParams);
        argMap.put("bid",bid);
        PostRequestManager.post(this,url,argMap,false,new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                RespCodeAndMsg resp=handleResponse(jsonObject);
                if(resp.getCode()==0){
                    new LoginNetUtil(context).applyLoginResult(jsonObject);
                    Intent it=new Intent(context, MainMenuActivity.class);
                    startActivity(it);
                }else{
                    showToast(resp.getMsg());
                }
            }
        });

    }

    /**
     * Scans the response's data array for the first entry whose bid matches and returns its bname.
     * It returns null when nothing matches, and the caller treats null or blank as not found.
     */
    private String findCompanyName(JSONObject jsonObject, String bid) {
        JSONArray jsonArr=jsonObject.optJSONArray("data");
        int length=jsonArr.length();
        for (int i = 0; i <length ; i++) {
            JSONObject jsonObj=jsonArr.optJSONObject(i);
            if(bid.contentEquals(jsonObj.optString("bid"))){
                return jsonObj.optString("bname");
            }
        }
        return null;
    }

    /**
     * Only the phone number is checked before a code is requested. It is trimmed only after the
     * blank check, so an all-space entry is caught as blank.
     */
    private void validateAndSendCode() {
        String mobileNo = binding.idResetPwdUsernameText.getText().toString();
        if (StringUtil.isBlank(mobileNo)) {
            Log.w("validate", "手机号码不能为空");
            showToast("手机号码不能为空");
            return;
        }
        mobileNo = mobileNo.trim();
        if (!StringUtil.isMobileNumber(mobileNo)) {
            Log.w("validate", "请输入正确的手机号码");
            showToast("请输入正确的手机号码");
            return;
        }
        sendVerifyCode(mobileNo);
    }

    /**
     * The number is appended to the URL query as is; it has already passed isMobileNumber.
     */
    private void sendVerifyCode(String mobileNo) {
        String url = RequestUrl.USER_SEND_CODE.getFullUrl();
        url += "?mobileno=" + mobileNo;
        // The countdown starts before the request is queued, so the button is disabled at once.
        // onSendCodeError undoes this if the request fails.
        countdownSeconds = 59;
        binding.idResetPasswordInput.setText(countdownSeconds + "秒");
        binding.idResetPasswordInputLayout.setBackgroundResource(R.drawable.shape_normal_btn_select_bg);
        binding.idResetPasswordInputLayout.setEnabled(false);
        scheduleCountdownTick();

        // Volley delivers both callbacks on the main thread, so they can update the views
        // directly.
        JsonObjectRequest jsonObjReq=new JsonObjectRequest(Request.Method.GET, url, null, this::onSendCodeResponse, this::onSendCodeError);
        App.getRequestQueue().add(jsonObjReq);
    }

    private void onSendCodeResponse(JSONObject response) {
        RespCodeAndMsg resp = handleResponse(response);
        // A non-zero code only shows the server message; the countdown keeps running and the
        // button stays disabled until it ends.
        if (resp.getCode() != 0) {
            showToast(resp.getMsg());
        }
    }

    /**
     * A network failure cancels the pending ticks and restores the idle button, so the user can
     * ask again at once instead of waiting.
     */
    private void onSendCodeError(VolleyError error) {
        error.printStackTrace();
        timerHandler.removeCallbacksAndMessages(null);
        binding.idResetPasswordInput.setText("获取验证码");
        binding.idResetPasswordInputLayout.setEnabled(true);
        binding.idResetPasswordInputLayout.setBackgroundResource(R.drawable.shape_buy_sure_btn);
        showToast("网络异常,请重试!");
    }

    /**
     * Queues exactly one tick, one second ahead; the handler queues each following tick itself.
     */
    private void scheduleCountdownTick() {
        Message msg = Message.obtain();
        msg.what = 100;
        timerHandler.sendMessageDelayed(msg, 1000);
    }
}

/*
 * Drives the sign-in screen, which shows either an account-and-password form or a
 * phone-and-SMS-code form, and can also skip itself by renewing a stored session. Text watchers
 * keep each form's submit button enabled only while the inputs have the required lengths. A click
 * disables the button, validates the input and posts a request whose callbacks turn the button
 * back on. A successful login writes the session into App statics and shared preferences, then
 * either resumes the company this user last chose, read from a local database, or opens a company
 * selection screen with the raw response. The send-code path runs a one-second countdown through a
 * message handler, which owns the code button until the count reaches zero or the request fails.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.MainMenuActivity;
import com.seldavan.R;
import com.seldavan.activity.me.setting.AccountCancelActivity;
import com.seldavan.activity.sqllite.RecentCompanyDBManager;
import com.seldavan.activity.util.SharedPreferenceUtil;
import com.seldavan.databinding.ActivityLoginBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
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

/**
 * Both forms live in one layout. Only one of idLoginLayout and idFastLoginLayout is visible at a
 * time, and every switch also toggles idBack, so the back arrow shows only over the account form.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    private RecentCompanyDBManager recentCompanyDb;
    /**
     * Seconds left before another code may be requested. sendSmsCode resets it to 59 and each
     * handler tick lowers it by one, so the label runs from 59秒 down to 1秒 and reverts when it
     * reaches 0.
     */
    private int countdownSeconds = 59;
    /**
     * True while the account password is shown as plain text; togglePasswordVisibility picks the
     * icon and display mode from the old value, then flips this.
     */
    private boolean passwordVisible = false;
    /**
     * Last saved login phone from shared preferences; it decides which form shows first and
     * whether switching forms moves focus to the password or code box.
     */
    private String account;

    /**
     * Receives the countdown ticks; onSendCodeError clears it to stop a running countdown.
     */
    private final Handler handler = new LoginHandler(this);

    // 验证码倒计时，每秒处理一次
    private static class LoginHandler extends Handler {
        /**
         * A tick still queued after the activity is gone finds null here and stops the chain,
         * instead of keeping the activity reachable.
         */
        private final WeakReference<LoginActivity> activityRef;

        LoginHandler(LoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 100 is the tag startCountdown puts on each tick. Each handled tick schedules the
            // next one, so exactly one tick is pending while the countdown runs.
            if (msg.what == 100) {
                LoginActivity activity = activityRef.get();
                if (activity != null) {
                    activity.countdownSeconds--;
                    if (activity.countdownSeconds == 0) {
                        // Drops any pending tick so the chain ends here. The label and enabled
                        // state restored below are exactly what the phone watcher tests before it
                        // re-enables the button.
                        removeCallbacksAndMessages(null);
                        activity.binding.idFastLoginPasswordInput.setText("获取验证码");
                        activity.binding.idFastLoginPasswordInputLayout.setEnabled(true);
                        activity.binding.idFastLoginPasswordInputLayout.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                    } else {
                        activity.binding.idFastLoginPasswordInput.setText(activity.countdownSeconds + "秒");
                        activity.startCountdown();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 如果本Activity不是根Activity，且启动来自桌面点击，则关闭本Activity
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        // Read before initViews because initDisplayState picks the visible form from this value.
        account = SharedPreferenceUtil.getString("ACCOUNT");
        recentCompanyDb = new RecentCompanyDBManager(this);
        App.loadUserRights();
        // Auto-login is tried only when both saved ids are non-blank and not the literal text
        // "null", which is what a null becomes once turned into a string. The request is
        // asynchronous, so the views are still built below, and the screen shows until a
        // successful response moves on to the main menu.
        if (!StringUtil.isBlank(App.userId)
                && !StringUtil.isBlank(App.businessId)
                && !"null".equals(App.userId)
                && !"null".equals(App.businessId)) {
            autoLogin();
        }
        initViews();
        account = SharedPreferenceUtil.getString("ACCOUNT");
        // Prefilling runs after the listeners exist, so setText fires the watchers: an
        // 11-character saved account enables the code button and refreshes both submit buttons,
        // and focus goes to the password box.
        if (!StringUtil.isBlank(account)) {
            binding.idLoginUsernameText.setText(account);
            focusEditText(binding.idLoginPwdEditText);
            binding.idFastLoginUsernameText.setText(account);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新两种登录方式的按钮状态
        updateLoginButtonState(binding.idFastLoginButton, binding.idFastLoginUsernameText.getText().toString().trim(),
                binding.idFastLoginPwdEditText.getText().toString().trim(), 11, 1);
        updateLoginButtonState(binding.idLoginButton, binding.idLoginUsernameText.getText().toString().trim(),
                binding.idLoginPwdEditText.getText().toString().trim(), 11, 6);

        // Re-read on each resume, so the show event reported below follows whatever account is
        // saved at that moment.
        account = SharedPreferenceUtil.getString("ACCOUNT");
        pushLogEvent(account);
    }

    /**
     * Order matters: the buttons are disabled before the watchers and the later prefill can enable
     * them.
     */
    private void initViews() {
        initUrlLayout();
        initResetInputUtils();
        initButtonStates();
        initClickListeners();
        initEditTextListeners();
        initDisplayState();
    }

    // 初始化 URL 布局
    private void initUrlLayout() {
        binding.idUrlLayout.setOnClickListener(this::openServiceRules);
    }

    // 初始化输入重置工具
    private void initResetInputUtils() {
        ResetInputUtil.bindResetInput(binding.idLoginUsernameText, binding.idLoginResetInputLayout);
        ResetInputUtil.bindResetInput(binding.idFastLoginUsernameText, binding.idFastLoginResetInput);
    }

    // 初始化按钮状态
    private void initButtonStates() {
        binding.idLoginButton.setEnabled(false);
        binding.idFastLoginButton.setEnabled(false);
        // The send-code button stays off until the phone field holds 11 characters.
        binding.idFastLoginPasswordInputLayout.setEnabled(false);
    }

    // 初始化点击监听器
    private void initClickListeners() {
        binding.idBack.setOnClickListener(this::onBackClick);
        binding.idLoginPasswordInput.setOnClickListener(this::togglePasswordVisibility);
        binding.idForgetLayout.setOnClickListener(this::openFindPassword);
        binding.idLoginButton.setOnClickListener(this::onLoginClick);
        binding.idFastLoginUseSms.setOnClickListener(this::showAccountLogin);
        binding.idLoginLayoutAccountCancel.setOnClickListener(this::openAccountCancel);
        binding.idFastLoginLayoutAccountCancel.setOnClickListener(this::openFastAccountCancel);
        binding.idFastLoginPasswordInputLayout.setOnClickListener(this::onSendCodeClick);
        binding.idFastLoginButton.setOnClickListener(this::onFastLoginClick);
    }

    // 初始化编辑文本监听器
    private void initEditTextListeners() {
        binding.idLoginUsernameText.setOnEditorActionListener(this::onUsernameEditorAction);
        binding.idLoginPwdEditText.setOnEditorActionListener(this::onPasswordEditorAction);
        binding.idLoginUsernameText.addTextChangedListener(new LoginTextWatcher(this, binding.idLoginUsernameText, binding.idLoginPwdEditText, binding.idLoginButton, 11, 6));
        binding.idLoginPwdEditText.addTextChangedListener(new LoginTextWatcher(this, binding.idLoginUsernameText, binding.idLoginPwdEditText, binding.idLoginButton, 11, 6));
        // The phone watcher is extended so that the same edit also decides the send-code button;
        // the code field keeps the plain watcher.
        binding.idFastLoginUsernameText.addTextChangedListener(new LoginTextWatcher(this, binding.idFastLoginUsernameText, binding.idFastLoginPwdEditText, binding.idFastLoginButton, 11, 1) {
            @Override
            public void afterTextChanged(Editable s) {
                // 手机号满11位且未在倒计时中时，启用获取验证码按钮
                if (binding.idFastLoginUsernameText.getText().toString().length() == 11) {
                    // The label equals this text only when no countdown runs, so typing during a
                    // countdown never re-enables the button early.
                    if ("获取验证码".equals(binding.idFastLoginPasswordInput.getText().toString())) {
                        binding.idFastLoginPasswordInputLayout.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                        binding.idFastLoginPasswordInputLayout.setEnabled(true);
                    }
                } else {
                    // Any length other than 11 locks the button, even during a countdown; the
                    // countdown keeps ticking, and at zero the handler re-enables the button
                    // whatever the phone length is then.
                    binding.idFastLoginPasswordInputLayout.setBackgroundResource(R.drawable.shape_check_normal_btn);
                    binding.idFastLoginPasswordInputLayout.setEnabled(false);
                }
                // Runs last, so the submit button is refreshed after the send-code button.
                super.afterTextChanged(s);
            }
        });
        binding.idFastLoginPwdEditText.addTextChangedListener(new LoginTextWatcher(this, binding.idFastLoginUsernameText, binding.idFastLoginPwdEditText, binding.idFastLoginButton, 11, 1));
    }

    // 文本变化监听器类
    private static class LoginTextWatcher implements TextWatcher {
        private final LoginActivity activity;
        private final EditText usernameEditText;
        private final EditText passwordEditText;
        private final View loginButton;
        private final int usernameLength;
        private final int passwordLength;

        public LoginTextWatcher(LoginActivity activity, EditText usernameEditText, EditText passwordEditText,
                                View loginButton, int usernameLength, int passwordLength) {
            this.activity = activity;
            this.usernameEditText = usernameEditText;
            this.passwordEditText = passwordEditText;
            this.loginButton = loginButton;
            this.usernameLength = usernameLength;
            this.passwordLength = passwordLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the password is trimmed here, so spaces count toward the exact phone length.
            String username = usernameEditText.getText().toString();
            String password = passwordEditText.getText().toString().trim();
            activity.updateLoginButtonState(loginButton, username, password, usernameLength, passwordLength);
        }
    }

    // 更新登录按钮状态
    private void updateLoginButtonState(View button, String username, String password, int usernameLength, int passwordLength) {
        // The phone length must match exactly, while the secret only needs a minimum. With limits
        // 11 and 6, an 11-character phone and a 5-character password leave the button disabled; 6
        // characters enable it.
        boolean isEnabled = username.length() == usernameLength && password.length() >= passwordLength;
        button.setEnabled(isEnabled);
        button.setBackgroundResource(isEnabled ? R.drawable.shape_buy_sure_btn : R.drawable.shape_unable_login_btn);
    }

    // 初始化显示状态
    private void initDisplayState() {
        // With no saved account, the fast form shows and the back arrow is hidden but keeps its
        // space; otherwise the account form shows with the arrow.
        if (account == null || StringUtil.isBlank(account)) {
            binding.idLoginLayout.setVisibility(View.GONE);
            binding.idBack.setVisibility(View.INVISIBLE);
            binding.idFastLoginLayout.setVisibility(View.VISIBLE);
            MobclickAgent.onEvent(this, "fastLogin_show");
        } else {
            binding.idLoginLayout.setVisibility(View.VISIBLE);
            binding.idBack.setVisibility(View.VISIBLE);
            binding.idFastLoginLayout.setVisibility(View.GONE);
            MobclickAgent.onEvent(this, "login_show");
        }
    }

    private void openServiceRules(View view) {
        Intent intent = new Intent(context, ServiceRulesActiviy.class);
        startActivity(intent);
    }

    /**
     * Same form switch as onBackPressed, plus two analytics events; focus moves to the code box
     * only when an account is saved.
     */
    private void onBackClick(View view) {
        binding.idLoginLayout.setVisibility(View.GONE);
        binding.idBack.setVisibility(View.INVISIBLE);
        binding.idFastLoginLayout.setVisibility(View.VISIBLE);
        if (!StringUtil.isBlank(account)) {
            focusEditText(binding.idFastLoginPwdEditText);
        }
        MobclickAgent.onEvent(this, "fastLogin_show");
        MobclickAgent.onEvent(this, "login_back_click");
    }

    private void togglePasswordVisibility(View view) {
        Editable editable = binding.idLoginPwdEditText.getText();
        MobclickAgent.onEvent(this, "login_pwdShowImage_click");
        // When hidden, switch to plain display with the open-eye icon; when shown, restore
        // masking. The flag is flipped only after this choice.
        if (!passwordVisible) {
            binding.idLoginPasswordInput.setBackgroundResource(R.mipmap.ic_password_see);
            binding.idLoginPwdEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.idLoginPasswordInput.setBackgroundResource(R.mipmap.ic_password_unsee);
            binding.idLoginPwdEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
        binding.idLoginPwdEditText.postInvalidate();
        binding.idLoginPwdEditText.setSelection(editable.length());  //输入光标
    }

    private void openFindPassword(View view) {
        App.activityList.add(this);
        Intent intent = new Intent();
        intent.setClass(this, FindPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Disables the button before validating, so further taps do nothing while a request is
     * pending. Every failure branch in login, and both request callbacks, turn it back on.
     */
    private void onLoginClick(View view) {
        binding.idLoginButton.setEnabled(false);
        binding.idLoginButton.setBackgroundResource(R.drawable.shape_unable_login_btn);
        MobclickAgent.onEvent(this, "login");
        MobclickAgent.onEvent(this, "login_button_click");
        login();
    }

    /**
     * Done on the phone field moves to the password instead of submitting.
     */
    private boolean onUsernameEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(view);
            binding.idLoginPwdEditText.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Done on the password field submits without passing through onLoginClick, so on this path the
     * button is not disabled first.
     */
    private boolean onPasswordEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(view);
            login();
            return true;
        }
        return false;
    }

    /**
     * The reverse of onBackClick: shows the account form and focuses the password only when an
     * account is saved, since the phone is then already filled.
     */
    private void showAccountLogin(View view) {
        binding.idLoginLayout.setVisibility(View.VISIBLE);
        binding.idBack.setVisibility(View.VISIBLE);
        binding.idFastLoginLayout.setVisibility(View.GONE);
        if (!StringUtil.isBlank(account)) {
            focusEditText(binding.idLoginPwdEditText);
        }
        MobclickAgent.onEvent(this, "fastLogin_namePWDLink_click");
    }

    private void openAccountCancel(View view) {
        startActivity(new Intent(context, AccountCancelActivity.class));
    }

    private void openFastAccountCancel(View view) {
        startActivity(new Intent(context, AccountCancelActivity.class));
    }

    private void onSendCodeClick(View view) {
        MobclickAgent.onEvent(this, "fastLogin_verCodeButton_click");
        validatePhoneAndSendCode();
    }

    private void onFastLoginClick(View view) {
        // Locked before validation, in the same way as the account form; fastLogin and the request
        // callbacks unlock it.
        binding.idFastLoginButton.setEnabled(false);
        binding.idFastLoginButton.setBackgroundResource(R.drawable.shape_unable_login_btn);
        MobclickAgent.onEvent(this, "fastLogin_button_click");
        fastLogin();
    }

    private void fastLogin() {
        String phone = binding.idFastLoginUsernameText.getText().toString().trim();
        if (StringUtil.isBlank(phone)) {
            binding.idFastLoginButton.setEnabled(true);
            binding.idFastLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
            showToast("手机号码不能为空");
        } else if (!StringUtil.isMobileNumber(phone)) {
            binding.idFastLoginButton.setEnabled(true);
            binding.idFastLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
            showToast("请输入合法的11位手机号码");
        } else {
            String code = binding.idFastLoginPwdEditText.getText().toString().trim();
            // The watcher enables the button at one code character, so this is where the code must
            // be exactly four digits. For example "123" or "12a4" re-enables the button and shows
            // the error without sending a request.
            if (code.length() == 4 && StringUtil.isNumeric(code)) {
                requestFastLogin(phone, code);
            } else {
                binding.idFastLoginButton.setEnabled(true);
                binding.idFastLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                showToast("请输入正确的验证码");
            }
        }
    }

    private void requestFastLogin(String phone, String code) {
        String url = RequestUrl.USER_REG_AND_LOGIN_WITH_DEMO.getFullUrl();
        // Copies the shared App.requestParams into a new map, so the fields added below stay out
        // of the shared map.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("mobileno", phone);
        paraMap.put("validatecode", code);
        paraMap.put("utm_source", DowmLoadChannelUtil.getChannel(context));
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Re-enabled before the response code is checked, so the button is usable again
                // whatever the outcome.
                binding.idFastLoginButton.setEnabled(true);
                binding.idFastLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    SharedPreferenceUtil.putString("ACCOUNT", phone);
                    Map<String, String> resposeMap = JsonUtils.getStringMap(result, new String[]{"key", "tqid", "name", "datacount", "hassetpwd"});
                    // Concatenating with an empty string turns a missing value into the text
                    // "null" rather than null.
                    String hassetpwd = "" + resposeMap.get("hassetpwd");
                    String name = resposeMap.get("name");
                    App.sessionKey = resposeMap.get("key");
                    App.userId = resposeMap.get("tqid");
                    App.mobile = phone;
                    App.userNameCache = name;
                    App.hasSetPwd = hassetpwd;
                    SharedPreferenceUtil.putString("HASSETPASS", "" + hassetpwd);

                    // 从数据库获取最近公司
                    String recentBid = recentCompanyDb.getBidByTqid(App.userId);
                    MobclickAgent.onProfileSignIn(App.userId);
                    MobclickAgent.onEvent(LoginActivity.this, "login_s");

                    // Falls back to the id just stored when the response has no tqid.
                    App.setUserId(result.optString("tqid", App.userId));
                    // findCompanyName also returns null when data is absent, so both branches open
                    // the selection screen in that case. That screen receives the whole response
                    // as text.
                    if (result.has("data")) {
                        if (StringUtil.isBlank(recentBid) || StringUtil.isBlank(findCompanyName(result, recentBid))) {
                            Intent intent = new Intent(LoginActivity.this, SelectCompany2Activity.class);
                            intent.putExtra("result", result.toString());
                            startActivity(intent);
                        } else {
                            chooseCompany(recentBid);
                        }
                    } else {
                        Intent intent = new Intent(LoginActivity.this, SelectCompany2Activity.class);
                        intent.putExtra("result", result.toString());
                        startActivity(intent);
                    }
                    App.activityList.add(LoginActivity.this);
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onError(VolleyError error) {
                binding.idFastLoginButton.setEnabled(true);
                binding.idFastLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                showToast("网络异常,请重试!");
            }
        });
    }

    /**
     * Checks for blank before trimming, then validates the trimmed number; only a passing number
     * reaches sendSmsCode, so a rejected number never starts the countdown.
     */
    private void validatePhoneAndSendCode() {
        String phone = binding.idFastLoginUsernameText.getText().toString();
        if (StringUtil.isBlank(phone)) {
            Log.w("validate", "手机号码不能为空");
            showToast("手机号码不能为空");
        } else {
            phone = phone.trim();
            if (!StringUtil.isMobileNumber(phone)) {
                Log.w("validate", "请输入正确的手机号码");
                showToast("请输入正确的手机号码");
            } else {
                sendSmsCode(phone);
            }
        }
    }

    private void sendSmsCode(String phone) {
        String url = RequestUrl.USER_SEND_CODE.getFullUrl();
        url += "?mobileno=" + phone;
        // The countdown and the locked button start before the request is queued, so the lock
        // holds from the moment of the tap; onSendCodeError undoes it if the request fails.
        countdownSeconds = 59;
        binding.idFastLoginPasswordInput.setText(countdownSeconds + "秒");
        binding.idFastLoginPasswordInputLayout.setBackgroundResource(R.drawable.shape_normal_btn_select_bg);
        binding.idFastLoginPasswordInputLayout.setEnabled(false);
        startCountdown();
        // A GET carrying the phone as the mobileno query parameter, added straight to the shared
        // request queue instead of going through PostRequestManager.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                com.android.volley.Request.Method.GET,
                url,
                null,
                this::onSendCodeResponse,
                this::onSendCodeError);
        App.getRequestQueue().add(jsonObjReq);
    }

    private void onSendCodeResponse(JSONObject jsonObject) {
        RespCodeAndMsg resp = handleResponse(jsonObject);
        // A non-zero code only shows the server message. The countdown keeps running, so the
        // button stays locked until it ends.
        if (resp.getCode() != 0) {
            showToast(resp.getMsg());
        }
    }

    private void onSendCodeError(VolleyError volleyError) {
        volleyError.printStackTrace();
        // Clearing the handler drops the pending tick and so ends the chain before the label is
        // reset. countdownSeconds is left as it is until the next send resets it.
        handler.removeCallbacksAndMessages(null);
        binding.idFastLoginPasswordInput.setText("获取验证码");
        binding.idFastLoginPasswordInputLayout.setEnabled(true);
        binding.idFastLoginPasswordInputLayout.setBackgroundResource(R.drawable.shape_buy_sure_btn);
        showToast("网络异常,请重试!");
    }

    private void startCountdown() {
        // Schedules a single tick one second ahead. The handler calls this again after each tick,
        // so the chain continues until countdownSeconds hits zero or the handler is cleared.
        Message message = Message.obtain();
        message.what = 100;
        handler.sendMessageDelayed(message, 1000);
    }

    private void login() {
        EditText userNameText = binding.idLoginUsernameText;
        EditText passwordText = binding.idLoginPwdEditText;
        String username = userNameText.getText().toString();
        final String password = passwordText.getText().toString();
        // The checks run in the order phone blank, phone format, password blank, and each failure
        // restores the button. The password is never trimmed, so surrounding spaces are sent as
        // part of it.
        if (StringUtil.isBlank(username)) {
            Log.w("validate", "手机号码不能为空");
            binding.idLoginButton.setEnabled(true);
            binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
            showToast("手机号码不能为空");
        } else {
            username = username.trim();
            if (!StringUtil.isMobileNumber(username)) {
                Log.w("validate", "请输入正确的手机号码");
                binding.idLoginButton.setEnabled(true);
                binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                showToast("请输入正确的手机号码");
            } else {
                if (StringUtil.isBlank(password)) {
                    Log.w("validate", "密码不能为空");
                    binding.idLoginButton.setEnabled(true);
                    binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                    showToast("密码不能为空");
                } else {
                    requestLogin(username, password);
                }
            }
        }
    }

    /**
     * Renews the session with only the stored session key, passed as the key query parameter, and
     * no phone or password. Success refreshes the App fields and replaces this screen with the
     * main menu; any other result leaves the login screen as onCreate built it.
     */
    private void autoLogin() {
        String url = RequestUrl.USER_REG_AND_LOGIN_WITH_DEMO.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>();
        argMap.put("utm_source", DowmLoadChannelUtil.getChannel(context));
        url += "?key=" + App.sessionKey;
        PostRequestManager.post(context, url, argMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                RespCodeAndMsg resp = handleResponse(jsonObject);
                if (resp.getCode() == 0) {
                    Map<String, String> resposeMap = JsonUtils.getStringMap(jsonObject, new String[]{"key", "tqid", "name", "datacount", "hassetpwd"});
                    String hassetpwd = "" + resposeMap.get("hassetpwd");
                    String name = resposeMap.get("name");
                    App.sessionKey = resposeMap.get("key");
                    App.userId = resposeMap.get("tqid");
                    // The phone comes from saved preferences, since this request carries none.
                    App.mobile = SharedPreferenceUtil.getString("ACCOUNT");
                    App.userNameCache = name;
                    App.hasSetPwd = hassetpwd;
                    SharedPreferenceUtil.putString("HASSETPASS", "" + hassetpwd);
                    Intent intent = new Intent(LoginActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void requestLogin(String username, final String password) {
        String url = RequestUrl.USER_REG_AND_LOGIN_WITH_DEMO.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("mobileno", username);
        // The password is posted as its MD5 digest.
        paraMap.put("password", MD5Utils.md5(password));
        paraMap.put("utm_source", DowmLoadChannelUtil.getChannel(context));
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                binding.idLoginButton.setEnabled(true);
                binding.idLoginButton.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    SharedPreferenceUtil.putString("ACCOUNT", username);
                    Map<String, String> resposeMap = JsonUtils.getStringMap(result, new String[]{"key", "tqid", "name", "datacount", "hassetpwd"});
                    String hassetpwd = "" + resposeMap.get("hassetpwd");
                    String name = resposeMap.get("name");
                    App.sessionKey = resposeMap.get("key");
                    App.userId = resposeMap.get("tqid");
                    App.mobile = username;
                    App.userNameCache = name;
                    App.hasSetPwd = hassetpwd;
                    SharedPreferenceUtil.putString("HASSETPASS", "" + hassetpwd);

                    String recentBid = recentCompanyDb.getBidByTqid(App.userId);
                    MobclickAgent.onProfileSignIn(App.userId);
                    MobclickAgent.onEvent(LoginActivity.this, "login_s");

                    App.setUserId(result.optString("tqid", App.userId));
                    // Unlike the fast path, this one does not check for data first and also passes
                    // the typed password to the selection screen.
                    if (StringUtil.isBlank(recentBid) || StringUtil.isBlank(findCompanyName(result, recentBid))) {
                        Intent intent = new Intent(LoginActivity.this, SelectCompany2Activity.class);
                        intent.putExtra("password", password);
                        intent.putExtra("result", result.toString());
                        startActivity(intent);
                    } else {
                        chooseCompany(recentBid);
                    }
                    App.activityList.add(LoginActivity.this);
                } else {
                    int code = resp.getCode();
                    // Only these two codes show a message. Any other non-zero code leaves the
                    // screen silent, with the button already re-enabled.
                    if (code == 112008001 || code == 112008002) {
                        showToast("账号或密码有误！");
                    }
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
     * Posts the reused bid, and on code 0 lets LoginNetUtil apply the result before it opens the
     * main menu. A failure only shows the server message. This screen is not finished here.
     */
    private void chooseCompany(String bid) {
        String url = RequestUrl.USER_CHOOSE_COMPANY.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("bid", bid);
        PostRequestManager.post(this, url, argMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    new LoginNetUtil(context).applyLoginResult(result);
                    Intent intent = new Intent(LoginActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    /**
     * Linear scan of the data array for the first entry whose bid matches; a missing bid field
     * reads as empty text. For data [{bid:"7",bname:"A"}], bid "7" gives "A", while bid "8" gives
     * null, as does a response without data.
     */
    private String findCompanyName(JSONObject jsonObject, String bid) {
        JSONArray jsonArr = jsonObject.optJSONArray("data");
        if (jsonArr == null) {
            return null;
        }
        int length = jsonArr.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObj = jsonArr.optJSONObject(i);
            if (bid.contentEquals(jsonObj.optString("bid"))) {
                return jsonObj.optString("bname");
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back from the account form returns to the fast form like the back arrow, but without the
        // analytics events; only from the fast form does back leave the screen.
        if (binding.idLoginLayout.getVisibility() == View.VISIBLE) {
            binding.idLoginLayout.setVisibility(View.GONE);
            binding.idBack.setVisibility(View.INVISIBLE);
            binding.idFastLoginLayout.setVisibility(View.VISIBLE);
            if (!StringUtil.isBlank(account)) {
                focusEditText(binding.idFastLoginPwdEditText);
            }
        } else {
            super.onBackPressed();
        }
    }

    // 根据是否有保存的账号上报对应的展示事件
    private void pushLogEvent(String account) {
        // On first start this repeats the show event that initDisplayState sent, since onResume
        // follows onCreate.
        if (!StringUtil.isBlank(account)) {
            MobclickAgent.onEvent(this, "login_show");
        } else {
            MobclickAgent.onEvent(this, "fastLogin_show");
        }
    }

    // 聚焦输入框
    private void focusEditText(EditText editText) {
        // requestFocus has no effect on a view that is not focusable, so focusability is turned on
        // first.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }
}

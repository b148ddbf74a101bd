/*
 * Collects a four-digit SMS code for the phone number passed in the intent, checks it with the
 * server and, when the validate type is 2, then changes the logged-in user's mobile number. A
 * hidden text field receives every keystroke, and its watcher copies each character into four
 * display boxes. The confirm button or the keyboard's Done action runs local checks, then a GET
 * validation request; if that succeeds, a POST updates the number, stores it in App and opens
 * MobileSettingActivity. A 60-second countdown on a main-thread Handler keeps the resend action
 * locked until it runs out, and a successful resend restarts it.
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.me.setting.MobileSettingActivity;
import com.seldavan.databinding.ActivityCodeValidateBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class CodeValidateActivity extends BaseActivity<ActivityCodeValidateBinding> {

    /**
     * Created with the activity on the main thread, so the countdown runnable it runs may touch
     * views directly.
     */
    private final Handler handler = new Handler();
    /**
     * Read from the intent in initViews; it is -1 when the extra is absent, and then none of the
     * type-2 branches run.
     */
    private int validateType;
    private String mobileNo;
    /**
     * Order matters: the box at index i shows the i-th character of the hidden field.
     */
    private List<TextView> codeViews;
    /**
     * Seconds left before resend unlocks; startCountdown sets it to 60 and countdownRunnable
     * lowers it by one each tick.
     */
    private int countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("填写验证码");
        initViews();
        // initViews must run first because it reads validateType from the intent; before that the
        // field is still 0.
        if (validateType == 2) App.loadUserRights();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (validateType == 2) App.loadUserRights();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (validateType == 2) App.loadUserRights();
    }

    private void initViews() {
        validateType = getIntent().getIntExtra("validateType", -1);
        mobileNo = getIntent().getStringExtra("mobileNo");
        // The formatted value is used only for display; the raw mobileNo is what the requests
        // send.
        binding.idCodeValidateMobile.setText(StringUtil.formatMobile(mobileNo));

        codeViews = Arrays.asList(
                binding.idCodeValidateCode1,
                binding.idCodeValidateCode2,
                binding.idCodeValidateCode3,
                binding.idCodeValidateCode4
        );
        // The four boxes only display text, so tapping the code area puts focus back on the hidden
        // field that really takes input.
        binding.idCodeValidateCode.setOnClickListener(this::showKeyboard);
        binding.idCodeValidateHiddenText.addTextChangedListener(codeTextWatcher);
        binding.idCodeValidateConfirm.setOnClickListener(this::confirm);
        binding.idCodeValidateHint.setOnClickListener(this::showResendView);
        binding.idCodeValidateResentPadding.setOnClickListener(this::hideResendView);
        binding.idCodeValidateResentCancel.setOnClickListener(this::dismissResendView);
        binding.idCodeValidateResent.setOnClickListener(this::resendCode);

        // The timer fires off the main thread 500 ms after creation, giving the window time to
        // settle; its task hands the focus and keyboard calls to the main thread.
        Timer timer = new Timer();
        // 延时500ms后弹出键盘
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    binding.idCodeValidateHiddenText.requestFocus();
                    KeyboardUtils.showKeyboard(binding.idCodeValidateHiddenText);
                });
            }
        }, 500L);
        // A Done action from the fourth box's editor submits the same way as the confirm button.
        binding.idCodeValidateCode4.setOnEditorActionListener(this::onEditorAction);

        // The resend action is locked for 60 seconds as soon as the screen opens.
        startCountdown();
    }

    private void showKeyboard(View view) {
        binding.idCodeValidateHiddenText.requestFocus();
        KeyboardUtils.showKeyboard(binding.idCodeValidateHiddenText);
    }

    private void confirm(View view) {
        validateInput();
    }

    /**
     * The hint that triggers this only becomes visible in enableResend, so the resend panel can
     * open only after the countdown has finished.
     */
    private void showResendView(View view) {
        KeyboardUtils.hideKeyboard(binding.idCodeValidateCode1);
        binding.idCodeValidateResentView.setVisibility(View.VISIBLE);
    }

    private void hideResendView(View view) {
        binding.idCodeValidateResentView.setVisibility(View.GONE);
    }

    private void dismissResendView(View view) {
        binding.idCodeValidateResentView.setVisibility(View.GONE);
    }

    private void resendCode(View view) {
        requestVerifyCode(mobileNo);
    }

    /**
     * Returns true only for Done, which consumes the action; any other action returns false and
     * gets the default handling.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(view);
            validateInput();
            return true;
        }
        return false;
    }

    /**
     * Checks run in order and stop at the first failure: blank number, a number isMobileNumber
     * rejects, for type 2 a number equal to App.mobile, any empty box, then a joined code that is
     * not exactly four digits. Example: boxes "1", "2", "3", "4" join to "1234" and go to
     * submitCode.
     */
    private void validateInput() {
        if (StringUtil.isBlank(mobileNo)) {
            Log.d("validate", "手机号码不能为空");
            showToast("手机号码不能为空");
            return;
        }
        if (!StringUtil.isMobileNumber(mobileNo)) {
            Log.d("validate", "请输入合法的11位手机号码");
            showToast("请输入合法的11位手机号码");
            return;
        }
        if (validateType == 2 && App.mobile.contentEquals(mobileNo)) {
            Log.d("validate", "手机号码不能与当前手机号码相同");
            showToast("手机号码不能与当前手机号码相同");
            return;
        }
        String code1 = binding.idCodeValidateCode1.getText().toString();
        String code2 = binding.idCodeValidateCode2.getText().toString();
        String code3 = binding.idCodeValidateCode3.getText().toString();
        String code4 = binding.idCodeValidateCode4.getText().toString();
        if (StringUtil.isBlank(code1) || StringUtil.isBlank(code2)
                || StringUtil.isBlank(code3) || StringUtil.isBlank(code4)) {
            Log.w("validate", "请输入验证码");
            showToast("请输入验证码");
        } else {
            String code = code1 + code2 + code3 + code4;
            // The watcher puts one character in each box, so a full entry has length 4; isNumeric
            // rejects entries such as "12a4".
            if (code.length() != 4 || !StringUtil.isNumeric(code)) {
                Log.w("validate", "请输入正确的验证码");
                showToast("请输入正确的验证码");
                return;
            }
            submitCode(code);
        }
    }

    /**
     * For type 2 the mobile number and code are appended as the query parameters mobileno and
     * validatecode to REGISTER_VALIDATE_CODE. A network error is only printed, so the user sees no
     * message.
     */
    private void submitCode(String code) {
        String url = "";
        if (validateType == 2) {
            url = RequestUrl.REGISTER_VALIDATE_CODE.getFullUrl();
        }
        url += "?mobileno=" + mobileNo + "&validatecode=" + code;
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url,
                null,
                this::onValidateResponse,
                Throwable::printStackTrace
        );
        App.getRequestQueue().add(jsonObjReq);
    }

    /**
     * Code 0 means success, and only type 2 goes on to change the number; any other code shows the
     * server's message.
     */
    private void onValidateResponse(JSONObject jsonObject) {
        RespCodeAndMsg resp = handleResponse(jsonObject);
        if (resp.getCode() == 0) {
            if (validateType == 2) {
                modifyMobileNo();
            }
        } else {
            showToast(resp.getMsg());
        }
    }

    private void modifyMobileNo() {
        String url = RequestUrl.USER_MODI_MOBILE_NO.getFullUrl();
        // Copies the shared App.requestParams so adding mobileno here does not change the map
        // other requests use.
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("mobileno", mobileNo);

        PostRequestManager.postWithLoading(this, url, argMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    // App.mobile changes and the session is saved only after the server accepts
                    // the change, so a later validation compares against the new number.
                    App.mobile = mobileNo;
                    App.saveSessionConfig();
                    Intent intent = new Intent(CodeValidateActivity.this, MobileSettingActivity.class);
                    startActivity(intent);
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    /**
     * Mirrors the hidden field into the boxes on every change: "12" gives "1", "2", "", "".
     * Characters past the fourth are ignored, and deleting clears the boxes at the end.
     */
    private final TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String code = s.toString();
            for (int i = 0; i < codeViews.size(); i++) {
                TextView codeView = codeViews.get(i);
                if (i < code.length()) {
                    codeView.setText(code.charAt(i) + "");
                } else {
                    codeView.setText("");
                }
            }
        }
    };

    /**
     * Asks the server to send a new code for the number; the reply goes to onGetCodeResponse and a
     * network error is only printed.
     */
    private void requestVerifyCode(String mobileNo) {
        String url = "";
        if (validateType == 2) {
            url = RequestUrl.REGISTER_GET_CODE.getFullUrl();
        }
        url += "?mobileno=" + mobileNo;
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url,
                null,
                this::onGetCodeResponse,
                Throwable::printStackTrace
        );
        App.getRequestQueue().add(jsonObjReq);
    }

    /**
     * On success it closes the resend panel and locks resend again by restarting the countdown.
     */
    private void onGetCodeResponse(JSONObject jsonObject) {
        RespCodeAndMsg resp = handleResponse(jsonObject);
        if (resp.getCode() == 0) {
            binding.idCodeValidateResentView.setVisibility(View.GONE);
            showToast("验证码已重新发送");
            startCountdown();
        } else {
            showToast(resp.getMsg());
        }
    }

    /**
     * Posts itself again every 1000 ms while countdown stays above 0. Starting at 60, the first
     * run after 1 s shows 59, and the 60th run, about 60 s in, reaches 0 and calls enableResend.
     */
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdown -= 1;
            if (countdown > 0) {
                binding.idCodeValidateResentText.setText(String.format("接收验证码大约需要%d秒", countdown));
                handler.postDelayed(this, 1000);
            } else {
                enableResend();
            }
        }
    };

    /**
     * Turns the hidden text back into the tappable hint, which opens the resend panel.
     */
    private void enableResend() {
        binding.idCodeValidateResent.setClickable(true);
        binding.idCodeValidateResentText.setVisibility(View.GONE);
        binding.idCodeValidateHint.setVisibility(View.VISIBLE);
    }

    /**
     * Resets to 60, makes resend unclickable and swaps the hint for the countdown text; the first
     * tick comes one second later.
     */
    private void startCountdown() {
        countdown = 60;
        binding.idCodeValidateResent.setClickable(false);
        binding.idCodeValidateHint.setVisibility(View.GONE);
        binding.idCodeValidateResentText.setVisibility(View.VISIBLE);
        handler.postDelayed(countdownRunnable, 1000);
    }

}

/*
 * Collects the four-digit SMS code sent to the mobile number from the intent and sends it for
 * verification. The four one-character boxes share one TextWatcher, and submit joins them, checks
 * the result, then sends a GET to REGISTER_VALIDATE_CODE. A resend path runs alongside:
 * startCountdown sets countdown to 10, disables the resend button and posts countdownTask on the
 * main-thread handler one second later, and enableResend makes the button usable again.
 * requestCode asks for a new code and sends the response to the resend listeners. The many helper
 * listener classes each receive this activity and reach its package-private fields.
 */
package com.seldavan.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.StringUtil;

import java.util.Timer;

@Deprecated
public class RegisterValidateActivity extends BaseActivity {

    String mobileNo;
    EditText codeEdit1;
    EditText codeEdit2;
    EditText codeEdit3;
    EditText codeEdit4;
    View resendView;
    private View resendButton;
    TextView resendText;
    /**
     * Reset to 10 on every startCountdown call.
     */
    int countdown;

    /**
     * One watcher serves all four boxes; TextWatcher callbacks are not told which view changed.
     */
    private final TextWatcher codeWatcher = new RegisterValidateCodeWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_validate);
        setupTitleOnly("填写验证码");
        initViews();
    }

    private void initViews() {
        mobileNo = getIntent().getStringExtra("mobileNo");
        ((TextView) findViewById(R.id.id_register_validate_mobile)).setText(StringUtil.formatMobile(mobileNo));
        codeEdit1 = (EditText) findViewById(R.id.id_register_validate_code_1);
        codeEdit2 = (EditText) findViewById(R.id.id_register_validate_code_2);
        codeEdit3 = (EditText) findViewById(R.id.id_register_validate_code_3);
        codeEdit4 = (EditText) findViewById(R.id.id_register_validate_code_4);
        codeEdit1.addTextChangedListener(codeWatcher);
        codeEdit2.addTextChangedListener(codeWatcher);
        codeEdit3.addTextChangedListener(codeWatcher);
        codeEdit4.addTextChangedListener(codeWatcher);
        resendView = findViewById(R.id.id_register_validate_resent_view);
        resendButton= findViewById(R.id.id_register_validate_resent);
        resendText = (TextView) findViewById(R.id.id_register_validate_resent_text);
        findViewById(R.id.id_register_validate_confirm).setOnClickListener(new RegisterValidateConfirmClickListener(this));
        findViewById(R.id.id_register_validate_hint).setOnClickListener(new RegisterValidateHintClickListener(this));
        findViewById(R.id.id_register_validate_resent_padding).setOnClickListener(new RegisterValidateResendPaddingClickListener(this));
        findViewById(R.id.id_register_validate_resent_cancel).setOnClickListener(new RegisterValidateResendCancelClickListener(this));
        findViewById(R.id.id_register_validate_resent).setOnClickListener(new RegisterValidateResendClickListener(this));

        // java.util.Timer runs this task once, 500 ms later, on the timer's own background thread
        // rather than the UI thread.
        new Timer().schedule(new RegisterValidateTimerTask(this), 500L);
        
        // Must come after resendButton and resendText are looked up, because startCountdown uses
        // both.
        startCountdown();
    }

    

    final void submit() {

        String code1 = codeEdit1.getText().toString();
        String code2 = codeEdit2.getText().toString();
        String code3 = codeEdit3.getText().toString();
        String code4 = codeEdit4.getText().toString();
        // Every box must be non-blank; a single empty box stops submission with a toast.
        if (StringUtil.isBlank(code1) || StringUtil.isBlank(code2) || StringUtil.isBlank(code3) || StringUtil.isBlank(code4)) {
            Log.w("validate", "请输入验证码");
            showToast("请输入验证码");
            return;
        }
        String code = code1 + code2 + code3 + code4;
        // A box may hold more than one character, so the joined code can be longer than 4: for
        // example "12", "3", "4", "5" join to "12345", whose length of 5 is rejected.
        if (code.length() != 4 || !StringUtil.isValidCode(code)) {
            Log.w("validate", "请输入正确的验证码");
            showToast("请输入正确的验证码");
            return;
        }

        verifyCode(code);
    }

    private void verifyCode(final String code) {
        // Both the number and the code go in the query string; only the base URL is logged below.
        String url = RequestUrl.REGISTER_VALIDATE_CODE.getFullUrl() + "?mobileno=" + mobileNo + "&validatecode=" + code;
        // the verification code is not written to the log
        Log.d("url=", RequestUrl.REGISTER_VALIDATE_CODE.getFullUrl());
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.GET, url, null,
                new RegisterValidateCodeResponseListener(this), new RegisterValidateCodeErrorListener(this));
        App.getInstance().addToRequestQueue(request);
    }

    /**
     * Package-private so the resend listener can call it; it requests a fresh code from the same
     * endpoint as RegisterActivity.
     */
    final void requestCode(final String mobile) {
        String url = RequestUrl.REGISTER_GET_CODE.getFullUrl() + "?mobileno=" + mobile;
        Log.d("url=", url);
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.GET, url, null,
                new RegisterValidateResendResponseListener(this), new RegisterValidateResendErrorListener(this));
        App.getInstance().addToRequestQueue(request);
    }

    
    /**
     * Undoes startCountdown: the button becomes clickable and its text turns black.
     */
    final void enableResend() {
        resendButton.setClickable(true);
        resendText.setText("重新发送验证码");
        resendText.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * The first tick runs 1000 ms after this call. The button stays unclickable until enableResend
     * is called.
     */
    final void startCountdown() {
        countdown = 10;
        resendButton.setClickable(false);
        resendText.setTextColor(getResources().getColor(R.color.font_menu_gray));
        handler.postDelayed(countdownTask, 1000L);
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so handler and
     * countdownTask already exist when initViews calls startCountdown. The no-argument Handler is
     * tied to the looper of the constructing thread, which is the main thread.
     */
    final Handler handler = new Handler();
    private final Runnable countdownTask = new RegisterValidateCountdownTask(this);

}

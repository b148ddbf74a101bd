/*
 * Second step of changing the account's mobile number: shows the new number from the newMobileNo
 * extra and collects a verification code typed into four fields. submitValidate checks the number
 * and code on the device, stopping at the first failure with a log line and a toast, then calls
 * requestValidate. That sends a Volley GET whose success listener receives the number.
 * updateMobileNo sends the new number through HttpRequest with MobileUpdateCallback. The four code
 * fields share one CodeTextWatcher, and a DelayedShowTask runs once half a second after the views
 * are bound.
 */
package com.seldavan.activity.me.setting;

import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.Timer;

@Deprecated
public class ChangeMobileValidateActivity extends BaseActivity {

    private TextView newMobileText;
    EditText codeInput1;
    EditText codeInput2;
    EditText codeInput3;
    EditText codeInput4;

    /**
     * One watcher instance is added to all four code fields, so it sees edits from any of them.
     */
    private final TextWatcher codeWatcher = new CodeTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_mobile_validate);
        super.setupTitleOnly("填写验证码");

        bindViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume, not once in onCreate; submitValidate later reads the number back
        // from this text view, so what is shown is what gets checked.
        final String newMobileNo = getIntent().getStringExtra("newMobileNo");
        newMobileText.setText(newMobileNo);
    }

    private void bindViews() {
        {
            newMobileText = (TextView) findViewById(R.id.id_change_mobile_validate_new_mobile);

            codeInput1 = (EditText) findViewById(R.id.id_change_mobile_validate_code_1);
            codeInput2 = (EditText) findViewById(R.id.id_change_mobile_validate_code_2);
            codeInput3 = (EditText) findViewById(R.id.id_change_mobile_validate_code_3);
            codeInput4 = (EditText) findViewById(R.id.id_change_mobile_validate_code_4);
            codeInput1.addTextChangedListener(codeWatcher);
            codeInput2.addTextChangedListener(codeWatcher);
            codeInput3.addTextChangedListener(codeWatcher);
            codeInput4.addTextChangedListener(codeWatcher);

            findViewById(R.id.id_change_mobile_validate_confirm).setOnClickListener(new ConfirmClickListener(this));
            findViewById(R.id.id_change_mobile_validate_hint).setOnClickListener(new HintClickListener(this));

            // java.util.Timer runs the task once on the timer's own background thread, not the UI
            // thread.
            new Timer().schedule(new DelayedShowTask(this), 500/*ms*/);
        }
    }

    final void submitValidate() {
        //Step 1: 验证手机号码及验证码是否合法
        final String rawMobileNo = newMobileText.getText().toString();
        //mobile no check
        if (StringUtil.isBlank(rawMobileNo)) {
            Log.d("validate", "手机号码不能为空");
            showToast("手机号码不能为空");
            return;
        }
        // Trimmed only after the blank check, so input made only of spaces is rejected with the
        // empty-number message.
        final String mobileNo = rawMobileNo.trim();
        if (!StringUtil.isMobileNumber(mobileNo)) {
            Log.d("validate", "请输入合法的11位手机号码");
            showToast("请输入合法的11位手机号码");
            return;
        }
        //compare with current mobile no
        if (App.mobile.contentEquals(mobileNo)) {
            Log.d("validate", "手机号码不能与当前手机号码相同");
            showToast("手机号码不能与当前手机号码相同");
            return;
        }

        final String input1 = codeInput1.getText().toString();
        final String input2 = codeInput2.getText().toString();
        final String input3 = codeInput3.getText().toString();
        final String input4 = codeInput4.getText().toString();

        //validate code exist
        if (StringUtil.isBlank(input1)
                || StringUtil.isBlank(input2)
                || StringUtil.isBlank(input3)
                || StringUtil.isBlank(input4)) {
            Log.w("validate", "请输入验证码");
            showToast("请输入验证码");
            return;
        }
        // Each field is already non-blank, so a length of exactly 4 means each field holds one
        // character; fields 1, 2, 3 and 4 give 1234, while a field holding 12 makes length 5 and
        // is rejected.
        final String rawCode = input1 + input2 + input3 + input4;
        if (rawCode.length() != 4 || !StringUtil.isValidCode(rawCode)) {
            Log.w("validate", "请输入正确的验证码");
            showToast("请输入正确的验证码");
            return;
        }


        if (StringUtil.isBlank(rawCode)) {
            Log.d("validate", "验证码不能为空");
            showToast("验证码不能为空");
            return;
        }
        final String code = rawCode.trim();
        if (!StringUtil.isValidCode(code)) {
            Log.d("validate", "请输入正确的验证码");
            showToast("请输入正确的验证码");
            return;
        }

        requestValidate(mobileNo, code);
    }

    /**
     * 验证验证码
     *
     * @param mobileNo 手机号码
     * @param code     验证码
     */
    private void requestValidate(final String mobileNo,
                                 final String code) {
        // The number and code travel as query parameters on the validation URL and are not
        // URL-encoded here.
        String url = RequestUrl.REGISTER_VALIDATE_CODE.getFullUrl()
                + "?mobileno=" + mobileNo
                + "&validatecode=" + code;
        Log.d("url=", RequestUrl.REGISTER_VALIDATE_CODE.getFullUrl());
        ValidateSuccessListener succeedListener = new ValidateSuccessListener(this, mobileNo);
        ValidateErrorListener errorListener = new ValidateErrorListener(this);
        // Method 0 is Volley's GET, and the null body means no JSON is sent; the listeners run
        // when the queue finishes the request.
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(0, url, null, succeedListener, errorListener);
        // Goes on the app-wide request queue held by App, so this activity does not own the queue.
        App.getInstance().addToRequestQueue(request);
    }

    /**
     * 更新手机号码
     *
     * @param mobileNo 新手机号码
     */
    final void updateMobileNo(final String mobileNo) {
        String url = RequestUrl.USER_MODI_MOBILE_NO.getFullUrl();
        // Copies the shared parameters so putting the number here leaves App.requestParams
        // unchanged.
        HashMap requestParams = new HashMap(App.requestParams);
        requestParams.put("mobileno", mobileNo);
        // The callback gets the number as well as the activity, so it can act on the value that
        // was sent.
        HttpRequest.request(this, url, requestParams, new MobileUpdateCallback(this, mobileNo));
    }

}

/*
 * Collects a phone number, a name and a password, enables the confirm button only while the three
 * fields look complete, then validates them and posts the name and hashed password to the
 * user-update endpoint. Two intent extras set the screen up: "password" prefills the masked
 * password field, and "flag" chooses which company screen opens after a successful update. The
 * phone field is prefilled from the "ACCOUNT" value in shared preferences. Both follow-up screens
 * are started for a result with request code 1 or 2, and onActivityResult passes their data back
 * and closes this screen, so the whole chain returns to the caller together.
 */
package com.seldavan.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.util.SharedPreferenceUtil;
import com.seldavan.databinding.ActivitySetPasswordBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.MD5Utils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class SetPasswordActivity extends BaseActivity<ActivitySetPasswordBinding>  {


    /**
     * Password passed in by the caller, used only to prefill the field; validateInput reads the
     * field itself through a local variable of the same name.
     */
    private String password;
    /**
     * When this is "join", JoinCompanyActivity opens with request code 2; any other value,
     * including null, opens CreateCompanyActivity with request code 1.
     */
    private String flag;
    //是否显示密码
    private boolean passwordShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.password = intent.getStringExtra("password");
        this.flag = intent.getStringExtra("flag");

        setupTitleOnly("设置密码" );
        initViews();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two request codes used in submitUserUpdate are handled. The reply is always
        // RESULT_OK with the child's data, whatever resultCode the child returned.
        if (requestCode == 1 || requestCode == 2) {
            setResult(RESULT_OK,data);
            finish();
        }

    }

    private void initViews() {
        String account = SharedPreferenceUtil.getString("ACCOUNT");
        // The null test comes first, so a missing preference is skipped before isBlank runs.
        if (account != null && ! StringUtil.isBlank(account)) {
            binding.idPhoneNumEdit.setText(account);
        }
        if (password != null && ! StringUtil.isBlank(password)) {
            binding.idPasswordEdit.setText(password);


            // The prefilled text is masked so it matches passwordShown starting as false and the
            // toggle's first tap reveals it.
            binding.idPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.idPasswordEdit.postInvalidate();
        }

        binding.idIsShowPwd.setOnClickListener(view -> togglePasswordVisibility(view));

        // The prefills above run before any watcher is attached, so they do not change the button;
        // its state is first computed on the next edit.
        binding.idPhoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Enabled only for a phone of exactly 11 characters, a non-empty name and a
                // password of at least 6 characters, all untrimmed. For example, a 5-character
                // password keeps the button disabled and grey.
                if(binding.idPhoneNumEdit.getText().toString().length() == 11 && binding.idNameEdit.getText().toString().length() != 0 && binding.idPasswordEdit.getText().toString().length() >= 6){
                    //验证成功
                    binding.idSureBtn.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                    binding.idSureBtn.setEnabled(true);
                }else{
                    //其中一项或多项未填写
                    binding.idSureBtn.setBackgroundResource(R.drawable.shape_check_normal_btn);
                    binding.idSureBtn.setEnabled(false);
                }
            }
        });
        // The same check is attached to every field, so editing any one of them re-evaluates the
        // button.
        binding.idNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if(binding.idPhoneNumEdit.getText().toString().length() == 11 && binding.idNameEdit.getText().toString().length() != 0 && binding.idPasswordEdit.getText().toString().length() >= 6){
                    binding.idSureBtn.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                    binding.idSureBtn.setEnabled(true);
                }else{
                    binding.idSureBtn.setBackgroundResource(R.drawable.shape_check_normal_btn);
                    binding.idSureBtn.setEnabled(false);
                }
            }
        });
        // The upper length limit of 20 is not checked here; validateInput rejects a 21-character
        // password even though the button is enabled.
        binding.idPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if(binding.idPhoneNumEdit.getText().toString().length() == 11 && binding.idNameEdit.getText().toString().length() != 0 && binding.idPasswordEdit.getText().toString().length() >= 6){
                    binding.idSureBtn.setBackgroundResource(R.drawable.shape_buy_sure_btn);
                    binding.idSureBtn.setEnabled(true);
                }else{
                    binding.idSureBtn.setBackgroundResource(R.drawable.shape_check_normal_btn);
                    binding.idSureBtn.setEnabled(false);
                }
            }
        });

        // A tap only runs validation; nothing is sent unless every check in validateInput passes.
        binding.idSureBtn.setOnClickListener(view -> onSureClicked(view));
    }

    /**
     * 切换密码显示模式
     */
    private void togglePasswordVisibility(View v) {
        // The text is fetched before the switch so the caret can be moved to its end afterwards.
        Editable editable = binding.idPasswordEdit.getText();
        // passwordShown still holds the old mode here: false means the text is about to be shown
        // in plain form, and the flag is flipped only after the switch.
        if(! passwordShown){
            binding.idIsShowPwd.setBackgroundResource(R.mipmap.ic_password_see);
            binding.idPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            binding.idIsShowPwd.setBackgroundResource(R.mipmap.ic_password_unsee);
            binding.idPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Places the caret after the last character so it stays at the end once the display mode
        // changes.
        Selection.setSelection(editable, editable.length());
        passwordShown = ! passwordShown;
        binding.idPasswordEdit.postInvalidate();
    }

    private void onSureClicked(View v) {
        // The event is recorded before validation, so taps that fail validation are counted too.
        MobclickAgent.onEvent(this, "setpwd_sure_click");

        //检测用户设置
        validateInput();

    }

    /**
     * 检测用户输入的信息合法性
     */
    private void validateInput() {
        // The phone and name are trimmed but the password is not, so spaces count toward its 6-20
        // length.
        String phoneNum = binding.idPhoneNumEdit.getText().toString().trim();
        String name = binding.idNameEdit.getText().toString().trim();
        String password = binding.idPasswordEdit.getText().toString();
        // The checks run in order and the first failure returns with one toast. For example, an
        // empty phone number shows only the phone message, even if the name is empty too.
        if(StringUtil.isBlank(phoneNum)) {
            Log.d("validate", "手机号码不能为空");
            showToast("手机号码不能为空");
            return;
        }else if(! StringUtil.isMobileNumber(phoneNum)) {
            Log.d("validate", "请输入合法的11位手机号码");
            showToast("请输入合法的11位手机号码");
            return;
        }else if (name == null || StringUtil.isBlank(name)) {
            showToast("请输入姓名");
            return;
        }else if(password.length() < 6 || password.length() > 20){
            Log.w("validate", String.format("请输入%s-%s位密码", 6, 20));
            showToast(String.format("请输入%s-%s位密码", 6, 20));
            return;
        }
        //OK,提交到服务器
        submitUserUpdate(name, password);
    }

    private void submitUserUpdate(final String name, String password) {
        String url = RequestUrl.USER_UPDATE.getFullUrl();
        // The shared App.requestParams map is copied, so adding name and password changes only
        // this request.
        ArrayMap<String, Object> paraMap = new ArrayMap<String, Object>(App.requestParams);
        paraMap.put("name", name);
        // Only the MD5 hash of the password goes into the map, never the typed text.
        paraMap.put("password", MD5Utils.md5(password));

        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.e("result",result.toString());
                // Only code 0 moves on. Any other code leaves the user on this screen after
                // handleResponse.
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    // These updates to shared App state happen before the next screen opens, so
                    // that screen already sees the new name and the set-password marker "1".
                    App.userNameCache = name;
                    App.hasSetPwd="1";
                    if("join".equals(flag)){
                        Intent intent = new Intent(SetPasswordActivity.this.context, JoinCompanyActivity.class);
                        startActivityForResult(intent,2);
                    }else{
                        Intent intent = new Intent(SetPasswordActivity.this.context, CreateCompanyActivity.class);
                        startActivityForResult(intent,1);
                    }

                }
            }
        });

    }

}

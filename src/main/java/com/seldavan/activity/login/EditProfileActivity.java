/*
 * Last sign-up step: asks for the user's name and creates the account. The confirm button's
 * listener calls submit, which stops with a toast when the name is blank. Otherwise saveProfile
 * sends the name together with the mobile number and password received from the intent to
 * USER_ADD. The response goes to EditProfileSaveCallback along with the number and name.
 */
package com.seldavan.activity.login;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;

public class EditProfileActivity extends BaseActivity {

    private EditText nameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        setupTitleOnly("完善个人信息");
        initViews();
    }

    private void initViews() {
        nameEdit = (EditText) findViewById(R.id.id_edit_profile_name);
        findViewById(R.id.id_edit_profile_confirm).setOnClickListener(new EditProfileConfirmClickListener(this));
    }

    final void submit() {
        // The name is not trimmed, so it is sent exactly as typed once it passes the blank check.
        String name = nameEdit.getText().toString();
        if (StringUtil.isBlank(name)) {
            Log.i("validate", "请输入您的姓名");
            showToast("请输入您的姓名");
            return;
        }
        saveProfile(name);
    }

    private void saveProfile(String name) {
        String addUrl = RequestUrl.USER_ADD.getFullUrl();
        // SetPwdActivity puts the password in the intent as an MD5 hash, so the plain password is
        // never sent from here. The intent key is "mobileNo" but the request key is "mobileno".
        String mobileNo =  getIntent().getStringExtra("mobileNo");
        String password = getIntent().getStringExtra("password");
        // Starting from a copy of App.requestParams keeps the added fields out of the shared map.
        HashMap paramMap = new HashMap(App.requestParams);
        paramMap.put("name", name);
        paramMap.put("mobileno", mobileNo);
        paramMap.put("password", password);
        
        HttpRequest.request(this, addUrl, paramMap, new EditProfileSaveCallback(this,mobileNo,name));
        
    }

}

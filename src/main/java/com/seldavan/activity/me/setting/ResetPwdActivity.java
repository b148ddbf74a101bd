/*
 * Changes the password: the user enters the current password and the new one twice. Tapping the
 * top-right 完成 text hides the keyboard, validates the three fields and posts both passwords,
 * passed through MD5Utils.md5, together with the shared request parameters. On success a toast is
 * shown and the screen closes; otherwise the server's message is shown and the fields stay filled
 * for another try.
 */
package com.seldavan.activity.me.setting;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityResetPwdBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.MD5Utils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

public class ResetPwdActivity extends BaseActivity<ActivityResetPwdBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleWithRightText("设置密码", "完成", this::onDoneClicked);
        // Tints the right-hand title text created by the call above, so it must come after
        // setupTitleWithRightText.
        topRightText.setTextColor(getBaseContext().getResources().getColor(R.color.color_f26b3e));
        showCurrentUserId();
    }

    private void onDoneClicked(View v) {
        KeyboardUtils.hideKeyboard(binding.idResetPwdOriPwd);
        validateAndSubmit();
    }

    private void showCurrentUserId() {
        // Shows App.mobile as the account identifier; it is read once in onCreate and not
        // refreshed.
        binding.idResetPwdId.setText(App.mobile);
    }

    private void validateAndSubmit() {
        String oripwd = binding.idResetPwdOriPwd.getText().toString();
        String newPwd1 = binding.idResetPwdNewPwd1.getText().toString();
        String newPwd2 = binding.idResetPwdNewPwd2.getText().toString();
        
        // The checks run in order and stop at the first failure, so only one warning appears:
        // blanks first, then lengths, then the match.
        if(StringUtil.isBlank(oripwd) || StringUtil.isBlank(newPwd1) || StringUtil.isBlank(newPwd2)){
            new SimpleWarningDialog(this).showWarning(null, "请输入密码!");
            return;
        }
        
        // The current password and the first new password must both be 6 to 20 characters; for
        // example, a 5-character entry fails here. The second new password has no length check
        // because it must equal the first.
        if(oripwd.length() < 6 || oripwd.length() > 20) {
            SimpleWarningDialog dialog = new SimpleWarningDialog(this);
            dialog.showWarning(null, String.format("请输入%s-%s位的密码!", 6, 20));
            return;
        }
        
        if(newPwd1.length() < 6 || newPwd1.length() > 20) {
            SimpleWarningDialog dialog = new SimpleWarningDialog(this);
            dialog.showWarning(null, String.format("请输入%s-%s位的密码!", 6, 20));
            return;
        }
        
        if(!newPwd1.contentEquals(newPwd2)){
            new SimpleWarningDialog(this).showWarning(null, "密码不一致!");
            return;
        }
        
        requestPasswordChange(oripwd, newPwd1);
    }

    private void requestPasswordChange(String oripwd, String newPwd) {
        final String url = RequestUrl.USER_CHANGE_PASSWORD.getFullUrl();
        // A copy of App.requestParams, so the password keys aren't added to the shared map.
        ArrayMap<String, Object> argMap = new ArrayMap<>(com.seldavan.App.requestParams);
        argMap.put("oripassword", MD5Utils.md5(oripwd));
        argMap.put("newpassword", MD5Utils.md5(newPwd));

        PostRequestManager.postWithLoading(this, url, argMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    showToast("修改成功");
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }
}

/*
 * Lets the user enter an invitation code and join an organization with it. The button and the
 * keyboard's Done action both run the same check before a POST that sends the code with the shared
 * request parameters. On a zero response code the screen returns RESULT_OK with the bid and
 * companyname extras and closes. One specific code opens a blocking notice dialog, and any other
 * code shows the server message as a warning.
 */
package com.seldavan.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityJoinCompanyBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.json.JSONObject;

public class JoinCompanyActivity extends BaseActivity<ActivityJoinCompanyBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("加入机构");
        topLeftView.setOnClickListener(this::onBackClick);
        bindListeners();
    }

    private void onBackClick(View v) {
        MobclickAgent.onEvent(this, "joinbusiness_back_click");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "joinbusiness_show");
    }

    private void bindListeners() {
        binding.idJoinCompanyButton.setOnClickListener(this::onSureClick);
        binding.idJoinCompanyText.setOnEditorActionListener(this::onEditorAction);
    }

    private void onSureClick(View v) {
        submitInviteCode();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled here; returning true consumes it, while returning false
        // leaves any other action to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(v);
            submitInviteCode();
            return true;
        }
        return false;
    }

    private void submitInviteCode() {
        String code = binding.idJoinCompanyText.getText().toString();
        MobclickAgent.onEvent(this, "joinbusiness_sure_click");
        // Blank input is rejected before trimming, so an entry of only spaces gets the empty-code
        // warning rather than the length warning.
        if (StringUtil.isBlank(code)) {
            SimpleWarningDialog dialog = new SimpleWarningDialog(JoinCompanyActivity.this);
            dialog.showWarning(null, "请输入邀请码!");
            return;
        }
        code = code.trim();
        // Length is checked on the trimmed text before the numeric test; for example " 12345 "
        // trims to five characters and gets the six-digit warning without reaching the request.
        if (code.length() == 6 && StringUtil.isNumeric(code)) {
            joinCompany(code);
        } else {
            SimpleWarningDialog dialog = new SimpleWarningDialog(JoinCompanyActivity.this);
            dialog.showWarning(null, "请输入6位邀请码!");
        }
    }

    private void joinCompany(String code) {
        String url = RequestUrl.USER_BIND.getFullUrl();
        // Copies the shared App.requestParams into a new map so that adding the code leaves the
        // parameters other requests reuse unchanged.
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("invitatecode", code);
        PostRequestManager.postWithLoading(this, url, argMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if(resp.getCode() == 0) {
                    // The caller that started this screen with request code 2 reads bid from the
                    // returned intent and uses it to choose the organization; both extras are
                    // looked up in the response through JsonUtils.getStringMap.
                    KeyboardUtils.hideKeyboard(binding.idJoinCompanyText);
                    Map<String, String> resultMap = JsonUtils.getStringMap(result, new String[]{"bid", "companyname"});
                    Intent intent = new Intent();
                    intent.putExtra("bid", resultMap.get("bid"));
                    intent.putExtra("companyname", resultMap.get("companyname"));

                    setResult(RESULT_OK, intent);
                    finish();
                } else if (resp.getCode() == 112011003) {
                    //员工已经在机构中,提示用户
                    showAlreadyInCompanyDialog();
                } else {
                    SimpleWarningDialog dialog = new SimpleWarningDialog(JoinCompanyActivity.this);
                    dialog.showWarning(null, resp.getMsg() + "!");
                }
            }
        });
    }

    private void showAlreadyInCompanyDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this.context).create();
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_employee_already_in_layout, null, false);
        Button id_warning_btn = view.findViewById(R.id.id_warning_btn);
        id_warning_btn.setOnClickListener(v -> dialog.dismiss());
        // The dialog cannot be dismissed by back or by an outside touch, so the button in the
        // inflated layout is the only way to close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // The custom view is set after show() because an AlertDialog installs its own layout when
        // first shown and would replace a view set earlier; the width is adjusted once the view is
        // attached.
        dialog.setContentView(view);
        DialogUtil.setDialogWidth(this, view);
    }
}

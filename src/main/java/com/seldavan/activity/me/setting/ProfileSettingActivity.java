/*
 * Loads the signed-in user's name, gender and phone from the server each time the screen resumes.
 * It lets the user edit the name, pick a gender, and post the changes back. Each load is watched
 * by a fresh TimeOutManager_2: the loading layout shows until the request returns or the timer
 * fires. A timeout or network error swaps it for a retry layout whose button runs loadProfile
 * again. A successful save updates the cached user name in App, saves the session config and
 * closes the screen.
 */
package com.seldavan.activity.me.setting;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityProfileSettingBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.component.dailog.SexDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

public class ProfileSettingActivity extends BaseActivity<ActivityProfileSettingBinding> {
    
    /**
     * Created anew by setupTimeOutManager on every load; the request callbacks read this field to
     * mark loading finished.
     */
    private TimeOutManager_2 timeOutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableReconnect(null);
        setupTitleOnly("个人资料");
        setupClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the fields whenever the user returns here, which also
        // overwrites any unsaved edits.
        loadProfile();
    }

    private void setupClickListeners() {
        binding.idProfileSettingConfirm.setOnClickListener(this::onConfirmClicked);
        binding.idProfileSettingGenderSelect.setOnClickListener(this::onGenderClicked);
        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(this::onRetryClicked);
    }

    private void onConfirmClicked(View v) {
        saveProfile();
    }

    private void onGenderClicked(View v) {
        SexDialog.showSexPicker(binding.idProfileSettingGender, this);
    }

    private void onRetryClicked(View v) {
        loadProfile();
    }

    private void loadProfile() {
        setupTimeOutManager();
        final String url = RequestUrl.USER_LIST_DETAIL.getFullUrl();
        // Copying App.requestParams keeps the per-request filter key, which carries App.userId,
        // out of the shared map.
        ArrayMap<String, Object> argMap = new ArrayMap<>(com.seldavan.App.requestParams);
        argMap.put("filter", com.seldavan.App.userId);

        PostRequestManager.post(this, url, argMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                timeOutManager.setFinished(true);
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    // The isNull checks turn a missing or JSON-null name or sex into an empty
                    // field instead of the text "null". mobileno falls back to empty only when the
                    // key is missing.
                    final String name = result.isNull("name") ? "" : result.optString("name", "");
                    final String gender = result.isNull("sex") ? "" : result.optString("sex", "");
                    final String phone = result.optString("mobileno", "");
                    binding.idProfileSettingName.setText(name);
                    binding.idProfileSettingGender.setText(gender);
                    binding.idProfileSettingPhone.setText(phone);
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onError(VolleyError error) {
                timeOutManager.setFinished(true);
                // On a network error the retry layout is shown directly, the same view a timeout
                // produces.
                binding.loadingLayout.setVisibility(View.GONE);
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void saveProfile() {
        final String name = binding.idProfileSettingName.getText().toString();
        final String gender = binding.idProfileSettingGender.getText().toString();
        // Only the name is required; a blank gender is sent as an empty sex value.
        if (StringUtil.isBlank(name)) {
            showToast("姓名不能为空");
            return;
        }
        final String url = RequestUrl.USER_MODI.getFullUrl();
        // A copy of the shared parameters, so name and sex are added only to this request.
        ArrayMap<String, Object> argMap = new ArrayMap<>(com.seldavan.App.requestParams);
        argMap.put("name", name);
        argMap.put("sex", gender);

        PostRequestManager.postWithLoading(this, url, argMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    // The cached name and the saved session are updated only after the server
                    // accepts the change.
                    com.seldavan.App.userNameCache = name;
                    com.seldavan.App.saveSessionConfig();
                    showToast("修改成功");
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    /**
     * This must run before the request is posted, because the request callbacks call setFinished
     * on the manager created here.
     */
    private void setupTimeOutManager() {
        timeOutManager = new TimeOutManager_2(this);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.idLoadeTimelayout.setVisibility(View.GONE);
            }
        });
        timeOutManager.startTimer();
    }

    @Override
    public void finish() {
        // The dialog is dismissed before super.finish so it doesn't outlive the activity's window.
        KeyboardUtils.hideKeyboard(binding.idProfileSettingName);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ((com.seldavan.App) getApplication()).unregisterActivity(this);
        super.finish();
    }
}

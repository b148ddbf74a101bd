/*
 * Builds the settings screen: it shows the installed version name, opens the account and about
 * screens, and offers an exit dialog with two actions, signing out or closing the app on a double
 * tap. Signing out posts a logout request without waiting for the reply. It then clears the
 * session, finishes the main menu, starts login as a fresh task and closes this screen. The update
 * check posts the installed version and then either shows a toast or an update prompt. Confirming
 * the prompt hands the package details to SetUpdateCompent, and cancelling a non-forced update
 * records the declined version.
 */
package com.seldavan.activity.me.setting;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.MainMenuActivity;
import com.seldavan.R;
import com.seldavan.activity.login.LoginActivity;
import com.seldavan.activity.util.SharedPreferenceUtil;
import com.seldavan.databinding.ActivitySettingBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.CheckUpdateDialog;
import com.seldavan.util.updateapp.SetUpdateCompent;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    /**
     * Built once in initView, with both exit actions wired to its buttons; logoutAndRestart
     * dismisses it before this activity finishes.
     */
    private Dialog exitDialog;
    /**
     * Time in milliseconds of the last tap on the exit-app button; 0 means there was no earlier
     * tap, so the first tap is never taken as a double tap.
     */
    private long lastExitClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableReconnect(null);
        setupTitleOnly("设置");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every return, so a tap made before leaving the screen and one made after
        // coming back are not taken as a double tap.
        lastExitClickTime = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result code is ignored whatever the
        // request code.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Request code 3 closes this screen only once App.newBusiness holds a non-empty
                    // value. A null or empty key leaves it open.
                    case 3:
                        if (App.newBusiness != null && !"".equals(App.newBusiness)) {
                            finish();
                        }
                        break;
                }
        }
    }

    private void initView() {
        exitDialog = new Dialog(this, R.style.exitDialog);
        exitDialog.setContentView(R.layout.dialod_me_setting_exit);
        exitDialog.findViewById(R.id.id_exit_account).setOnClickListener(view -> onExitAccountClick(view));
        exitDialog.findViewById(R.id.id_exit_app).setOnClickListener(view -> onExitAppClick(view));

        binding.idSettingAccount.setOnClickListener(view -> onAccountClick(view));
        binding.idSettingAbout.setOnClickListener(view -> onAboutClick(view));
        binding.idSettingExit.setOnClickListener(view -> onExitClick(view));
        binding.buttonSettingsCheckUpdate.setOnClickListener(view -> onCheckUpdateClick(view));
        try {
            PackageManager packageManager = getPackageManager();
            // If the package lookup fails, only the trace is printed and the version text keeps
            // whatever the layout gives it.
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 16384);
            binding.idTqVersionTextview.setText(packInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void onExitAccountClick(View view) {
        logout();
    }
    private void onExitAppClick(View view) {
        long tempSecond = new Date().getTime();
        // Compares whole seconds, each truncated on its own: taps at 10,500 ms and 12,900 ms give
        // 12 - 10 = 2, which is under 3, so the second tap ends the app. Taps at 10,999 ms and
        // 13,000 ms give 3 and do not, though they are only about 2 s apart.
        if (tempSecond / 1000 - lastExitClickTime / 1000 < 3) {
            getApplication().onTerminate();
        }
        // Stored even when onTerminate was called, and after a slow second tap it becomes the
        // start of a new pair.
        lastExitClickTime = tempSecond;
    }
    private void onAccountClick(View view) {
        Intent intent = new Intent(this, AccountSettingActivity.class);
        startActivity(intent);
    }
    private void onAboutClick(View view) {
        Intent intent = new Intent(this, AboutSeldavanActivity.class);
        startActivity(intent);
    }
    private void onExitClick(View view) {
        exitDialog.show();
    }
    private void onCheckUpdateClick(View view) {
        checkUpdate();
    }

    private void logout() {
        final String url = RequestUrl.USER_LOGOUT.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>();
        // The tqid is read here, before logoutAndRestart runs App.clearSession, so the request
        // carries the value held before the clear.
        argMap.put("tqid", App.requestParams.get("tqid"));
        PostRequestManager.post(SettingActivity.this, url, argMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    System.out.println("退出成功！");
                }
            }
        });
        // Runs right after the post is queued, not in onSuccess, so the local sign-out happens
        // whether the server call succeeds, fails or is still pending.
        logoutAndRestart();
    }
    private void logoutAndRestart() {
        clearAppData();
        // Only the first MainMenuActivity found in App.activityStack is finished; the break stops
        // the scan there.
        for (Object activity : App.activityStack) {
            if (activity instanceof MainMenuActivity) {
                ((MainMenuActivity) activity).finish();
                break;
            }
        }
        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK makes the login screen the root of a fresh task and clears the
        // activities left in the current one, so back cannot return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The dialog is dismissed before finish so it is not left attached to a destroyed window.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        finish();
    }

    private void checkUpdate() {
        // These defaults, 0 and an empty name, are what gets posted if the package lookup fails.
        int versionCode = 0;
        String version="";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 16384);
            versionCode = packInfo.versionCode;
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String url = RequestUrl.VERSION_CONTROL_QUERY_FOR_UPDATE.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("app_id", "1");
        paramMap.put("app_ver", version);
        paramMap.put("app_ver_code", versionCode+"");
        PostRequestManager.post(this, url, paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    // An errcode of 0 with no data means there is no newer version; a non-zero
                    // errcode shows the server's errmsg instead.
                    if (errcode == 0) {
                        if (jsonObject.has("data")) {
                            Map<String, Object> detailMap = JsonUtils.toMap(jsonObject.getJSONObject("data"));
                            String pkg_location = (String) detailMap.get("pkg_location");
                            String update_promt = (String) detailMap.get("update_promt");
                            // A missing or non-integer "update_mode" reads as 0, an update
                            // that is not forced.
                            int update_mode = jsonObject.getJSONObject("data").optInt("update_mode");
                            String pkg_size = String.valueOf(detailMap.get("pkg_size"));
                            String latest_app_ver_code = String.valueOf(detailMap.get("latest_app_ver_code"));
                            // If the location, prompt or size is blank, nothing is shown, not even
                            // the up-to-date toast.
                            if(pkg_location == null || "".equals(pkg_location)
                                    || StringUtil.isBlank(update_promt) ||
                                    StringUtil.isBlank(pkg_size)) {

                            } else {

                                // The update itself starts only from this dialog's click listener,
                                // through showUpdateDialog.
                                CheckUpdateDialog checkUpdateDialog = new CheckUpdateDialog(SettingActivity.this, update_promt, null, v -> showUpdateDialog(pkg_location, update_promt, pkg_size, update_mode, latest_app_ver_code, v));
                                checkUpdateDialog.show();

                            }
                        } else {
                            Toast.makeText(SettingActivity.this, "当前版本是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SettingActivity.this, errmsg, Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e) {
                    // A reply missing errcode or errmsg, or whose data is not an object, ends here
                    // with only a printed trace and no message to the user.
                    e.printStackTrace();
                }

            }
            private void showUpdateDialog(String pkg_location, String update_promt, String pkg_size, int update_mode, String latest_app_ver_code, View v) {


                // The second location argument is passed empty, and the source is marked as a
                // manual check.
                SetUpdateCompent setUpdateCompent = new SetUpdateCompent(SettingActivity.this, pkg_location, "", update_promt, pkg_size, update_mode);
                setUpdateCompent.setSource("check");
                setUpdateCompent.startUpdate();
                setUpdateCompent.setOnCancelListener(() -> {
                    // Non-forced updates remember the skipped version
                    if (update_mode != 1) {
                        // The flag and the declined version code are written as a pair; a forced
                        // update, update_mode 1, records neither.
                        SharedPreferenceUtil.putBoolean("ISNOTIFY", true);
                        SharedPreferenceUtil.putString("LAST_VER_CODE", latest_app_ver_code);
                    }
                });
            }

        });
    }

    private void clearAppData() {
        App.clearSession();
    }
}

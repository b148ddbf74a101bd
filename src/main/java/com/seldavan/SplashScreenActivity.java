/*
 * Runs the launch splash: after a fade-in and a 2 second pause it asks the server whether a newer
 * app version exists, while a second 2 second timer waits as a fallback. If the timer fires first,
 * it cancels queued requests and opens the guide or login. Otherwise any server reply or error
 * removes the timer before deciding. The reply may show an update dialog; otherwise, or once an
 * optional update is dismissed, enterNextScreen picks the next screen from the cached user and
 * business ids: the guide or login, company selection, or a demo login that goes on to choosing a
 * company. Whether this install is a new version is computed once in onCreate and decides between
 * guide and login throughout.
 */
package com.seldavan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.seldavan.activity.login.LoginActivity;
import com.seldavan.activity.login.SelectCompany2Activity;
import com.seldavan.activity.navigation.SeldaVanNavigationActivity;
import com.seldavan.activity.sqllite.RecentCompanyDBManager;
import com.seldavan.activity.util.SharedPreferenceUtil;
import com.seldavan.databinding.ActivitySplashScreenBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.DowmLoadChannelUtil;
import com.seldavan.util.net.LoginNetUtil;
import com.seldavan.util.updateapp.SetUpdateCompent;
import com.seldavan.util.volley.PostRequestJsonListener;
import com.seldavan.util.volley.PostRequestManager;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends BaseActivity<ActivitySplashScreenBinding> {
    /**
     * Carries the what=100 fallback message armed in checkAppVersion; removing its messages is how
     * a server answer keeps the fallback from navigating a second time.
     */
    private final Handler delayHandler = new SplashHandler(this);
    /**
     * Set once in onCreate; true sends every route through the guide screen.
     */
    private boolean isNewVersion;
    private RecentCompanyDBManager recentCompanyDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isNewVersion = isNewVersionInstalled();

        // A launcher start while the app's task already holds other activities only finishes this
        // copy, so the user returns to the task as it was instead of seeing the splash again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN
                        .equals(action)) {
                    finish();
                    return;
                }
            }
        }


        recentCompanyDb = new RecentCompanyDBManager(this);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.splash_alpha);
        binding.getRoot().startAnimation(anim);
        // The version check starts 2000 ms after the fade begins.
        new Handler()
                .postDelayed(this::startVersionCheck, 2000);
    }

    private void startVersionCheck() {
        checkAppVersion();
    }

    private static class SplashHandler extends Handler {
        private final WeakReference<SplashScreenActivity> activityRef;

        SplashHandler(SplashScreenActivity obj) {
            this.activityRef = new WeakReference<>(obj);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            SplashScreenActivity obj = activityRef.get();
            if (obj != null) {
                if (msg.what == 100) {
                    // Cancels queued requests tagged with this activity's context before
                    // navigating away.
                    App.getRequestQueue().cancelAll(obj.context);

                    if (obj.isNewVersion) {
                        obj.startActivity(new Intent(obj, SeldaVanNavigationActivity.class));
                    } else {
                        // 已经进过引导页则直接登录页面
                        App.businessId = "";
                        // CLEAR_TOP drops any activities above an existing login screen in the
                        // task.
                        Intent intent = new Intent(obj, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        obj.startActivity(intent);
                    }
                    obj.finish();
                }
            }
        }
    }

    private void checkAppVersion() {
        // Version code 0 and name "" are sent if the package lookup fails.
        int currentVersionCode = 0;
        String currentVersionName = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            currentVersionCode = packageInfo.versionCode;
            currentVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String requestUrl = RequestUrl.VERSION_CONTROL_QUERY_FOR_UPDATE.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("app_id", "1");
        paramMap.put("app_ver", currentVersionName);
        paramMap.put("app_ver_code", currentVersionCode + "");

        // The fallback is armed before the request goes out, so it is already pending when any
        // reply arrives and can be removed there; with no reply within 2000 ms it navigates on its
        // own.
        Message message = Message.obtain();
        message.what = 100;
        delayHandler.sendMessageDelayed(message, 2000);

        PostRequestManager.post(context, requestUrl, paramMap, false, new PostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // 移除message防止登陆界面跳转两次
                delayHandler.removeCallbacksAndMessages(null);

                try {
                    // errcode and errmsg are read before the data check, so a reply lacking either
                    // throws JSONException and goes straight on to the next screen.
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if (jsonObject.has("data")) {
                        JSONObject jo_data = jsonObject.getJSONObject("data");
                        Map<String, Object> detailMap = JsonUtils.toMap(jo_data);
                        String pkg_location = (String) detailMap.get("pkg_location");
                        String update_promt = (String) detailMap.get("update_promt");
                        // A missing or non-integer update_mode reads as 0, which is handled as an
                        // unknown mode below.
                        int update_mode = jo_data.optInt("update_mode");
                        String pkg_size = String.valueOf(detailMap.get("pkg_size"));
                        String latest_app_ver_code = String.valueOf(detailMap.get("latest_app_ver_code"));
                        String last_ver_code = SharedPreferenceUtil.getString("LAST_VER_CODE");

                        if (errcode == 0) {
                            // A stored dismissal holds only for the version it was given for: with
                            // LAST_VER_CODE "25" and latest "25" the flag stays true and no dialog
                            // shows, but a latest of "26" resets it to false so the optional
                            // update is offered again.
                            if (SharedPreferenceUtil.getBoolean("ISNOTIFY")) {
                                if (last_ver_code.equals(latest_app_ver_code)) {
                                    SharedPreferenceUtil.putBoolean("ISNOTIFY", true);
                                } else {
                                    SharedPreferenceUtil.putBoolean("ISNOTIFY", false);
                                }
                            }

                            boolean isnotify = SharedPreferenceUtil.getBoolean("ISNOTIFY");

                            // Mode 3 means no update, mode 2 an optional one that can be
                            // dismissed, and mode 1 one whose dialog has no path onward here. An
                            // offer missing its package, text or size, or an unknown mode, shows no
                            // dialog and goes on to the next screen.
                            if (update_mode != 3 && (pkg_location
                                    != null && !"".equals(pkg_location) && !StringUtil.isBlank(update_promt) && !StringUtil.isBlank(pkg_size))) {
                                if (update_mode == 2) {
                                    if (!isnotify) {
                                        // 提示升级
                                        SetUpdateCompent setUpdateCompent = new SetUpdateCompent(
                                                SplashScreenActivity.this,
                                                pkg_location, "", update_promt, pkg_size, update_mode);
                                        setUpdateCompent.showUpdateDialog();

                                        // Dismissing the optional dialog records the dismissal for
                                        // this latest version, then continues.
                                        setUpdateCompent.setOnCancelListener(() -> markNotifiedAndEnter(latest_app_ver_code));
                                    } else {
                                        // 不升级直接进行登陆的流程
                                        enterNextScreen();
                                    }
                                } else if (update_mode == 1) {
                                    SetUpdateCompent setUpdateCompent = new SetUpdateCompent(
                                            SplashScreenActivity.this,
                                            pkg_location, "", update_promt, pkg_size,
                                            update_mode);
                                    setUpdateCompent.showUpdateDialog();
                                } else {
                                    enterNextScreen();
                                }
                            } else {
                                enterNextScreen();
                            }
                        } else {
                            // A non-zero errcode shows the server's message and still continues.
                            Toast.makeText(SplashScreenActivity.this, errmsg,
                                    Toast.LENGTH_SHORT).show();
                            enterNextScreen();
                        }
                    } else {
                        enterNextScreen();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    enterNextScreen();
                }
            }

            // Saves the flag and the version it applies to, the pair the check above compares on
            // the next launch, then continues.
            private void markNotifiedAndEnter(String latest_app_ver_code) {
                SharedPreferenceUtil.putBoolean("ISNOTIFY", true);
                SharedPreferenceUtil.putString("LAST_VER_CODE", latest_app_ver_code);
                enterNextScreen();
            }

            @Override
            public void onError(VolleyError volleyError) {
                volleyError.printStackTrace();
                // 移除message防止登陆界面跳转两次
                delayHandler.removeCallbacksAndMessages(null);
                enterNextScreen();
            }
        });
    }

    private void enterNextScreen() {
        // Rights are loaded first; then the cached ids pick the route: no user id leads to guide
        // or login, a user without a business id to company selection, and both present to the
        // demo login.
        App.loadUserRights();
        if (StringUtil.isBlank(App.userId)) {
            enterGuideOrLogin();
        } else if (StringUtil.isBlank(App.businessId)) {
            if (isNewVersion) {
                Intent intent = new Intent(SplashScreenActivity.this, SeldaVanNavigationActivity.class);
                // On a new version company selection is reached through the guide, which gets an
                // "action" extra naming the company selection screen.
                intent.putExtra("action", "SelectCompany2Activity");
                startActivity(intent);
            } else {
                Intent intent = new Intent(SplashScreenActivity.this, SelectCompany2Activity.class);
                // The saved password flag is copied back into App before company selection opens.
                App.hasSetPwd = SharedPreferenceUtil.getString("HASSETPASS");
                startActivity(intent);
            }
            finish();
        } else {
            registerDemoAndLogin();
        }
    }

    // 获取试用账号
    private void registerDemoAndLogin() {
        String requestUrl = RequestUrl.USER_REG_AND_LOGIN_WITH_DEMO.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>();

        argMap.put("utm_source", DowmLoadChannelUtil.getChannel(context));
        // The current session key travels in the query string, not in the posted body.
        requestUrl += "?key=" + App.sessionKey;

        PostRequestManager.post(context, requestUrl, argMap, false, new PostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (JsonUtils.isSuccess(jsonObject)) {
                    // On success the session key, user id, name and password flag replace the
                    // cached ones; hassetpwd reads as 0 when absent and is also saved for later
                    // launches.
                    App.sessionKey = jsonObject.optString("key");
                    App.userId = jsonObject.optString("tqid");
                    App.mobile = SharedPreferenceUtil.getString("ACCOUNT");
                    App.userNameCache = jsonObject.optString("name");
                    App.hasSetPwd = jsonObject.optInt("hassetpwd") + "";
                    SharedPreferenceUtil.putString("HASSETPASS", jsonObject.optInt("hassetpwd") + "");
                    // 选择公司
                    String recentBid = recentCompanyDb.getBidByTqid(App.userId);
                    final LoginNetUtil loginNetUtil = new LoginNetUtil(context);
                    loginNetUtil.requestChooseCompany(recentBid, isNewVersion);

                } else {
                    enterGuideOrLogin();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // A network error goes on to the guide or login, as a refused login does.
                volleyError.printStackTrace();
                enterGuideOrLogin();
            }
        });
    }

    /**
     * Opens the guide on a new version, else the login screen, and closes the splash.
     */
    private void enterGuideOrLogin() {
        if (isNewVersion) {
            startActivity(new Intent(SplashScreenActivity.this, SeldaVanNavigationActivity.class));
        } else {
            Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }


    // 比对保存的版本号判断是否为新安装的版本
    private boolean isNewVersionInstalled() {
        String verCode2 = DowmLoadChannelUtil.getVersionCode(this);
        SharedPreferences sharedPreferences = getSharedPreferences("seldavan", MODE_PRIVATE);
        // The stored code defaults to "-1", which never counts as a match; only a stored code
        // equal to the current one returns false. Every other case saves the current code first,
        // so the next launch of the same build returns false.
        String vercode = sharedPreferences.getString("vercode", "-1");
        if (!"-1".equals(vercode)) {
            if (vercode.equals(DowmLoadChannelUtil.getVersionCode(this))) {
                return false;
            }
        }
        sharedPreferences.edit()
                .putString("vercode", verCode2)
                .apply();
        return true;
    }

}

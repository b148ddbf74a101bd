/*
 * Base for the app's screens. It sets up the shared image loader once, forces portrait without a
 * title bar, registers each screen with App on create and unregisters it in finish. It inflates
 * the subclass's view binding by reflection from its generic type argument. On create, start and
 * resume it reloads user rights unless the screen is the login or code-validation screen, and
 * resume drives the analytics and network-tip managers. A stop while the app is in the background
 * clears resumed, so the next resume asks the server for a new version once. The configureTopViews
 * and setupTitle helpers keep only the wanted title-bar views.
 */
package com.seldavan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.seldavan.activity.login.LoginActivity;
import com.seldavan.activity.util.CodeValidateActivity;
import com.seldavan.activity.util.SharedPreferenceUtil;
import com.seldavan.model.Pager;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.ResponseUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.VerificationUtil;
import com.seldavan.util.common.connect.ConnectManager;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.updateapp.SetUpdateCompent;
import com.seldavan.util.volley.PostRequestJsonListener;
import com.seldavan.util.volley.PostRequestManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity<VB extends ViewBinding> extends Activity {

    /**
     * Matched by exact class in the constructor, so a subclass of either listed screen still loads
     * user rights.
     */
    private static final List<Class<? extends BaseActivity<?>>> excludedActivities = Arrays.asList(LoginActivity.class, CodeValidateActivity.class);

    /**
     * Created in onCreate; onResume and enableReconnect use it, so neither may run before
     * onCreate.
     */
    public ConnectManager connectManager;
    /**
     * A dialog a subclass may store here; finish and onDestroy dismiss it if it is still showing.
     */
    public Dialog dialog;
    /**
     * Title-bar views, filled by findTopViews; configureTopViews sets to null whichever of the
     * text and image views it removes, so the setters below only work for the kind that was kept.
     */
    protected View topLeftView, topRightView;
    protected TextView topLeftText, topMiddleText, topRightText;
    protected ImageView topLeftImage, topMiddleImage, topRightImage;
    protected final Context context = this;
    protected final Pager pager = new Pager();
    /**
     * Starts true, so the very first resume after launch does not check for an update.
     */
    protected boolean resumed = true; // 为false时表示APP曾进入后台，回到前台时检查更新
    /**
     * Set in onCreate from the class's generic argument; it stays null when the reflection fails,
     * and then no content view is set.
     */
    protected VB binding;
    /**
     * Asked first on the back key; null lets the key fall through to the default handling.
     */
    private OnKeyDownCallBack keyDownCallback;
    private final boolean skipLoginCheck;

    static {
        // Runs once when the class loads, and only if nothing else has set up the shared
        // ImageLoader; App.getAppContext() must already return a context by then. It keeps up to 3
        // MB of decoded images in memory (3 * 1024 * 1024 = 3145728 bytes) and at most 5 MB or 50
        // files on disk, with five threads that serve the newest request first.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(App.getAppContext());
            config.threadPoolSize(5);
            config.threadPriority(3);
            config.denyCacheImageMultipleSizesInMemory();
            config.tasksProcessingOrder(QueueProcessingType.LIFO);
            int memoryCacheSize = 3 * 1024 * 1024;
            config.memoryCache(new LruMemoryCache(memoryCacheSize));
            config.diskCacheSize(5 * 1024 * 1024);
            config.diskCacheFileCount(50);
            config.imageDownloader(new BaseImageDownloader(App.getAppContext()));
            config.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
            ImageLoader.getInstance().init(config.build());
        }
    }

    public BaseActivity() {
        // Decided once per instance; getClass() gives the concrete subclass, e.g.
        // LoginActivity.class, which is in the list, so that screen skips every rights load.
        skipLoginCheck = excludedActivities.contains(this.getClass());
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature below must be requested before setContentView, so the binding's
        // content view is set at the very end of this method.
        super.onCreate(savedInstanceState);

        PushAgent.getInstance(context).onAppStart();

        // 强制设置成竖屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 登记activity
        ((App) getApplication()).registerActivity(this);

        // Together with onStart and onResume, a fresh launch loads the rights three times.
        if (!skipLoginCheck) {
            App.loadUserRights(); //加载用户权限
        }

        // 加载网络连接状态管理器
        connectManager = new ConnectManager(this);

        // 加载自定义Layout
        binding = createViewBinding();
        // A null binding leaves the activity with no content view; a subclass would then have to
        // set one itself.
        if (binding != null) {
            setContentView(binding.getRoot());
        } else {
            Log.e("BaseActivity", "onCreate: ViewBinding class not found");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!skipLoginCheck) {
            App.loadUserRights(); //加载用户权限
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 友盟统计
        MobclickAgent.onResume(this);

        // 开启同步连接状态管理器
        connectManager.initTipView(this);
        // The tip view is set up again on every resume before the no-network tip is shown.
        connectManager.showTip("当前网络不可用,请检查您的网络设置");

        if (!skipLoginCheck) {
            App.loadUserRights(); //加载用户权限
        }

        // Only false after onStop saw the app in the background; it is reset first so one return
        // to the foreground starts a single check.
        if (!resumed) {
            resumed = true;
            checkForUpdate(); // 检查APP是否有新版本
        }

        if (BuildConfig.DEBUG) {
            Log.i("SYS_ACT_TRACE", "Entering " + this.getClass().getName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        // The dialog is closed before the activity finishes; onDestroy checks again for screens
        // that end without passing through this method.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        KeyboardUtils.hideKeyboard(BaseActivity.this);

        // 登出activity
        ((App) getApplication()).unregisterActivity(this);

        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A stop caused by opening another screen of this app leaves resumed true; only a stop
        // with no foreground process of this package marks the app as backgrounded.
        if (!isAppInForeground()) {
            // 如果APP进入后台
            resumed = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Home sends the task to the back and consumes the key; with false, moveTaskToBack only
        // acts when this activity is the root of its task.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            this.moveTaskToBack(false);
            return true;
        }
        // Only the back key reaches the callback; a false answer or no callback leaves the key to
        // Activity's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyDownCallback != null) {
                boolean consume = keyDownCallback.handleKeyDown(keyCode, event);
                if (consume) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only sees touches that no view consumed, so a tap on empty space
        // hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(BaseActivity.this);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Back arrow on the left, title in the middle, both right views removed; the right container
     * stays in place without a listener.
     */
    protected void setupTitleOnly(String middleTopText) {
        // Configure common buttons
        configureTopViews(TopViewDisplayType.IMAGE, TopViewDisplayType.TEXT, TopViewDisplayType.NONE);

        // Set listeners for common buttons
        setupBackButton();

        // Set middle text
        setTopMiddleText(middleTopText);
    }

    protected void setupTitleWithRightText(String middleTopText, String rightTopText, View.OnClickListener rightTopAction) {
        // Configure common buttons
        configureTopViews(TopViewDisplayType.IMAGE, TopViewDisplayType.TEXT, TopViewDisplayType.TEXT);

        // Set listeners for common buttons
        setupBackButton();

        // Set middle text
        setTopMiddleText(middleTopText);

        // Set right text
        setTopRightText(rightTopText);
        setRightClickListener(rightTopAction);
    }

    protected void setupTitleWithAddButton(String middleTopText, View.OnClickListener rightTopAction) {
        setupTitleWithRightImage(middleTopText, R.mipmap.ic_title_add, rightTopAction);
    }

    protected void setupTitleWithRightImage(String middleTopText, int rightTopImageResourceID, View.OnClickListener rightTopAction) {
        // Configure common buttons
        configureTopViews(TopViewDisplayType.IMAGE, TopViewDisplayType.TEXT, TopViewDisplayType.IMAGE);

        // Set listeners for common buttons
        setupBackButton();

        // Set middle text
        setTopMiddleText(middleTopText);

        // Set right image
        setRightImageResource(rightTopImageResourceID);
        setRightClickListener(rightTopAction);
    }

    /**
     * A title of three texts, each side with its own action.
     */
    protected void initTopTextTextText(String leftTopText, String middleTopText, String rightTopText, View.OnClickListener leftTopAction, View.OnClickListener rightTopAction) {
        configureTopViews(TopViewDisplayType.TEXT, TopViewDisplayType.TEXT, TopViewDisplayType.TEXT);
        // There is no helper for the left text, so it is set directly; TEXT on the left is what
        // kept this view.
        topLeftText.setText(leftTopText);
        setLeftClickListener(leftTopAction);
        setTopMiddleText(middleTopText);
        setTopRightText(rightTopText);
        setRightClickListener(rightTopAction);
    }

    protected void setupBackButton() {
        setLeftImageResource(R.mipmap.ic_title_back);
        // The back arrow calls finish, so it also dismisses the dialog, hides the keyboard and
        // unregisters the screen.
        setLeftClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Looks the views up again on each call; a view that an earlier configureTopViews removed is
     * no longer found and comes back null.
     */
    protected void findTopViews() {
        topLeftView = findViewById(R.id.id_top_left_view);
        findViewById(R.id.id_top_middle_view);
        topRightView = findViewById(R.id.id_top_right_view);

        topLeftText = findViewById(R.id.id_top_left_text);
        topMiddleText = findViewById(R.id.id_top_middle_text);
        topRightText = findViewById(R.id.id_top_right_text);

        topLeftImage = findViewById(R.id.id_top_left_image);
        topMiddleImage = findViewById(R.id.id_top_middle_image);
        topRightImage = findViewById(R.id.id_top_right_image);
    }

    /**
     * Each side keeps its text view, its image view or neither; removed views leave the layout and
     * their fields become null. Each view's parent must be a RelativeLayout, and the method works
     * once per layout: on a second call a removed view is looked up as null and reading its parent
     * fails. Example: IMAGE, TEXT, NONE keeps the left image and the middle text and removes both
     * right views.
     */
    protected void configureTopViews(TopViewDisplayType leftTopViewDisplayType, TopViewDisplayType middleTopViewDisplayType, TopViewDisplayType rightTopViewDisplayType) {
        findTopViews();

        switch (leftTopViewDisplayType) {
            case TEXT:
                ((RelativeLayout) topLeftImage.getParent()).removeView(topLeftImage);
                topLeftImage = null;
                break;
            case IMAGE:
                ((RelativeLayout) topLeftText.getParent()).removeView(topLeftText);
                topLeftText = null;
                break;
            case NONE:
                ((RelativeLayout) topLeftText.getParent()).removeView(topLeftText);
                ((RelativeLayout) topLeftImage.getParent()).removeView(topLeftImage);
                topLeftText = null;
                topLeftImage = null;
                break;
        }

        switch (middleTopViewDisplayType) {
            case TEXT:
                ((RelativeLayout) topMiddleImage.getParent()).removeView(topMiddleImage);
                topMiddleImage = null;
                break;
            case IMAGE:
                ((RelativeLayout) topMiddleText.getParent()).removeView(topMiddleText);
                topMiddleText = null;
                break;
            case NONE:
                ((RelativeLayout) topMiddleText.getParent()).removeView(topMiddleText);
                ((RelativeLayout) topMiddleImage.getParent()).removeView(topMiddleImage);
                topMiddleText = null;
                topMiddleImage = null;
                break;
        }

        switch (rightTopViewDisplayType) {
            case TEXT:
                ((RelativeLayout) topRightImage.getParent()).removeView(topRightImage);
                topRightImage = null;
                break;
            case IMAGE:
                ((RelativeLayout) topRightText.getParent()).removeView(topRightText);
                topRightText = null;
                break;
            case NONE:
                ((RelativeLayout) topRightText.getParent()).removeView(topRightText);
                ((RelativeLayout) topRightImage.getParent()).removeView(topRightImage);
                topRightText = null;
                topRightImage = null;
                break;
        }
    }

    /**
     * These setters need the view that configureTopViews kept; e.g. setTopRightText after a NONE
     * or IMAGE right side finds a null field.
     */
    protected void setTopMiddleText(String text) {
        topMiddleText.setText(text);
    }

    protected void setTopRightText(String text) {
        topRightText.setText(text);
    }

    protected void setLeftImageResource(int imageResId) {
        topLeftImage.setImageResource(imageResId);
    }

    protected void setRightImageResource(int imageResId) {
        topRightImage.setImageResource(imageResId);
    }

    /**
     * The listeners go on the side containers, which are never removed, so a side set to NONE can
     * still take clicks.
     */
    protected void setLeftClickListener(View.OnClickListener onClickListener) {
        topLeftView.setOnClickListener(onClickListener);
    }

    protected void setRightClickListener(View.OnClickListener onClickListener) {
        topRightView.setOnClickListener(onClickListener);
    }

    /**
     * @Title: checkForUpdate
     * @Description: 检测版本更新
     * @return void
     * @throws
     */
    private void checkForUpdate() {

        // If the package lookup fails, the request still goes out with an empty version name and
        // code 0.
        String version = "";
        int versionCode = 0;

        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            version = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* ***********HTTP参数************ */
        String url = RequestUrl.VERSION_CONTROL_QUERY_FOR_UPDATE.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("app_id", "1");//APP的ID
        paramMap.put("app_ver", version);//APP的版本
        paramMap.put("app_ver_code", versionCode + "");//版本编号
        // Network errors are ignored, so a failed check simply waits for the next return from the
        // background.
        PostRequestManager.post(context, url, paramMap, false, new PostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObj) {
                int errcode = 0;
                String errmsg = "";
                try {
                    // getInt and getString throw when errcode or errmsg is missing, which skips
                    // the whole check; a reply without data does nothing, even when errcode is not
                    // 0.
                    errcode = jsonObj.getInt("errcode");
                    errmsg = jsonObj.getString("errmsg");
                    if (jsonObj.has("data")) {
                        Map<String, Object> detailMap = JsonUtils.toMap(jsonObj.getJSONObject("data"));
                        String pkg_location = (String) detailMap.get("pkg_location");//下载路径
                        String update_promt = (String) detailMap.get("update_promt");// 按行提示最新版的主要功能
                        // A missing or non-integer update_mode reads as 0, which prompts for
                        // nothing below.
                        int update_mode = jsonObj.getJSONObject("data").optInt("update_mode");// 更新方式 1: 强制 2:自动 3: 不操作
                        String pkg_size = String.valueOf(detailMap.get("pkg_size")); //APK包大小
                        Log.e("[][11][]", update_mode + "=====");
                        Log.e("[][22][]", pkg_location + "=====");
                        Log.e("[][33][]", update_promt + "=====");
                        Log.e("[][44][]", pkg_size + "=====");
                        //判断版本
                        String latest_app_ver_code = String.valueOf(detailMap.get("latest_app_ver_code")); //最新的版本
                        String last_ver_code = SharedPreferenceUtil.getString("LAST_VER_CODE");  //上次记录的版本
                        Log.e("[][55][]", latest_app_ver_code + "=====");
                        Log.e("[][66][]", last_ver_code + "=====");
                        if (errcode == 0) {
                            // 判断是否更新新版 已经更新则ISNOTIFY变为true
                            // 否则不更新为false
                            if (SharedPreferenceUtil.getBoolean("ISNOTIFY")) {
                                if (last_ver_code.equals(latest_app_ver_code)) {
                                    SharedPreferenceUtil.putBoolean("ISNOTIFY", true);
                                } else {
                                    SharedPreferenceUtil.putBoolean("ISNOTIFY", false);
                                }
                            }
                            boolean isnotify = SharedPreferenceUtil.getBoolean("ISNOTIFY");
                            // Nothing is shown for mode 3 or when the download path, the prompt
                            // text or the size is missing or blank.
                            if (!(update_mode == 3 || pkg_location == null || "".equals(pkg_location) || StringUtil.isBlank(update_promt) || StringUtil.isBlank(pkg_size))) {
                                // 此次更新流程为： 如果版本有更新切版本号没更新 则提示更新
                                // 这样在没取消更新的时候会一直提示 直到版本更新完成
                                if (update_mode == 2) {
                                    // Mode 2 asks only while the flag is false; confirming stores
                                    // the flag and this latest code, so in the example above the
                                    // next check compares "13" with "13" and stays quiet.
                                    if (!isnotify) {
                                        final String latest_app_ver_code1 = latest_app_ver_code;

                                        final SetUpdateCompent setUpdateCompent = new SetUpdateCompent(BaseActivity.this, pkg_location, "", update_promt, pkg_size, update_mode);
                                        setUpdateCompent.showUpdateDialog();

                                        setUpdateCompent.setOnConfirmListener(() -> {
                                            SharedPreferenceUtil.putBoolean("ISNOTIFY", true);
                                            SharedPreferenceUtil.putString("LAST_VER_CODE", latest_app_ver_code1);
                                        });

                                    }
                                } else if (update_mode == 1) {
                                    // 如果强制更新  则ISNOTIFY判断没起作用
                                    final SetUpdateCompent setUpdateCompent = new SetUpdateCompent(BaseActivity.this, pkg_location, "", update_promt, pkg_size, update_mode);
                                    // Mode 1 shows the dialog on every check, whatever the stored
                                    // flag holds.
                                    setUpdateCompent.showUpdateDialog();
                                }
                            }
                        } else {
                            // 异常
                            Toast.makeText(BaseActivity.this, errmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    protected void redirectToLogin() {
        // This screen is finished before the login screen starts.
        finish();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, which clears the
        // other activities of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Returns the parsed code and message, or null after sending the user to login when parsing
     * yields null; callers must check for null, as queryLeaveMode does.
     */
    public RespCodeAndMsg handleResponse(JSONObject jo) {

        RespCodeAndMsg rcam = ResponseUtils.parseResponse(jo);

        if (rcam == null) {
            redirectToLogin();
            return null;
        }

        rcam.getCode();

        return rcam;
    }

    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks the value by a VerificationUtil rule (1 not blank, 2 mobile number); a value that
     * fails shows the message.
     */
    protected boolean normalVerification(String val, int varType, String message) {
        boolean valid = VerificationUtil.normalVerification(val, varType);
        if (!valid) {
            showToast(message);
        }
        return valid;
    }

    /**
     * Shows the success message, then runs what follows it.
     */
    protected void showSuccessMsg(String str, Runnable then) {
        showToast(str);
        // The toast is only queued, so then runs at once; then must not be null.
        then.run();
    }

    /**
     * A tap on a floating menu opens its options, or closes them when open.
     */
    protected void floatViewOnClick(View optionsView) {
        // Only VISIBLE counts as open: a GONE or INVISIBLE view becomes VISIBLE, and a visible one
        // becomes GONE.
        optionsView.setVisibility(optionsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Turns the no-network tip on and stores the listener on the manager made in onCreate.
     */
    protected void enableReconnect(IReconnectListener iReconnectListener) {
        connectManager.setTipEnabled(true);
        connectManager.setReconnectListener(iReconnectListener);
    }

    /**
     * True only when a running process named exactly like the package has foreground importance; a
     * null ActivityManager or process list counts as background, and processes with their own
     * names are not counted.
     */
    protected boolean isAppInForeground() {
        // 判断APP进程是否处于前台
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = null;
        if (am != null) {
            appProcesses = am.getRunningAppProcesses();
        }
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    protected void setOnKeyDownCallBack(OnKeyDownCallBack listener) {
        this.keyDownCallback = listener;
    }

    public interface OnKeyDownCallBack {
        boolean handleKeyDown(int keyCode, KeyEvent event);
    }

    protected void queryLeaveMode() {
        // A copy of the shared App.requestParams, so this request cannot change the shared map.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(this, RequestUrl.LEAVE_QUERY_LEAVE_MODE.getFullUrl(), paramMap, false, new PostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                RespCodeAndMsg respCodeAndMsg = handleResponse(jsonObject);
                // handleResponse returns null after redirecting to login, so nothing is read then.
                if (respCodeAndMsg != null && respCodeAndMsg.getCode() == 0) {
                    // leavetype is read from the top level of the reply, not from data, and is
                    // left unchanged when absent; it goes into a static field of App that any
                    // screen can read.
                    if (jsonObject.has("leavetype")) {
                        // 获取请假模式
                        App.leaveType = jsonObject.getInt("leavetype");
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * Which of a title-bar side's two views configureTopViews keeps: neither, the text or the
     * image.
     */
    protected enum TopViewDisplayType {
        NONE, TEXT, IMAGE
    }

    /**
     * Tries the concrete class first, then its superclass. Example: for B extends A and A extends
     * BaseActivity<ActABinding>, B's superclass A is not parameterized, so the second call reads
     * ActABinding from A's superclass; one more level of plain subclassing finds nothing.
     */
    private VB createViewBinding() {
        VB binding = inflateViewBinding(this.getClass());
        if (binding == null) {
            binding = inflateViewBinding(this.getClass().getSuperclass());
        }
        if (binding == null) {
            Log.e("ViewBinding", "reflectionGetViewBinding: ViewBinding class not found");
        }
        return binding;
    }

    /**
     * 反射实例化ViewBinding
     *
     * @param thisClass 必须有泛型ViewBinding，且ViewBinding中包含inflate(LayoutInflater)方法
     * @return 泛型参数ViewBinding
     */
    @SuppressWarnings("unchecked")
    private VB inflateViewBinding(Class<?> thisClass) {
        try {
            Objects.requireNonNull(thisClass);
            System.out.println("_reflectionGetViewBinding from: " + thisClass.getGenericSuperclass());
            Type genericSuperclass = thisClass.getGenericSuperclass();
            // A raw superclass is not a ParameterizedType, so it yields null without reaching the
            // catch.
            if (genericSuperclass instanceof ParameterizedType) {
                ParameterizedType type = (ParameterizedType) genericSuperclass;
                // The first type argument is taken as the binding class; if it is a type variable,
                // the cast to Class fails and the catch returns null.
                Class<VB> vbClass = (Class<VB>) type.getActualTypeArguments()[0];
                Method mInflate = vbClass.getDeclaredMethod(
                        "inflate", LayoutInflater.class
                );
                // A null receiver means inflate must be static; any reflection failure lands in
                // the catch and the method returns null.
                return (VB) mInflate.invoke(null, LayoutInflater.from(context));
            }
        } catch (Exception e) {
            Log.e("ViewBinding", "getView: error occur", e);
        }
        return null;
    }

}

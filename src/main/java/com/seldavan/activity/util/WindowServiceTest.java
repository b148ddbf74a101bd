/*
 * A service that shows a floating caller-information window over other apps during phone calls; on
 * Android O and later it runs in the foreground. Each start command reads the number saved by
 * PhoneReceiver, then waits one second on the main handler. What happens next depends on the call
 * state at that moment: on hang-up a shown window is collapsed, a blank number removes the window,
 * and any other number removes it and queries the server. A successful reply is flattened into a
 * map, passed to showWindow, and the view is added at its saved position. phoneCalling and
 * phoneInfoView.showing decide when to collapse and when removeView is needed.
 */
package com.seldavan.activity.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.seldavan.App;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.view.PhoneInfoView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class WindowServiceTest extends Service {
    /**
     * The channel id and name used for the foreground notification on O and later.
     */
    public static final String CHANNEL_ID_STRING = "com.seldavan";
    public static final String CHANNEL_NAME_STRING = "CHANNEL SELDAVAN";

    private WindowManager windowManager;
    private RequestQueue requestQueue;
    private PhoneInfoView phoneInfoView;
    /**
     * Static, so it is shared by every instance in the process. It becomes true when a non-blank
     * incoming number arrives and false on hang-up; while it is false, a newly shown window opens
     * collapsed.
     */
    private static boolean phoneCalling = false;
    private final Handler handler = new Handler();
    /**
     * The wifi sleep policy read in onCreate and written back in onDestroy.
     */
    private static int savedWifiSleepPolicy;

    /**
     * Calls AppOpsManager.checkOp by reflection, passing op code 24, the calling uid and the
     * package name. It returns true only for MODE_ALLOWED, and false when the service is null or
     * any reflective step throws.
     */
    @SuppressLint("wrongconstant")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean hasFloatWindowPermission(Context context) {
        try {
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            if (object == null) {
                return false;
            }
            Class localClass = object.getClass();
            Class[] arrayOfClass = new Class[3];
            arrayOfClass[0] = int.class;
            arrayOfClass[1] = int.class;
            arrayOfClass[2] = String.class;
            Method method = localClass.getMethod("checkOp", arrayOfClass);
            Object[] checkOpArgs = new Object[3];
            checkOpArgs[0] = 24;
            // Outside an incoming binder call this gives the process's own uid.
            checkOpArgs[1] = Binder.getCallingUid();
            checkOpArgs[2] = context.getPackageName();
            int mode = (Integer) method.invoke(object, checkOpArgs);
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_STRING, CHANNEL_NAME_STRING, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Objects.requireNonNull(notificationManager).createNotificationChannel(notificationChannel);
            // On O and later, the service enters the foreground at once with an empty notification
            // on a high-importance channel, under id Integer.MAX_VALUE.
            startForeground(Integer.MAX_VALUE, new Notification.Builder(this, CHANNEL_ID_STRING).build());
        }

        // Saves the current policy, or the default constant if none is set, so onDestroy can write
        // it back.
        savedWifiSleepPolicy = Settings.System.getInt(this.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY,
                Settings.System.WIFI_SLEEP_POLICY_DEFAULT);

        requestQueue = Volley.newRequestQueue(this);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        System.out.println("----------- 》来电服务已开启！！！");
        // The view is created once and reused by every call; onStartCommand's handler reads its
        // showing flag, so it must exist before that runs.
        createPhoneInfoView();
    }

    private void createPhoneInfoView() {
        phoneInfoView = new PhoneInfoView(this,windowManager);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.err.println("------------> onStartCommand");
        final String moblino = PhoneReceiver.takeMobileNo(this);
        System.err.println("电话 -------------- >" + moblino);
        // The number is captured now, but the call state is read only when the delayed task runs,
        // one second later.
        handler.postDelayed(() -> handlePhoneState(moblino), 1000);
        // START_STICKY has the system recreate the service after it is killed and call this again;
        // the intent is not read here.
        return START_STICKY;
    }

    private void handlePhoneState(String moblino) {
        // Any value other than 2434 falls to the incoming-call branch.
        if (PhoneReceiver.takeDoWhat(this) == 2434) {// 挂断
            if (phoneInfoView.showing) {
                phoneCalling =false;
                // Only a window that is showing is collapsed; otherwise nothing changes.
                phoneInfoView.expand(null);
            }
        } else {// 来电
            if (!StringUtil.isBlank(moblino)) {
                phoneCalling = true;
                if (phoneInfoView.showing) {
                    // Takes the previous caller's window off the screen while the new request is
                    // in flight.
                    windowManager.removeView(phoneInfoView);
                    phoneInfoView.showing = false;
                }
                queryCustomerMsg(moblino);
            }else {// 空号
                if (phoneInfoView.showing) {
                    windowManager.removeView(phoneInfoView);
                    phoneInfoView.showing = false;
                }
            }
        }
    }

    /**
     * Places the window at the view's saved x and y from the top-left, sized to its content.
     * FLAG_NOT_FOCUSABLE with FLAG_NOT_TOUCH_MODAL lets keys, and touches outside the window,
     * reach the app underneath.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            // TYPE_APPLICATION_OVERLAY exists only from O, so earlier versions use the
            // system-error type.
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.x = phoneInfoView.getSaveX();
        wmParams.y = phoneInfoView.getSaveY();
        return wmParams;
    }

    /**
     * 展示悬浮窗
     */
    @SuppressLint({"NewApi", "wronguse"})
    private void showFloatWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Without the permission the method returns before adding anything, and no retry
            // follows.
            if (!hasFloatWindowPermission(this)) {
                System.err.println(" ----------> 没有打开悬浮窗的权限！！");
                return;
            }else {
                System.err.println(" ----------> 已赋予悬浮窗权限！！");
            }
        }
        WindowManager.LayoutParams layoutParams = createLayoutParams();
        // A view that is already showing is removed before being added again, since
        // WindowManager.addView refuses a view that is already attached.
        if (!phoneInfoView.showing) {
            phoneInfoView.showing = true;
        }else { // 如果使用一个悬浮窗，这里就需要删除之前的，然后构建悬浮窗
            windowManager.removeView(phoneInfoView);
        }
        windowManager.addView(phoneInfoView, layoutParams); // 新建背景窗口
    }

    /**
     * 查询客户信息
     */
    private void queryCustomerMsg(String phoneNum) {
        if (phoneNum == null) {
            return;
        }
        // The session is read back from what the app saved, since the system may have started this
        // service in a fresh process; with no user logged in, the blank check below returns.
        restoreAppState();
        String url = RequestUrl.ANDROID_TEL_QUERY_CUSTOM_MSG.getFullUrl();
        if (StringUtil.isBlank(App.userId)) {
            return;
        }
        // The request body is a copy of App.requestParams plus "mobileno", converted to JSON.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("mobileno", phoneNum);
        JSONObject jsonObject = JsonUtils.toJsonObject(paraMap);
        //请求
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                this::onCustomerMsgResponse, error -> System.err.println(error.toString()));
        int socketTimeout = 10000;
        // The timeout is 10 s with one retry; the default backoff multiplier doubles it to 20 s
        // for the second try, so about 30 s can pass before the error listener logs.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
    }

    private void onCustomerMsgResponse(JSONObject jsonObject) {
        if (!JsonUtils.isSuccess(jsonObject)) {
            return;
        }
        // A reply without a top-level "type" is ignored, so a window removed before the query
        // stays removed.
        if (!jsonObject.has("type")) {
            return;
        }
        Map<String, Object> data = convertCustomerInfo(jsonObject);
        Object typeValue = data.get("type");
        if (typeValue!= null){
            int type;
            // The type may come back as a string, for example "2" parsed to 2, or as a boxed
            // Integer.
            if (typeValue instanceof String) {
                type = Integer.parseInt(typeValue.toString());
            } else {
                type = (int) typeValue;
            }

            // The view is filled before it is attached.
            phoneInfoView.showWindow(type, data);
            showFloatWindow();// 展示悬浮窗
            // If the call ended while the request was in flight, phoneCalling is already false and
            // the window opens collapsed.
            if (!phoneCalling) {
                phoneInfoView.expand(null);
            }

            // The stored state is checked again, so a hang-up recorded during the request also
            // collapses the window.
            if (PhoneReceiver.takeDoWhat(this) == 2434) {// 挂断
                if (phoneInfoView.showing) {
                    phoneCalling =false;
                    phoneInfoView.expand(null);
                }
            }
        }else {
            Log.d("WindowServiceTest", "返回的type类型为空，或者数据转换不正确");
        }
    }

    /**
     * 设置是否禁用wifi睡眠节能模式
     *
     * @param isDisable true：禁用wifi睡眠节能模式；false：恢复wifi睡眠节能模式为之前存储的状态
     */
    private void setWifiSleepPolicy(boolean isDisable) {
        if (isDisable) {
            Settings.System.putInt(this.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY,
                    Settings.System.WIFI_SLEEP_POLICY_NEVER);
        } else {
            // Writes back the value saved in onCreate; since savedWifiSleepPolicy is static, a
            // later onCreate overwrites it.
            Settings.System.putInt(this.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, savedWifiSleepPolicy);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 恢复之前存储的wifi睡眠策略
        setWifiSleepPolicy(false);
    }

    private void restoreAppState() {
        // Reloads the saved session, then the user's rights, into App's static fields before each
        // query.
        App.restoreSession();
        App.loadUserRights();
    }

    /**
     * 转换请求数据
     */
    private Map<String, Object> convertCustomerInfo(JSONObject jsonObj) {

        Map<String, Object> convertParameter = new ArrayMap<>();
        // Each output key is paired with a source name for JsonUtils.extractMap. "labels" is
        // paired with a one-element list holding "label" instead, and is requested only when the
        // reply has "labels".
        convertParameter.put("type", "type");
        convertParameter.put("customname", "customname"); // 客户名称
        convertParameter.put("customid", "customid");
        convertParameter.put("saleschannel", "saleschannel"); // 来源渠道
        if (jsonObj.has("labels")) {
            convertParameter.put("labels",  Collections.singletonList("label")); // 标签
        }

        // The top-level fields go into a new HashMap that the nested sections are then added to.
        Map<String, Object> dataMap = new HashMap<>(JsonUtils.extractMap(jsonObj, convertParameter));

        // "students" is read as a JSON object; if it is some other type, getJSONObject throws, the
        // trace is printed and the key is left out.
        if (jsonObj.has("students")) {
            convertParameter = new ArrayMap<>();
            convertParameter.put("studentid", "studentid"); // 学员id
            convertParameter.put("studentage", "studentage"); // 学生年龄
            convertParameter.put("studentname", "studentname"); // 学员姓名
            convertParameter.put("classname", "classname"); // 班级名称
            convertParameter.put("balance", "balance"); // 剩余次数（小时)
            convertParameter.put("leavecount", "leavecount"); // 请假次数
            convertParameter.put("calendardate", "calendardate"); // 下次课程日期
            convertParameter.put("calendarstartperiod", "calendarstartperiod"); // 下次课程开始时间段
            convertParameter.put("calendarendperiod", "calendarendperiod"); // 下次课程结束时间段
            convertParameter.put("feedbackcontent", "feedbackcontent"); // 授课效果
            convertParameter.put("feedbackoperator", "feedbackoperator"); // 授课老师
            convertParameter.put("feedbacktime", "feedbacktime"); // 反馈时间
            try {
                dataMap.put("students", JsonUtils.extractMap(jsonObj.getJSONObject("students"), convertParameter));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Handled like students: a non-object "followmsg" is printed and left out.
        if (jsonObj.has("followmsg")) {
            convertParameter = new ArrayMap<>();
            convertParameter.put("lastfollowtime", "lastfollowtime"); // 跟进时间
            convertParameter.put("lastfollowopertor", "lastfollowopertor"); // 跟进销售
            convertParameter.put("lastfollowcontent", "lastfollowcontent"); // 跟进内容
            convertParameter.put("followcount", "followcount"); // 跟进次数
            try {
                dataMap.put("followmsg", JsonUtils.extractMap(jsonObj.getJSONObject("followmsg"), convertParameter));
            } catch (JSONException e) {
                e.printStackTrace();
            }
           // 这里列举需要显示的键
            convertParameter.put("followmsg", Arrays.asList("lastfollowtime", "lastfollowopertor","lastfollowcontent", "followcount"));
        }
        // Holds the requested top-level keys, with "students" and "followmsg" as nested maps when
        // the reply has them.
        return dataMap;
    }

}

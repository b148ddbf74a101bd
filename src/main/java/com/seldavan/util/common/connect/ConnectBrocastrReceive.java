/*
 * Tells listeners and the foreground screen when the network broadcast arrives. Each broadcast
 * posts an EventBean on the default EventBus, set true when wifi or mobile is CONNECTED. It then
 * finds the screen at the top of the running task among App.activityStack. It passes the fixed tip
 * text and the intent either to that screen's connectManager, if it is a BaseActivity, or to the
 * screen itself, if it implements IConnectManager.
 */
package com.seldavan.util.common.connect;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.seldavan.App;
import com.seldavan.BaseActivity;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public class ConnectBrocastrReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any failure, such as an empty task list, is swallowed here and only printed.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A missing NetworkInfo gives a null state, which counts as not connected.
            NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
            NetworkInfo.State mobileState = mobileInfo == null ? null : mobileInfo.getState();
            EventBean event = new EventBean();
            // Either network alone is enough, so wifi DISCONNECTED with mobile CONNECTED posts
            // true.
            if (wifiState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTED) {
                event.setConnected(true);
            } else {
                event.setConnected(false);
            }
            EventBus.getDefault().post(event);
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) returns at most one task, and its topActivity is the component
            // shown in front.
            ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
            final String className = cn.getClassName();
            // The loop walks a snapshot, so later changes to App.activityStack do not touch it.
            final HashSet<Activity> copySets = new HashSet<>(App.activityStack);
            Activity curActivity = null;
            // 找到当前处于前台的 Activity
            for (Activity activity : copySets) {
                final String name = activity.getClass().getName();
                // This is a substring test, not equality, and the HashSet has no fixed order, so
                // the first matching class name found wins.
                if (className.contains(name)) {
                    curActivity = activity;
                    break;
                }
            }
            // BaseActivity is checked first, so a BaseActivity that also implements
            // IConnectManager goes through its connectManager, and nothing happens if that field
            // is null.
            if (curActivity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) curActivity;
                if (baseActivity != null) {
                    if (baseActivity.connectManager != null) {
                        // The same text is sent in both states; ConnectManager.showTip then sets
                        // the tip view's visibility from the real network state.
                        baseActivity.connectManager.showTip("当前网络不可用,请检查您的网络设置");
                        baseActivity.connectManager.onConnectChanged(intent);
                    }
                }
            } else if (curActivity instanceof IConnectManager) {
                IConnectManager iConnectManager = (IConnectManager) curActivity;
                iConnectManager.showTip("当前网络不可用,请检查您的网络设置");
                iConnectManager.onConnectChanged(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

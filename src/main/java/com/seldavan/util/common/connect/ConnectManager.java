/*
 * Keeps the App-wide network flags and one in-window tip view in step. initTipView inflates the
 * tip layout once and attaches it to the activity's decor view. showTip, once setTipEnabled(true)
 * has run, sets the text and calls refreshState. refreshState reads the active network, rewrites
 * the App flags, and shows or hides the tip. onConnectChanged forwards the broadcast intent to the
 * status listener.
 */
package com.seldavan.util.common.connect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;

import java.util.ArrayList;

/**
 * 管理网络连接状态及其提示视图
 */
public final class ConnectManager implements IConnectManager {

    /**
     * Used only to look up the connectivity service; if null, refreshState does nothing.
     */
    private final Context appContext;
    /**
     * Stays null until initTipView runs, so before then a refresh updates only the App flags.
     */
    private View connectView;
    private View hintView;
    /**
     * Set by initTipView; until then showTip neither sets text nor refreshes.
     */
    private TextView statusText;
    private View unknownLayoutView;
    private View unknownLayout;

    private IConnectStatusChangeListener statusChangeListener;

    public ConnectManager(Context context) {
        new ArrayList<>();
        new ArrayList<>();
        this.appContext = context;
    }

    public void refreshState() {
        // Shares its monitor with the synchronized showTip, which calls this while holding the
        // lock; Java monitors are reentrant, so that call does not block.
        synchronized (this) {
            if (appContext != null) {

                updateNetworkState();
            }
        }
    }

    /**
     * Resets App.mobileConnected and App.wifiConnected to false before each check, so they reflect only the
     * current active network.
     */
    private void updateNetworkState() {
        App.mobileConnected = false;
        App.wifiConnected = false;
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null && cm.getActiveNetworkInfo() != null) {
            int netType = cm.getActiveNetworkInfo().getType();
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Example: active wifi in state CONNECTED sets wifiConnected and networkConnected to
            // true, and the tip view becomes GONE.
            switch (netType) {
                case ConnectivityManager.TYPE_MOBILE:
                    // Mobile sets App.mobileConnected, wifi sets App.wifiConnected; each is true unless the
                    // state is UNKNOWN.
                    App.mobileConnected = networkInfo.getState() == NetworkInfo.State.UNKNOWN ? false : true;
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    App.wifiConnected = networkInfo.getState() == NetworkInfo.State.UNKNOWN ? false : true;
                    break;
                default:
                    break;
            }
            // App.networkConnected is only ever set true on this branch; a network of another type
            // leaves its old value untouched.
            if (App.mobileConnected || App.wifiConnected) {
                App.networkConnected = true;
            }
        } else {
            // No active network clears App.networkConnected, which makes the tip view visible below.
            App.networkConnected = false;
        }
        if (null != connectView) {
            // The tip view is hidden while App.networkConnected is true and shown otherwise, and
            // showing it also hides hintView.
            if (App.networkConnected) {
                connectView.setVisibility(View.GONE);
            } else {
                connectView.setVisibility(View.VISIBLE);
                if (hintView != null) {
                    if (hintView.getVisibility() != View.GONE) {
                        hintView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Deprecated
    public void addTipView(Activity activity, View view) {
        // The decor view is used as a ViewGroup and given FrameLayout params.
        ViewGroup group = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Sets the tip's top offset to 50 dp, converted by DensityUtil.dip2px, plus the status bar
        // height.
        params.topMargin = DensityUtil.dip2px(activity, 50.0F) + App.getStatusBarHeight(activity);
        group.addView(view, params);
    }

    public void initTipView(Activity activity) {
        // Only the first call inflates and attaches a view; later calls do nothing, even for
        // another activity.
        if (unknownLayoutView == null) {
            // Inflated with no parent, so its layout params come only from addTipView.
            unknownLayoutView = LayoutInflater.from(activity).inflate(R.layout.connext_unknown_layout, null, false);
            ImageView reStartIV = (ImageView) unknownLayoutView.findViewById(R.id.id_restart_connext_iv);
            unknownLayout = unknownLayoutView.findViewById(R.id.id_unknowm_connext_layout);
            statusText = (TextView) unknownLayoutView.findViewById(R.id.id_unknowm_connext_tv);
            // Visibility changes act on the inner layout, while the inflated root stays attached
            // to the window.
            connectView = unknownLayout;
            addTipView(activity, unknownLayoutView);
        }
    }

    private IReconnectListener reconnectListener;

    public void setReconnectListener(IReconnectListener listener) {
        this.reconnectListener = listener;
    }

    /**
     * Off by default, so showTip ignores every call until setTipEnabled(true).
     */
    private boolean tipEnabled = false;

    @Override
    public synchronized void showTip(String text) {
        if (!this.tipEnabled) {
            return;
        }
        if (statusText != null) {
            statusText.setText(text);
            refreshState();
        }
    }

    /**
     * Returns this so it can be chained right after the constructor.
     */
    public ConnectManager setTipEnabled(boolean enabled) {
        this.tipEnabled = enabled;
        return this;
    }


    @Override
    public void onConnectChanged(Intent intent) {
        Log.i("Connect ChangeListener", "  ----  ");
        // With no listener set, only the log line is written.
        if (statusChangeListener != null) {
            statusChangeListener.onStatusChanged(intent);
        }
    }
}

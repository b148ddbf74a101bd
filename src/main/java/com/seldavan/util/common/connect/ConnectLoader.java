/*
 * Holds a context and a callback. start() reads the current network state once, on the caller's
 * thread, and calls exactly one of the two callback methods. setCallback must come before start().
 */
package com.seldavan.util.common.connect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks the connection before a screen loads: with a network the callback hears onConnected,
 * without one onTimeout, so that the screen swaps its loading view for the retry view.
 */
public class ConnectLoader {

    public interface ConnectCallbackItf {
        void onConnected();

        void onTimeout();
    }

    private final Context context;
    private ConnectCallbackItf callback;

    public ConnectLoader(Context context) {
        this.context = context;
    }

    public void setCallback(ConnectCallbackItf callback) {
        this.callback = callback;
    }

    public void start() {
        if (callback == null) {
            // Without a callback there is nobody to tell, so start does nothing.
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline and lead to onTimeout.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            callback.onConnected();
        } else {
            callback.onTimeout();
        }
    }
}

/*
 * Callback of a ConnectLoader check for EndingClassActivity; it changes the screen only on
 * timeout.
 */
package com.seldavan.activity.workbench.endingclass;

import android.view.View;

import com.seldavan.R;
import com.seldavan.util.common.connect.ConnectLoader;

/**
 * The connection check of EndingClassActivity's loading: connected, the loading stays until the
 * page arrives; without a connection the timeout tip replaces it.
 */
class ConnectRetryListener implements ConnectLoader.ConnectCallbackItf {

    private final EndingClassActivity activity;

    ConnectRetryListener(EndingClassActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens here: the loading view stays until LoadPageCallback hides it when the page
     * reply arrives.
     */
    @Override
    public void onConnected() {
    }

    @Override
    public void onTimeout() {
        activity.findViewById(R.id.loading_layout).setVisibility(View.GONE);
        activity.findViewById(R.id.id_loade_timelayout).setVisibility(View.VISIBLE);
        // Ending the pull as well keeps the pull header from spinning behind the timeout tip.
        activity.pullListView.onRefreshComplete();
    }
}

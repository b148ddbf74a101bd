/*
 * Reacts to the connection check started while FollowedActivtiy loads. A connection leaves the
 * loading view to PageCallback, and a timeout swaps it for the retry tip and ends the pull.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;

import com.seldavan.R;
import com.seldavan.util.common.connect.ConnectLoader;

/**
 * The connection check of FollowedActivtiy's loading: connected, the loading stays until the page
 * arrives; without a connection the timeout tip replaces it.
 */
class LoadCallback implements ConnectLoader.ConnectCallbackItf {

    private final FollowedActivtiy activity;

    LoadCallback(FollowedActivtiy activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens here: the loading layout stays up until PageCallback hides it when the page
     * arrives.
     */
    @Override
    public void onConnected() {
    }

    @Override
    public void onTimeout() {
        activity.findViewById(R.id.loading_layout).setVisibility(View.GONE);
        activity.findViewById(R.id.id_loade_timelayout).setVisibility(View.VISIBLE);
        // The pull is ended here as well, so the pull-to-refresh header does not stay spinning
        // when no page will arrive.
        activity.refreshView.onRefreshComplete();
    }
}

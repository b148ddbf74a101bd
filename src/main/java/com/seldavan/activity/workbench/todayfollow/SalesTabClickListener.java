/*
 * Sends taps on the sales tab to FollowDetailActivity.swap, with the tapped view, so the activity
 * can tell which tab was chosen.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;

/**
 * The sales tab of FollowDetailActivity.
 */
class SalesTabClickListener implements View.OnClickListener {

    private final FollowDetailActivity activity;

    SalesTabClickListener(FollowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.swap(v);
    }
}

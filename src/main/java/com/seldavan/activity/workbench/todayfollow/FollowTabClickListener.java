/*
 * Sends taps on the follow-up tab to FollowDetailActivity.swap, with the tapped view, so the
 * activity can tell which tab was chosen.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;

/**
 * The follow-up tab of FollowDetailActivity.
 */
class FollowTabClickListener implements View.OnClickListener {

    private final FollowDetailActivity activity;

    FollowTabClickListener(FollowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.swap(v);
    }
}

/*
 * Restarts FollowedActivtiy's list from the first page when the timeout tip's retry button is
 * pressed. This uses the same resetAndReload as a pull down and a calendar confirm.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;

/**
 * The retry button of FollowedActivtiy's timeout tip: loads the list again from the first page.
 */
class TimeoutClickListener implements View.OnClickListener {

    private final FollowedActivtiy activity;

    TimeoutClickListener(FollowedActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetAndReload();
    }
}

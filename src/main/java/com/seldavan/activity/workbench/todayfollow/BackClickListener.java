/*
 * Closes FollowedActivtiy without setting a result.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;

/**
 * The back button of FollowedActivtiy.
 */
class BackClickListener implements View.OnClickListener {

    private final FollowedActivtiy activity;

    BackClickListener(FollowedActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

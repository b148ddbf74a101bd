/*
 * Sends taps on the students tab to FollowDetailActivity.swap, with the tapped view, so the
 * activity can tell which tab was chosen.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;

/**
 * The students tab of FollowDetailActivity.
 */
class StudentTabClickListener implements View.OnClickListener {

    private final FollowDetailActivity activity;

    StudentTabClickListener(FollowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.swap(v);
    }
}

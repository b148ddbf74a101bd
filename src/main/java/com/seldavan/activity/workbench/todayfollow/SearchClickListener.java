/*
 * Opens the calendar of FollowedActivtiy from its date area, and asks for the days that have
 * follow-ups.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;

/**
 * The date area of FollowedActivtiy: opens the calendar to pick another day (it shows once the days
 * with follow-ups are known).
 */
class SearchClickListener implements View.OnClickListener {

    private final FollowedActivtiy activity;

    SearchClickListener(FollowedActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // showCalendar runs first, and loadCustomDates then starts the request whose reply
        // DateCallback uses to show datePopup below searchLayout.
        activity.showCalendar();
        activity.loadCustomDates();
    }
}

/*
 * Moves the open calendar back to the current day when its top button is pressed, without
 * confirming or loading anything.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;

import com.seldavan.util.common.DateFormatUtil;

/**
 * The top button of FollowedActivtiy's calendar: back to today.
 */
class CalendarSelectListener implements View.OnClickListener {

    private final FollowedActivtiy activity;

    CalendarSelectListener(FollowedActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Today is written as "yyyyMMdd", the same pattern CalendarConfirmListener parses, so
        // selectedDate keeps one format whichever path sets it.
        activity.selectedDate = DateFormatUtil.formatNow("yyyyMMdd");
        // Only selectedDate and the calendar's display change here; date, the labels and the lists
        // are left untouched.
        activity.calendarPopup.setDateShow(activity.selectedDate, true);
    }
}

/*
 * Handles a day confirmed in the calendar popup of FollowedActivtiy, which runs in a fixed order.
 * The popup is closed first. The picked day is stored and shown with its week name. Then the day's
 * count and a fresh list are requested, so the screen switches to that day in one step.
 */
package com.seldavan.activity.workbench.todayfollow;

import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.calendarutil.CalendarCardDef_popup;

import java.util.Date;
import java.util.Map;

/**
 * A day picked in FollowedActivtiy's calendar ("filterstartdate"): closes it, shows that day and
 * loads its count and its first page.
 */
class CalendarConfirmListener implements CalendarCardDef_popup.OnCalendarItemCallBack {

    private final FollowedActivtiy activity;

    CalendarConfirmListener(FollowedActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Map map) {
        // The callback map carries the day under "filterstartdate" as a "yyyyMMdd" string, which
        // is the pattern parseDate is given below.
        String day = (String) map.get("filterstartdate");
        activity.datePopup.dismiss();
        // Both fields are set before loadFollowedCount and resetAndReload run, so anything those
        // calls read from the activity already holds the picked day.
        activity.date = activity.selectedDate = day;
        Date picked = DateFormatUtil.parseDate(day, "yyyyMMdd");
        // The same parsed Date feeds both labels, so the long date and the week name always
        // describe one day.
        activity.dateTextView.setText(DateFormatUtil.formatDate(picked, "yyyy年MM月dd日"));
        activity.weekTextView.setText(DateFormatUtil.getWeekShortName(picked));
        activity.loadFollowedCount();
        activity.resetAndReload();
    }
}

/*
 * Writes the height, converted from dp to pixels, into the pager's layout params, which must
 * exist, so this runs once the pager is in a layout; requestLayout applies it.
 */
package com.seldavan.util.component.calendarutil;

import com.seldavan.util.common.DensityUtil;

/**
 * Gives the week popup's pager the height of one row of days.
 */
class WeekPostLayoutRunnable implements Runnable {

    private final CalendarCardDefWeek_popup popup;

    WeekPostLayoutRunnable(CalendarCardDefWeek_popup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.viewPager.getLayoutParams().height = DensityUtil.dip2px(popup.getContext(), 45.0F);
        popup.viewPager.requestLayout();
    }
}

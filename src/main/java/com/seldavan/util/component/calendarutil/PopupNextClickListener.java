/*
 * Moves the week popup's pager to the page after currentPosition, animated, stepping from the
 * position WeekPageChangeListener stores.
 */
package com.seldavan.util.component.calendarutil;

import android.view.View;

/**
 * Pages the week popup on one week.
 */
class PopupNextClickListener implements View.OnClickListener {

    private final CalendarCardDefWeek_popup popup;

    PopupNextClickListener(CalendarCardDefWeek_popup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.viewPager.setCurrentItem(popup.currentPosition + 1, true);
    }
}

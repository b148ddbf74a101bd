/*
 * Moves the day popup's pager to the page after currentPosition, animated, stepping from the
 * position DayPageChangeListener stores.
 */
package com.seldavan.util.component.calendarutil;

import android.view.View;

/**
 * Pages the day popup on one month.
 */
class DayNextClickListener implements View.OnClickListener {

    private final CalendarCardDef_popup popup;

    DayNextClickListener(CalendarCardDef_popup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.viewPager.setCurrentItem(popup.currentPosition + 1, true);
    }
}

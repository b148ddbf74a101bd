/*
 * Moves the day popup's pager to the page before currentPosition, animated; at page 0 ViewPager
 * clamps the index, so nothing moves.
 */
package com.seldavan.util.component.calendarutil;

import android.view.View;

/**
 * Pages the day popup back one month.
 */
class DayPrevClickListener implements View.OnClickListener {

    private final CalendarCardDef_popup popup;

    DayPrevClickListener(CalendarCardDef_popup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.viewPager.setCurrentItem(popup.currentPosition - 1, true);
    }
}

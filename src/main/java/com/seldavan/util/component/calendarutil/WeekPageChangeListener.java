/*
 * Stores the selected page as currentPosition for the prev and next listeners, and passes
 * setDateDisplay the page's offset from initialPosition, e.g. initialPosition + 1 gives 1.
 */
package com.seldavan.util.component.calendarutil;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the week popup's position and title on the page shown.
 */
class WeekPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final CalendarCardDefWeek_popup popup;

    WeekPageChangeListener(CalendarCardDefWeek_popup popup) {
        this.popup = popup;
    }

    @Override
    public void onPageSelected(int position) {
        popup.currentPosition = position;
        popup.setDateDisplay(position - popup.initialPosition);
    }
}

/*
 * Stores the selected page as currentPosition for the prev and next listeners, and passes
 * setDateDisplay the page's offset from initialPosition, e.g. -3 three pages back.
 */
package com.seldavan.util.component.calendarutil;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the day popup's position and title on the page shown.
 */
class DayPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final CalendarCardDef_popup popup;

    DayPageChangeListener(CalendarCardDef_popup popup) {
        this.popup = popup;
    }

    @Override
    public void onPageSelected(int position) {
        popup.currentPosition = position;
        popup.setDateDisplay(position - popup.initialPosition);
    }
}

/*
 * Moves the week popup's pager to the page before currentPosition, animated; ViewPager clamps a
 * negative index to 0, so page 0 stays.
 */
package com.seldavan.util.component.calendarutil;

import android.view.View;

/**
 * Pages the week popup back one week.
 */
class PopupPrevClickListener implements View.OnClickListener {

    private final CalendarCardDefWeek_popup popup;

    PopupPrevClickListener(CalendarCardDefWeek_popup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.viewPager.setCurrentItem(popup.currentPosition - 1, true);
    }
}

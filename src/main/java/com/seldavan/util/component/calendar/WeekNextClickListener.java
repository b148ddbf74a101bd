/*
 * Moves the week card's pager to the page after currentPosition, animated, stepping from the
 * position the page listener stores.
 */
package com.seldavan.util.component.calendar;

import android.view.View;

/**
 * Pages the week card on one week.
 */
class WeekNextClickListener implements View.OnClickListener {

    private final CalendarCardDefWeek card;

    WeekNextClickListener(CalendarCardDefWeek card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        card.viewPager.setCurrentItem(card.currentPosition + 1, true);
    }
}

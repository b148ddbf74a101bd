/*
 * Moves the week card's pager to the page before currentPosition, animated; on page 0 ViewPager
 * clamps the index and nothing moves.
 */
package com.seldavan.util.component.calendar;

import android.view.View;

/**
 * Pages the week card back one week.
 */
class WeekPrevClickListener implements View.OnClickListener {

    private final CalendarCardDefWeek card;

    WeekPrevClickListener(CalendarCardDefWeek card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        card.viewPager.setCurrentItem(card.currentPosition - 1, true);
    }
}

/*
 * Stores the selected page as currentPosition, which the prev and next listeners step from, and
 * passes setDateDisplay its offset from initialPosition, e.g. initialPosition + 2 gives 2.
 */
package com.seldavan.util.component.calendar;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the month card's position and title on the page shown.
 */
class CardPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final CalendarCardDef card;

    CardPageChangeListener(CalendarCardDef card) {
        this.card = card;
    }

    @Override
    public void onPageSelected(int position) {
        card.currentPosition = position;
        card.setDateDisplay(position - card.initialPosition);
    }
}

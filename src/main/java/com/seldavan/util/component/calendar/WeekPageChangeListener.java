/*
 * Stores the selected page, then keeps its distance from initialPosition in weekOffset before
 * setDateDisplay uses it; page initialPosition - 1 gives -1, and the value stays on the card
 * afterwards.
 */
package com.seldavan.util.component.calendar;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the week card's position and title on the page shown.
 */
class WeekPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final CalendarCardDefWeek card;

    WeekPageChangeListener(CalendarCardDefWeek card) {
        this.card = card;
    }

    @Override
    public void onPageSelected(int position) {
        card.currentPosition = position;
        card.weekOffset = position - card.initialPosition;
        card.setDateDisplay(card.weekOffset);
    }
}

/*
 * Moves the card's pager to the page before currentPosition, animated; ViewPager clamps a negative
 * index to 0, so the first page stays put.
 */
package com.seldavan.util.component.calendar;

import android.view.View;

/**
 * Pages the month card back one month.
 */
class CardPrevClickListener implements View.OnClickListener {

    private final CalendarCardDef card;

    CardPrevClickListener(CalendarCardDef card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        card.viewPager.setCurrentItem(card.currentPosition - 1, true);
    }
}

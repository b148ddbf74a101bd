/*
 * Moves the card's pager to the page after currentPosition, animated, relying on the page change
 * listener to keep currentPosition current.
 */
package com.seldavan.util.component.calendar;

import android.view.View;

/**
 * Pages the month card on one month.
 */
class CardNextClickListener implements View.OnClickListener {

    private final CalendarCardDef card;

    CardNextClickListener(CalendarCardDef card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        card.viewPager.setCurrentItem(card.currentPosition + 1, true);
    }
}

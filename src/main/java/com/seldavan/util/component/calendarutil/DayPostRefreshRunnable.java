/*
 * Asks the popup's adapter to restyle the pages attached to the popup's pager; as a Runnable it
 * can run after the data change.
 */
package com.seldavan.util.component.calendarutil;

/**
 * Restyles the shown month pages after the day popup's data changed.
 */
class DayPostRefreshRunnable implements Runnable {

    private final CalendarCardDef_popup popup;

    DayPostRefreshRunnable(CalendarCardDef_popup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.adapter.refreshStyles(popup.viewPager);
    }
}

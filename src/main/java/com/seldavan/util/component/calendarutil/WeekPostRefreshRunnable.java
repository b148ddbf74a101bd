/*
 * Asks the week popup's adapter to restyle the pages attached to its pager; as a Runnable it can
 * be run after the data change.
 */
package com.seldavan.util.component.calendarutil;

/**
 * Restyles the shown week pages after the week popup's data changed.
 */
class WeekPostRefreshRunnable implements Runnable {

    private final CalendarCardDefWeek_popup popup;

    WeekPostRefreshRunnable(CalendarCardDefWeek_popup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.adapter.refreshStyles(popup.viewPager);
    }
}

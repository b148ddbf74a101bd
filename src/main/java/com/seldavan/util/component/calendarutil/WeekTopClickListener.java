/*
 * With a paired day popup, hides this popup, shows the pair and moves it to this popup's picked
 * date before calling the switch listener. topClickListenerAlt runs even without a pair, so it
 * must be set beforehand.
 */
package com.seldavan.util.component.calendarutil;

import android.view.View;

/**
 * Top-right switch of the week popup: shows the paired day popup on the picked day, then tells the
 * switch listener.
 */
class WeekTopClickListener implements View.OnClickListener {

    private final CalendarCardDefWeek_popup popup;

    WeekTopClickListener(CalendarCardDefWeek_popup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.dayCalendar != null) {
            popup.setVisibility(View.GONE);
            popup.dayCalendar.setVisibility(View.VISIBLE);
            popup.dayCalendar.setDateShow(popup.getThisDate(), true);
        }
        popup.topClickListenerAlt.onClick(v);
    }
}

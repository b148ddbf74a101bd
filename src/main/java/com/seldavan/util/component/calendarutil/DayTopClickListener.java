/*
 * With a paired week popup, hides this popup, shows the pair and moves it to this popup's picked
 * date, all before the switch listener runs. topClickListenerAlt is called with or without a pair,
 * so it must be set first, as CalendarHelper.setup does.
 */
package com.seldavan.util.component.calendarutil;

import android.view.View;

/**
 * Top-right switch of the day popup: shows the paired week popup on the picked day, then tells the
 * switch listener.
 */
class DayTopClickListener implements View.OnClickListener {

    private final CalendarCardDef_popup popup;

    DayTopClickListener(CalendarCardDef_popup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.weekPopup != null) {
            popup.setVisibility(View.GONE);
            popup.weekPopup.setVisibility(View.VISIBLE);
            popup.weekPopup.setDateShow(popup.getThisDate(), true);
        }
        popup.topClickListenerAlt.onClick(v);
    }
}

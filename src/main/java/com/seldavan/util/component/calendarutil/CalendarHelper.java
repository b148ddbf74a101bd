/*
 * Both methods only write popup fields that are read later. bindTodayButton sets topClickListener
 * to forward clicks to todayButtonClick; setup sets topClickListenerAlt instead. Each records the
 * mode.
 */
package com.seldavan.util.component.calendarutil;

import android.view.View;

/**
 * Sets up the top-right corner of a CalendarCardDef_popup before its init(): either a today button
 * or a switch to the week popup. mode -8888 hides the corner.
 */
public class CalendarHelper {

    public static void bindTodayButton(CalendarCardDef_popup popup, CalendarCardDef_popup.OnTodayButtonClickCallBack callBack, int mode) {
        popup.mode = mode;
        popup.topClickListener = callBack::todayButtonClick;
    }

    public static void setup(CalendarCardDef_popup popup, View.OnClickListener switchListener, int mode) {
        popup.mode = mode;
        popup.topClickListenerAlt = switchListener;
    }
}

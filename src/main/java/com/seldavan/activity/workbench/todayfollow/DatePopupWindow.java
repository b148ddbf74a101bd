/*
 * A PopupWindow subclass that FollowedActivtiy builds around its calendar view.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The calendar popup of FollowedActivtiy, holding the calendar view.
 */
class DatePopupWindow extends PopupWindow {

    /**
     * contentView, size and focusable go straight to PopupWindow's own constructor; a focusable
     * popup takes key input such as back while it is shown.
     */
    DatePopupWindow(Context context, View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}

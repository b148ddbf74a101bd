/*
 * Reads the activity's current display height in pixels on each call, so a rotation gives the new
 * value.
 */
package com.seldavan.util.component.wheel.vertical;

import android.app.Activity;

/**
 * The size of the activity's screen, from which the wheels take their text size.
 */
public class ScreenInfo {

    private final Activity activity;

    public ScreenInfo(Activity activity) {
        this.activity = activity;
    }

    public int getHeight() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}

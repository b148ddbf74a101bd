/*
 * Callback for a tapped day cell, given the view and its time text.
 */
package com.seldavan.util.component.calendarutil;

import android.view.View;

public interface ITimeCellClick {
    void onTimeCellClick(View v, String timeText);
}

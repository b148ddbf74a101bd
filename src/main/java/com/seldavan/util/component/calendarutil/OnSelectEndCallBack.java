/*
 * Callback taking a start and an end string, given to MonthCalendarCard.
 */
package com.seldavan.util.component.calendarutil;

public interface OnSelectEndCallBack {
    void onSelectEnd(String startData, String endData);
}

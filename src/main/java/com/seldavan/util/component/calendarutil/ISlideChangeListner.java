/*
 * Callback that receives the start and end text of the calendar range now shown.
 */
package com.seldavan.util.component.calendarutil;

public interface ISlideChangeListner {
    void onSlideChanged(String startDateText, String endDateText);
}

/*
 * Holds one calendar grid cell. The adapter fills it with the cell's yyyyMMdd date key, the
 * day-of-month number to display, and a style code string ("0" when none) that picks the cell's
 * look and whether it is clickable.
 */
package com.seldavan.util.component.calendar;

/**
 *这个是日历的bean类封装对象
 */

public class CalendarModeBean {

    private String dateTime;
    private int day;
    private String textMode;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }


    public String getTextMode() {
        return textMode;
    }

    public void setTextMode(String textMode) {
        this.textMode = textMode;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}

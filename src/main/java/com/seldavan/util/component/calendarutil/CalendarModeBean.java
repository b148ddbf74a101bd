/*
 * Plain data holder for one calendar day: its day number, a text mode string, a date-time string,
 * and a public selected flag that starts false and has no accessor.
 */
package com.seldavan.util.component.calendarutil;

public class CalendarModeBean {
    private int day;
    private String textMode;
    public  boolean selected = false;
    private String dateTime;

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

/*
 * Wraps the Calendar of a tapped day; getDayOfMonth reads it live, so changes made through getDate
 * show there too.
 */
package com.seldavan.util.component.calendar;

import java.util.Calendar;

/**
 * One day cell of a CalendarCardPager month.
 */
public class CardGridItem {

    private final Calendar date;

    CardGridItem(Calendar date) {
        this.date = date;
    }

    public Calendar getDate() {
        return date;
    }

    public int getDayOfMonth() {
        return date.get(Calendar.DAY_OF_MONTH);
    }
}

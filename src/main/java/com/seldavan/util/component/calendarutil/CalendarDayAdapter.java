/*
 * Wraps the month pager adapter for the day popup and tracks one picked date. setCallback replaces
 * the cell click listener: every tapped date is stored first, even with no callback, and then sent
 * as a one-day range. selectDate marks a date and stores it without calling back. refreshData only
 * swaps the style map, so the pages shown need a restyle to show it.
 */
package com.seldavan.util.component.calendarutil;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Month pages of CalendarCardDef_popup; thisDate is the day last picked, handed to the callback as
 * filterstartdate and filterenddate.
 */
class CalendarDayAdapter extends MonthPagerAdapter {

    String thisDate;

    CalendarDayAdapter(Map<String, Object> dataMap, Context ctx, int initMonth, BaseCalendarView parent, String today) {
        super(dataMap, ctx, initMonth, parent, today);
        thisDate = today;
    }

    void setCallback(CalendarCardDef_popup.OnCalendarItemCallBack callback) {
        setTimeCellClickListener((view, date) -> {
            thisDate = date;
            if (callback != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("filterstartdate", date);
                map.put("filterenddate", date);
                callback.onSelected(map);
            }
        });
    }

    void selectDate(String date) {
        setSelectedDate(date);
        thisDate = date;
    }

    void refreshData(Map<String, Object> dataMap) {
        setStyleMap(dataMap);
    }
}

/*
 * Wraps the week card adapter for the week popup, mirroring the day adapter. A tap stores its date
 * before the null check, so a missing callback still tracks the pick; otherwise the date goes out
 * as a single-day range. selectDate marks and stores a date without calling back. refreshData only
 * replaces the style map; restyling the pages shown is separate.
 */
package com.seldavan.util.component.calendarutil;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Week pages of CalendarCardDefWeek_popup; thisDate is the day last picked, handed to the callback
 * as filterstartdate and filterenddate.
 */
class CalendarWeekAdapter extends WeekCalendarCard {

    String thisDate;

    CalendarWeekAdapter(Map<String, Object> dataMap, Context ctx, int initWeek, BaseCalendarView parent, String today) {
        super(dataMap, ctx, initWeek, parent, today);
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

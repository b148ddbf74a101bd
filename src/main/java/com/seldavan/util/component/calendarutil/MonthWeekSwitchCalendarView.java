/*
 * Pairs a month view and a week view. Both are set up in switch mode with the same listeners and
 * made each other's sibling, which month-page cell clicks and week title clicks rely on.
 * updateData and notifyDateRangeChanged go to the month view while it is visible, and to the week
 * view otherwise.
 */
package com.seldavan.util.component.calendarutil;

import android.view.View;

import java.util.Map;

public class MonthWeekSwitchCalendarView {
    private final MonthCalendarView monthCalendarView;
    private final WeekCalendarView weekCalendarView;

    public MonthWeekSwitchCalendarView(MonthCalendarView monthCalendarView,
                              WeekCalendarView weekCalendarView,
                              ITimeCellClick cellClickListener,
                              ISlideChangeListner slideChangeListner) {
        this.monthCalendarView = monthCalendarView;
        this.weekCalendarView = weekCalendarView;
        BaseCalendarView.CalendarMode mode = BaseCalendarView.CalendarMode.CALENDAR_MODE_SWITCH;
        monthCalendarView.setupCalendarMode(mode, cellClickListener, slideChangeListner);
        weekCalendarView.setupCalendarMode(mode, cellClickListener, slideChangeListner);
        monthCalendarView.setSiblingCalendarView(weekCalendarView);
        weekCalendarView.setSiblingCalendarView(monthCalendarView);
    }

    public void updateData(Map<String, Object> newData) {
        // Only the visible view receives the data; the hidden one keeps what it had.
        if(monthCalendarView.getVisibility() == View.VISIBLE) {
            monthCalendarView.updateData(newData);
        } else {
            weekCalendarView.updateData(newData);
        }
    }

    public void notifyDateRangeChanged() {
        if(monthCalendarView.getVisibility() == View.VISIBLE) {
            monthCalendarView.notifyDateRangeChanged();
        } else {
            weekCalendarView.notifyDateRangeChanged();
        }
    }
}

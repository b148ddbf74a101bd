/*
 * One object serves as both the POST listener and the calendars' cell-click callback, so both
 * calendars share the same marked dates and day handler.
 */
package com.seldavan.activity.me.timetable;

import android.view.View;

import com.seldavan.util.component.calendar.ITimeCellClick;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Marks the days that have classes in both calendars; tapping a day loads its classes.
 */
class MyClassesCallback extends SimplePostRequestJsonListener implements ITimeCellClick {

	private final TimeTableActivity activity;

	MyClassesCallback(TimeTableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		HashMap markedDates = activity.buildMarkedDates(jsonObject);
		// Both calendars get the same HashMap instance and this object as their click callback, so
		// a tap in either view goes through timeCellClick.
		activity.monthCalendar.init(1, markedDates, activity, this);
		activity.weekCalendar.init(1, markedDates, activity, this);
	}

	@Override
	public void timeCellClick(View textView, String time) {
		// Only the tapped date string is used; the View argument is ignored.
		activity.setSelectedDate(time);
	}
}

/*
 * Delegates every tap to toggleCalendarView, so which calendar is shown is tracked by the
 * activity, not here.
 */
package com.seldavan.activity.me.timetable;

import android.view.View;

/**
 * The calendar icon switches between the month and the week calendar.
 */
class RightIconClickListener implements View.OnClickListener {

	private final TimeTableActivity activity;

	RightIconClickListener(TimeTableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleCalendarView();
	}
}

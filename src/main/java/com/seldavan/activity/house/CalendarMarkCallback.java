/*
 * Records a tapped calendar day as the grade screen's current date.
 */
package com.seldavan.activity.house;

import android.view.View;

import com.seldavan.util.component.calendar.ITimeCellClick;

/**
 * A day tapped in the calendar becomes the screen's current date.
 */
class CalendarMarkCallback implements ITimeCellClick {

	private final ContractSelectGradeActivity activity;

	CalendarMarkCallback(ContractSelectGradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void timeCellClick(View textView, String time) {
		// The string is stored exactly as the calendar passes it; the tapped view itself is not
		// used.
		activity.currentDate = time;
	}
}

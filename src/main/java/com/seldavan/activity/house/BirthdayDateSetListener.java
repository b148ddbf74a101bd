/*
 * Turns the date picked in a DatePickerDialog into the student's birthday, reusing the wheel's
 * formatting so both pickers store and show it the same way.
 */
package com.seldavan.activity.house;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * The date picked becomes the birthday.
 */
class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

	private final CustomStudentMsgEditActivity activity;

	BirthdayDateSetListener(CustomStudentMsgEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// Calendar.getInstance starts from now; only year, month and day are replaced, and the
		// formatting below ignores the time.
		Calendar calendar = Calendar.getInstance();
		// DatePicker months are zero-based like Calendar's, so month is passed through unchanged.
		calendar.set(year, month, dayOfMonth);
		BirthdayWheelListener.setBirthday(activity, calendar.getTime());
	}
}

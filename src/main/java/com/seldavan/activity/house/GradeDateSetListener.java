/*
 * Stores the picked date on the student screen and reloads its classes for that day.
 */
package com.seldavan.activity.house;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * The chosen date is shown and the student's classes are loaded again.
 */
class GradeDateSetListener implements DatePickerDialog.OnDateSetListener {

	private final GradeStudentActivity activity;

	GradeDateSetListener(GradeStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		activity.year = year;
		activity.month = month;
		activity.day = dayOfMonth;
		// DatePicker months start at 0, so month 0 is shown as 1; the stored month stays
		// zero-based for the next picker.
		activity.dateText.setText("当前日期:" + year + "-" + (month + 1) + "-" + dayOfMonth);
		activity.loadCalendarList();
	}
}

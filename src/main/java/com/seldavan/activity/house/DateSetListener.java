/*
 * Sets the next follow date from the date picker, storing a compact form and showing a dashed one.
 */
package com.seldavan.activity.house;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.seldavan.util.common.DateFormatUtil;

import java.util.Calendar;

/**
 * The chosen date becomes the next follow date.
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {

	private final CustomFollowNotesAddActivity activity;

	DateSetListener(CustomFollowNotesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// Only year, month and day are replaced on the current time; the formats used ignore the
		// time.
		Calendar calendar = Calendar.getInstance();
		// DatePicker and Calendar both count months from zero, so month is passed through as is.
		calendar.set(year, month, dayOfMonth);
		// yyyyMMdd is eight digits with no separators; yyyy-MM-dd is only for display.
		activity.nextTime = DateFormatUtil.formatDate(calendar.getTime(), "yyyyMMdd");
		activity.timeTextView.setText(DateFormatUtil.formatDate(calendar.getTime(), "yyyy-MM-dd"));
	}
}

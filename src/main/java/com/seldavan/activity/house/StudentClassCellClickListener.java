/*
 * Stores a tapped calendar day in the activity's date field and loads that day's classes.
 */
package com.seldavan.activity.house;

import android.view.View;

import com.seldavan.util.component.calendar.CardGridItem;
import com.seldavan.util.component.calendar.OnCellItemClick;

import java.text.SimpleDateFormat;

/**
 * A day tapped in the calendar: loads the student's classes from that day.
 */
class StudentClassCellClickListener implements OnCellItemClick {

	private final StudentClassActivity activity;

	StudentClassCellClickListener(StudentClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCellClick(View v, CardGridItem cell) {
		// The date is formatted in yyyyMMdd form with the device's default zone, and it must be
		// stored before loadClasses so the request can use it.
		activity.date = new SimpleDateFormat("yyyyMMdd").format(cell.getDate().getTime());
		activity.loadClasses();
	}
}

/*
 * Stores a tapped day as the filter date and fetches the records again.
 */
package com.seldavan.activity.house;

import android.view.View;

import com.seldavan.util.component.calendar.CardGridItem;
import com.seldavan.util.component.calendar.OnCellItemClick;

import java.text.SimpleDateFormat;

/**
 * A day tapped in the calendar: keeps it and loads the records again.
 */
class StudentClassRecordCellClickListener implements OnCellItemClick {

	private final StudentClassRecordActivity activity;

	StudentClassRecordCellClickListener(StudentClassRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCellClick(View v, CardGridItem cell) {
		// The date is formatted in yyyyMMdd form in the default zone, and it is set before
		// loadRecords so the reload filters by this day.
		activity.filterDate = new SimpleDateFormat("yyyyMMdd").format(cell.getDate().getTime());
		activity.loadRecords();
	}
}

/*
 * TimeTableAdapter click callback: looks up the map at position in activity.classList and opens
 * TimeTableInfoActivity for it.
 */
package com.seldavan.activity.me.timetable;

import android.content.Intent;

import com.seldavan.activity.adapter.TimeTableAdapter;

import java.util.Map;

/**
 * Opens the details of the tapped class.
 */
class ClassItemClickListener implements TimeTableAdapter.OnClickItemListener {

	private final TimeTableActivity activity;

	ClassItemClickListener(TimeTableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int position) {
		Map map = (Map) activity.classList.get(position);
		Intent intent = new Intent(activity, TimeTableInfoActivity.class);
		// The cast needs a String: a calendarclassid stored as a number would throw
		// ClassCastException, and a missing key passes a null extra.
		intent.putExtra("calendarclassid", (String) map.get("calendarclassid"));
		activity.startActivity(intent);
	}
}

/*
 * Splits the TimeItem rows of GradeSelectTimeActivity into weekly CyclingTime and dated
 * DecyclingTime entries. It returns them with the start and end dates as RESULT_OK and closes the
 * activity.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * 完成 on the time selection: hands the dates and the weekly and dated times back.
 */
class SaveTimeListener implements View.OnClickListener {

	private final GradeSelectTimeActivity activity;

	SaveTimeListener(GradeSelectTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ArrayList cyclingTimes = new ArrayList();
		ArrayList decyclingTimes = new ArrayList();
		// Rows are taken in timeItemMap's iteration order, and each goes to exactly one list.
		for (Object value : activity.timeItemMap.values()) {
			TimeItem item = (TimeItem) value;
			// A weekday above 0 makes a weekly time; 0 or below makes a dated time. For example
			// weekday 2 gives a CyclingTime with weekday 2, and weekday 0 gives a DecyclingTime
			// with the row's date.
			if (item.getWeekday() > 0) {
				CyclingTime time = new CyclingTime();
				// The row's id is copied to the new entry.
				time.setId(item.getId());
				time.setStartTime(item.getStartTime());
				time.setEndTime(item.getEndTime());
				time.setWeekday(item.getWeekday());
				cyclingTimes.add(time);
			} else {
				DecyclingTime time = new DecyclingTime();
				time.setId(item.getId());
				time.setStartTime(item.getStartTime());
				time.setEndTime(item.getEndTime());
				// Only the date is copied here; the weekday is not.
				time.setDate(item.getDate());
				decyclingTimes.add(time);
			}
		}
		Intent intent = new Intent();
		// startdate and enddate are sent even when no rows remain, and both lists can then be
		// empty.
		intent.putExtra("startdate", activity.startDate);
		intent.putExtra("enddate", activity.endDate);
		intent.putExtra("cyclingtimes", cyclingTimes);
		intent.putExtra("decyclingtimes", decyclingTimes);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}

/*
 * Click handler for the end time field of the period edit screen. It marks "end" as the field
 * being picked and opens the picker at newEndTime.
 */
package com.seldavan.activity.daily.basedata;

import android.view.Gravity;
import android.view.View;

import com.seldavan.util.common.DateFormatUtil;

/**
 * The end time of the period edit screen: opens the time picker on it.
 */
class PeriodEditEndClickListener implements View.OnClickListener {

	private final ClassPeriodEditActivity activity;

	PeriodEditEndClickListener(ClassPeriodEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// PeriodEditTimePickedListener reads this flag, so it must be set before the picker is
		// shown.
		activity.selectedTime = "end";
		activity.showTimePicker();
		// The picker is seeded from newEndTime, so it reopens at the time last picked rather than
		// at the loaded value.
		activity.timePicker.showAtLocation(v, Gravity.BOTTOM, 0, 0, DateFormatUtil.parseDate(activity.newEndTime, "HH:mm"));
	}
}

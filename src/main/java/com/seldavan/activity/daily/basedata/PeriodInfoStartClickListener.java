/*
 * Click handler for the start time field of the period detail screen. It marks "start" as the
 * field being picked and opens the picker at startTime.
 */
package com.seldavan.activity.daily.basedata;

import android.view.Gravity;
import android.view.View;

import com.seldavan.util.common.DateFormatUtil;

/**
 * The start time of the period detail screen: opens the time picker on it.
 */
class PeriodInfoStartClickListener implements View.OnClickListener {

	private final ClassPeriodInfoActivity activity;

	PeriodInfoStartClickListener(ClassPeriodInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Set before showing the picker, so PeriodInfoTimePickedListener sends the picked value
		// into newStartTime.
		activity.selectedTime = "start";
		activity.showTimePicker();
		// The picker is seeded from startTime, while the picked value is written to newStartTime
		// by PeriodInfoTimePickedListener.
		activity.timePicker.showAtLocation(v, Gravity.BOTTOM, 0, 0, DateFormatUtil.parseDate(activity.startTime, "HH:mm"));
	}
}

/*
 * Click handler for the end time field of the period detail screen. It marks "end" as the field
 * being picked and opens the picker at newEndTime.
 */
package com.seldavan.activity.daily.basedata;

import android.view.Gravity;
import android.view.View;

import com.seldavan.util.common.DateFormatUtil;

/**
 * The end time of the period detail screen: opens the time picker on it.
 */
class PeriodInfoEndClickListener implements View.OnClickListener {

	private final ClassPeriodInfoActivity activity;

	PeriodInfoEndClickListener(ClassPeriodInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// PeriodInfoTimePickedListener reads this flag when a time is picked, so it is set before
		// the picker is shown.
		activity.selectedTime = "end";
		activity.showTimePicker();
		// The picker opens at newEndTime, the field PeriodInfoTimePickedListener updates for the
		// end time.
		activity.timePicker.showAtLocation(v, Gravity.BOTTOM, 0, 0, DateFormatUtil.parseDate(activity.newEndTime, "HH:mm"));
	}
}

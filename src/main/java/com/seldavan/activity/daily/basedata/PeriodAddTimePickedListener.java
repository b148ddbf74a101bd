/*
 * Receives the time picked on the period add screen and formats it as "HH:mm". The text goes to
 * startTime and startTimeTv, or to endTime and endTimeTv, depending on selectedTime as set by the
 * start and end click listeners.
 */
package com.seldavan.activity.daily.basedata;

import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.wheel.TimePopupWindow;

import java.util.Date;

/**
 * The picked time of the period add screen: shown on the start or end, as the picker was opened.
 */
class PeriodAddTimePickedListener implements TimePopupWindow.OnTimeSelectListener {

	private final ClassPeriodAddActivity activity;

	PeriodAddTimePickedListener(ClassPeriodAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelect(Date date) {
		String time = DateFormatUtil.formatDate(date, "HH:mm");
		// Only the exact string "start" picks the start field; any other value, null included,
		// updates the end time.
		if ("start".equals(activity.selectedTime)) {
			activity.startTime = time;
			activity.startTimeTv.setText(time);
		} else {
			activity.endTime = time;
			activity.endTimeTv.setText(time);
		}
	}
}

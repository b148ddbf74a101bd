/*
 * Receives the time picked on the period detail screen and formats it as "HH:mm". The text goes to
 * newStartTime and startTimeTv, or to newEndTime and endTimeTv, as selectedTime says.
 */
package com.seldavan.activity.daily.basedata;

import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.wheel.TimePopupWindow;

import java.util.Date;

/**
 * The picked time of the period detail screen: shown on the start or end, as the picker was opened.
 */
class PeriodInfoTimePickedListener implements TimePopupWindow.OnTimeSelectListener {

	private final ClassPeriodInfoActivity activity;

	PeriodInfoTimePickedListener(ClassPeriodInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelect(Date date) {
		String time = DateFormatUtil.formatDate(date, "HH:mm");
		// Only the exact string "start" selects the start field; any other value, null included,
		// updates the end time.
		if ("start".equals(activity.selectedTime)) {
			activity.newStartTime = time;
			activity.startTimeTv.setText(time);
		} else {
			activity.newEndTime = time;
			activity.endTimeTv.setText(time);
		}
	}
}

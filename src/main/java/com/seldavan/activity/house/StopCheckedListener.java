/*
 * Keeps the follow form's next time in step with the stop box: ticking it clears the next time and
 * shows the stop label, and unticking it sets the next time to tomorrow.
 */
package com.seldavan.activity.house;

import android.widget.CompoundButton;

/**
 * Stopping the follow-up sends no next date; unticking brings tomorrow back.
 */
class StopCheckedListener implements CompoundButton.OnCheckedChangeListener {

	private final CustomFollowNotesAddActivity activity;

	StopCheckedListener(CustomFollowNotesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// TimeClickListener reads this flag and will not open the date picker while it is set.
		activity.stopped = isChecked;
		if (isChecked) {
			activity.nextTime = "";
			activity.timeTextView.setText("停止跟进");
		} else {
			java.util.Calendar calendar = java.util.Calendar.getInstance();
			// Adding one day rolls the month and year over, so the last day of a month becomes the
			// first of the next.
			calendar.add(java.util.Calendar.DATE, 1);
			activity.nextTime = com.seldavan.util.common.DateFormatUtil.formatDate(calendar.getTime(), "yyyyMMdd");
			activity.timeTextView.setText("明天");
		}
	}
}

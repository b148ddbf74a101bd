/*
 * Listener that formats the picked date with the static TestWheelActivity.formatTime and writes it
 * into timeTextView.
 */
package com.seldavan.activity.test;

import com.seldavan.util.component.wheel.TimePopupWindow;

import java.util.Date;

/**
 * Shows the picked year-month in the time text.
 */
class TimeSelectListener implements TimePopupWindow.OnTimeSelectListener {

	private final TestWheelActivity activity;

	TimeSelectListener(TestWheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelect(Date date) {
		activity.timeTextView.setText(TestWheelActivity.formatTime(date));
	}
}

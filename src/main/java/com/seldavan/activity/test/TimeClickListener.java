/*
 * Click handler that shows the activity's timeWheel popup.
 */
package com.seldavan.activity.test;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the year-month wheel at the bottom of the screen.
 */
class TimeClickListener implements View.OnClickListener {

	private final TestWheelActivity activity;

	TimeClickListener(TestWheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that holds
		// timeTextView.
		activity.timeWheel.showAtLocation(activity.timeTextView, Gravity.BOTTOM, 0, 0);
	}
}

/*
 * Click handler for the period add screen's submit button; it hands the work to the activity's
 * submitPeriod.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * 完成 on the period add screen: sends the times.
 */
class PeriodAddSubmitClickListener implements View.OnClickListener {

	private final ClassPeriodAddActivity activity;

	PeriodAddSubmitClickListener(ClassPeriodAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitPeriod();
	}
}

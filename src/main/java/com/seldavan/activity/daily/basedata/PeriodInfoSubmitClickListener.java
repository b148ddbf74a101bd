/*
 * Click handler for the period detail screen's submit button; it hands the work to the activity's
 * submitChanges.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * 完成 on the period detail screen: sends the times.
 */
class PeriodInfoSubmitClickListener implements View.OnClickListener {

	private final ClassPeriodInfoActivity activity;

	PeriodInfoSubmitClickListener(ClassPeriodInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitChanges();
	}
}

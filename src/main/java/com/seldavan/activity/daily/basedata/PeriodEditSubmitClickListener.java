/*
 * Click handler for the period edit screen's submit button; it hands the work to the activity's
 * submitChanges.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * 完成 on the period edit screen: sends the times.
 */
class PeriodEditSubmitClickListener implements View.OnClickListener {

	private final ClassPeriodEditActivity activity;

	PeriodEditSubmitClickListener(ClassPeriodEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitChanges();
	}
}

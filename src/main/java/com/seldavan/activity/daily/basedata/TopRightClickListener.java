/*
 * Starts ClassPeriodAddActivity from ClassPeriodActivity with no extras, waiting for its result
 * under request code 1.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

/**
 * The title's add button of the period list: opens the add screen.
 */
class TopRightClickListener implements View.OnClickListener {

	private final ClassPeriodActivity activity;

	TopRightClickListener(ClassPeriodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ClassPeriodAddActivity.class), 1);
	}
}

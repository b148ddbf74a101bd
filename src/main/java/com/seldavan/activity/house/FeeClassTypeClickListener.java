/*
 * Hands a tap on the class-hour type row to the operation screen; the listener keeps no state of
 * its own.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The class-hour type row: loads the types to choose from.
 */
class FeeClassTypeClickListener implements View.OnClickListener {

	private final StudentClassfeeOperateActivity activity;

	FeeClassTypeClickListener(StudentClassfeeOperateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadClassHourTypes();
	}
}

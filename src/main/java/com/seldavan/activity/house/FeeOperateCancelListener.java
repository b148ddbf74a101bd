/*
 * Closes the class-hour operation from the title bar without calling modifyClassFee, so nothing is
 * sent.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's cancel button closes the operation.
 */
class FeeOperateCancelListener implements View.OnClickListener {

	private final StudentClassfeeOperateActivity activity;

	FeeOperateCancelListener(StudentClassfeeOperateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Hands the title's submit tap to modifyClassFee on the operation screen; this listener holds no
 * other state.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's submit: sends the class-hour change.
 */
class FeeOperateSubmitListener implements View.OnClickListener {

	private final StudentClassfeeOperateActivity activity;

	FeeOperateSubmitListener(StudentClassfeeOperateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.modifyClassFee();
	}
}

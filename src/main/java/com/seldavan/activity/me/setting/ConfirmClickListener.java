/*
 * Passes the tap to ChangeMobileValidateActivity.submitValidate and keeps nothing beyond the
 * activity reference.
 */
package com.seldavan.activity.me.setting;

import android.view.View;

/**
 * The confirm button: checks the number and the code.
 */
class ConfirmClickListener implements View.OnClickListener {

	private final ChangeMobileValidateActivity activity;

	ConfirmClickListener(ChangeMobileValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitValidate();
	}
}

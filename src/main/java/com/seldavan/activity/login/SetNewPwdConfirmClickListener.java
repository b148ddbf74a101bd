/*
 * Delegates the tap to SetNewPwdActivity.submit and keeps no state beyond the activity it was
 * built with.
 */
package com.seldavan.activity.login;

import android.view.View;

/**
 * The confirm button: checks the two passwords and saves the new one.
 */
class SetNewPwdConfirmClickListener implements View.OnClickListener {

	private final SetNewPwdActivity activity;

	SetNewPwdConfirmClickListener(SetNewPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}

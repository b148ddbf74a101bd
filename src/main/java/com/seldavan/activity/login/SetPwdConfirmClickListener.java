/*
 * Delegates the tap to SetPwdActivity.submit and keeps no state beyond the activity reference it
 * was built with.
 */
package com.seldavan.activity.login;

import android.view.View;

/**
 * The confirm button: checks the two passwords and goes on to the profile.
 */
class SetPwdConfirmClickListener implements View.OnClickListener {

	private final SetPwdActivity activity;

	SetPwdConfirmClickListener(SetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}

/*
 * Calls SetNewPwdActivity.onSkip and sends no request itself, so nothing here saves a password.
 */
package com.seldavan.activity.login;

import android.view.View;

/**
 * The title's skip: leaves the password as it is and goes on to choosing an organisation.
 */
class SetNewPwdSkipClickListener implements View.OnClickListener {

	private final SetNewPwdActivity activity;

	SetNewPwdSkipClickListener(SetNewPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSkip();
	}
}

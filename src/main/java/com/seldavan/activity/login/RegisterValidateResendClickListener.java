/*
 * Hides the panel before calling requestCode, so it is gone when the request starts; the number
 * comes from the activity's mobileNo field, not from new input.
 */
package com.seldavan.activity.login;

import android.view.View;

/**
 * Resend: closes the panel and asks for a new code for the same number.
 */
class RegisterValidateResendClickListener implements View.OnClickListener {

	private final RegisterValidateActivity activity;

	RegisterValidateResendClickListener(RegisterValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resendView.setVisibility(View.GONE);
		activity.requestCode(activity.mobileNo);
	}
}

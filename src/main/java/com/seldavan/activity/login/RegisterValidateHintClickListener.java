/*
 * Only makes the activity's resendView visible; the resend, cancel and padding listeners are what
 * hide it again.
 */
package com.seldavan.activity.login;

import android.view.View;

/**
 * "No code received?": shows the resend panel.
 */
class RegisterValidateHintClickListener implements View.OnClickListener {

	private final RegisterValidateActivity activity;

	RegisterValidateHintClickListener(RegisterValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resendView.setVisibility(View.VISIBLE);
	}
}

/*
 * Sets resendView to GONE, so the panel takes no layout space, and sends no request; the resend
 * button hides it the same way.
 */
package com.seldavan.activity.login;

import android.view.View;

/**
 * The resend panel's cancel button closes it.
 */
class RegisterValidateResendCancelClickListener implements View.OnClickListener {

	private final RegisterValidateActivity activity;

	RegisterValidateResendCancelClickListener(RegisterValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resendView.setVisibility(View.GONE);
	}
}

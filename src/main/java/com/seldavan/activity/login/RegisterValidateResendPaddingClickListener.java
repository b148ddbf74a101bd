/*
 * A tap on the area around the panel sets resendView to GONE, matching the cancel button, and
 * sends no request.
 */
package com.seldavan.activity.login;

import android.view.View;

/**
 * A tap beside the resend panel closes it.
 */
class RegisterValidateResendPaddingClickListener implements View.OnClickListener {

	private final RegisterValidateActivity activity;

	RegisterValidateResendPaddingClickListener(RegisterValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resendView.setVisibility(View.GONE);
	}
}

/*
 * Passes the confirm tap straight to RegisterValidateActivity.submit and keeps no state beyond the
 * activity it was built with.
 */
package com.seldavan.activity.login;

import android.view.View;

/**
 * The confirm button: checks the code with the server.
 */
class RegisterValidateConfirmClickListener implements View.OnClickListener {

	private final RegisterValidateActivity activity;

	RegisterValidateConfirmClickListener(RegisterValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}

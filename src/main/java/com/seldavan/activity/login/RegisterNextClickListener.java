/*
 * Hands the tap to RegisterActivity.submit, the same entry the editor-action listener uses, so
 * both ways of submitting stay in step.
 */
package com.seldavan.activity.login;

import android.view.View;

/**
 * The next button: checks the mobile number and asks for a registration code.
 */
class RegisterNextClickListener implements View.OnClickListener {

	private final RegisterActivity activity;

	RegisterNextClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}

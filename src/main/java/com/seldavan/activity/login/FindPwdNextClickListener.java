/*
 * A tap on the next button runs the activity's submit, which checks the number and requests a
 * code.
 */
package com.seldavan.activity.login;

import android.view.View;

/**
 * The next button: checks the mobile number and asks for a code.
 */
class FindPwdNextClickListener implements View.OnClickListener {

	private final FindPwdActivity activity;

	FindPwdNextClickListener(FindPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}

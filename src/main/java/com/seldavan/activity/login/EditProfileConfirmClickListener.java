/*
 * A tap on the confirm button runs the activity's submit, which checks the name and sends the
 * request to create the user.
 */
package com.seldavan.activity.login;

import android.view.View;

/**
 * The profile's confirm button: checks the name and creates the user.
 */
class EditProfileConfirmClickListener implements View.OnClickListener {

	private final EditProfileActivity activity;

	EditProfileConfirmClickListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}

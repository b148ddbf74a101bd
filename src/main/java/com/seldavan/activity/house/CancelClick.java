/*
 * Closes any activity it is given when its cancel button is pressed.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.view.View;

/**
 * A title's cancel button closes the form.
 */
class CancelClick implements View.OnClickListener {

	private final Activity activity;

	CancelClick(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No result is set here, so a caller waiting for one gets RESULT_CANCELED.
		activity.finish();
	}
}

/*
 * Sends the added class hours when the title's done button is pressed.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's done: sends the added hours.
 */
class AddHourSubmitListener implements View.OnClickListener {

	private final AddHourActivity activity;

	AddHourSubmitListener(AddHourActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All checks and the request itself happen in submit().
		activity.submit();
	}
}

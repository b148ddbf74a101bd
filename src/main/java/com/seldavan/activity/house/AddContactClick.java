/*
 * Opens a new contact dialog each time, so nothing carries over between openings, and routes its
 * result to the form.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The add-contact button opens the contact dialog.
 */
class AddContactClick implements View.OnClickListener {

	private final CustomRecordAddActivity activity;

	AddContactClick(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CustomRecordContactDailog dialog = new CustomRecordContactDailog(activity);
		// The form's addContactCallback receives the entered contact; without it the dialog's
		// input would not reach the form.
		dialog.setDialogCallback(activity.addContactCallback);
		dialog.show();
	}
}

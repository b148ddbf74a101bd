/*
 * Opens a new label dialog each time, so nothing carries over between openings, and routes its
 * result to the form.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The add-label button opens the label dialog.
 */
class AddLabelClick implements View.OnClickListener {

	private final CustomRecordAddActivity activity;

	AddLabelClick(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CustomRecordLabelDailog dialog = new CustomRecordLabelDailog(activity);
		// The form's addLabelCallback receives the chosen labels; without it the dialog's choice
		// would not reach the form.
		dialog.setDialogCallback(activity.addLabelCallback);
		dialog.show();
	}
}

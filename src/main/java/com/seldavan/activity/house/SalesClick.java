/*
 * Opens UserDailog from CustomRecordAddActivity's sales row.
 */
package com.seldavan.activity.house;

import android.view.View;

import com.seldavan.activity.login.UserDailog;

/**
 * The sales row opens the users to choose the sales adviser from.
 */
class SalesClick implements View.OnClickListener {

	private final CustomRecordAddActivity activity;

	SalesClick(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserDailog dialog = new UserDailog(activity);
		// Every dialog opened here reports to the activity's one dialogCallback, which receives
		// the choice.
		dialog.setDialogCallback(activity.dialogCallback);
		dialog.show();
	}
}

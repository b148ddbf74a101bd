/*
 * Opens the code screen from the add popup, closing the popup first.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

/**
 * The add popup's scan action: opens the code parents scan to fill in their own details.
 */
class AddScanClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	AddScanClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed before leaving so it is not still showing on return; mPopupwinow
		// must be set before this listener runs.
		activity.mPopupwinow.dismiss();
		activity.startActivity(new Intent(activity, SelfInputCustomInfoCodeActivity.class));
	}
}

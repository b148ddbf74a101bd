/*
 * Opens the new-parent screen from the add popup, closing the popup first.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.house.custom.CustomAddActivity;

/**
 * The add popup's new-parent action: opens the new-parent screen.
 */
class AddEventClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	AddEventClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first keeps the popup from staying open over this screen on return;
		// mPopupwinow must be set before this listener is used.
		activity.mPopupwinow.dismiss();
		activity.startActivity(new Intent(activity, CustomAddActivity.class));
	}
}

/*
 * Opens the new-parent screen from the picture shown while the parent list is empty.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.house.custom.CustomAddActivity;

/**
 * The empty list's add-parent picture opens the new-parent screen.
 */
class AddCustomTipClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	AddCustomTipClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Started with startActivity, not for a result, so this screen does not react to the new
		// parent coming back.
		activity.startActivity(new Intent(activity, CustomAddActivity.class));
	}
}

/*
 * Opens CustomFilterConfiditionSettingActivity from the parent search's title filter button and
 * waits for its reply under request code 1.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.view.View;

/**
 * The title's filter button of the parent search: opens the filter conditions.
 */
class TopRightClickListener implements View.OnClickListener {

	private final CustomSearchListActivity activity;

	TopRightClickListener(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, CustomFilterConfiditionSettingActivity.class), 1);
	}
}

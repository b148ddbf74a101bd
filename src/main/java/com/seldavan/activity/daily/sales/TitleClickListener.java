/*
 * Opens the title popup of the parent search by calling CustomSearchListActivity.showPopup.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;

/**
 * The title of the parent search: opens the all / unassigned / assigned choice.
 */
class TitleClickListener implements View.OnClickListener {

	private final CustomSearchListActivity activity;

	TitleClickListener(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopup();
	}
}

/*
 * Clears the unsigned tab's status filter through NoContactPopupWindow.choose.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Status choice: shows the all parent statuses.
 */
class NoContactAllClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	NoContactAllClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The empty type means no filter: choose maps it to 0 without parsing, and tick 0 selects
		// the first image in ivData.
		NoContactPopupWindow.choose(activity, "", 0);
	}
}

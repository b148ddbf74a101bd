/*
 * Applies status "1" to the unsigned tab through NoContactPopupWindow.choose.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Status choice: shows the new parents.
 */
class NewClientClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	NewClientClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The 1 picks the tick image from ivData, and "1" is the status text, which choose parses
		// to 1 for the count request.
		NoContactPopupWindow.choose(activity, "1", 1);
	}
}

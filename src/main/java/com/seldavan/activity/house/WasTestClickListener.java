/*
 * Picks a status filter by calling NoContactPopupWindow.choose with status "5" and the number 5;
 * the other status listeners differ only in this pair.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Status choice: shows the parents who tried a class.
 */
class WasTestClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	WasTestClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NoContactPopupWindow.choose(activity, "5", 5);
	}
}

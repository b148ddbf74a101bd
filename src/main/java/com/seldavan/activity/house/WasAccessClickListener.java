/*
 * Picks a status filter by calling NoContactPopupWindow.choose with status "3" and the number 3;
 * the other status listeners differ only in this pair.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Status choice: shows the parents who visited.
 */
class WasAccessClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	WasAccessClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NoContactPopupWindow.choose(activity, "3", 3);
	}
}

/*
 * Picks a status filter by calling NoContactPopupWindow.choose with status "2" and the number 2;
 * the other status listeners differ only in this pair.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Status choice: shows the followed parents.
 */
class WasFollowClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	WasFollowClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NoContactPopupWindow.choose(activity, "2", 2);
	}
}

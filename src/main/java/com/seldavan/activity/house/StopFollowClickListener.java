/*
 * Picks a status filter by calling NoContactPopupWindow.choose with status "9" and the number 6;
 * the other status listeners differ only in this pair.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Status choice: shows the parents no longer followed.
 */
class StopFollowClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	StopFollowClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NoContactPopupWindow.choose(activity, "9", 6);
	}
}

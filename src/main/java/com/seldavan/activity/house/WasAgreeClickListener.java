/*
 * Picks a status filter by calling NoContactPopupWindow.choose with status "4" and the number 4;
 * the other status listeners differ only in this pair.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Status choice: shows the parents with a booked class.
 */
class WasAgreeClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	WasAgreeClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NoContactPopupWindow.choose(activity, "4", 4);
	}
}

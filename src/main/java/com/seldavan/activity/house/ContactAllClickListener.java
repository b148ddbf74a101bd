/*
 * Picks "all statuses" in the signed tab's contract status choice.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Status choice: shows the all contract statuses.
 */
class ContactAllClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	ContactAllClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The empty string means no status; ContactPopupWindow.choose turns it into 0 for
		// initSignData.
		ContactPopupWindow.choose(activity, "", activity.id_user_state_all_select_iv);
	}
}

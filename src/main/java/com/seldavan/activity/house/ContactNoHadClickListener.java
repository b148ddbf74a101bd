/*
 * Picks the current-contract status in the signed tab's status choice.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Status choice: shows the current contracts.
 */
class ContactNoHadClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	ContactNoHadClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// "8" becomes the number 8 for initSignData through ContactPopupWindow.choose.
		ContactPopupWindow.choose(activity, "8", activity.id_user_state_no_had_select_iv);
	}
}

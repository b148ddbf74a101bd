/*
 * Picks the expired-contract status in the signed tab's status choice.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Status choice: shows the expired contracts.
 */
class ContactHadClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	ContactHadClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// "7" reaches initSignData as the number 7 through ContactPopupWindow.choose.
		ContactPopupWindow.choose(activity, "7", activity.id_user_state_had_select_iv);
	}
}

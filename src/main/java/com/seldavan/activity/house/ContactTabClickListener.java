/*
 * Switches the parent list to the signed tab, recording that choice in shared preferences and,
 * once isLoad is set, showing a new signed-parent fragment for the chosen contract status.
 */
package com.seldavan.activity.house;

import android.content.Context;
import android.view.View;

/**
 * The signed tab: shows the signed parents; tapped again, it offers the contract statuses.
 */
class ContactTabClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	ContactTabClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// commit writes the preference synchronously, so CURRENTNUM is "1" by the time the next
		// line runs.
		activity.getSharedPreferences("ISSIGN", Context.MODE_PRIVATE).edit().putString("CURRENTNUM", "1").commit();
		activity.swarpStatus(activity.id_customcontract_texview);
		// A new fragment is made on every click once isLoad is set, and setType gives it the
		// status chosen last.
		if (activity.isLoad) {
			activity.customRecordContactFragment = new CustomRecordContactFragment();
			activity.customRecordContactFragment.setType(activity.requestContact);
			activity.swarpFragment(activity.customRecordContactFragment);
		}
	}
}

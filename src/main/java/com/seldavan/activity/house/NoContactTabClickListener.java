/*
 * Switches CustomRecordActivity to the unsigned tab and, when isLoad is set, swaps in a new
 * unsigned-list fragment.
 */
package com.seldavan.activity.house;

import android.content.Context;
import android.view.View;

/**
 * The unsigned tab: shows the unsigned parents; tapped again, it offers the parent statuses.
 */
class NoContactTabClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	NoContactTabClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The preference is written before the switch. commit writes synchronously, so later reads
		// of CURRENTNUM see "0".
		activity.getSharedPreferences("ISSIGN", Context.MODE_PRIVATE).edit().putString("CURRENTNUM", "0").commit();
		activity.swarpStatus(activity.id_customnocontract_texview);
		// A fresh fragment is built only when isLoad is set. It carries the current
		// requestNoContact, so the list opens with the chosen status.
		if (activity.isLoad) {
			activity.customRecordNoContactFragment = new CustomRecordNoContactFragment();
			activity.customRecordNoContactFragment.setStatusType(activity.requestNoContact);
			activity.swarpFragment(activity.customRecordNoContactFragment);
		}
	}
}

/*
 * Opens the 意向课程 choice from the filter conditions, passing the classes chosen so far under
 * "selectList" and waiting for a reply.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * The 意向课程 row of the filter conditions: opens its choice with what is chosen so far.
 */
class PotentialClassLayoutClickListener implements View.OnClickListener {

	private final CustomFilterConfiditionSettingActivity activity;

	PotentialClassLayoutClickListener(CustomFilterConfiditionSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CustomFilterPotentialClassesNewActivity.class);
		intent.putExtra("selectList", (Serializable) activity.selectedClasses);
		// Request code 2 keeps this reply apart from the label (1), sales (4) and sign-status (52)
		// replies in onActivityResult.
		activity.startActivityForResult(intent, 2);
	}
}

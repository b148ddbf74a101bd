/*
 * Opens the 签约状态 choice from the filter conditions, passing the statuses chosen so far under
 * "selectSignList".
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * The 签约状态 row of the filter conditions: opens its choice with what is chosen so far.
 */
class SignLayoutClickListener implements View.OnClickListener {

	private final CustomFilterConfiditionSettingActivity activity;

	SignLayoutClickListener(CustomFilterConfiditionSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ContractSignStatuActivity.class);
		intent.putExtra("selectSignList", (Serializable) activity.signStatusList);
		// Request code 52 tells this reply apart from the label (1), class (2) and sales (4)
		// replies.
		activity.startActivityForResult(intent, 52);
	}
}

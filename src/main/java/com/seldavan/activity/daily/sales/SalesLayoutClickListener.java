/*
 * Opens the 销售顾问 choice from the filter conditions, passing the consultants chosen so far under
 * "datalist".
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * The 销售顾问 row of the filter conditions: opens its choice with what is chosen so far.
 */
class SalesLayoutClickListener implements View.OnClickListener {

	private final CustomFilterConfiditionSettingActivity activity;

	SalesLayoutClickListener(CustomFilterConfiditionSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CustomFilterSalesNewActivity.class);
		intent.putExtra("datalist", (Serializable) activity.selectedSales);
		// Request code 4 tells this reply apart from the label (1), class (2) and sign-status (52)
		// replies.
		activity.startActivityForResult(intent, 4);
	}
}

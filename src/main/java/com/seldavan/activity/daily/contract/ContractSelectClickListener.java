/*
 * Opens ContractEditActivity with the contract screen's current start time, end time and contract
 * id as extras, and waits for its result.
 */
package com.seldavan.activity.daily.contract;

import android.content.Intent;
import android.view.View;

/**
 * The contract row of the contract screen: opens the contract edit screen on its number and dates.
 */
class ContractSelectClickListener implements View.OnClickListener {

	private final ContractActivity activity;

	ContractSelectClickListener(ContractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ContractEditActivity.class);
		intent.putExtra("starttime", activity.startTime);
		intent.putExtra("endtime", activity.endTime);
		intent.putExtra("contractid", activity.contractId);
		// Request code 102 sets this result apart from the student row's 101 and the product row's
		// 103.
		activity.startActivityForResult(intent, 102);
	}
}

/*
 * Forwards a click to ContractEditActivity.finishWithResult, which hands the entered number and
 * dates back to its caller.
 */
package com.seldavan.activity.daily.contract;

import android.view.View;

/**
 * 完成 on the contract edit screen: hands the number and dates back.
 */
class ContractEditCompleteListener implements View.OnClickListener {

	private final ContractEditActivity activity;

	ContractEditCompleteListener(ContractEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithResult();
	}
}

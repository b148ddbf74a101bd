/*
 * Forwards a click to ContractActivity.submitContract on the activity given at construction; all
 * the sending happens there.
 */
package com.seldavan.activity.daily.contract;

import android.view.View;

/**
 * 完成 on the contract screen: sends the contract.
 */
class ContractCompleteClickListener implements View.OnClickListener {

	private final ContractActivity activity;

	ContractCompleteClickListener(ContractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitContract();
	}
}

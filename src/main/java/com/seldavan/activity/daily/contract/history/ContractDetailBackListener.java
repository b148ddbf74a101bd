/*
 * Finishes the contract detail screen when the title's back button is tapped.
 */
package com.seldavan.activity.daily.contract.history;

import android.view.View;

/**
 * The title's back button of the contract detail: goes back.
 */
class ContractDetailBackListener implements View.OnClickListener {

	private final ContractDetailActivity activity;

	ContractDetailBackListener(ContractDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * A tap on the title's cancel button finishes the contract-records activity with no result set.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's cancel button closes the contract records.
 */
class SignContractCancelListener implements View.OnClickListener {

	private final SignContractActivity activity;

	SignContractCancelListener(SignContractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

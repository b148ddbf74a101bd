/*
 * Forwards the click to the activity's showCancelDialog. The listener keeps no state beyond the
 * activity it was built with.
 */
package com.seldavan.activity.daily.contract.history;

import android.view.View;

/**
 * 作废 on the contract detail: asks for the reason.
 */
class RevokeClickListener implements View.OnClickListener {

	private final ContractDetailActivity activity;

	RevokeClickListener(ContractDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showCancelDialog();
	}
}

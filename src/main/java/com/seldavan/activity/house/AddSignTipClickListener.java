/*
 * Opens a new contract from the picture shown while the signed list is empty.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.daily.contract.ContractNewActivity;

/**
 * The empty signed list's picture opens a new contract.
 */
class AddSignTipClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	AddSignTipClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Started without asking for a result, so this screen is not told when the contract is
		// made.
		activity.startActivity(new Intent(activity, ContractNewActivity.class));
	}
}

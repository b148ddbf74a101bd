/*
 * Opens ProductSelectActivity from the contract screen's product row and waits for its result
 * under request code 103.
 */
package com.seldavan.activity.daily.contract;

import android.content.Intent;
import android.view.View;

/**
 * The product row of the contract screen: opens the product chooser.
 */
class ProductSelectClickListener implements View.OnClickListener {

	private final ContractActivity activity;

	ProductSelectClickListener(ContractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ProductSelectActivity.class), 103);
	}
}

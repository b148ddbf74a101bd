/*
 * Sends a tap on the title's select-all button to CustomFilterSalesNewActivity.toggleSelectAll,
 * which chooses all consultants or none.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;

/**
 * The title's select-all button of the sales consultants: ticks all of them, or none.
 */
class SelectAllClickListener implements View.OnClickListener {

	private final CustomFilterSalesNewActivity activity;

	SelectAllClickListener(CustomFilterSalesNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleSelectAll();
	}
}

/*
 * Jumps the product chooser's list to its first row when the title is tapped.
 */
package com.seldavan.activity.daily.contract;

import android.view.View;

/**
 * The title of the product chooser: scrolls the list back to its top.
 */
class MiddleTopClickListener implements View.OnClickListener {

	private final ProductSeletctChooseActivity activity;

	MiddleTopClickListener(ProductSeletctChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.listView.setSelection(0);
	}
}

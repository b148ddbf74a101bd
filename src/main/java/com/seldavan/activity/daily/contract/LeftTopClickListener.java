/*
 * Finishes the product chooser when the title's back button is tapped.
 */
package com.seldavan.activity.daily.contract;

import android.view.View;

/**
 * The title's back button of the product chooser: goes back.
 */
class LeftTopClickListener implements View.OnClickListener {

	private final ProductSeletctChooseActivity activity;

	LeftTopClickListener(ProductSeletctChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

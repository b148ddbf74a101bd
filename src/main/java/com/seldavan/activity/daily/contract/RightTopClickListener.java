/*
 * Opens the product add screen from the chooser's title button. It is a plain start with no result
 * expected, and the chooser's list is not reloaded here.
 */
package com.seldavan.activity.daily.contract;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.daily.basedata.ProductAddActivity;

/**
 * The title's right button of the product chooser: opens the product add screen.
 */
class RightTopClickListener implements View.OnClickListener {

	private final ProductSeletctChooseActivity activity;

	RightTopClickListener(ProductSeletctChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ProductAddActivity.class));
	}
}

/*
 * Sends a tap on the title's select-all button to CustomFilterLabelNewActivity.toggleSelectAll,
 * which holds the logic for choosing all labels or none.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;

/**
 * The title's select-all button of the labels: ticks all of them, or none.
 */
class LabelTopBackListener implements View.OnClickListener {

	private final CustomFilterLabelNewActivity activity;

	LabelTopBackListener(CustomFilterLabelNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleSelectAll();
	}
}

/*
 * Finishes CustomSearchListActivity without calling setResult, so a caller waiting for a result
 * gets Android's default RESULT_CANCELED.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;

/**
 * The title's back button of the parent search: goes back.
 */
class BackClickListener implements View.OnClickListener {

	private final CustomSearchListActivity activity;

	BackClickListener(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

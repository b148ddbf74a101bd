/*
 * Empties the chooser's search box and reloads the product list.
 */
package com.seldavan.activity.daily.contract;

import android.view.View;

/**
 * The clear button of the product chooser's search: empties it and reloads.
 */
class SearchClearClickListener implements View.OnClickListener {

	private final ProductSeletctChooseActivity activity;

	SearchClearClickListener(ProductSeletctChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Emptied before reload, so anything that reads the box while reloading finds it empty.
		activity.searchEdit.setText("");
		activity.reload();
	}
}

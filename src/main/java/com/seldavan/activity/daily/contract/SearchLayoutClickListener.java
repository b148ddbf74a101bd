/*
 * Focuses the chooser's search box and opens the keyboard on it when the search bar around it is
 * tapped.
 */
package com.seldavan.activity.daily.contract;

import android.view.View;

import com.seldavan.util.common.KeyboardUtils;

/**
 * The search bar of the product chooser: puts the cursor in the search box.
 */
class SearchLayoutClickListener implements View.OnClickListener {

	private final ProductSeletctChooseActivity activity;

	SearchLayoutClickListener(ProductSeletctChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Focus comes first, so the keyboard opens for the search box.
		activity.searchEdit.requestFocus();
		KeyboardUtils.showKeyboard(activity.searchEdit);
	}
}

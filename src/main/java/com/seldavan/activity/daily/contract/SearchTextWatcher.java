/*
 * Keeps the chooser's clear button in step with its search box.
 */
package com.seldavan.activity.daily.contract;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The search box of the product chooser: the clear button shows while it holds text.
 */
class SearchTextWatcher implements TextWatcher {

	private final ProductSeletctChooseActivity activity;

	SearchTextWatcher(ProductSeletctChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Typing "a" shows the button, and deleting back to empty hides it again. The other
		// callbacks are left empty.
		activity.searchClearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

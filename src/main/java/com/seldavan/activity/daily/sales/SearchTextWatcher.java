/*
 * Watches the parent search box. After every edit it shows the clear button only while there is
 * text, then calls reset to search again.
 */
package com.seldavan.activity.daily.sales;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The search box of the parent search: searches again as the text changes; the clear button shows while it holds text.
 */
class SearchTextWatcher implements TextWatcher {

	private final CustomSearchListActivity activity;

	SearchTextWatcher(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// With a length of 0 the clear button is GONE, so it takes no space.
		activity.clearImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		// Every change calls reset, including one that empties the box, so clearing the text
		// searches again without a keyword.
		activity.reset();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

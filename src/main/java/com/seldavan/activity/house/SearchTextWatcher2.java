/*
 * Calls UserSearchActivity.resetSearch when the search text becomes empty while customSearchLayout
 * is showing.
 */
package com.seldavan.activity.house;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Clearing the search text brings the labels back in place of the results.
 */
class SearchTextWatcher2 implements TextWatcher {

	private final UserSearchActivity activity;

	SearchTextWatcher2(UserSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both conditions must hold: an empty text while customSearchLayout is not VISIBLE does
		// nothing, and a non-empty text never resets.
		if (s.length() == 0 && activity.customSearchLayout.getVisibility() == View.VISIBLE) {
			activity.resetSearch();
		}
	}
}

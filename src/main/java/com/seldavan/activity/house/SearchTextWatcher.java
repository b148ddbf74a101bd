/*
 * Sends anything typed into CustomRecordActivity's search bar on to UserSearchActivity as its
 * keyword and empties the bar.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text typed in the search bar opens the parent search with it.
 */
class SearchTextWatcher implements TextWatcher {

	private final CustomRecordActivity activity;

	SearchTextWatcher(CustomRecordActivity activity) {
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
		// s.clear fires afterTextChanged again with length 0, which this check skips, so one edit
		// opens one search. For example, typing "a" opens the search with keyword "a" and the bar
		// goes back to empty.
		if (s.length() > 0) {
			Intent intent = new Intent(activity, UserSearchActivity.class);
			intent.putExtra("keyword", s.toString());
			activity.startActivity(intent);
			s.clear();
		}
	}
}

/*
 * Shows how many characters the follow text holds against its 100-character limit.
 */
package com.seldavan.activity.house;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The follow text: shows how many of its 100 characters are used.
 */
class ContentTextWatcher implements TextWatcher {

	private final CustomFollowNotesAddActivity activity;

	ContentTextWatcher(CustomFollowNotesAddActivity activity) {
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
		// s.length() counts characters, so 37 characters show as "37/100"; the limit itself is not
		// enforced here.
		activity.contentSizeTextView.setText(s.length() + "/100");
	}
}

/*
 * Keeps the follow text in the activity, shows its length, and enables the done button only when
 * the text holds something other than blanks.
 */
package com.seldavan.activity.house.analyize;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The follow text: kept, counted, and the done button is enabled once there is some.
 */
class ContentTextWatcher implements TextWatcher {

	private final FllowActivity activity;

	ContentTextWatcher(FllowActivity activity) {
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
		activity.content = s.toString();
		// The count includes spaces, so three spaces show 3.
		activity.currentNumView.setText(String.valueOf(s.length()));
		// The check trims first, so three spaces still leave the button disabled.
		activity.submitButton.setEnabled(s.toString().trim().length() > 0);
	}
}

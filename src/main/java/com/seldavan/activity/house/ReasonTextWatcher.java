/*
 * After every edit of AddHourActivity's reason, updates the character count and then reevaluates
 * the submit state.
 */
package com.seldavan.activity.house;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The reason field: counts its characters and checks the submit state again.
 */
class ReasonTextWatcher implements TextWatcher {

	private final AddHourActivity activity;

	ReasonTextWatcher(AddHourActivity activity) {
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
		activity.currentNumTextView.setText(String.valueOf(s.length()));
		// This runs on every change, including one that empties the field, so submit follows the
		// current text.
		activity.updateSubmitState();
	}
}

/*
 * Keeps CustomStudentMsgEditActivity's personalityCountView equal to the text length after each
 * edit; the two earlier TextWatcher callbacks do nothing.
 */
package com.seldavan.activity.house;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The personality text: shows how many characters it has.
 */
class PersonalityTextWatcher implements TextWatcher {

	private final CustomStudentMsgEditActivity activity;

	PersonalityTextWatcher(CustomStudentMsgEditActivity activity) {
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
		// length counts UTF-16 units, so a character outside the basic plane, such as many emoji,
		// adds 2.
		activity.personalityCountView.setText(String.valueOf(s.length()));
	}
}

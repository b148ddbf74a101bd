/*
 * A single TextWatcher shared by the four code inputs of ChangeMobileValidateActivity; only
 * afterTextChanged acts, by moving focus to an empty box.
 */
package com.seldavan.activity.me.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shared by the four code boxes: once a box holds its digit, the focus moves to the next empty one.
 */
class CodeTextWatcher implements TextWatcher {

	private final ChangeMobileValidateActivity activity;

	CodeTextWatcher(ChangeMobileValidateActivity activity) {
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
		// An emptied box, as after a delete, leaves the focus where it is.
		if (s.length() == 0) {
			return;
		}
		EditText[] boxes = {activity.codeInput1, activity.codeInput2, activity.codeInput3, activity.codeInput4};
		// Always starts at codeInput1, not at the edited box: filling box 4 while box 2 is empty
		// moves focus back to box 2, and with all four filled nothing moves.
		for (EditText box : boxes) {
			if (box.getText().length() == 0) {
				box.requestFocus();
				return;
			}
		}
	}
}

/*
 * One TextWatcher instance is attached to all four code boxes of RegisterValidateActivity; only
 * afterTextChanged does any work, moving the focus forward.
 */
package com.seldavan.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shared by the four code boxes: once a box holds its digit, the focus moves to the next empty one.
 */
class RegisterValidateCodeWatcher implements TextWatcher {

	private final RegisterValidateActivity activity;

	RegisterValidateCodeWatcher(RegisterValidateActivity activity) {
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
		// Deleting a digit empties the box, so the focus stays where it is.
		if (s.length() == 0) {
			return;
		}
		EditText[] boxes = {activity.codeEdit1, activity.codeEdit2, activity.codeEdit3, activity.codeEdit4};
		// Scans in box order, not from the edited box, so typing into box 3 while box 1 is empty
		// sends focus back to box 1; with all four filled, focus stays put.
		for (EditText box : boxes) {
			if (box.getText().length() == 0) {
				box.requestFocus();
				return;
			}
		}
	}
}

/*
 * Keeps CustomRecordMsgActivity's sizeTv equal to the remark's length after each edit; the other
 * callbacks are empty.
 */
package com.seldavan.activity.house;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The remark: shows how many characters it has.
 */
class RemarkWatcher implements TextWatcher {

	private final CustomRecordMsgActivity activity;

	RemarkWatcher(CustomRecordMsgActivity activity) {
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
		// This counts UTF-16 units, so a character outside the basic plane counts as 2.
		activity.sizeTv.setText(String.valueOf(s.length()));
	}
}

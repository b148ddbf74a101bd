/*
 * TextWatcher that edits the Editable in place after each change.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.text.Editable;
import android.text.TextWatcher;

import android.widget.EditText;

/**
 * The hours field of ArachiveFileSetActivity's own-hours dialog: a whole number, so a leading zero
 * before other digits is dropped.
 */
class TextWatcherAdapter implements TextWatcher {

	private final EditText input;

	TextWatcherAdapter(EditText input) {
		this.input = input;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only one zero is removed per call, but the deletion runs this watcher again, so "007"
		// becomes "07" and then "7". A lone "0" stays.
		if (s.length() > 1 && s.charAt(0) == '0') {
			s.delete(0, 1);
		}
	}
}

/*
 * Updates the revoke dialog's counter after each edit of the reason box.
 */
package com.seldavan.activity.daily.contract.history;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The reason box of the revoke dialog: shows how many characters it holds, out of 100.
 */
class CancelReasonTextWatcher implements TextWatcher {

	private final ContractDetailActivity activity;
	private final EditText inputEdit;
	private final TextView currentNumView;

	CancelReasonTextWatcher(ContractDetailActivity activity, EditText inputEdit, TextView currentNumView) {
		this.activity = activity;
		this.inputEdit = inputEdit;
		this.currentNumView = currentNumView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Twelve typed characters show as "12/100". This watcher only displays the 100; it does
		// not stop longer input.
		currentNumView.setText(inputEdit.getText().length() + "/" + 100);
	}
}

/*
 * Handles 确定 in the revoke dialog: dismisses it, then asks ContractDetailActivity to revoke the
 * contract with the reason typed in the box.
 */
package com.seldavan.activity.daily.contract.history;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * 确定 in the revoke dialog: closes it and revokes the contract with the typed reason.
 */
class CancelDialogSubmitListener implements View.OnClickListener {

	private final ContractDetailActivity activity;
	private final EditText inputEdit;
	private final Dialog dialog;

	CancelDialogSubmitListener(ContractDetailActivity activity, EditText inputEdit, Dialog dialog) {
		this.activity = activity;
		this.inputEdit = inputEdit;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The text goes as typed, and this listener does not check it, so an empty reason is
		// passed on as an empty string.
		activity.cancelContract(inputEdit.getText().toString());
	}
}

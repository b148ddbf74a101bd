/*
 * Dismisses the revoke dialog when 取消 is tapped; nothing is sent.
 */
package com.seldavan.activity.daily.contract.history;

import android.app.Dialog;
import android.view.View;

/**
 * 取消 in the revoke dialog: closes it.
 */
class CancelDialogCancelListener implements View.OnClickListener {

	private final ContractDetailActivity activity;
	private final Dialog dialog;

	CancelDialogCancelListener(ContractDetailActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

/*
 * Click handler that only dismisses the own-time dialog. Nothing is handed back, and
 * ArachiveCommitSetActivity stays open.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.app.Dialog;
import android.view.View;

/**
 * The cancel button of ArachiveCommitSetActivity's own-time dialog: closes it.
 */
class CancelClickListener implements View.OnClickListener {

	private final ArachiveCommitSetActivity activity;
	private final Dialog dialog;

	CancelClickListener(ArachiveCommitSetActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

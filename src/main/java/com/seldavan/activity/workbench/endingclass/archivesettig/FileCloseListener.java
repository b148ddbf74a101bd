/*
 * Click handler that dismisses ArachiveFileSetActivity's own-hours dialog. No result is set and
 * the activity stays open, so the option list can still be used.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of ArachiveFileSetActivity's own-hours dialog: closes it.
 */
class FileCloseListener implements View.OnClickListener {

	private final ArachiveFileSetActivity activity;
	private final Dialog dialog;

	FileCloseListener(ArachiveFileSetActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

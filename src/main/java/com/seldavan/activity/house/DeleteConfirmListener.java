/*
 * Deletes one feedback entry when the delete confirmation is accepted.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The confirmation's yes: deletes the feedback entry.
 */
class DeleteConfirmListener implements View.OnClickListener {

	private final CustomStudentTendencyActivity activity;
	/**
	 * The position is fixed when the dialog is built and is not checked again here.
	 */
	private final int position;

	DeleteConfirmListener(CustomStudentTendencyActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The entry is deleted before the dialog is dismissed.
		activity.deleteFeedback(position);
		activity.deleteDialog.dismiss();
	}
}

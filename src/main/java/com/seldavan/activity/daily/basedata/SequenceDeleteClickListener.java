/*
 * Shows a DeleteTipDialog asking to confirm deleting the series. deleteSequence runs only from the
 * callback given to the dialog, never on the tap itself.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

import com.seldavan.util.component.dailog.DeleteTipDialog;

/**
 * 删除 on the course series edit screen: deletes the series once confirmed.
 */
class SequenceDeleteClickListener implements View.OnClickListener {

	private final ClassSequenceEditActivity activity;

	SequenceDeleteClickListener(ClassSequenceEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new DeleteTipDialog(activity, "确定删除该课程系列?", view -> activity.deleteSequence()).showDialog();
	}
}

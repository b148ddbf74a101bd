/*
 * Lowers the shared absentClassFeeValue and echoes the new value in the dialog's number view.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * - in the absence charge dialog: one class hour less, not below 0.
 */
class ClassFeeDecClickListener implements View.OnClickListener {

	private final GradeArachiveEditActivity activity;

	ClassFeeDecClickListener(GradeArachiveEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Math.max clamps the count at zero: from 1 a press gives 0, and a further press stays at
		// 0.
		activity.absentClassFeeValue = Math.max(0, activity.absentClassFeeValue - 1);
		activity.dialogNumView.setText("" + activity.absentClassFeeValue);
	}
}

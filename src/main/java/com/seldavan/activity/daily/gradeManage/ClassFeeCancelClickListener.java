/*
 * Undoes every + and - press made while the dialog was open.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Dialog;
import android.view.View;

/**
 * 取消 in the absence charge dialog: puts back the count it opened with and closes it.
 */
class ClassFeeCancelClickListener implements View.OnClickListener {

	private final GradeArachiveEditActivity activity;
	private final Dialog dialog;

	ClassFeeCancelClickListener(GradeArachiveEditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Example: the dialog opens at 2, + is pressed twice to reach 4, and 取消 sets the count
		// back to 2. The row text is left untouched.
		activity.absentClassFeeValue = activity.originalClassFee;
		dialog.dismiss();
	}
}

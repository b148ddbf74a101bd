/*
 * Raises absentClassFeeValue by one and shows it in the dialog's number view. Unlike the - button,
 * no clamp is applied.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * + in the absence charge dialog: one class hour more.
 */
class ClassFeeIncClickListener implements View.OnClickListener {

	private final GradeArachiveEditActivity activity;

	ClassFeeIncClickListener(GradeArachiveEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.absentClassFeeValue = activity.absentClassFeeValue + 1;
		activity.dialogNumView.setText("" + activity.absentClassFeeValue);
	}
}

/*
 * Commits the dialog's count. The row then reads, for example, 默认扣3课时 for a count of 3.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Dialog;
import android.view.View;

/**
 * 确定 in the absence charge dialog: the count is set for saving and shown on its row.
 */
class ClassFeeEnsureClickListener implements View.OnClickListener {

	private final GradeArachiveEditActivity activity;
	private final Dialog dialog;

	ClassFeeEnsureClickListener(GradeArachiveEditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The + and - buttons have already changed absentClassFeeValue, so this step only sets the
		// mode and the row text.
		activity.feeMode = "setting";
		activity.archiveCourseView.setText("默认扣" + activity.absentClassFeeValue + "课时");
		dialog.dismiss();
	}
}

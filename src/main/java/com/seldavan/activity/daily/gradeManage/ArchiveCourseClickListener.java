/*
 * Forwards the click to the activity's showClassFeeDialog. The count being edited lives on the
 * activity, not on this listener.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The absence charge row of the archive rule: opens the class-hour count dialog.
 */
class ArchiveCourseClickListener implements View.OnClickListener {

	private final GradeArachiveEditActivity activity;

	ArchiveCourseClickListener(GradeArachiveEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showClassFeeDialog();
	}
}

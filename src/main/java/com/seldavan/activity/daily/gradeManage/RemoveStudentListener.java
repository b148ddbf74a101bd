/*
 * Deletes one student row from GradeSelectStudentActivity: its entry in studentMap and its view.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The remove button of a student row: takes the row and its student off the selection.
 */
class RemoveStudentListener implements View.OnClickListener {

	private final GradeSelectStudentActivity activity;
	private final View rowView;

	RemoveStudentListener(GradeSelectStudentActivity activity, View rowView) {
		this.activity = activity;
		this.rowView = rowView;
	}

	@Override
	public void onClick(View v) {
		// studentMap is keyed by the row's tag, so this removes exactly the student of this row.
		activity.studentMap.remove(rowView.getTag());
		activity.studentContainer.removeView(rowView);
	}
}

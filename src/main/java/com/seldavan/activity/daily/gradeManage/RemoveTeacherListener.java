/*
 * Deletes one teacher row from GradeSelectTeacherActivity: its entry in teacherMap and its view.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The remove button of a teacher row: takes the row and its teacher off the selection.
 */
class RemoveTeacherListener implements View.OnClickListener {

	private final GradeSelectTeacherActivity activity;
	private final View rowView;

	RemoveTeacherListener(GradeSelectTeacherActivity activity, View rowView) {
		this.activity = activity;
		this.rowView = rowView;
	}

	@Override
	public void onClick(View v) {
		// teacherMap is keyed by the row's tag, so this removes exactly the teacher of this row.
		activity.teacherMap.remove(rowView.getTag());
		activity.teacherContainer.removeView(rowView);
	}
}

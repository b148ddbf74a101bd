/*
 * Deletes one student row on the new-parent form, removing it from both the student list and the
 * layout.
 */
package com.seldavan.activity.house;

import android.view.View;
import android.view.ViewGroup;

/**
 * A student row's delete button drops the student and the row.
 */
class DeleteStudentClick implements View.OnClickListener {

	private final CustomRecordAddActivity activity;

	DeleteStudentClick(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The button's tag must be the list entry itself, or the list keeps it while the row still
		// disappears.
		activity.students.remove(v.getTag());
		activity.studentLayout.removeView((ViewGroup) v.getParent());
	}
}

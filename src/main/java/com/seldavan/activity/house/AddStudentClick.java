/*
 * Opens the student form from the new-parent form; the student comes back as an activity result.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

/**
 * The add-student button opens the student form; the student comes back to the list.
 */
class AddStudentClick implements View.OnClickListener {

	private final CustomRecordAddActivity activity;

	AddStudentClick(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Request code 1 lets the form's result handler tell this reply apart from its other
		// requests.
		activity.startActivityForResult(new Intent(activity, CustomStudentActivity.class), 1);
	}
}

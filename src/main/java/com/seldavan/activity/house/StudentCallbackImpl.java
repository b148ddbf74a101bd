/*
 * Hands each entered student to CustomRecordAddActivity, which adds a view for it to the
 * new-parent form.
 */
package com.seldavan.activity.house;

import java.util.Map;

/**
 * A student entered for the new parent is listed on the form.
 */
class StudentCallbackImpl implements StudentCallback {

	private final CustomRecordAddActivity activity;

	StudentCallbackImpl(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void addStudent(Map student) {
		activity.addStudentView(student);
	}
}

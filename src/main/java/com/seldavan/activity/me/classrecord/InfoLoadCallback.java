/*
 * On success, reads the "students" list from the reply map, appends it to two activity lists and
 * then redraws.
 */
package com.seldavan.activity.me.classrecord;

import com.seldavan.util.http.HttpResponseHandler;

import java.util.List;
import java.util.Map;

/**
 * Takes the class's students, as both the student and the attendance list, and shows them.
 */
class InfoLoadCallback extends HttpResponseHandler {

	private final TeacherClassRecordInfoActivity activity;

	InfoLoadCallback(TeacherClassRecordInfoActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Map<String, Object> map) {
		List students = (List) map.get("students");
		// addAll appends rather than replaces, so both lists get the same entries after whatever
		// they already hold.
		activity.studentLists.addAll(students);
		activity.curAttendanceLists.addAll(students);
		activity.refreshViews();
	}
}

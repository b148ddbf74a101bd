/*
 * On a tap in GradeSelectTeacher2Activity's teacher list, returns that row's tqid and name with
 * RESULT_OK and finishes. The tag extra the screen was started with is echoed back alongside them.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A teacher of the list: hands its id and name back for the row it was opened from.
 */
class TeacherItemClickListener implements AdapterView.OnItemClickListener {

	private final GradeSelectTeacher2Activity activity;

	TeacherItemClickListener(GradeSelectTeacher2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map teacher = (Map) activity.teachers.get(position);
		Intent intent = new Intent();
		// The tag is passed through unchanged, so the caller can match the pick to the teacher row
		// that TeacherNameClickListener opened the list from.
		intent.putExtra("tag", activity.getIntent().getStringExtra("tag"));
		intent.putExtra("tqid", (String) teacher.get("tqid"));
		intent.putExtra("name", (String) teacher.get("name"));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}

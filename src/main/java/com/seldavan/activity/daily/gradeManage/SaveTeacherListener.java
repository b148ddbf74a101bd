/*
 * Returns the chosen teachers of GradeSelectTeacherActivity as RESULT_OK and closes it.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * 完成 on the teacher selection: hands the chosen teachers back.
 */
class SaveTeacherListener implements View.OnClickListener {

	private final GradeSelectTeacherActivity activity;

	SaveTeacherListener(GradeSelectTeacherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Copied into a new ArrayList so the map values can go into the Intent as a list, one
		// entry per remaining row.
		intent.putExtra("teachers", new ArrayList(activity.teacherMap.values()));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}

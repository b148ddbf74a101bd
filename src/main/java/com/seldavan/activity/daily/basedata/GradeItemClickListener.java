/*
 * Opens the tapped grade's detail, passing its "id" as "gradeid". The tap position indexes the
 * activity's grades list directly, so that list must be in the same order as the rows shown.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.activity.daily.gradeManage.GradeDetailNewActivity;

import java.util.Map;

/**
 * A grade of the class: opens its detail.
 */
class GradeItemClickListener implements AdapterView.OnItemClickListener {

	private final ClassClassInfoActivity activity;

	GradeItemClickListener(ClassClassInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map grade = (Map) activity.grades.get(position);
		Intent intent = new Intent(activity, GradeDetailNewActivity.class);
		intent.putExtra("gradeid", (String) grade.get("id"));
		activity.startActivity(intent);
	}
}

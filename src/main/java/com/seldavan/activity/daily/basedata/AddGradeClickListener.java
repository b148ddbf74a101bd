/*
 * Starts the grade add screen with the class's id under "classid". The id is read from the
 * activity at tap time, so the screen gets whatever id the detail screen holds then; no result is
 * requested.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.daily.gradeManage.GradeAddActivity;

/**
 * 添加班级 on a class's detail: opens the grade add screen for this class.
 */
class AddGradeClickListener implements View.OnClickListener {

	private final ClassClassInfoActivity activity;

	AddGradeClickListener(ClassClassInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, GradeAddActivity.class);
		intent.putExtra("classid", activity.classId);
		activity.startActivity(intent);
	}
}

/*
 * Opens the class-hour type list for a result, passing the extra comefrom set to "grade". The
 * activity's onActivityResult receives the answer under request code 101.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.daily.basedata.ClassHourTypeActivity;

/**
 * The class-hour type row of the charge setting: opens the class-hour types to pick one.
 */
class ClassHourTypeClickListener implements View.OnClickListener {

	private final GradeSettingActivity activity;

	ClassHourTypeClickListener(GradeSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ClassHourTypeActivity.class);
		intent.putExtra("comefrom", "grade");
		activity.startActivityForResult(intent, 101);
	}
}

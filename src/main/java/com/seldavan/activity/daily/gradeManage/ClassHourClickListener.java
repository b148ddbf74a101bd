/*
 * Opens a number dialog. On confirm, it stores the count in classHour and shows it on the row, so
 * 12 shows as 12课时.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

import com.seldavan.activity.daily.leave.InputNumDialog;

/**
 * The class hours row of the charge setting: asks for the number of class hours.
 */
class ClassHourClickListener implements View.OnClickListener {

	private final GradeSettingActivity activity;

	ClassHourClickListener(GradeSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputNumDialog dialog = new InputNumDialog(0, activity);
		// The index argument given to the confirm callback is not used here.
		dialog.setSureOnclick((index, count) -> {
			activity.classHour = count;
			activity.classHourView.setText(count + "课时");
		});
		dialog.show();
	}
}

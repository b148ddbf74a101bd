/*
 * Calls addTimeView with null, which is the argument used here for a row with no time data to fill
 * in.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * 添加时间 on the time selection: adds a blank time row.
 */
class AddTimeListener implements View.OnClickListener {

	private final GradeSelectTimeActivity activity;

	AddTimeListener(GradeSelectTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.addTimeView(null);
	}
}

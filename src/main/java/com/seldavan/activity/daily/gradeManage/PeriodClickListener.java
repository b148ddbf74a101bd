/*
 * Opens ClassPeriodActivity from a time row of GradeSelectTimeActivity, marked with "comefrom"
 * "grade". It passes the row's tag so the picked period can be matched to the row.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.daily.basedata.ClassPeriodActivity;

/**
 * The period of a time row: opens the period list to pick one for this row.
 */
class PeriodClickListener implements View.OnClickListener {

	private final GradeSelectTimeActivity activity;
	private final View timeView;

	PeriodClickListener(GradeSelectTimeActivity activity, View timeView) {
		this.activity = activity;
		this.timeView = timeView;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ClassPeriodActivity.class);
		intent.putExtra("comefrom", "grade");
		// The row view's tag is its key; the cast throws ClassCastException if the tag is not a
		// String.
		intent.putExtra("tag", (String) timeView.getTag());
		// The result returns to GradeSelectTimeActivity.onActivityResult under request code 100.
		activity.startActivityForResult(intent, 100);
	}
}

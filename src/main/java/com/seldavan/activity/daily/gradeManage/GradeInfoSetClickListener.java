/*
 * Opens GradeEditActivity for the grade shown in GradeDetailActivity, passing its id under
 * "gradeid" with request code 101, so the edit result comes back to that activity's
 * onActivityResult.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.view.View;

/**
 * The grade info row of the grade detail: opens the grade edit screen.
 */
class GradeInfoSetClickListener implements View.OnClickListener {

	private final GradeDetailActivity activity;

	GradeInfoSetClickListener(GradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, GradeEditActivity.class);
		intent.putExtra("gradeid", activity.gradeId);
		activity.startActivityForResult(intent, 101);
	}
}

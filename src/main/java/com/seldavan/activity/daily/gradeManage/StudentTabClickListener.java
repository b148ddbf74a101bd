/*
 * Passes the clicked view to GradeDetailActivity.swarpStatus, exactly as
 * StudentRowTabClickListener does; only the view differs between the two tabs.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The enrolled tab of the grade detail: shows the enrolled students.
 */
class StudentTabClickListener implements View.OnClickListener {

	private final GradeDetailActivity activity;

	StudentTabClickListener(GradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.swarpStatus(v);
	}
}

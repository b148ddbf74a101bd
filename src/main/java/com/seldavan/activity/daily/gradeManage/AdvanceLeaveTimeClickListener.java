/*
 * Opens the open-time choice for a result and hands it the current commit type, minutes and label,
 * so it starts from the stored setting. Its answer comes back under request code 10.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.workbench.endingclass.archivesettig.ArachiveCommitSetActivity;

/**
 * The open-time row of the archive rule: opens the sign-in sheet open-time choice.
 */
class AdvanceLeaveTimeClickListener implements View.OnClickListener {

	private final GradeArachiveEditActivity activity;

	AdvanceLeaveTimeClickListener(GradeArachiveEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ArachiveCommitSetActivity.class);
		intent.putExtra("committype", activity.commitType);
		intent.putExtra("FORWARDLIMIT", activity.commitMinute);
		intent.putExtra("RESULT", activity.commitTimeLabel);
		activity.startActivityForResult(intent, 10);
	}
}

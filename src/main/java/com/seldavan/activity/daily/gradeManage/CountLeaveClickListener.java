/*
 * Opens the archive-time choice for a result under request code 20, passing the stored
 * archiveMinute as FORWARDLIMIT. The open-time row uses code 10, so the two answers stay apart.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.workbench.endingclass.archivesettig.ArachiveFileSetActivity;

/**
 * The archive-time row of the archive rule: opens the archive-time choice.
 */
class CountLeaveClickListener implements View.OnClickListener {

	private final GradeArachiveEditActivity activity;

	CountLeaveClickListener(GradeArachiveEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ArachiveFileSetActivity.class);
		intent.putExtra("FORWARDLIMIT", activity.archiveMinute);
		activity.startActivityForResult(intent, 20);
	}
}

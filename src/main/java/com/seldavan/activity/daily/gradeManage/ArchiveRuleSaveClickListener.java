/*
 * Forwards the click to the activity's saveRule with no checks of its own, so repeated clicks call
 * it repeatedly.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * 完成 on the archive rule: saves it.
 */
class ArchiveRuleSaveClickListener implements View.OnClickListener {

	private final GradeArachiveEditActivity activity;

	ArchiveRuleSaveClickListener(GradeArachiveEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveRule();
	}
}

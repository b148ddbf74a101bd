/*
 * Click handler that restarts the student list through resetList.
 */
package com.seldavan.activity.util;

import android.view.View;

/**
 * The time-out view's retry button: loads the students again.
 */
class LoadTimeoutClickListener implements View.OnClickListener {

	private final ChooseAllStudentActivity activity;

	LoadTimeoutClickListener(ChooseAllStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resetList();
	}
}

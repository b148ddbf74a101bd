/*
 * Click handler that uses the same resetList restart as the retry button and pull-down.
 */
package com.seldavan.activity.util;

import android.view.View;

/**
 * The empty/no-connection image: loads the students again from the first page.
 */
class NoConnectClickListener implements View.OnClickListener {

	private final ChooseAllStudentActivity activity;

	NoConnectClickListener(ChooseAllStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resetList();
	}
}

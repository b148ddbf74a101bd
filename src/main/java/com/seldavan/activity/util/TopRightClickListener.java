/*
 * Click handler that calls the activity's showPopup.
 */
package com.seldavan.activity.util;

import android.view.View;

/**
 * The title's add icon: shows the popup with the add-parent action.
 */
class TopRightClickListener implements View.OnClickListener {

	private final ChooseAllStudentActivity activity;

	TopRightClickListener(ChooseAllStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopup();
	}
}

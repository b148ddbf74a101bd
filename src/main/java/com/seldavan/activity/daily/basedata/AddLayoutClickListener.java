/*
 * Forwards taps on the add row to the edit screen's openClassChooser, leaving the chooser itself
 * to the activity.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * The add row of the course series edit screen: opens the class chooser.
 */
class AddLayoutClickListener implements View.OnClickListener {

	private final ClassSequenceEditActivity activity;

	AddLayoutClickListener(ClassSequenceEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openClassChooser();
	}
}

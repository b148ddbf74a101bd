/*
 * Handles a title button for any activity; on CustomStudentTendencyActivity it opens the option
 * popup instead of closing the screen.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.view.View;

/**
 * A title's back button: closes the screen. On the student's feedback list it is the title's add
 * button, which offers the feedback topics.
 */
class BackClickListener implements View.OnClickListener {

	private final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The type check is made on every click, so the same listener class can be given to any
		// activity.
		if (activity instanceof CustomStudentTendencyActivity) {
			((CustomStudentTendencyActivity) activity).showOptionPopup();
		} else {
			activity.finish();
		}
	}
}

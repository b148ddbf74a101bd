/*
 * Opens the bottom date wheels for the student's birthday.
 */
package com.seldavan.activity.house;

import android.view.Gravity;
import android.view.View;

/**
 * The birthday row: opens the date wheels.
 */
class BirthdayClickListener implements View.OnClickListener {

	private final CustomStudentMsgEditActivity activity;

	BirthdayClickListener(CustomStudentMsgEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showWheelDatePicker();
		// Gravity.BOTTOM with offsets 0,0 puts the picker at the bottom of the window;
		// birthdayView only supplies the window it is shown in.
		activity.birthdayPicker.showAtLocation(activity.birthdayView, Gravity.BOTTOM, 0, 0);
	}
}

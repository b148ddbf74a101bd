/*
 * Click handler that shows the activity's optionsWheel dialog, which must already be built.
 */
package com.seldavan.activity.test;

import android.view.View;

/**
 * Opens the three-level options wheel.
 */
class OptionsClickListener implements View.OnClickListener {

	private final TestWheelActivity activity;

	OptionsClickListener(TestWheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.optionsWheel.show();
	}
}

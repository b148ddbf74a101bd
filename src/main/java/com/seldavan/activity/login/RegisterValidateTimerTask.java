/*
 * A java.util.TimerTask runs on the Timer's own thread, so it hops to the UI thread before
 * touching any view.
 */
package com.seldavan.activity.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Shortly after the screen opens, puts the focus in the first code box and shows the keyboard.
 */
class RegisterValidateTimerTask extends TimerTask {

	private final RegisterValidateActivity activity;

	RegisterValidateTimerTask(RegisterValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.codeEdit1.requestFocus();
				// getSystemService can return null, so the keyboard is shown only when an
				// InputMethodManager exists; focusing the box first gives showSoftInput a focused
				// target.
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.showSoftInput(activity.codeEdit1, 0);
				}
			}
		});
	}
}

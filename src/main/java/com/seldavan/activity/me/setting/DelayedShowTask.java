/*
 * A java.util.TimerTask runs off the UI thread, so the focus and keyboard work is posted with
 * runOnUiThread.
 */
package com.seldavan.activity.me.setting;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Shortly after the screen opens, puts the focus in the first code box and shows the keyboard.
 */
class DelayedShowTask extends TimerTask {

	private final ChangeMobileValidateActivity activity;

	DelayedShowTask(ChangeMobileValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.codeInput1.requestFocus();
				// getSystemService may return null, so showSoftInput is called only when a manager
				// exists; requesting focus first gives the keyboard a focused input.
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.showSoftInput(activity.codeInput1, 0);
				}
			}
		});
	}
}

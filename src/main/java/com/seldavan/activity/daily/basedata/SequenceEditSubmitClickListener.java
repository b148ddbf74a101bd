/*
 * Passes a tap on the finish button to ClassSequenceEditActivity.saveSequence and makes no checks
 * of its own.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * 完成 on the course series edit screen: saves the name and classes.
 */
class SequenceEditSubmitClickListener implements View.OnClickListener {

	private final ClassSequenceEditActivity activity;

	SequenceEditSubmitClickListener(ClassSequenceEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveSequence();
	}
}

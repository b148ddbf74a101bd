/*
 * Finishes TeacherClassRecordActivity, returning to the screen that started it; no state is saved
 * or sent.
 */
package com.seldavan.activity.me.classrecord;

import android.view.View;

/**
 * The title bar's cancel button closes the record list.
 */
class RecordCancelListener implements View.OnClickListener {

	private final TeacherClassRecordActivity activity;

	RecordCancelListener(TeacherClassRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Finishes TeacherClassRecordInfoActivity, returning to the screen that started it, such as the
 * record list via RecordItemClickListener.
 */
package com.seldavan.activity.me.classrecord;

import android.view.View;

/**
 * The title bar's cancel button closes the details.
 */
class InfoCancelListener implements View.OnClickListener {

	private final TeacherClassRecordInfoActivity activity;

	InfoCancelListener(TeacherClassRecordInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

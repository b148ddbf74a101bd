/*
 * A tap on the title's cancel button finishes the class-record activity with no result set.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's cancel button closes the records.
 */
class StudentClassRecordCancelListener implements View.OnClickListener {

	private final StudentClassRecordActivity activity;

	StudentClassRecordCancelListener(StudentClassRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Closes the class-hour record screen from the title bar and sets no result.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's cancel button closes the record.
 */
class FeeRecordCancelListener implements View.OnClickListener {

	private final StudentClassfeeRecordActivity activity;

	FeeRecordCancelListener(StudentClassfeeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Opens StudentClassfeeOperateActivity in add mode for the student shown.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * The add button: opens the operation that adds class hours to the student.
 */
class FeeAddClickListener implements View.OnClickListener {

	private final StudentClassfeeInfoActivity activity;

	FeeAddClickListener(StudentClassfeeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, StudentClassfeeOperateActivity.class);
		// This operatetype text is the one FeeRecordEditListener sends for any record whose
		// operate is not "3".
		intent.putExtra("operatetype", "添加课时");
		// studentInfo must be Serializable, or the cast throws.
		intent.putExtra("studentinfomap", (Serializable) activity.studentInfo);
		activity.startActivity(intent);
	}
}

/*
 * Opens StudentClassfeeOperateActivity in deduct mode for the student shown.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * The minus button: opens the operation that deducts class hours from the student.
 */
class FeeMinusClickListener implements View.OnClickListener {

	private final StudentClassfeeInfoActivity activity;

	FeeMinusClickListener(StudentClassfeeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, StudentClassfeeOperateActivity.class);
		// This is the same text FeeRecordEditListener sends for a record whose operate is "3".
		intent.putExtra("operatetype", "扣减课时");
		// studentInfo must be Serializable, or the cast throws.
		intent.putExtra("studentinfomap", (Serializable) activity.studentInfo);
		activity.startActivity(intent);
	}
}

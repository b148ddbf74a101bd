/*
 * Turns a record into a new class-hour operation and replaces the record screen with it.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

/**
 * The title's edit: opens the class-hour operation of the record's type for the student.
 */
class FeeRecordEditListener implements View.OnClickListener {

	private final StudentClassfeeRecordActivity activity;

	FeeRecordEditListener(StudentClassfeeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, StudentClassfeeOperateActivity.class);
		// String.valueOf matches operate whether it is stored as 3 or "3"; a missing value becomes
		// "null" and picks the add text.
		String operate = String.valueOf(activity.recordInfo.get("operate"));
		intent.putExtra("operatetype", "3".equals(operate) ? "扣减课时" : "添加课时");
		intent.putExtra("studentinfomap", activity.getIntent().getSerializableExtra("studentinfomap"));
		activity.startActivity(intent);
		activity.finish();
	}
}

/*
 * Opens the course series edit screen from ClassSequenceInfoActivity, passing the series' name and
 * id as extras and waiting for the edit screen's result under request code 1.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

/**
 * 编辑 on a course series' detail: opens its edit screen.
 */
class ResetClickListener implements View.OnClickListener {

	private final ClassSequenceInfoActivity activity;

	ResetClickListener(ClassSequenceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ClassSequenceEditActivity.class);
		intent.putExtra("name", activity.sequenceName);
		intent.putExtra("id", activity.sequenceId);
		activity.startActivityForResult(intent, 1);
	}
}

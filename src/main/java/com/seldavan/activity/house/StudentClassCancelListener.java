/*
 * A tap on the title's cancel button finishes the class-list activity with no result set.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's cancel button closes the class list.
 */
class StudentClassCancelListener implements View.OnClickListener {

	private final StudentClassActivity activity;

	StudentClassCancelListener(StudentClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

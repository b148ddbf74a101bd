/*
 * Closes the class-hour screen from the title bar; finish sets no result, so a waiting caller gets
 * RESULT_CANCELED.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's cancel button closes the class hours.
 */
class FeeInfoCancelListener implements View.OnClickListener {

	private final StudentClassfeeInfoActivity activity;

	FeeInfoCancelListener(StudentClassfeeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

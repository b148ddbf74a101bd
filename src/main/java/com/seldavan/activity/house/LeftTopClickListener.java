/*
 * Closes the parent list screen from the title bar; finish sets no result.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's back button closes the parent list.
 */
class LeftTopClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	LeftTopClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

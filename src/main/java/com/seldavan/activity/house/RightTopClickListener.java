/*
 * Hands the title's add button tap to CustomRecordActivity.initPopuWidow.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's add button offers adding a parent or scanning.
 */
class RightTopClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	RightTopClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.initPopuWidow();
	}
}

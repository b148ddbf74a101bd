/*
 * A tap on the title's done button starts the activity's submit, which sends the new parent.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's done sends the new parent.
 */
class SubmitClick implements View.OnClickListener {

	private final CustomRecordAddActivity activity;

	SubmitClick(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}

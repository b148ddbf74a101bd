/*
 * Closes the contact step when the title's cancel is pressed.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's cancel closes the contact step.
 */
class CancelAction implements View.OnClickListener {

	private final CustomRecordContactActivity activity;

	CancelAction(CustomRecordContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// finish sets no result, so the caller sees the default RESULT_CANCELED.
		activity.finish();
	}
}

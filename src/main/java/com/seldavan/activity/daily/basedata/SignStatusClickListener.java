/*
 * Starts ClassSequenceAddActivity from ClassSequenceItemActivity with no extras and does not ask
 * for a result.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

/**
 * The title's add button of a course series: opens the series add screen.
 */
class SignStatusClickListener implements View.OnClickListener {

	private final ClassSequenceItemActivity activity;

	SignStatusClickListener(ClassSequenceItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ClassSequenceAddActivity.class));
	}
}

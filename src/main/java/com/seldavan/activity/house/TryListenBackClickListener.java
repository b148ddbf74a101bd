/*
 * A tap on the title's back button finishes the try-listen activity with no result set.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's back button closes the try-listen records.
 */
class TryListenBackClickListener implements View.OnClickListener {

	private final StudentTryListenActivity activity;

	TryListenBackClickListener(StudentTryListenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

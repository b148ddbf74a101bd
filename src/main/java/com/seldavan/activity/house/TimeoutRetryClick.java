/*
 * A tap on the retry button of the time-out view calls the fragment's reload to fetch the signed
 * parents again.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The time-out view's retry button loads the signed parents again.
 */
class TimeoutRetryClick implements View.OnClickListener {

	private final CustomRecordContactFragment fragment;

	TimeoutRetryClick(CustomRecordContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.reload();
	}
}

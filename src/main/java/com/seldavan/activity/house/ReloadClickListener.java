/*
 * Retries the unsigned fragment's load from its time-out view.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The time-out view's retry button loads the unsigned parents again.
 */
class ReloadClickListener implements View.OnClickListener {

	private final CustomRecordNoContactFragment fragment;

	ReloadClickListener(CustomRecordNoContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// This is the same call a pull down makes, so retry and refresh load alike.
		fragment.resetAndReload();
	}
}

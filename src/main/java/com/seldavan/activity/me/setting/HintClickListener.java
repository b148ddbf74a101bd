/*
 * Finishing this activity returns to the screen that started it; no request is sent here, so a new
 * code comes only from there.
 */
package com.seldavan.activity.me.setting;

import android.view.View;

/**
 * "No code received?": back to the new-number screen, where a code is asked for again.
 */
class HintClickListener implements View.OnClickListener {

	private final ChangeMobileValidateActivity activity;

	HintClickListener(ChangeMobileValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

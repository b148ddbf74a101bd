/*
 * Toggles the extra contact fields of CustomRecordContactActivity on each tap.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * "More contacts" shows or hides the WeChat, QQ and e-mail fields.
 */
class MoreClick implements View.OnClickListener {

	private final CustomRecordContactActivity activity;

	MoreClick(CustomRecordContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Anything not VISIBLE, INVISIBLE included, becomes VISIBLE; VISIBLE becomes GONE, so the
		// hidden fields take no space.
		activity.moreLayout.setVisibility(activity.moreLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}

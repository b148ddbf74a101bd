/*
 * Toggles the full label list when its heading is tapped.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The labels heading shows or hides all the labels.
 */
class CustomLabelClickListener implements View.OnClickListener {

	private final UserSearchActivity activity;

	CustomLabelClickListener(UserSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any state other than VISIBLE, including INVISIBLE, is switched to VISIBLE.
		activity.labelAllListLayout.setVisibility(activity.labelAllListLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}

/*
 * Searches by a tapped label: shows the label tip and reloads results from the first page.
 */
package com.seldavan.activity.house;

import android.view.View;
import android.widget.TextView;

/**
 * A tapped label searches the parents that carry it.
 */
class LabelClickListener implements View.OnClickListener {

	private final UserSearchActivity activity;

	LabelClickListener(UserSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only valid when attached to a TextView; any other view makes this cast throw.
		activity.label = ((TextView) v).getText().toString();
		activity.userLabelTip.setVisibility(View.VISIBLE);
		activity.reloadFirstPage();
	}
}

/*
 * Runs UserSearchActivity's text search from the search button, with the same steps as the
 * keyboard action.
 */
package com.seldavan.activity.house;

import android.view.View;

import com.seldavan.util.common.KeyboardUtils;

/**
 * The search button: searches the parents for the typed text.
 */
class SearchRightClickListener implements View.OnClickListener {

	private final UserSearchActivity activity;

	SearchRightClickListener(UserSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(activity.searchEditText);
		// label is emptied before reloadFirstPage, so an earlier label choice does not carry into
		// this search.
		activity.label = "";
		activity.userLabelTip.setVisibility(View.GONE);
		activity.reloadFirstPage();
	}
}

/*
 * Runs UserSearchActivity's text search from the keyboard action: it hides the keyboard, drops the
 * label filter and reloads the first page.
 */
package com.seldavan.activity.house;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.seldavan.util.common.KeyboardUtils;

/**
 * The keyboard's search key: searches the parents for the typed text.
 */
class SearchEditorActionListener2 implements TextView.OnEditorActionListener {

	private final UserSearchActivity activity;

	SearchEditorActionListener2(UserSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		KeyboardUtils.hideKeyboard(activity.searchEditText);
		// The label is cleared and its tip hidden before reloadFirstPage, so the reload starts
		// with no label set.
		activity.label = "";
		activity.userLabelTip.setVisibility(View.GONE);
		activity.reloadFirstPage();
		// true consumes every action, so the editor does not also perform its default.
		return true;
	}
}

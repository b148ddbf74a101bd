/*
 * Editor-action listener on the search box of ChooseAllStudentActivity.
 */
package com.seldavan.activity.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.seldavan.util.common.KeyboardUtils;

/**
 * The keyboard's search key: searches the students for the typed text from the first page.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

	private final ChooseAllStudentActivity activity;

	SearchEditorActionListener(ChooseAllStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning false for any other action leaves it to the platform's usual handling.
		if (actionId != EditorInfo.IME_ACTION_SEARCH) {
			return false;
		}
		KeyboardUtils.hideKeyboard(activity.searchView);
		// The text is stored untrimmed here, while the text-change listener trims it.
		activity.filterKeyword = activity.searchView.getText().toString();
		activity.resetList();
		// Returning true marks the search action as consumed.
		return true;
	}
}

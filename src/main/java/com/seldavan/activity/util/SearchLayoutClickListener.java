/*
 * Click handler that does the same as the keyboard search action.
 */
package com.seldavan.activity.util;

import android.view.View;

import com.seldavan.util.common.KeyboardUtils;

/**
 * The search button: searches the students for the typed text from the first page.
 */
class SearchLayoutClickListener implements View.OnClickListener {

	private final ChooseAllStudentActivity activity;

	SearchLayoutClickListener(ChooseAllStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(activity.searchView);
		// The keyboard is hidden first, and filterKeyword is written before resetList runs.
		activity.filterKeyword = activity.searchView.getText().toString();
		activity.resetList();
	}
}

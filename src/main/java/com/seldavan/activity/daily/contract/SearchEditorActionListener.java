/*
 * On the keyboard's search action, hides the keyboard and reloads the product chooser; other
 * editor actions do nothing.
 */
package com.seldavan.activity.daily.contract;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.seldavan.util.common.KeyboardUtils;

/**
 * The keyboard's search key in the product chooser: searches from the first page.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

	private final ProductSeletctChooseActivity activity;

	SearchEditorActionListener(ProductSeletctChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			KeyboardUtils.hideKeyboard(v);
			activity.reload();
		}
		// Returns false even after a search, so the event is not consumed and the editor's own
		// handling still runs.
		return false;
	}
}

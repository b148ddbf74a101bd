/*
 * Opens UserSearchActivity with the bar's text as the keyword when the keyboard action fires in
 * CustomRecordActivity.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's search key in the search bar opens the parent search.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

	private final CustomRecordActivity activity;

	SearchEditorActionListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		Intent intent = new Intent(activity, UserSearchActivity.class);
		intent.putExtra("keyword", v.getText().toString());
		activity.startActivity(intent);
		// true is returned for every actionId, so the editor's default handling is consumed. The
		// keyword may be empty.
		return true;
	}
}

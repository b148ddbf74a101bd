/*
 * Closes UserSearchActivity when the back arrow is tapped.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The back arrow closes the search.
 */
class SearchBackClickListener implements View.OnClickListener {

	private final UserSearchActivity activity;

	SearchBackClickListener(UserSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

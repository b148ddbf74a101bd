/*
 * Opens UserSearchActivity from CustomRecordActivity's search bar.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

/**
 * The search bar: opens the parent search.
 */
class SearchLayoutClickListener implements View.OnClickListener {

	private final CustomRecordActivity activity;

	SearchLayoutClickListener(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No keyword extra is sent, unlike the editor action and text watcher paths.
		activity.startActivity(new Intent(activity, UserSearchActivity.class));
	}
}

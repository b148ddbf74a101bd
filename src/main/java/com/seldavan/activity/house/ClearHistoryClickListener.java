/*
 * Clears the search history and lets the screen redraw.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * "Clear search history" empties the history.
 */
class ClearHistoryClickListener implements View.OnClickListener {

	private final FindPeopleActivity activity;

	ClearHistoryClickListener(FindPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.historyList.clear();
		// switchState runs after the clear so the screen can change what it shows for an empty
		// history.
		activity.switchState();
	}
}

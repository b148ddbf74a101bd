/*
 * Moves FindPeopleActivity to its NOTICE state when the search field gains focus.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The search field taking the focus shows the search history and the labels.
 */
class SearchFocusListener implements View.OnFocusChangeListener {

	private final FindPeopleActivity activity;

	SearchFocusListener(FindPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The guard skips a redundant switchState when the state is already NOTICE. Losing focus
		// never changes the state.
		if (hasFocus && activity.state != FindPeopleState.NOTICE) {
			activity.state = FindPeopleState.NOTICE;
			activity.switchState();
		}
	}
}

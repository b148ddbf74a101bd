/*
 * Records the typed text in FindPeopleActivity's history and moves the activity to its result
 * state.
 */
package com.seldavan.activity.house;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The search button shows the parents whose name holds the text, and keeps the text in the
 * history.
 */
class SearchClickListener implements View.OnClickListener {

	private final FindPeopleActivity activity;

	SearchClickListener(FindPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Map<String, Object> entry = new HashMap<String, Object>();
		entry.put("name", activity.searchEdit.getText().toString());
		// Every tap appends an entry, so a repeated text is stored twice and an empty text is
		// stored as well.
		activity.historyList.add(entry);
		// The state is stored before switchState, which takes no argument.
		activity.state = FindPeopleState.RESULT;
		activity.switchState();
	}
}

/*
 * Reruns a past search by putting the history entry's name in the search box and switching to
 * results.
 */
package com.seldavan.activity.house;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A tapped history entry is searched again.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	private final FindPeopleActivity activity;

	HistoryItemClickListener(FindPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map entry = (Map) activity.historyList.get(position);
		activity.searchEdit.setText(String.valueOf(entry.get("name")));
		// state is set before switchState, so the switch sees RESULT.
		activity.state = FindPeopleState.RESULT;
		activity.switchState();
	}
}

/*
 * Turns a tap on a label row into a search for that label's name in FindPeopleActivity.
 */
package com.seldavan.activity.house;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A tapped label is searched for.
 */
class MarkItemClickListener implements AdapterView.OnItemClickListener {

	private final FindPeopleActivity activity;

	MarkItemClickListener(FindPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes labelList directly, so the adapter must show labelList in the same
		// order.
		Map label = (Map) activity.labelList.get(position);
		activity.searchEdit.setText(String.valueOf(label.get("name")));
		// switchState takes no argument, so the new state has to be stored first.
		activity.state = FindPeopleState.RESULT;
		activity.switchState();
	}
}

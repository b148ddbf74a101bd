/*
 * Opens CustomRecordDetailActivity for the tapped row of FindPeopleActivity's results.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A tapped parent opens the parent's details.
 */
class ResultItemClickListener implements AdapterView.OnItemClickListener {

	private final FindPeopleActivity activity;

	ResultItemClickListener(FindPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes filteredResults, not any fuller list, so the adapter must show
		// filteredResults in that order.
		Map custom = (Map) activity.filteredResults.get(position);
		Intent intent = new Intent(activity, CustomRecordDetailActivity.class);
		// A missing customid is sent as the text "null" by String.valueOf.
		intent.putExtra("customid", String.valueOf(custom.get("customid")));
		activity.startActivity(intent);
	}
}

/*
 * Opens the details of the parent tapped in the search results.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A tapped parent opens the parent's details.
 */
class CustomItemClickListener implements AdapterView.OnItemClickListener {

	private final UserSearchActivity activity;

	CustomItemClickListener(UserSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes dataList directly, so the rows must follow dataList's order.
		Map item = (Map) activity.dataList.get(position);
		Intent intent = new Intent(activity, CustomRecordDetailActivity.class);
		// String.valueOf turns a numeric id into its text and a missing id into the string "null".
		intent.putExtra("customid", String.valueOf(item.get("customid")));
		activity.startActivity(intent);
	}
}

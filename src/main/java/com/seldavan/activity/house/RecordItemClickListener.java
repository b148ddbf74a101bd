/*
 * Opens CustomRecordDetailActivity for the tapped row of CustomRecordNoContactFragment.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A tapped unsigned parent opens the parent's details.
 */
class RecordItemClickListener implements AdapterView.OnItemClickListener {

	private final CustomRecordNoContactFragment fragment;

	RecordItemClickListener(CustomRecordNoContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes records, the list ListResponseCallback fills, so the adapter must show
		// records in that order.
		Map item = (Map) fragment.records.get(position);
		Intent intent = new Intent(fragment.getActivity(), CustomRecordDetailActivity.class);
		// String.valueOf turns a missing customid into the text "null".
		intent.putExtra("customid", String.valueOf(item.get("customid")));
		fragment.startActivity(intent);
	}
}

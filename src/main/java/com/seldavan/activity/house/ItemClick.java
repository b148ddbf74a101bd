/*
 * Opens CustomRecordDetailActivity for the tapped row of the fragment's signed-parent list.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A tapped signed parent opens the parent's details.
 */
class ItemClick implements AdapterView.OnItemClickListener {

	private final CustomRecordContactFragment fragment;

	ItemClick(CustomRecordContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position must match the order of dataList.
		Map item = (Map) fragment.dataList.get(position);
		Intent intent = new Intent(fragment.getActivity(), CustomRecordDetailActivity.class);
		// String.valueOf turns a missing customid into the text "null".
		intent.putExtra("customid", String.valueOf(item.get("customid")));
		// Started from the fragment, so any result comes back to the fragment.
		fragment.startActivity(intent);
	}
}

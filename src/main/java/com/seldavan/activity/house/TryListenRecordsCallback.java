/*
 * Appends the try-listen classes from a successful response to the raw records, rebuilds the
 * adapter data and redraws the list.
 */
package com.seldavan.activity.house;

import android.widget.BaseAdapter;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The student's try-listen classes arrived: they become the rows of the list.
 */
class TryListenRecordsCallback extends SimplePostRequestJsonListener {

	private final StudentTryListenActivity activity;

	TryListenRecordsCallback(StudentTryListenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		// Records are added, not replaced, and buildAdapterData must run before the notify so the
		// adapter sees the new rows.
		activity.rawRecords.addAll(JsonUtils.getDataList(jsonObject));
		// The list's adapter must be a BaseAdapter, or the cast on the next line throws.
		activity.buildAdapterData();
		((BaseAdapter) activity.tryListenListView.getAdapter()).notifyDataSetChanged();
	}
}

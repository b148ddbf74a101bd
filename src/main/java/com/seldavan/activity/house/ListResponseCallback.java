/*
 * Handles the reply to a page request from CustomRecordNoContactFragment and updates that
 * fragment's records, recordAdapter and scrollView; its loading flag decides whether the old rows
 * are cleared.
 */
package com.seldavan.activity.house;

import android.content.Context;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * A page of unsigned parents arrived: the first page replaces the list, later ones are added; the
 * list screen hears how many there are.
 */
class ListResponseCallback extends SimplePostRequestJsonListener {

	private final CustomRecordNoContactFragment fragment;
	private final Context context;

	ListResponseCallback(CustomRecordNoContactFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// This is stopped before the success check, so a failed reply still ends the refresh
		// animation.
		fragment.scrollView.onRefreshComplete();
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		// RecordRefreshListener sets loading on a pull up, so the page is appended; otherwise the
		// page replaces records.
		if (!fragment.loading) {
			fragment.records.clear();
		}
		fragment.records.addAll(JsonUtils.getDataList(jsonObject));
		fragment.recordAdapter.notifyDataSetChanged();
		// Only a CustomRecordActivity host is told the new row count.
		if (context instanceof CustomRecordActivity) {
			((CustomRecordActivity) context).checkDataSize(fragment.records.size());
		}
	}
}

/*
 * Handles the reply to a page request from CustomRecordContactFragment and writes straight into
 * that fragment's dataList, adapter and refresh view, using the fragment's loadingMore flag to
 * choose between replacing and appending.
 */
package com.seldavan.activity.house;

import android.content.Context;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * A page of signed parents arrived: the first page replaces the list, later ones are added; the
 * list screen hears how many there are.
 */
class ListLoadCallback extends SimplePostRequestJsonListener {

	private final CustomRecordContactFragment fragment;
	private final Context context;

	ListLoadCallback(CustomRecordContactFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// This runs before the success check, so the pull-to-refresh indicator stops even when the
		// reply reports a failure.
		fragment.refreshView.onRefreshComplete();
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		// RefreshListener sets loadingMore on a pull up, so a false value means a first page. For
		// example, 20 rows on screen and 20 returned by a pull down leave 20 rows, not 40.
		if (!fragment.loadingMore) {
			fragment.dataList.clear();
		}
		fragment.dataList.addAll(JsonUtils.getDataList(jsonObject));
		fragment.adapter.notifyDataSetChanged();
		// The size is reported only when the context is a CustomRecordActivity.
		if (context instanceof CustomRecordActivity) {
			((CustomRecordActivity) context).checkDataSize(fragment.dataList.size());
		}
	}
}

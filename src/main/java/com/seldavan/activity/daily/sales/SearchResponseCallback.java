/*
 * Handles the server's answer to a page request of the parent search list. Each successful page is
 * appended to customList and redrawn through the adapter, while both failure kinds stop the
 * pull-to-refresh indicator and show a toast.
 */
package com.seldavan.activity.daily.sales;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Adds the loaded page of parents to the search.
 */
class SearchResponseCallback implements HttpRequestCallBack {

	private final CustomSearchListActivity activity;

	SearchResponseCallback(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// Cleared only on success, so a failed first request leaves firstLoad true.
		activity.firstLoad = false;
		activity.pullRefreshList.onRefreshComplete();
		activity.totalPages = jsonObject.optInt("totalpage", activity.totalPages);
		// Nothing here clears the list, so every successful answer makes it longer.
		activity.customList.addAll(JsonUtils.getDataList(jsonObject));
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(VolleyError error) {
		activity.pullRefreshList.onRefreshComplete();
		Toast.makeText(activity, "网络异常,请重试!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		activity.pullRefreshList.onRefreshComplete();
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

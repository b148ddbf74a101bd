/*
 * Handles the server's answer to a page request for the filter result list. A success updates the
 * page count and fills customList, and both failure kinds show a toast; every path first ends the
 * pull-to-refresh animation.
 */
package com.seldavan.activity.daily.sales;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Puts the loaded page of parents in the filter results: the first page replaces them, later ones
 * add to them.
 */
class PageResponseCallback implements HttpRequestCallBack {

	private final CustomFilterResultListActivity activity;

	PageResponseCallback(CustomFilterResultListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		activity.refreshScrollView.onRefreshComplete();
		// optInt falls back to the current count, so an answer without a numeric totalpage keeps
		// the old value.
		activity.totalPages = jsonObject.optInt("totalpage", activity.totalPages);
		// Only currentPage 2 clears the list; for example, with 10 rows shown, page 2 leaves 10
		// new rows while page 3 grows the list to 20.
		if (activity.currentPage == 2) {
			activity.customList.clear();
		}
		activity.customList.addAll(JsonUtils.getDataList(jsonObject));
		activity.resultAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(VolleyError error) {
		activity.refreshScrollView.onRefreshComplete();
		// A network error keeps the rows already shown; only the indicator and the toast change.
		Toast.makeText(activity, "网络异常,请重试!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		activity.refreshScrollView.onRefreshComplete();
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

/*
 * Handles one page of the chooser's product search. Every outcome first ends the refresh
 * animation. Page 1 replaces the adapter's data, and later pages are appended.
 */
package com.seldavan.activity.daily.contract;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.http.HttpRequestCallBack;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Puts the loaded page of products in the chooser: the first page replaces the list, later ones add to it.
 */
class ProductSearchCallback implements HttpRequestCallBack {

	private final ProductSeletctChooseActivity activity;

	ProductSearchCallback(ProductSeletctChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		activity.refreshList.onRefreshComplete();
		List<Map<String, Object>> products = JsonUtils.getDataList(jsonObject);
		// An empty page sets hasMore false, and any non-empty page sets it true again.
		activity.hasMore = !products.isEmpty();
		if (activity.page == 1) {
			activity.adapter.setData(products);
		} else {
			// For example, if page 3 comes back empty, the no-more toast shows and appending an
			// empty list leaves the rows unchanged.
			if (products.isEmpty()) {
				PullToRefreshUtil.showCustomToast(activity);
			}
			activity.adapter.addData(products);
		}
	}

	@Override
	public void onFailure(VolleyError error) {
		activity.refreshList.onRefreshComplete();
		// Network errors get a fixed message, while server refusals below show the server's
		// errmsg.
		Toast.makeText(activity, "网络异常,请重试!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		activity.refreshList.onRefreshComplete();
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

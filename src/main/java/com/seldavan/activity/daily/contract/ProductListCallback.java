/*
 * Handles the product list reply by storing the returned rows in the activity and asking it to
 * show them.
 */
package com.seldavan.activity.daily.contract;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Shows the loaded products.
 */
class ProductListCallback implements HttpRequestCallBack {

	private final ProductSelectActivity activity;

	ProductListCallback(ProductSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// Each success replaces the whole list; nothing is appended.
		activity.products = JsonUtils.getDataList(jsonObject);
		activity.showProducts();
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

/*
 * Request callback for the product detail screen. It takes the first entry of the response's data
 * list, stores it in the activity's product field and fills the name, hour type, hour, bonus and
 * price views from it. A server-reported failure toasts "errmsg".
 */
package com.seldavan.activity.daily.basedata;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.http.HttpRequestCallBack;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows the loaded product on its detail and keeps it for the edit screen.
 */
class ProductDetailCallback implements HttpRequestCallBack {

	private final ProductDetailActivity activity;

	ProductDetailCallback(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		List products = JsonUtils.getDataList(jsonObject);
		// An empty list returns early, so both the views and activity.product keep their previous
		// values.
		if (products.isEmpty()) {
			return;
		}
		// Only the first product is used, even when the list holds more than one.
		Map product = (Map) products.get(0);
		activity.product = product;
		// String.valueOf turns a missing key into the text "null" rather than throwing.
		activity.nameTv.setText(String.valueOf(product.get("name")));
		activity.classHourTypeTv.setText(String.valueOf(product.get("classhourtype")));
		// Both hour values go through StringUtil.formatHourString, as on the list and edit
		// screens.
		activity.classHourTv.setText(StringUtil.formatHourString(String.valueOf(product.get("classhour"))));
		activity.classHourBonusTv.setText(StringUtil.formatHourString(String.valueOf(product.get("classhourbonus"))));
		activity.priceTv.setText(String.valueOf(product.get("price")));
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

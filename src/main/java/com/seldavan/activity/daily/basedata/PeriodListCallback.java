/*
 * Request callback for the period list. On success it passes the whole response to the activity's
 * onPeriodListLoaded, which does the parsing. A server-reported failure toasts "errmsg".
 */
package com.seldavan.activity.daily.basedata;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Hands the loaded periods to the period list.
 */
class PeriodListCallback implements HttpRequestCallBack {

	private final ClassPeriodActivity activity;

	PeriodListCallback(ClassPeriodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		activity.onPeriodListLoaded(jsonObject);
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

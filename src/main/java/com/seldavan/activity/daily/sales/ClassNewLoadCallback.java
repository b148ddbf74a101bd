/*
 * Handles the class list reply for CustomFilterPotentialClassesNewActivity. On success the data
 * list replaces classList and setupList redraws it; a server-side failure shows its errmsg as a
 * toast.
 */
package com.seldavan.activity.daily.sales;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Shows the loaded classes.
 */
class ClassNewLoadCallback implements HttpRequestCallBack {

	private final CustomFilterPotentialClassesNewActivity activity;

	ClassNewLoadCallback(CustomFilterPotentialClassesNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		activity.classList = JsonUtils.getDataList(jsonObject);
		activity.setupList();
	}

	/**
	 * A network error is swallowed: classList keeps its old contents and no message is shown.
	 */
	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

/*
 * Handles the reply to the label request for CustomFilterLabelActivity. On success it replaces
 * labelList with the response's data list and rebuilds the list. A server-reported error shows its
 * errmsg in a toast.
 */
package com.seldavan.activity.daily.sales;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Shows the loaded labels.
 */
class LabelLoadCallback implements HttpRequestCallBack {

	private final CustomFilterLabelActivity activity;

	LabelLoadCallback(CustomFilterLabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// labelList is replaced rather than added to, so repeating the request never duplicates
		// rows.
		activity.labelList = JsonUtils.getDataList(jsonObject);
		activity.setupList();
	}

	/**
	 * A network error changes nothing here: no toast is shown and labelList keeps its earlier
	 * value.
	 */
	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

/*
 * Handles the reply to the contract detail request. Every outcome hides the loading layout, and
 * only a success stores the reply and fills the screen.
 */
package com.seldavan.activity.daily.contract.history;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Shows the loaded contract on its detail.
 */
class ContractDetailCallback implements HttpRequestCallBack {

	private final ContractDetailActivity activity;

	ContractDetailCallback(ContractDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		activity.loadingLayout.setVisibility(View.GONE);
		// The converted map is stored on the activity's detail field first and then passed to
		// fillDetail, so the field and the shown data are the same map.
		activity.detail = JsonUtils.toMap(jsonObject);
		activity.fillDetail(activity.detail);
	}

	@Override
	public void onFailure(VolleyError error) {
		activity.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		activity.loadingLayout.setVisibility(View.GONE);
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

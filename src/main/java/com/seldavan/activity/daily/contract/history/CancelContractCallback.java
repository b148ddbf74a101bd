/*
 * Handles the reply to revoking a contract.
 */
package com.seldavan.activity.daily.contract.history;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Reloads the contract detail once it is revoked; else shows the server's message.
 */
class CancelContractCallback implements HttpRequestCallBack {

	private final ContractDetailActivity activity;

	CancelContractCallback(ContractDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// Each outcome hides the loading overlay first, so it never stays up after the request
		// ends.
		activity.loadingLayout.setVisibility(View.GONE);
		// Reloading shows the contract in its revoked state.
		activity.loadDetail();
	}

	@Override
	public void onFailure(VolleyError error) {
		// A network failure only hides the overlay, with no message.
		activity.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		activity.loadingLayout.setVisibility(View.GONE);
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

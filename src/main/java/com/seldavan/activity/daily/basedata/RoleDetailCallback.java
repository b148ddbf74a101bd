/*
 * Receives the role-detail request. On success, the response's data list replaces
 * BRoleDetailActivity.rights, which RightsClickListener2 later hands to the chooser. A
 * server-reported failure shows its errmsg as a toast, and a network failure is ignored.
 */
package com.seldavan.activity.daily.basedata;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Keeps the rights of the loaded role for the rights and edit rows.
 */
class RoleDetailCallback implements HttpRequestCallBack {

	private final BRoleDetailActivity activity;

	RoleDetailCallback(BRoleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		activity.rights = JsonUtils.getDataList(jsonObject);
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

/*
 * Reads the registration-code answer through the activity's handleResponse and acts on the code it
 * returns.
 */
package com.seldavan.activity.login;

import android.content.Intent;

import com.android.volley.Response;
import com.seldavan.util.common.RespCodeAndMsg;

import org.json.JSONObject;

/**
 * The registration code was sent: opens the code screen for the number; another code shows the
 * server's message.
 */
class RegisterCodeResponseListener implements Response.Listener<JSONObject> {

	private final RegisterActivity activity;
	private final String mobile;

	RegisterCodeResponseListener(RegisterActivity activity, String mobile) {
		this.activity = activity;
		this.mobile = mobile;
	}

	@Override
	public void onResponse(JSONObject response) {
		RespCodeAndMsg resp = activity.handleResponse(response);
		// A null result means handleResponse has already dealt with the response, so nothing more
		// is done.
		if (resp == null) {
			return;
		}
		// Code 0 opens RegisterValidateActivity with the number as mobileNo; any other code shows
		// the server's message.
		if (resp.getCode() == 0) {
			Intent intent = new Intent(activity, RegisterValidateActivity.class);
			intent.putExtra("mobileNo", mobile);
			activity.startActivity(intent);
		} else {
			activity.showToast(resp.getMsg());
		}
	}
}

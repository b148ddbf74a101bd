/*
 * Volley success callback for the code check; RegisterValidateActivity.handleResponse turns the
 * JSON into a code and message before this branches on them.
 */
package com.seldavan.activity.login;

import android.content.Intent;

import com.android.volley.Response;
import com.seldavan.util.common.RespCodeAndMsg;

import org.json.JSONObject;

/**
 * The code is right: goes on to choosing a password; another code shows the server's message.
 */
class RegisterValidateCodeResponseListener implements Response.Listener<JSONObject> {

	private final RegisterValidateActivity activity;

	RegisterValidateCodeResponseListener(RegisterValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		RespCodeAndMsg resp = activity.handleResponse(response);
		// When handleResponse returns null, the callback does nothing more: no toast and no new
		// screen.
		if (resp == null) {
			return;
		}
		if (resp.getCode() == 0) {
			Intent intent = new Intent(activity, SetPwdActivity.class);
			// SetPwdActivity gets the number under the "mobileNo" key, read from the activity's
			// field at the moment the reply arrives.
			intent.putExtra("mobileNo", activity.mobileNo);
			activity.startActivity(intent);
		} else {
			activity.showToast(resp.getMsg());
		}
	}
}

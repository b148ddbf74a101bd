/*
 * Reads the code request's answer through the activity's handleResponse and acts on the code it
 * returns.
 */
package com.seldavan.activity.login;

import android.content.Intent;

import com.android.volley.Response;
import com.seldavan.util.common.RespCodeAndMsg;

import org.json.JSONObject;

/**
 * The code was sent: opens the screen that takes the SMS code (FindPasswordActivity) for the
 * number; another code shows the server's message.
 */
class FindPwdCodeResponseListener implements Response.Listener<JSONObject> {

	private final FindPwdActivity activity;
	private final String mobile;

	FindPwdCodeResponseListener(FindPwdActivity activity, String mobile) {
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
		// Code 0 is success; the number goes along as mobileNo so the next screen knows where the
		// code was sent.
		if (resp.getCode() == 0) {
			Intent intent = new Intent(activity, FindPasswordActivity.class);
			intent.putExtra("mobileNo", mobile);
			activity.startActivity(intent);
		} else {
			// Any other code shows the server's message, and the user stays on this screen.
			activity.showToast(resp.getMsg());
		}
	}
}

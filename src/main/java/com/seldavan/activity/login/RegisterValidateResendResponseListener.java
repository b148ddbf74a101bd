/*
 * Volley success callback for the resend; handleResponse turns the JSON into a code and message,
 * and a null result ends the callback.
 */
package com.seldavan.activity.login;

import com.android.volley.Response;
import com.seldavan.util.common.RespCodeAndMsg;

import org.json.JSONObject;

/**
 * A new code was sent: says so and locks resend again; another code shows the server's message.
 */
class RegisterValidateResendResponseListener implements Response.Listener<JSONObject> {

	private final RegisterValidateActivity activity;

	RegisterValidateResendResponseListener(RegisterValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		RespCodeAndMsg resp = activity.handleResponse(response);
		if (resp == null) {
			return;
		}
		if (resp.getCode() == 0) {
			activity.showToast("验证码已重新发送");
			// startCountdown runs only after a successful send, so a rejected resend does not lock
			// the button again.
			activity.startCountdown();
		} else {
			activity.showToast(resp.getMsg());
		}
	}
}

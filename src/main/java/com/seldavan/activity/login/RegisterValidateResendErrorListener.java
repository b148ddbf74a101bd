/*
 * Volley error callback for the resend request: prints the stack trace and shows a toast; it does
 * not call startCountdown, so the resend lock is left as it was.
 */
package com.seldavan.activity.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The resend failed to reach the server: tells the user to check the network.
 */
class RegisterValidateResendErrorListener implements Response.ErrorListener {

	private final RegisterValidateActivity activity;

	RegisterValidateResendErrorListener(RegisterValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		activity.showToast("网络连接失败，请稍后再试");
	}
}

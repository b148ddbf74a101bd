/*
 * Handles a failed code request by printing the stack trace and showing a network-failure toast.
 */
package com.seldavan.activity.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The code request failed: tells the user to check the network.
 */
class FindPwdCodeErrorListener implements Response.ErrorListener {

	private final FindPwdActivity activity;

	FindPwdCodeErrorListener(FindPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		activity.showToast("网络连接失败，请稍后再试");
	}
}

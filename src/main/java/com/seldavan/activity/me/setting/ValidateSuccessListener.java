/*
 * Volley success callback for the code check of a number change; it carries the new number from
 * construction to updateMobileNo.
 */
package com.seldavan.activity.me.setting;

import com.android.volley.Response;
import com.seldavan.util.common.RespCodeAndMsg;

import org.json.JSONObject;

/**
 * The code is right: changes the account's number; another code shows the server's message.
 */
class ValidateSuccessListener implements Response.Listener<JSONObject> {

	private final ChangeMobileValidateActivity activity;
	private final String mobileNo;

	ValidateSuccessListener(ChangeMobileValidateActivity activity, String mobileNo) {
		this.activity = activity;
		this.mobileNo = mobileNo;
	}

	@Override
	public void onResponse(JSONObject response) {
		RespCodeAndMsg resp = activity.handleResponse(response);
		// When handleResponse returns null, the callback ends with no toast.
		if (resp == null) {
			return;
		}
		if (resp.getCode() == 0) {
			// Only code 0 moves on to updateMobileNo; any other code shows the server's msg and
			// leaves the number unchanged.
			activity.updateMobileNo(mobileNo);
		} else {
			activity.showToast(resp.getMsg());
		}
	}
}

/*
 * Handles the server's reply when StudentClassfeeOperateActivity sends a fee change again.
 */
package com.seldavan.activity.house;

import android.app.Activity;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The change sent again is saved: closes the operation; another code shows the server's message.
 */
class ModifyFeeAgainCallback extends SimplePostRequestJsonListener {

	private final StudentClassfeeOperateActivity activity;

	ModifyFeeAgainCallback(StudentClassfeeOperateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// RESULT_OK is set before finish so that the caller receives it. On failure the screen
		// stays open, and optString yields an empty toast when errmsg is absent.
		if (JsonUtils.isSuccess(jsonObject)) {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			android.widget.Toast.makeText(activity, jsonObject.optString("errmsg"), android.widget.Toast.LENGTH_SHORT).show();
		}
	}
}

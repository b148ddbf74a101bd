/*
 * Handles the server's reply to adding a parent: a success closes the form with RESULT_OK, and any
 * other reply leaves the form open and shows the server's message.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.widget.Toast;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The parent is added: closes the form; another code shows the server's message.
 */
class AddSubmitCallback extends SimplePostRequestJsonListener {

	private final CustomRecordAddActivity activity;

	AddSubmitCallback(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// onSuccess only means a reply came; JsonUtils.isSuccess decides whether the server
		// accepted the parent.
		if (JsonUtils.isSuccess(jsonObject)) {
			// The result is set before finish so whatever opened the form for a result learns a
			// parent was added.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			// optString yields an empty string when errmsg is absent, so the toast never throws.
			Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
		}
	}
}

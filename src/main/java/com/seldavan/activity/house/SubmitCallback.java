/*
 * Handles the answer to the add-hours request: on success it shows a toast, sets RESULT_OK and
 * finishes.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.widget.Toast;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The hours are added: says so and closes the screen; another code shows the server's message.
 */
class SubmitCallback extends SimplePostRequestJsonListener {

	private final AddHourActivity activity;

	SubmitCallback(AddHourActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (JsonUtils.isSuccess(jsonObject)) {
			Toast.makeText(activity, "操作成功", Toast.LENGTH_SHORT).show();
			// The result is set before finish so the starting activity receives RESULT_OK.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			// optString gives an empty string when errmsg is absent, so the toast can be blank.
			Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
		}
	}
}

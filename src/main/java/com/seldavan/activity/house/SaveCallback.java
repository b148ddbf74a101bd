/*
 * Handles the server's reply to CustomRecordContactActivity's save.
 */
package com.seldavan.activity.house;

import android.app.Activity;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The parent is added: closes the step; another code shows the server's message.
 */
class SaveCallback extends SimplePostRequestJsonListener {

	private final CustomRecordContactActivity activity;

	SaveCallback(CustomRecordContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// Success returns RESULT_OK and closes the step. A failure keeps it open and shows errmsg,
		// or an empty text when the key is absent.
		if (JsonUtils.isSuccess(jsonObject)) {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			activity.showToast(jsonObject.optString("errmsg"));
		}
	}
}

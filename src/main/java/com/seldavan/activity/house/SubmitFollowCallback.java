/*
 * Finishes the follow form with RESULT_OK when the save succeeds, or shows the server's errmsg
 * text otherwise.
 */
package com.seldavan.activity.house;

import android.app.Activity;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The follow record is saved: closes the form; another code shows the server's message.
 */
class SubmitFollowCallback extends SimplePostRequestJsonListener {

	private final CustomFollowNotesAddActivity activity;

	SubmitFollowCallback(CustomFollowNotesAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (JsonUtils.isSuccess(jsonObject)) {
			// RESULT_OK reaches the screen that started the form; it is set before finish.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			activity.showToast(jsonObject.optString("errmsg"));
		}
	}
}

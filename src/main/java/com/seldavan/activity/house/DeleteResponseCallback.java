/*
 * Handles the delete reply on the feedback screen by reloading the list from its first page.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The feedback entry is deleted: the list is loaded again; another code shows the server's
 * message.
 */
class DeleteResponseCallback extends SimplePostRequestJsonListener {

	private final CustomStudentTendencyActivity activity;

	DeleteResponseCallback(CustomStudentTendencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (JsonUtils.isSuccess(jsonObject)) {
			// Set before resetAndLoad so DetailResponseCallback clears the old entries instead of
			// appending the new first page to them.
			activity.resumed = true;
			activity.resetAndLoad();
		} else {
			activity.showToast(jsonObject.optString("errmsg"));
		}
	}
}

/*
 * Stores the loaded contact detail and fills the screen with it, or shows the server's message on
 * failure.
 */
package com.seldavan.activity.house.emergeent;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The contact arrived: keeps it and fills the screen.
 */
class EmergentDetailLoadCallback extends SimplePostRequestJsonListener {

	private final CustomRecordStudentEmergentDetailActivity activity;

	EmergentDetailLoadCallback(CustomRecordStudentEmergentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (!JsonUtils.isSuccess(jsonObject)) {
			// optString gives an empty toast if errmsg is absent; the screen keeps any earlier
			// detail.
			activity.showToast(jsonObject.optString("errmsg"));
			return;
		}
		// The detail must be stored before fillDetail, which reads it.
		activity.detail = JsonUtils.toMap(jsonObject);
		activity.fillDetail();
	}
}

/*
 * Hands the student's contacts to the list adapter, or shows the server's message on failure.
 */
package com.seldavan.activity.house.emergeent;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The student's contacts arrived: shows them.
 */
class EmergentListLoadCallback extends SimplePostRequestJsonListener {

	private final CustomRecordStudentEmergentListActivity activity;

	EmergentListLoadCallback(CustomRecordStudentEmergentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (!JsonUtils.isSuccess(jsonObject)) {
			// On failure the adapter keeps its earlier items.
			activity.showToast(jsonObject.optString("errmsg"));
			return;
		}
		// The field is replaced and then given to the adapter, so both hold the same list.
		activity.items = JsonUtils.getDataList(jsonObject);
		activity.adapter.setItems(activity.items);
	}
}

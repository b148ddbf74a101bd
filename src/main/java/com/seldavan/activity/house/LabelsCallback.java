/*
 * Replaces the user search's label list from the reply and rebuilds the label buttons.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The parent labels arrived: each becomes a button to search by.
 */
class LabelsCallback extends SimplePostRequestJsonListener {

	private final UserSearchActivity activity;

	LabelsCallback(UserSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// A failed reply keeps the previous buttons and shows no message.
		if (JsonUtils.isSuccess(jsonObject)) {
			activity.labelList = JsonUtils.getDataList(jsonObject);
			activity.refreshLabelButtons();
		}
	}
}

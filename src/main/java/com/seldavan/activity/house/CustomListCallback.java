/*
 * Keeps the whole parent list for the find-people screen to search in.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The parents arrived: they are kept to search in.
 */
class CustomListCallback extends SimplePostRequestJsonListener {

	private final FindPeopleActivity activity;

	CustomListCallback(FindPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// A reply the server marks as failed keeps the previous customList.
		if (JsonUtils.isSuccess(jsonObject)) {
			// The list is replaced as a whole, not merged.
			activity.customList = JsonUtils.getDataList(jsonObject);
		}
	}
}

/*
 * Replaces the people search's label list with the reply's data and rebinds it.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The parent labels arrived: listed to search by.
 */
class LabelListCallback extends SimplePostRequestJsonListener {

	private final FindPeopleActivity activity;

	LabelListCallback(FindPeopleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// A failed reply leaves the old labels in place and shows nothing.
		if (JsonUtils.isSuccess(jsonObject)) {
			activity.labelList = JsonUtils.getDataList(jsonObject);
			activity.bindMarkList();
		}
	}
}

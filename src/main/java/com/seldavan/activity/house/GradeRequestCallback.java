/*
 * Passes a successful grade reply whole to parseGradeList on the grade picker; a failed reply
 * changes nothing and shows no message.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The grades arrived: the screen reads and lists them.
 */
class GradeRequestCallback extends SimplePostRequestJsonListener {

	private final ContractSelectGradeActivity activity;

	GradeRequestCallback(ContractSelectGradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (JsonUtils.isSuccess(jsonObject)) {
			activity.parseGradeList(jsonObject);
		}
	}
}

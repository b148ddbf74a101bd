/*
 * Stores both parts of the class-hour reply on the info screen and redraws them.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The student's class hours arrived: the balance per class-hour type ("data") and the changes
 * ("records") are shown.
 */
class FeeListCallback extends SimplePostRequestJsonListener {

	private final StudentClassfeeInfoActivity activity;

	FeeListCallback(StudentClassfeeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// Nothing is assigned on a failed reply, so the previous balance and records stay on
		// screen.
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		activity.surplusList = JsonUtils.getDataList(jsonObject);
		activity.recordList = JsonUtils.getListByKey(jsonObject, "records");
		// Runs only after both lists are replaced, so neither view is drawn from an older reply.
		activity.showSurplus();
		activity.showRecords();
	}
}

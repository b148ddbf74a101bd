/*
 * Loads the student's leave classes into the detail screen. Each row is made to carry a
 * calendarclassid, every row is appended to classInfos, and the list is then drawn.
 */
package com.seldavan.activity.workbench.leavedeal;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * The student's leave classes for LeaveDealDetailActivity: keeps them, each with its "id" also as
 * "calendarclassid" (the key submitApprove reads, as for a class passed in), and lists them.
 */
class LeaveDetailListCallback extends SimplePostRequestJsonListener {

	private final LeaveDealDetailActivity activity;

	LeaveDetailListCallback(LeaveDealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// A failed reply leaves classInfos untouched and redraws nothing.
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		for (Map<String, Object> item : JsonUtils.getDataList(jsonObject)) {
			// Rows that already have calendarclassid keep it. Other rows copy their id as a
			// string, so submitApprove can read one key from every row.
			if (item.get("calendarclassid") == null) {
				item.put("calendarclassid", String.valueOf(item.get("id")));
			}
			// Rows are appended to whatever classInfos already holds; nothing here clears it
			// first.
			activity.classInfos.add(item);
		}
		activity.showClassList();
	}
}

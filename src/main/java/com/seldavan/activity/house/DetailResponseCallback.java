/*
 * Merges one page of feedback into the screen's list, replacing the list when a reload was
 * requested.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * A page of feedback arrived: after a reload it replaces the list, otherwise it is added.
 */
class DetailResponseCallback extends SimplePostRequestJsonListener {

	private final CustomStudentTendencyActivity activity;

	DetailResponseCallback(CustomStudentTendencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// Runs before the success check, so the pull spinner stops even on a failed reply.
		activity.refreshView.onRefreshComplete();
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		// resumed is set by a pull-down or a delete; clearing it here makes later pages append.
		if (activity.resumed) {
			activity.feedbackList.clear();
			activity.resumed = false;
		}
		activity.feedbackList.addAll(JsonUtils.getDataList(jsonObject));
		activity.bindList();
	}
}

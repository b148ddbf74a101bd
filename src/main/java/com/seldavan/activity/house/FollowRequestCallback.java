/*
 * Replaces the follow-note list with the reply's data and rebuilds its adapter.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The parent's follow records arrived: lists them.
 */
class FollowRequestCallback extends SimplePostRequestJsonListener {

	private final CustomFollowNotesActivity activity;

	FollowRequestCallback(CustomFollowNotesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// A failed reply leaves follows and the adapter unchanged; on success the list is
		// replaced, never appended.
		if (JsonUtils.isSuccess(jsonObject)) {
			activity.follows = JsonUtils.getDataList(jsonObject);
			activity.setupAdapter();
		}
	}
}

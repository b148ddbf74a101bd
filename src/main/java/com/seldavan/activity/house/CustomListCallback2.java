/*
 * Handles a page of search results, stopping the pull indicator and passing the reply to the
 * screen.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * A page of matching parents arrived: the screen reads and shows it.
 */
class CustomListCallback2 extends SimplePostRequestJsonListener {

	private final UserSearchActivity activity;

	CustomListCallback2(UserSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// The indicator is stopped before the success check, so a failed reply still ends the
		// pull.
		activity.refreshScrollView.onRefreshComplete();
		if (JsonUtils.isSuccess(jsonObject)) {
			// How the page is added or replaced is up to parseCustomList.
			activity.parseCustomList(jsonObject);
		}
	}
}

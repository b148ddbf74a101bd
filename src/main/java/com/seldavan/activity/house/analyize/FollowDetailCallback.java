/*
 * Keeps the parent's follow detail and rebuilds the record list as one plain TextView per record.
 */
package com.seldavan.activity.house.analyize;

import android.widget.TextView;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * The parent's follow records arrived: each one's text is listed on the screen.
 */
class FollowDetailCallback extends SimplePostRequestJsonListener {

	private final FllowActivity activity;

	FollowDetailCallback(FllowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// A failed response leaves the current list on screen.
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		activity.followDetail = JsonUtils.toMap(jsonObject);
		// Views are cleared first, so repeated loads, such as the one after each save, do not
		// duplicate rows.
		activity.containerLayout.removeAllViews();
		for (Map<String, Object> record : JsonUtils.getDataList(jsonObject)) {
			TextView text = new TextView(activity);
			// A record with no content shows the text "null".
			text.setText(String.valueOf(record.get("content")));
			activity.containerLayout.addView(text);
		}
	}
}

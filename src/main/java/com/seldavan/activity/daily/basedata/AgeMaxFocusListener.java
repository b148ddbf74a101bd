/*
 * Takes the series list from the reply. When it holds at least one entry, the first entry's
 * "classes" list becomes the edit screen's chosen classes, and the list is redrawn either way. An
 * empty reply leaves the previous chosen classes as they were, and an errmsg reply is shown as a
 * toast.
 */
package com.seldavan.activity.daily.basedata;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequestCallBack;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows the classes of the loaded course series on its edit screen.
 */
class AgeMaxFocusListener implements HttpRequestCallBack {

	private final ClassSequenceEditActivity activity;

	AgeMaxFocusListener(ClassSequenceEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		List sequences = JsonUtils.getDataList(jsonObject);
		if (!sequences.isEmpty()) {
			activity.chosenClasses = (List) ((Map) sequences.get(0)).get("classes");
		}
		activity.refreshClassList();
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

/*
 * Loads the series detail the same way the edit screen does: when the reply has any series, the
 * first one's "classes" list replaces the detail's items, and the list is then redrawn. With an
 * empty reply the old items stay and are simply redrawn.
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
 * Shows the classes of the loaded course series on its detail.
 */
class AgreeClickListener implements HttpRequestCallBack {

	private final ClassSequenceInfoActivity activity;

	AgreeClickListener(ClassSequenceInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		List sequences = JsonUtils.getDataList(jsonObject);
		if (!sequences.isEmpty()) {
			activity.items = (List) ((Map) sequences.get(0)).get("classes");
		}
		activity.refreshList();
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

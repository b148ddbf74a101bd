package com.seldavan.activity.house.analyize;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The follow record is saved: the text is cleared and the records are loaded again; another code
 * shows the server's message and gives the submit button back, as a failed post does.
 */
class FollowAddCallback extends SimplePostRequestJsonListener {

	private final FllowActivity activity;

	FollowAddCallback(FllowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (JsonUtils.isSuccess(jsonObject)) {
			activity.showToast("添加成功");
			activity.contentEdit.setText("");
			activity.loadDetail();
		} else {
			activity.showToast(jsonObject.optString("errmsg"));
			activity.submitButton.setEnabled(true);
		}
	}

	@Override
	public void onError(VolleyError volleyError) {
		activity.submitButton.setEnabled(true);
	}
}

/*
 * Receives the classroom list reply. A success replaces classRooms with the reply's data list and
 * redraws, a server error shows errmsg, and a transport error is ignored.
 */
package com.seldavan.activity.daily.gradeManage;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Shows the loaded classrooms.
 */
class ClassRoomListCallback implements HttpRequestCallBack {

	private final ClassRoomBatchActivity activity;

	ClassRoomListCallback(ClassRoomBatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// Replacing the whole list keeps the positions used by the item listener in step with what
		// is shown.
		activity.classRooms = JsonUtils.getDataList(jsonObject);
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

/*
 * Receives the consume type reply. On success it hands the reply's data list, the row's view and
 * the activity to ConsumeTypeDialog.showDialog. A server error shows errmsg, and a transport error
 * is ignored.
 */
package com.seldavan.activity.daily.gradeManage;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.component.dailog.ConsumeTypeDialog;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Offers the loaded consume types in a dialog; the chosen one goes on the consume type row.
 */
class ConsumeTypesCallback implements HttpRequestCallBack {

	private final GradeSettingActivity activity;

	ConsumeTypesCallback(GradeSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// Each reply passes its own list, so the choices offered are those of the latest load.
		ConsumeTypeDialog.showDialog(JsonUtils.getDataList(jsonObject), activity.consumeTypeView, activity);
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

/*
 * Handles the classroom-change request. When the server accepts it, the screen returns RESULT_OK
 * with the name and closes. A server-reported failure shows errmsg, and a network failure leaves
 * the screen open without a message.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Closes the classroom edit screen with the new name once saved; else shows the server's message.
 */
class RoomModifyCallback implements HttpRequestCallBack {

	private final ClassRoomEditActivity activity;

	RoomModifyCallback(ClassRoomEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		Intent intent = new Intent();
		// The name is read from nameEt when the reply arrives, not when the request was sent.
		intent.putExtra("name", activity.nameEt.getText().toString());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

/*
 * Handles the reply to storing a class-hour type. On success it returns RESULT_OK with the typed
 * name under "name" and closes the add screen. A server refusal shows errmsg and keeps the screen
 * open.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Closes the add screen with the new name once the type is stored; else shows the server's
 * message.
 */
class AddTypeCallback implements HttpRequestCallBack {

	private final ClassHourTypeAddActivity activity;

	AddTypeCallback(ClassHourTypeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		Intent intent = new Intent();
		// The name is read from the field when the reply arrives, so any edit made while the
		// request ran is what gets returned.
		intent.putExtra("name", activity.nameView.getText().toString());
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

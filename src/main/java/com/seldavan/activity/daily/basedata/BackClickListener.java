/*
 * Each constructor fills only one of the two activity fields. An instance built for the role list
 * serves the add button, which opens the add screen with request code 1. One built for the series
 * edit screen serves the save reply, which returns the activity's newSequenceName under
 * "sequencename" with RESULT_OK and finishes.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.http.HttpRequestCallBack;

import org.json.JSONObject;

/**
 * Two uses in this package: the title's add button of the role list, which opens the add screen;
 * and the reply to saving a course series, which goes back with the new name once saved.
 */
class BackClickListener implements View.OnClickListener, HttpRequestCallBack {

	private BRoleActivity roleActivity;
	private ClassSequenceEditActivity sequenceActivity;

	BackClickListener(BRoleActivity activity) {
		this.roleActivity = activity;
	}

	BackClickListener(ClassSequenceEditActivity activity) {
		this.sequenceActivity = activity;
	}

	@Override
	public void onClick(View v) {
		roleActivity.startActivityForResult(new Intent(roleActivity, BRoleAddActivity.class), 1);
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		Intent intent = new Intent();
		intent.putExtra("sequencename", sequenceActivity.newSequenceName);
		sequenceActivity.setResult(Activity.RESULT_OK, intent);
		sequenceActivity.finish();
	}

	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(sequenceActivity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}

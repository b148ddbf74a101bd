/*
 * Handles the server's reply to CustomRecordMsgActivity's submit.
 */
package com.seldavan.activity.house;

import android.app.Activity;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The parent is added: closes the form; another code shows the server's message.
 */
class MsgSubmitCallback extends SimplePostRequestJsonListener {

	private final CustomRecordMsgActivity activity;

	MsgSubmitCallback(CustomRecordMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// On success RESULT_OK goes back to the caller and the form closes. Otherwise it stays
		// open with the server's errmsg, which is empty when the key is absent.
		if (JsonUtils.isSuccess(jsonObject)) {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			activity.showToast(jsonObject.optString("errmsg"));
		}
	}
}

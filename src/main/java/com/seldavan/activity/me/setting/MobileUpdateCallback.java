/*
 * Success handler for the number change; the new number is fixed at construction, so the callback
 * does not read the input again.
 */
package com.seldavan.activity.me.setting;

import android.content.Intent;

import com.seldavan.App;
import com.seldavan.util.http.HttpResponseHandler;

import java.util.Map;

/**
 * The number is changed: keeps it in the session and shows the mobile settings.
 */
class MobileUpdateCallback extends HttpResponseHandler {

	private final ChangeMobileValidateActivity activity;
	private final String mobileNo;

	MobileUpdateCallback(ChangeMobileValidateActivity activity, String mobileNo) {
		super(activity);
		this.activity = activity;
		this.mobileNo = mobileNo;
	}

	@Override
	public void onSuccess(Map<String, Object> map) {
		App.mobile = mobileNo;
		// App.mobile is set first so that saveSessionConfig runs with the new value in place;
		// MobileSettingActivity then starts without this screen finishing.
		App.saveSessionConfig();
		activity.startActivity(new Intent(activity, MobileSettingActivity.class));
	}
}

/*
 * After the user is created, stores the mobile number and name in App's static fields and returns
 * to the login screen.
 */
package com.seldavan.activity.login;

import android.content.Intent;

import com.seldavan.App;
import com.seldavan.util.http.HttpResponseHandler;

import java.util.Map;

/**
 * The user is created: keeps the mobile number and name and goes to the login screen to sign in.
 */
class EditProfileSaveCallback extends HttpResponseHandler {

	private final EditProfileActivity activity;
	private final String mobileNo;
	private final String name;

	EditProfileSaveCallback(EditProfileActivity activity, String mobileNo, String name) {
		super(activity);
		this.activity = activity;
		this.mobileNo = mobileNo;
		this.name = name;
	}

	@Override
	public void onSuccess(Map<String, Object> map) {
		// These are static fields, so they outlive this activity and can be read by LoginActivity.
		App.mobile = mobileNo;
		App.userNameCache = name;
		activity.showToast("注册成功");
		Intent intent = new Intent(activity, LoginActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP closes any screens stacked above an existing LoginActivity
		// instead of adding a second one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		// This screen finishes as well, so back does not return to it.
		activity.finish();
	}
}

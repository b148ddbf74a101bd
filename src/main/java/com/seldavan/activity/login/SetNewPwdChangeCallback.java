/*
 * HttpResponseHandler subclass that also passes the activity to super; onSuccess ignores the
 * reply's map and shows a toast before calling openSelectCompany.
 */
package com.seldavan.activity.login;

import com.seldavan.util.http.HttpResponseHandler;

import java.util.Map;

/**
 * The new password is saved: goes on to choosing an organisation.
 */
class SetNewPwdChangeCallback extends HttpResponseHandler {

	private final SetNewPwdActivity activity;

	SetNewPwdChangeCallback(SetNewPwdActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Map<String, Object> map) {
		activity.showToast("密码设置成功");
		activity.openSelectCompany();
	}
}

/*
 * Starts ServiceRulesActiviy from the register screen with no extras, so it opens exactly as the
 * service agreement link does.
 */
package com.seldavan.activity.login;

import android.content.Intent;
import android.view.View;

/**
 * Opens the privacy terms, which the app keeps on its service agreement page.
 */
class RegisterPrivacyPolicyClickListener implements View.OnClickListener {

	private final RegisterActivity activity;

	RegisterPrivacyPolicyClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ServiceRulesActiviy.class));
	}
}

/*
 * Launches ServiceRulesActiviy with an extra-less intent, using the register activity as context
 * so the new screen opens over it.
 */
package com.seldavan.activity.login;

import android.content.Intent;
import android.view.View;

/**
 * Opens the service agreement.
 */
class RegisterServiceAgreementClickListener implements View.OnClickListener {

	private final RegisterActivity activity;

	RegisterServiceAgreementClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ServiceRulesActiviy.class));
	}
}

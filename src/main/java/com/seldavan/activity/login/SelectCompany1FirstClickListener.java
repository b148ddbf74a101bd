/*
 * Starts JoinCompanyActivity with no extras over SelectCompany1Activity, which is not finished
 * here, so back returns to the choice.
 */
package com.seldavan.activity.login;

import android.content.Intent;
import android.view.View;

/**
 * The first choice: join an organisation that exists, by its invitation code.
 */
class SelectCompany1FirstClickListener implements View.OnClickListener {

	private final SelectCompany1Activity activity;

	SelectCompany1FirstClickListener(SelectCompany1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, JoinCompanyActivity.class));
	}
}

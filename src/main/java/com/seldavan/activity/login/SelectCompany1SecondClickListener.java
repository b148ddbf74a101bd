/*
 * Starts CreateCompanyActivity with no extras over SelectCompany1Activity, which is not finished
 * here, so back returns to the choice.
 */
package com.seldavan.activity.login;

import android.content.Intent;
import android.view.View;

/**
 * The second choice: create a new organisation.
 */
class SelectCompany1SecondClickListener implements View.OnClickListener {

	private final SelectCompany1Activity activity;

	SelectCompany1SecondClickListener(SelectCompany1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, CreateCompanyActivity.class));
	}
}

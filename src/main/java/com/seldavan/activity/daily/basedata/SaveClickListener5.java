/*
 * Passes a tap on the finish button to BRoleEditActivity.saveRole and does no validation here.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * 完成 on the edit-role screen: saves the role.
 */
class SaveClickListener5 implements View.OnClickListener {

	private final BRoleEditActivity activity;

	SaveClickListener5(BRoleEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveRole();
	}
}

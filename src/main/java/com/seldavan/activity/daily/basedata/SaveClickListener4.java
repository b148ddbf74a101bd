/*
 * Passes a tap on the finish button to BRoleAddActivity.submitRole and does no validation here.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * 完成 on the add-role screen: sends the role.
 */
class SaveClickListener4 implements View.OnClickListener {

	private final BRoleAddActivity activity;

	SaveClickListener4(BRoleAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitRole();
	}
}

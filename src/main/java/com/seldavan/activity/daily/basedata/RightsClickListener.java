/*
 * Passes a tap on the rights row to BRoleAddActivity.openRightsChooser and holds no state apart
 * from that screen.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * The rights row of the add-role screen: opens the rights chooser.
 */
class RightsClickListener implements View.OnClickListener {

	private final BRoleAddActivity activity;

	RightsClickListener(BRoleAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openRightsChooser();
	}
}

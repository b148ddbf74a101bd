/*
 * Passes a tap on the rights row to BRoleEditActivity.openRightsChooser and holds no state apart
 * from that screen.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * The rights row of the edit-role screen: opens the rights chooser.
 */
class RightsClickListener3 implements View.OnClickListener {

	private final BRoleEditActivity activity;

	RightsClickListener3(BRoleEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openRightsChooser();
	}
}

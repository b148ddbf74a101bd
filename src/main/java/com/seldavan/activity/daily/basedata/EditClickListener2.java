/*
 * Opens the role edit screen for a result with request code 1, passing the role name under "name"
 * and its rights under "rightlist". The rights list is cast to Serializable, so it must be a
 * serializable list at runtime.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * 编辑 on a role's detail: opens the edit screen with its name and rights.
 */
class EditClickListener2 implements View.OnClickListener {

	private final BRoleDetailActivity activity;

	EditClickListener2(BRoleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BRoleEditActivity.class);
		intent.putExtra("name", activity.roleName);
		intent.putExtra("rightlist", (Serializable) activity.rights);
		activity.startActivityForResult(intent, 1);
	}
}

/*
 * Opens BRoleDetailActivity for the tapped role, taking the row's map from BRoleActivity.roles and
 * passing its "name" and "flag" as string extras.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A role of the list: opens its detail with its name and flag.
 */
class RoleItemClickListener implements AdapterView.OnItemClickListener {

	private final BRoleActivity activity;

	RoleItemClickListener(BRoleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position indexes roles directly, so roles must stay in the order the list shows
		// them.
		Map role = (Map) activity.roles.get(position);
		Intent intent = new Intent(activity, BRoleDetailActivity.class);
		intent.putExtra("name", (String) role.get("name"));
		intent.putExtra("flag", (String) role.get("flag"));
		activity.startActivity(intent);
	}
}

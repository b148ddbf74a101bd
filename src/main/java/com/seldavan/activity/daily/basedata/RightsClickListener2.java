/*
 * Opens ChooseSearchActivity for a role's rights. The role's current BRoleDetailActivity.rights go
 * in as the preselected list, along with the rights-list URL, the request parameters and a name
 * key map. It uses startActivity, so no choice comes back to the detail screen.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

import com.seldavan.App;
import com.seldavan.activity.util.ChooseSearchActivity;
import com.seldavan.util.RequestUrl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The rights row of a role's detail: shows the rights chooser with the role's rights ticked.
 */
class RightsClickListener2 implements View.OnClickListener {

	private final BRoleDetailActivity activity;

	RightsClickListener2(BRoleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChooseSearchActivity.class);
		intent.putExtra("title", "权限选择");
		intent.putExtra("title2", "所有权限");
		intent.putExtra("chooselist", (Serializable) activity.rights);
		intent.putExtra("url", RequestUrl.B_ROLE_FUNC_LIST.getFullUrl());
		// The copy lets the chooser add its own keys without changing App.requestParams.
		intent.putExtra("paramsmap", new HashMap(App.requestParams));
		Map keyMap = new HashMap();
		keyMap.put("name", "name");
		intent.putExtra("keymap", (Serializable) keyMap);
		activity.startActivity(intent);
	}
}

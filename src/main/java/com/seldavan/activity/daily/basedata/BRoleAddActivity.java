/*
 * Creates a role from a typed name and a set of chosen rights. openRightsChooser starts
 * ChooseSearchActivity with request code 1. Its OK result replaces chosenRights in
 * onActivityResult, and submitRole turns that list into the request body and posts it to the
 * role-add URL.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.util.ChooseSearchActivity;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BRoleAddActivity extends BaseActivity{

	TextView nameView;
	LinearLayout rightsLayout;
	/**
	 * Holds Map entries that have a "name" key, in the form returned under "chooselist". It is
	 * never null once onCreate has run.
	 */
	List chosenRights;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brole_add);
		
		setupTitleWithRightText("添加岗位", "完成", new SaveClickListener4(this));
		chosenRights = new ArrayList();
		nameView = (TextView) findViewById(R.id.id_brole_add_editview);
		rightsLayout = (LinearLayout) findViewById(R.id.id_brole_rights_add_layout);

		rightsLayout.setOnClickListener(new RightsClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				// An OK result replaces the whole selection. Any other result code leaves the
				// earlier choice in place.
				chosenRights = (List) data.getSerializableExtra("chooselist");
				if (chosenRights == null) {
					chosenRights = new ArrayList();
				}
				break;
			}
			break;
		}
	}

	final void openRightsChooser() {
		Intent intent = new Intent(this, ChooseSearchActivity.class);
		intent.putExtra("title", "权限选择");
		intent.putExtra("title2", "所有权限");
		// The current selection goes out under "chooselist", the same key that onActivityResult
		// reads the result back from.
		intent.putExtra("chooselist", (Serializable) chosenRights);
		intent.putExtra("url", RequestUrl.B_ROLE_FUNC_LIST.getFullUrl());

		HashMap paramsMap = new HashMap();
		paramsMap.putAll(App.requestParams);
		intent.putExtra("paramsmap", paramsMap);

		Map keyMap = new HashMap();
		keyMap.put("name", "name");
		intent.putExtra("keymap", (Serializable) keyMap);
		// Request code 1 must match the case in onActivityResult, or the result is ignored.
		startActivityForResult(intent, 1);
	}

	public void submitRole() {
		String url = RequestUrl.B_ROLE_ADD_ROLE.getFullUrl();
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.requestParams);

		List rights = new ArrayList();
		// Each entry must be a Map with a non-null "name". For two rights A and B this builds
		// [{right=A},{right=B}], and datacount becomes 2.
		for (int i = 0; i < chosenRights.size(); i++) {
			Map m = (Map) chosenRights.get(i);
			Map map = new HashMap();
			map.put("right", m.get("name").toString());
			rights.add(map);
		}
		paramMap.put("rights", rights);
		paramMap.put("datacount", rights.size());

		paramMap.put("name", nameView.getText().toString());
		HttpRequest.request(this, url, paramMap, new AddRoleCallback(this));
	}
}

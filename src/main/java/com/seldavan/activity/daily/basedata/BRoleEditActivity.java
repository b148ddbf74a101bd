/*
 * Edits an existing role. The old name and its rights list arrive through the Intent. The name can
 * be retyped and the rights picked again in ChooseSearchActivity under request code 1. saveRole
 * posts the original name, the new name and the chosen rights to the role-modify URL.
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

public class BRoleEditActivity extends BaseActivity{

	
	TextView nameEdit;
	LinearLayout rightsLayout;
	List rights;
	String roleName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brole_edit);
		setupTitleWithRightText("角色编辑","完成", new SaveClickListener5(this));
		// This empty list is overwritten on the next line, so if the Intent has no "rightlist"
		// extra, rights ends up null.
		rights=new ArrayList();
		 roleName = getIntent().getStringExtra("name");
		 rights = (List) getIntent().getSerializableExtra("rightlist");
		
		nameEdit = (TextView) findViewById(R.id.id_brole_edit_editview);
		nameEdit.setText(roleName);
		rightsLayout = (LinearLayout) findViewById(R.id.id_brole_edit_permission_layout);
		rightsLayout.setOnClickListener(new RightsClickListener3(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				// Only an OK result replaces the selection. A null list becomes an empty one, so
				// the loop in saveRole can still run.
				rights = (List) data.getSerializableExtra("chooselist");
				if (rights == null) {
					rights = new ArrayList();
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
		// The current rights are sent out so the result comes back under the same "chooselist"
		// key.
		intent.putExtra("chooselist", (Serializable) rights);
		intent.putExtra("url", RequestUrl.B_ROLE_FUNC_LIST.getFullUrl());

		HashMap paramsMap = new HashMap();
		paramsMap.putAll(App.requestParams);
		intent.putExtra("paramsmap", paramsMap);

		Map keyMap = new HashMap();
		keyMap.put("name", "name");
		intent.putExtra("keymap", (Serializable) keyMap);
		startActivityForResult(intent, 1);

	}

	public void saveRole() {
		String url = RequestUrl.B_ROLE_MODI_ROLE.getFullUrl();
		HashMap paramMap = new HashMap();
		List rightEntries = new ArrayList();
		// The body has the same shape as the add screen's: each entry needs a non-null "name",
		// which becomes a {right=...} map, and datacount is the number of entries.
		for (int i = 0; i < rights.size(); i++) {
			Map m = (Map) rights.get(i);
			Map map = new HashMap();
			map.put("right", m.get("name").toString());
			rightEntries.add(map);
		}
		paramMap.putAll(App.requestParams);
		paramMap.put("rights", rightEntries);
		paramMap.put("datacount", rightEntries.size());

		// oriname stays the name the screen was opened with, whatever is typed. If the text is
		// unchanged, both fields carry the same value.
		paramMap.put("oriname", roleName);
		paramMap.put("newname", nameEdit.getText().toString());
		HttpRequest.request(this, url, paramMap, new ModifyRoleCallback(this));
	}
}

/*
 * Shows one role, passed in by name and flag through the Intent, loads its details from the
 * server, and lets the user delete it. A flag of "0" hides both the delete button and
 * topRightView. When a result for request code 1 comes back OK, the name in that result replaces
 * roleName and the details are fetched again under the new name.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.volley.IPostRequest;

import java.util.HashMap;
import java.util.List;

public class BRoleDetailActivity extends BaseActivity {

	TextView nameView;
	Button delButton;
	String roleName;
	String flag;
	LinearLayout rightsLayout;
	List rights;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brole_detail);
		setupTitleWithRightText("角色详情", "编辑", new EditClickListener2(this));
		roleName = getIntent().getStringExtra("name");
		flag = getIntent().getStringExtra("flag");
		nameView = (TextView) findViewById(R.id.id_brole_detail_name);
		nameView.setText(roleName);
		delButton = (Button) findViewById(R.id.id_brole_detail_del_btn);
		rightsLayout = (LinearLayout) findViewById(R.id.id_brole_detail_permission_layout);

		rightsLayout.setOnClickListener(new RightsClickListener2(this));

		loadRoleDetail();
		setListeners();
		// "0".equals needs no null check, so a missing flag leaves both views visible.
		if ("0".equals(flag)) {
			delButton.setVisibility(View.GONE);
			topRightView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				roleName = data.getStringExtra("name");
				nameView.setText(roleName);
				// The reload uses the new name, because loadRoleDetail reads roleName.
				loadRoleDetail();
				break;
			}
			break;
		}
	}

	public void setListeners() {
		delButton.setOnClickListener(new DeleteClickListener2(this));
	}

	public void loadRoleDetail() {
		String url = RequestUrl.B_ROLE_ROLE_DETAIL.getFullUrl();
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("name", roleName);
		paramMap.put("filter", roleName);
		HttpRequest.request(this, url, paramMap, new RoleDetailCallback(this));
	}

	final void deleteRole() {
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		// The delete uses roleName, so after an OK edit result it targets the updated name.
		paramMap.put("name", roleName);
		IPostRequest.postJsonOpt(this, this, paramMap,
				RequestUrl.B_ROLE_DEL_ROLE);
	}
}

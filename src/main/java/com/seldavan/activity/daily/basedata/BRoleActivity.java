/*
 * Shows the role list. Each time the screen comes to the front it posts the shared request
 * parameters to the role-list URL, and onRoleListLoaded turns a JSON reply into name/flag rows for
 * the list view and sets the item click listener. initView must run before onRoleListLoaded,
 * because that method writes to listView.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SimpleListAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：岗位列表
 */
public class BRoleActivity extends BaseActivity {

	public ListView listView;
	List roles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brole);

		initView();

	}

	@Override
	public void onResume() {
		super.onResume();
		// The list is fetched on every resume, not only in onCreate, so it is reloaded whenever
		// the user comes back to this screen.
		loadRoleList();
	}

	public void initView() {
		setupTitleWithAddButton("岗位列表", new BackClickListener(this));
		listView = (ListView) findViewById(R.id.id_brole_listview);
	}

	public void loadRoleList() {
		String url = RequestUrl.B_ROLE_LIST.getFullUrl();
		// The copy constructor builds a new map, so adding "filter" here leaves App.requestParams
		// unchanged.
		HashMap paramMap = new HashMap(App.requestParams);
		paramMap.put("filter", "");
		HttpRequest.request(this, url, paramMap, new RoleListCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			}
			break;
		}
	}

	final void onRoleListLoaded(JSONObject resp) {
		String[] properties = { "name", "flag" };
		try {
			// Only the name and flag properties of each entry are kept. If parsing throws, roles
			// keeps its earlier value (null on the first load), and that value still goes to the
			// adapter below.
			roles = JsonUtils.extractList(resp, properties);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		listView.setAdapter(new SimpleListAdapter(this, roles));
		listView.setOnItemClickListener(new RoleItemClickListener(this));
	}

}

/*
 * Lists communication descriptions in two lists: user-defined entries in a swipe-menu list and
 * system entries in MyListView. loadLinkList fetches both through LinkListCallback. showDefList
 * and showSystemList bind adapters once defDataList and systemDataList are set, passing linkId so
 * the adapter can mark the chosen entry. deleteLink posts an id to the delete endpoint. A
 * returning child activity with request code 0 and result OK triggers a reload.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.FollowMethodAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.swipemenulistview.SwipeMenuListView2;

import java.util.HashMap;
import java.util.List;

/**
 * 用户销售link跟进记录界面
 * 
 * */
public class SalesLinkListActivity extends BaseActivity {

	SwipeMenuListView2 defListView;
	MyListView systemListView;
	FollowMethodAdapter adapter;
	List defDataList, systemDataList;
	/**
	 * Overwritten in onCreate by the "id" intent extra, which is null when the extra is absent.
	 */
	String linkId = "";// 是否选中methodID

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sale_link_list);
		this.setupTitleWithAddButton("沟通描述",new BackClickListener2(this));
		linkId = this.getIntent().getStringExtra("id");

		defListView = (SwipeMenuListView2) findViewById(R.id.id_custom_link_def_listview);
		systemListView = (MyListView) findViewById(R.id.id_custom_link_system_listview);

		this.loadLinkList();

	}
	
	
   
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		Log.i("Tag===========:", "onActivityResultrequestCode" + requestCode + "\n resultCode=" + resultCode);

		// -1 equals Activity.RESULT_OK and -0 is 0. Only RESULT_OK with request code 0 reloads the
		// list, and every result still reaches super.
		switch (resultCode) {
		// 返回OK时刷新列表
		case -1:
			switch (requestCode) {
			case -0:		
				this.loadLinkList();
				break;
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	final void loadLinkList() {

		String url = RequestUrl.FOLLOWUP_SHORTCUT_LIST.getFullUrl();
		Log.i("url = :", url);
		HashMap params = new HashMap();
		params.put("filter", "");
		// Merged after "filter", so shared params with the same key take precedence.
		params.putAll(App.requestParams);
		Log.i("url = :", params.toString());
		HttpRequest.request(this, url, params, new LinkListCallback(this));

	}

	public void showDefList() {
		// defDataList must already be set, or the size call throws.
		System.out.println("defDataList == " + defDataList.size());
		adapter = new FollowMethodAdapter(getBaseContext(), defDataList, linkId);
		defListView.setAdapter(adapter);
		MenuCreator creator = new MenuCreator(this);
		// MenuCreator builds each row's swipe menu. Taps on menu items go to
		// MenuItemClickListener, and taps on rows go to DefItemClickListener.
		defListView.setMenuCreator(creator);
		defListView.setOnMenuItemClickListener(new MenuItemClickListener(this));
		defListView.setOnItemClickListener(new DefItemClickListener(this));

	}

	public void showSystemList() {
		// systemDataList must already be set before this is called.
		System.out.println("systemDataList == " + systemDataList.size());
		FollowMethodAdapter systemAdapter = new FollowMethodAdapter(SalesLinkListActivity.this, systemDataList, linkId);
		systemListView.setAdapter(systemAdapter);
		systemListView.setOnItemClickListener(new SystemItemClickListener(this));

	}

	public void deleteLink(final String id) {

		String url = RequestUrl.FOLLOWUP_SHORTCUT_DEL.getFullUrl();
		Log.i("url = :", url);
		HashMap params = new HashMap();
		// The given id is sent as "id", and DeleteLinkCallback handles the server's reply.
		params.put("id", id);
		params.putAll(App.requestParams);
		Log.i("url = :", params.toString());
		HttpRequest.request(this, url, params, new DeleteLinkCallback(this));

	}

}

/*
 * A deprecated two-tab screen for today's customer follow-ups, split into a waiting tab and a
 * followed tab. onCreate binds the tab labels, their underline views and the click listeners. Each
 * onResume requests both lists from the server and then restyles the tab header according to
 * currentTab. Server responses go to callback objects that are given this activity.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;

/** * 客户跟进列表* */
@Deprecated
public class FollowListActivity extends BaseActivity{

	private View followView;
	private View waitFollowView;

	TextView waitFollowTextView;
	TextView followTextView;
	
	/**
	 * Tab selector read by refreshTabContent: 0 highlights the waiting tab, and any other value
	 * highlights the followed tab.
	 */
	int currentTab = 0 ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow);
		this.setupTitleOnly("今日跟进");
		waitFollowTextView = (TextView) findViewById(R.id.id_waitfollow_textview);
		followTextView = (TextView) findViewById(R.id.id_follow_textview);
		followView = (View) findViewById(R.id.id_follow_view);
		waitFollowView = (View) findViewById(R.id.id_waitfollow_view);
		this.bindTabListeners();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Both lists are requested on every resume, so they are fetched again whenever the user
		// comes back to this screen.
		this.loadWaitFollowList();
		this.loadFollowList();
		this.refreshTabContent();
	}
	
	public void refreshTabContent(){
		if(currentTab==0){
			this.swarpStatus(waitFollowTextView);
			WaitFollowFragment fragment = new WaitFollowFragment();
		}else {
			this.swarpStatus(followTextView);
			FollowedFragment fragment = new FollowedFragment();
		}
	}
	
	public void bindTabListeners(){
		followTextView.setOnClickListener(new FollowTabClickListener2(this));
		waitFollowTextView.setOnClickListener(new WaitFollowTabClickListener(this));
	}

	/**
	 * First resets both underlines to invisible and both labels to colour 515567, then highlights
	 * only the tab whose id matches v. Passing waitFollowTextView shows waitFollowView and turns
	 * its label f26b3e. A view with any other id leaves both tabs unhighlighted.
	 */
	public void swarpStatus(View v) {
		followView.setVisibility(View.INVISIBLE);
		waitFollowView.setVisibility(View.INVISIBLE);
		followTextView.setTextColor(getResources().getColor(R.color.color_515567));
		waitFollowTextView.setTextColor(getResources().getColor(R.color.color_515567));
		switch (v.getId()) {

		case R.id.id_waitfollow_textview:
			waitFollowView.setVisibility(View.VISIBLE);
			waitFollowTextView.setTextColor(getResources().getColor(R.color.color_f26b3e));
			break;
		case R.id.id_follow_textview:
			followView.setVisibility(View.VISIBLE);
			followTextView.setTextColor(getResources().getColor(R.color.color_f26b3e));
			break;
		default:
			break;
		}
	}

	private void loadFollowList() {
		String url = RequestUrl.WORKBENCH_LIST_FOLLOWBYPAGE.getFullUrl();
		// Starts from the shared App.requestParams. Unlike the waiting list, no page parameter is
		// added.
		HashMap params = new HashMap(App.requestParams);
		params.putAll(App.requestParams);
		HttpRequest.request(this, url, params,false, new FollowListCallback(this));
	}

	private void loadWaitFollowList() {
		String url = RequestUrl.WORKBENCH_LIST_WAIT_FOLLOWBYPAGE.getFullUrl();
		HashMap params = new HashMap(App.requestParams);
		params.putAll(App.requestParams);
		// The waiting list always asks for page "1".
		params.put("page","1");
		HttpRequest.request(this, url, params,false, new WaitFollowListCallback(this));
	}

}

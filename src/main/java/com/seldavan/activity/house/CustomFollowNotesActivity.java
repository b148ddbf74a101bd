/*
 * Deprecated plain-Activity screen listing the follow-up notes for one customer. The "customid"
 * and "customName" extras are read once in onCreate. Every onResume requests the
 * FOLLOW_UP_CUSTOM_LIST_DETAIL URL, and the reply goes to FollowRequestCallback. setupAdapter
 * shows the follows list in the list view by its "content" field. The top bar's close icon goes to
 * BackClickListener and its add icon to AddClickListener.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.activity.adapter.SimpleListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class CustomFollowNotesActivity extends Activity {

	String customId;
	String customName;
	ListView followListView;
	List follows;
	
	  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_follow_notes);
		// getExtras() is dereferenced directly, so this screen must be started with an extras
		// bundle.
		customId = this.getIntent().getExtras().getString("customid");
		
		customName = this.getIntent().getExtras().getString("customName");
		this.initTopBar();
		this.bindViews();
	}
	

	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Requesting in onResume instead of onCreate reloads the list every time the screen
		// returns to the foreground, for example after a note is added.
		this.requestFollowList();
	}




	private void bindViews(){
		
		
		followListView = (ListView) findViewById(R.id.id_custom_follow_listview);
		
		
	}
	
	/**
	 * follows must already be filled before this runs; each entry is shown by its "content" value.
	 */
	final void setupAdapter(){
		SimpleListAdapter adapter = new SimpleListAdapter
   			 (CustomFollowNotesActivity.this, follows);
   	  adapter.setTextKey("content");
   	 
   	 followListView.setAdapter(adapter);
	}

	
	private void requestFollowList(){
		 String url = RequestUrl.FOLLOW_UP_CUSTOM_LIST_DETAIL.getFullUrl();
		 Map paramMap = new HashMap();
		 paramMap.putAll(App.requestParams);
		 // "customid" is put after the shared parameters, so it replaces any base entry with that
		 // key.
		 paramMap.put("customid", customId);
		 HttpRequest.request(CustomFollowNotesActivity.this, url,paramMap,new FollowRequestCallback(CustomFollowNotesActivity.this));
	}
		 

	public void initTopBar() {
		ImageView close = (ImageView) findViewById(R.id.id_fragment_list_cancelBtn);
		close.setOnClickListener(new BackClickListener(CustomFollowNotesActivity.this));
		TextView title = (TextView)findViewById(R.id.id_fragment_list_title_textview);
		title.setText("客户跟进记录");
		ImageView addView = (ImageView)findViewById(R.id.id_fragment_list_add_view);
		addView.setOnClickListener(new AddClickListener(CustomFollowNotesActivity.this));
	}

}

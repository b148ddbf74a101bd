/*
 * Lists class-hour types. The user's manage right, read once in onCreate, decides whether the
 * title gets an add button. Each resume posts the list request. onTypesLoaded turns a reply into
 * name/id rows, runs the empty-view check on the layout, and sets the adapter and item click
 * listener.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SimpleListAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.EmptyViewHelper;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassHourTypeActivity extends BaseActivity {

	public ListView listView;
	List types;
	String comefrom;

	/**
	 * This is fixed for the life of the screen, so a right granted later shows only after the
	 * activity is created again.
	 */
	private boolean canManage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_hour_type);

		canManage = UserRightUtil
				.hasRight(FunctionCodeUtil.right_basedata_manage
						.getCode());
		
		// comefrom stays null when the Intent carries no extras.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			comefrom = extras.getString("comefrom");
		}
		
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadTypes();
	}

	public void initView() {
		if(canManage){
			setupTitleWithAddButton("选择课时类型", new BackClickListener4(this));
		}else{
			setupTitleOnly("选择课时类型");
		}
		listView = (ListView) findViewById(R.id.id_class_hour_type_listview);
		listView.setVerticalScrollBarEnabled(false);
		// Using an empty BitmapDrawable as the selector means pressed rows draw no highlight.
		listView.setSelector(new BitmapDrawable());
	}

	public void loadTypes() {
		String url = RequestUrl.CLASS_HOUR_TYPE_LIST.getFullUrl();
		Log.i("url = :", url);
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("filter", "");
		Log.i("paramMap = :", paramMap.toString());
		HttpRequest.request(this, url, paramMap, new TypeListCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("Tag===========:", "onActivityResult" + "requestCode" + requestCode
				+ "\n resultCode=" + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			}
			break;
		}
	}

	final void onTypesLoaded(JSONObject resp) {
		String[] properties = { "name", "id" };
		try {
			types = JsonUtils.extractList(resp, properties);
			// This runs inside the try, so the empty check is skipped when parsing throws.
			EmptyViewHelper.checkEmpty(this, this.findViewById(R.id.id_class_hour_type_layout), types);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The adapter is set even after a parse failure, using types from the earlier load, or
		// null on the first load.
		listView.setAdapter(new SimpleListAdapter(this, types));
		listView.setOnItemClickListener(new TypeItemClickListener(this));
	}

}

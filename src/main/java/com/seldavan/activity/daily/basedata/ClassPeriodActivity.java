/*
 * Shows the list of class periods fetched from the server. onCreate reads the manage right and the
 * optional "comefrom" extra, then initViews builds the title bar, which gets an add button only
 * when that right is held. Each onResume calls loadPeriodList, which posts App.requestParams to
 * the period list endpoint, and a child screen started with request code 1 that returns RESULT_OK
 * also triggers a reload. onPeriodListLoaded turns the JSON reply into display rows for a
 * SimpleListAdapter and attaches an item click listener that receives this activity.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassPeriodActivity extends BaseActivity {

	ListView periodList;

	/**
	 * Computed once in onCreate from UserRightUtil; it is not rechecked on resume, so a change of
	 * rights shows only after the screen is recreated.
	 */
	private boolean canManage ;

	TextView titleBasic1;
	TextView titleBasic2;
	TextView startTimeTv;
	TextView endTimeTv;

	/**
	 * Rows built by onPeriodListLoaded, each a map with keys name, id, starttime and endtime; null
	 * until the first reply parses without error.
	 */
	List periodItems;
	String comeFrom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_period);
		// Must run before initViews, which picks the title layout from this flag.
		canManage = UserRightUtil.hasRight(FunctionCodeUtil.right_basedata_manage.getCode());
		Bundle localBundle = getIntent().getExtras();
		if (localBundle != null) {
			// Without extras comeFrom stays null.
			this.comeFrom = localBundle.getString("comefrom");
		}
		initViews();
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so this is both the first load and the refresh
		// after returning from any other screen.
		loadPeriodList();
	}

	private void initViews() {
		if(canManage){
			setupTitleWithAddButton("上课时间列表", new TopRightClickListener(this));
		}else{
			setupTitleOnly("上课时间列表");
		}


		periodList = (ListView) findViewById(R.id.id_class_period_list);

		titleBasic1 = (TextView) findViewById(R.id.id_title_basic_1);
		titleBasic2 = (TextView) findViewById(R.id.id_title_basic_2);
		startTimeTv = (TextView) findViewById(R.id.id_start_time_tv);
		endTimeTv = (TextView) findViewById(R.id.id_end_time_tv);

		this.periodList.setVerticalScrollBarEnabled(false);
		// A BitmapDrawable built with no bitmap draws nothing, so list items show no selection
		// highlight.
		this.periodList.setSelector(new BitmapDrawable());
	}

	private void loadPeriodList() {
		String urlStr = RequestUrl.PERIOD_LIST.getFullUrl();
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.putAll(App.requestParams);

		// The list request sends an empty filter on top of the shared App.requestParams.
		paramMap.put("filter", "");
		HttpRequest.request(this, urlStr, paramMap, new PeriodListCallback(this));
	}

	/**
	 * Package-private, so other classes in this package can call it. It keeps only id, starttime
	 * and endtime from each element and adds a display name; for example starttime "08:00" and
	 * endtime "08:45" give the name "08:00-08:45".
	 */
	final void onPeriodListLoaded(JSONObject jsonObj) {
		String[] fieldsArr = new String[] { "id", "starttime", "endtime" };
		List periodList;
		try {
			periodList = JsonUtils.extractList(jsonObj, fieldsArr);
			// The empty check runs on the raw extracted list, before the rows are built.
			EmptyViewHelper.checkEmpty(this, findViewById(R.id.id_class_period_list_layout), periodList);
			List rows = new ArrayList();

			for (Object element : periodList) {
				Map elementAsMap = (Map) element;
				Map row = new HashMap();
				row.put("name", (String) elementAsMap.get("starttime") + "-" + (String) elementAsMap.get("endtime"));
				row.put("id", elementAsMap.get("id"));
				row.put("starttime", elementAsMap.get("starttime"));
				row.put("endtime", elementAsMap.get("endtime"));
				rows.add(row);
			}

			// periodItems is replaced only after the whole loop succeeds; on a JSONException it
			// keeps the previous rows, or stays null on the first load, and the adapter below is
			// still set.
			this.periodItems = rows;

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Every load installs a new adapter and a new click listener, replacing the previous ones.
		this.periodList.setAdapter(new SimpleListAdapter(this, periodItems));
		this.periodList.setOnItemClickListener(new PeriodItemClickListener(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("Tag===========:", "onActivityResult" + "requestCode" + requestCode + "\n resultCode=" + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 together with RESULT_OK reloads here; any other code or result does
		// nothing beyond the super call.
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case Activity.RESULT_OK:
				loadPeriodList();
				break;
			}
		}
	}
}

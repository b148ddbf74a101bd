/*
 * Read-only view of a class sequence's name and its classes. onCreate stores itself in the static
 * instance, reads the name and id, sets a title whose right-hand "edit" text has a listener
 * receiving this activity, and requests the sequence detail. refreshList binds items to a
 * read-only SimpleListAdapter that shows each entry's "classname". A request code 1 result with
 * RESULT_OK carries a new name, which is shown and then used to reload the detail.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SimpleListAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//课程系列详情页
public class ClassSequenceInfoActivity extends BaseActivity {
	String sequenceName;
	TextView nameTv;
	ListView classListView;
	List items;
	/**
	 * Set in every onCreate, so getInstance returns the most recently created screen, or null
	 * before any has been created.
	 */
	static ClassSequenceInfoActivity instance;
	String sequenceId;
	Map paramsMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_sequence_info);

		instance = ClassSequenceInfoActivity.this;

		Bundle bundle = getIntent().getExtras();
		// Read through the bundle, which is null when the intent has no extras and would then
		// throw; the id below is read directly from the intent.
		this.sequenceName = bundle.getString("sequencename");
		this.sequenceId = getIntent().getStringExtra("id");

		setupTitleWithRightText(sequenceName + "-详情", "编辑", new ResetClickListener(this));
		initViews();

		loadSequenceDetail();
	}

	public static ClassSequenceInfoActivity getInstance() {
		return instance;
	}

	private void initViews() {
		nameTv = (TextView) findViewById(R.id.id_class_sequence_name);

		nameTv.setText(sequenceName);

		classListView = (ListView) findViewById(R.id.id_class_sequence_info_listview);
	}

	/**
	 * Package-private. If items has not been set, an empty list is used so the adapter never
	 * receives null.
	 */
	final void refreshList() {
		if (this.items == null) {
			this.items = new ArrayList();
		}
		SimpleListAdapter adapter = new SimpleListAdapter(this, items);
		adapter.setReadOnly(true);
		adapter.setTextKey("classname");

		classListView.setAdapter(adapter);
	}

	// 课程详情列表
	private void loadSequenceDetail() {
		String urlStr = RequestUrl.CLASS_SEQUENCE_LIST_DETAIL.getFullUrl();
		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		// The sequence name is sent both as name and as filterbysequence, with an empty class
		// filter.
		paramMap.put("name", sequenceName);
		paramMap.put("filterbysequence", sequenceName);
		paramMap.put("filterbyclass", "");
		HttpRequest.request(this, urlStr, paramMap, new AgreeClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The result code is checked first, so the intent is read only for RESULT_OK results.
		if (RESULT_OK == resultCode) {
			String newName;
			switch (requestCode) {
			case 1:
				// A missing extra yields null, which would be shown and also sent as the name in
				// the reload.
				newName = intent.getStringExtra("sequencename");
				this.sequenceName = newName;
				this.nameTv.setText(newName);
				loadSequenceDetail();
				break;
			}
		}
	}

}

/*
 * Edits a class sequence's name and its list of classes. onCreate reads the name and id, sets the
 * title, wires the views and requests the sequence detail. The add row opens ChooseSearchActivity
 * with request code 101, and its result replaces chosenClasses and rebinds the list through
 * refreshClassList. saveSequence posts the original name, the edited name and chosenClasses to the
 * modify endpoint. deleteSequence posts the name to the delete endpoint, and each request passes a
 * callback object that receives this activity.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ClassSequenceAdapter;
import com.seldavan.activity.util.ChooseSearchActivity;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassSequenceEditActivity extends BaseActivity {

	/**
	 * The name the screen opened with; the detail, delete and modify requests all use it as the
	 * key, and the shown code never reassigns it.
	 */
	String sequenceName;
	String newSequenceName;
	String sequenceId;
	EditText nameEt;
	ListView classListView;
	LinearLayout addLayout;
	Button delButton;
	List dataList;
	Map dataMap;
	/**
	 * Each entry maps classname, classid and order, and openClassChooser adds name and id copies.
	 * It is null until a chooser result arrives or refreshClassList or openClassChooser creates an
	 * empty list.
	 */
	List chosenClasses;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_sequence_edit);

		Bundle bundle = getIntent().getExtras();
		// Throws a NullPointerException if the intent has no extras; the id on the next line is
		// read directly from the intent instead.
		this.sequenceName = bundle.getString("name");
		this.sequenceId = getIntent().getStringExtra("id");

		newSequenceName = sequenceName;
		// The title is built from the original name and is not updated when the name field is
		// edited.
		setupTitleWithRightText(sequenceName + "-编辑", "完成", new SequenceEditSubmitClickListener(this));

		initViews();

		loadSequenceDetail();
	}

	private void initViews() {
		nameEt = (EditText) findViewById(R.id.id_class_sequence_edit_edittext);
		nameEt.setText(sequenceName);

		delButton = (Button) findViewById(R.id.id_class_sequence_edit_del);

		classListView = (ListView) findViewById(R.id.id_class_sequence_edit_listview);

		addLayout = (LinearLayout) findViewById(R.id.id_class_sequence_edit_add_layout);

		addLayout.setOnClickListener(new AddLayoutClickListener(this));
		delButton.setOnClickListener(new SequenceDeleteClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 101:
			if (resultCode == Activity.RESULT_OK) {
				// Each returned item must have non-null "name" and "id" values, or the toString
				// calls below throw.
				List choosedList = (List) data.getSerializableExtra("chooselist");
				// Order follows the sequence the chooser returned, counting from zero; choosing
				// three classes gives orders 0, 1 and 2.
				int order = 0;
				// A fresh list replaces the earlier selection completely instead of adding to it.
				chosenClasses = new ArrayList();

				for (Object choosed : choosedList) {
					Map choosedMap = (Map) choosed;
					Map chosenClass = new HashMap();
					chosenClass.put("classname", choosedMap.get("name").toString());
					chosenClass.put("classid", choosedMap.get("id").toString());
					chosenClass.put("order", order);
					chosenClasses.add(chosenClass);
					order++;
				}
				refreshClassList();
			}
		}
	}

	/**
	 * Package-private. It guarantees a non-null list before building a new adapter, whose
	 * delete-click listener receives this activity.
	 */
	final void refreshClassList() {
		if (this.chosenClasses == null)
			this.chosenClasses = new ArrayList();
		ClassSequenceAdapter adapter = new ClassSequenceAdapter(this, chosenClasses);

		adapter.setOnClickDelListener(new SearchClickListener(this));
		classListView.setAdapter(adapter);
	}

	/**
	 * Package-private. Prepares the current selection and the request data, then starts the
	 * chooser with request code 101, the code that onActivityResult handles.
	 */
	final void openClassChooser() {
		if (this.chosenClasses == null)
			this.chosenClasses = new ArrayList();
		// Copies classname and classid into name and id on the same map objects, so the chooser
		// gets preselected items keyed by "id". The extra keys stay in chosenClasses when
		// saveSequence later sends it.
		for (Map classItem : (List<Map>) this.chosenClasses) {
			classItem.put("name", classItem.get("classname"));
			classItem.put("id", classItem.get("classid"));
		}

		Intent intent = new Intent(this, ChooseSearchActivity.class);
		intent.putExtra("datalist", (Serializable) this.dataList);

		intent.putExtra("chooselist", (Serializable) this.chosenClasses);
		intent.putExtra("searchkey", "id");
		intent.putExtra("title", "课程选择");
		intent.putExtra("title2", "所有课程");
		String classListUrl = RequestUrl.CLASS_LIST.getFullUrl();
		intent.putExtra("url", classListUrl);
		// Request data handed to the chooser: App.requestParams plus an empty filter, sent
		// together with the class list URL.
		Map paramMap = new HashMap();

		paramMap.putAll(App.requestParams);
		paramMap.put("filter", "");
		intent.putExtra("paramsmap", (Serializable) paramMap);

		// Every key in this map is mapped to itself.
		Map keysMap = new HashMap();
		keysMap.put("name", "name");
		keysMap.put("id", "id");
		keysMap.put("age_from", "age_from");
		keysMap.put("age_to", "age_to");
		keysMap.put("seq_id", "seq_id");
		keysMap.put("seq_name", "seq_name");
		intent.putExtra("keymap", (Serializable) keysMap);
		startActivityForResult(intent, 101);
	}

	// 进入编辑状态下对应的 课程系列详情列表
	private void loadSequenceDetail() {
		String urlStr = RequestUrl.CLASS_SEQUENCE_LIST_DETAIL.getFullUrl();
		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		// The sequence name goes out both as name and as filterbysequence, and the class filter is
		// left empty.
		paramMap.put("name", sequenceName);
		paramMap.put("filterbysequence", sequenceName);
		paramMap.put("filterbyclass", "");
		HttpRequest.request(this, urlStr, paramMap, new AgeMaxFocusListener(this));
	}

	/**
	 * Package-private. The sequence is identified by its original name, not by sequenceId.
	 */
	final void deleteSequence() {
		String urlStr = RequestUrl.CLASS_SEQUENCE_DEL.getFullUrl();
		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("name", sequenceName);

		HttpRequest.request(this, urlStr, paramMap, new AgeMinFocusListener(this));
	}

	/**
	 * Package-private. The new name is taken from the field at submit time. chosenClasses is sent
	 * as it is, which is null if neither the chooser nor a refresh has run.
	 */
	final void saveSequence() {
		this.newSequenceName = nameEt.getText().toString();
		String changeNameOfSequence = RequestUrl.CLASS_SEQUENCE_MODI.getFullUrl();
		Map paramMap = new HashMap();

		paramMap.putAll(App.requestParams);
		paramMap.put("orisequencename", sequenceName);
		paramMap.put("newsequencename", newSequenceName);
		paramMap.put("classes", chosenClasses);
		HttpRequest.request(this, changeNameOfSequence, paramMap, new BackClickListener(this));
	}

}

/*
 * Shows one course's details and its grades. The course map arrives as the "classinfo" extra, and
 * its id and name are read once in onCreate. showClassInfo renders the name and age range from the
 * map. Each resume fetches the grades for that id, and setupGradeList puts them into the list. OK
 * results for request codes 1 and 102 both replace the map and redraw it.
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
import com.seldavan.activity.adapter.GradeSelectAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassClassInfoActivity extends BaseActivity {

	TextView classNameView;
	TextView ageView;
	TextView sequenceView;
	LinearLayout setLayout;
	private MyListView gradeList;
	Button addGradeBtn;
	/**
	 * gradeSource must be set before setupGradeList runs. grades is the copy that is given to the
	 * adapter.
	 */
	List gradeSource;
	List grades;
	String className = "";
	String classId = "";
	Map classInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_class_info);
		classInfo = (Map) getIntent().getExtras().getSerializable("classinfo");
		// The "classinfo" map must hold non-null id and name values, because calling toString() on
		// a missing key throws here.
		classId = classInfo.get("id").toString();
		className = classInfo.get("name").toString();

		setupTitleWithRightText("课程详情", "完成", new BackClickListener3(this));
		initViews();

		showClassInfo();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				// Only classInfo is replaced. classId and className keep their onCreate values, so
				// loadGrades still queries the original id.
				classInfo = (Map) data.getSerializableExtra("classinfo");
				showClassInfo();
				break;
			}
			break;
		// Request code 102 is handled exactly like request code 1.
		case 102:
			switch (resultCode) {
			case RESULT_OK:
				classInfo = (Map) data.getSerializableExtra("classinfo");
				showClassInfo();
				break;
			}
			break;
		}
	}

	private void initViews() {
		classNameView = (TextView) findViewById(R.id.id_class_class_info_classname);
		ageView = (TextView) findViewById(R.id.id_class_class_info_age);
		sequenceView = (TextView) findViewById(R.id.id_class_class_info_sequencename);
		gradeList = (MyListView) findViewById(R.id.id_class_class_info_grade_listview);
		setLayout = (LinearLayout) findViewById(R.id.id_class_class_info_set);
		setLayout.setOnClickListener(new SetClickListener(this));

		addGradeBtn = (Button) findViewById(R.id.id_class_class_info_addgrade);
		addGradeBtn.setOnClickListener(new AddGradeClickListener(this));
	}

	private void showClassInfo() {
		System.out.println("classInfoMap=" + classInfo);
		classNameView.setText(classInfo.get("name").toString());
		// 年龄以月为单位保存
		int minage = Integer.parseInt(classInfo.get("age_from").toString());
		int maxage = Integer.parseInt(classInfo.get("age_to").toString());
		// For age_from 30 and age_to 42 this shows 2岁6月-3年6月: whole years are months / 12 and the
		// remainder is months % 12. Non-numeric values throw NumberFormatException.
		ageView.setText(minage / 12 + "岁" + minage % 12 + "月" + "-" + maxage / 12 + "年" + maxage % 12
				+ "月");
		// The sequence view is hidden every time the info is shown.
		sequenceView.setVisibility(View.GONE);
	}

	final void setupGradeList() {
		// grades is copied from gradeSource on every load, so added or changed grades show.
		grades = new ArrayList(gradeSource);
		gradeList.setAdapter(new GradeSelectAdapter(this, grades));
		gradeList.setOnItemClickListener(new GradeItemClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Grades are fetched again on every resume, with the classId read in onCreate.
		loadGrades();
	}

	private void loadGrades() {
		String url = RequestUrl.GRADE_LIST_BY_CLASS.getFullUrl();
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("startdate", "");
		paramMap.put("enddate", "");
		paramMap.put("classid", classId);
		HttpRequest.request(this, url, paramMap, new GradeListCallback(this));
	}
}

/*
 * Shows seat allocation figures on two tabs, by class and by teacher. onCreate sets the title,
 * looks up the views, wires both tab buttons to a single DegreeTabClickListener and fills the list
 * with four hard-coded class rows. A tab click reaches onTabClick, which restyles both buttons and
 * sends a request whose reply goes to ClassSeatsCallback or TeacherSeatsCallback. Each callback
 * gets the activity and so can reach its package-visible fields, such as classSeatAdapter,
 * degreeList and countText's owner.
 */
package com.seldavan.activity.stat;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ClassSeatAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class DataClientStudentDegreeInfoActivity extends BaseActivity {

	private LinearLayout searchLayout;


	private TextView classBtn;
	private TextView teacherBtn;
	private TextView countText;
	private ListView listView;
	ImageView moreImage;

	private boolean enabledFlag = true;
	/**
	 * Holds the view id of the active tab; initViews sets it to the class tab, so a first tap on
	 * the class button returns early without a request.
	 */
	private int selectedId;
	ClassSeatAdapter classSeatAdapter;
	List degreeList;
	boolean visibleFlag = true;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data_client_student_degree);
		setupTitleWithRightText("学位安排明细", "", null);
		initViews();
		setClickListeners();
		// Runs once, so returning to the screen keeps the rows of the tab last picked.
		loadSeatData();
	}


	private void setClickListeners() {
		DegreeTabClickListener degreeTabClickListener = new DegreeTabClickListener(this);
		classBtn.setOnClickListener(degreeTabClickListener);
		teacherBtn.setOnClickListener(degreeTabClickListener);

	}

	final void onTabClick(View v){
		// A tap on the tab already selected changes nothing and sends no repeat request.
		if(selectedId == v.getId()){
			return;
		}
		selectedId = v.getId();
		if(v.getId() == R.id.id_data_student_degree_class_btn){
			classBtn.setTextColor(getResources().getColor(R.color.color_f09125));
			classBtn.setBackgroundColor(Color.WHITE);
			teacherBtn.setTextColor(Color.WHITE);
			teacherBtn.setBackgroundColor(getResources().getColor(R.color.backgroud_common));
			loadClassSeats();
		}
		else if(v.getId() == R.id.id_data_student_degree_teacher_btn){
			teacherBtn.setTextColor(getResources().getColor(R.color.color_f09125));
			teacherBtn.setBackgroundColor(Color.WHITE);
			classBtn.setTextColor(Color.WHITE);
			classBtn.setBackgroundColor(getResources().getColor(R.color.backgroud_common));
			loadTeacherSeats();
		}
		// A new DegreeFilterListener replaces the previous one on the search area on each tab
		// change; this is not set at startup, only after a switch.
		searchLayout.setOnClickListener(new DegreeFilterListener(this));
	}

	private void initViews() {
		selectedId = R.id.id_data_student_degree_class_btn;
		countText = (TextView) findViewById(R.id.id_data_degree_count);
		moreImage = (ImageView)findViewById(R.id.id_data_degree_more);

		classBtn = (TextView) findViewById(R.id.id_data_student_degree_class_btn);
		teacherBtn = (TextView) findViewById(R.id.id_data_student_degree_teacher_btn);


		listView = (ListView) findViewById(R.id.id_data_student_degree_listview);

		searchLayout = (LinearLayout) findViewById(R.id.id_data_sale_search_layout);

		// Created here but bound to the list only in loadSeatData.
		classSeatAdapter = new ClassSeatAdapter(this);

	}

	private void loadSeatData() {
		// Each row is a map holding the class name and the total and used seat counts as strings,
		// e.g. 300 total and 200 used.
		List resultList = new ArrayList();
		Map dataMap = new HashMap();
		dataMap.put("classname","英语");
		dataMap.put("totalseats","300");
		dataMap.put("usedseats","200");
		resultList.add(dataMap);

		dataMap  = new HashMap();
		dataMap.put("classname","中文");
		dataMap.put("totalseats","150");
		dataMap.put("usedseats","96");
		resultList.add(dataMap);

		dataMap  = new HashMap();
		dataMap.put("classname","体育");
		dataMap.put("totalseats","30");
		dataMap.put("usedseats","17");
		resultList.add(dataMap);

		dataMap  = new HashMap();
		dataMap.put("classname","数学");
		dataMap.put("totalseats","100");
		dataMap.put("usedseats","20");
		resultList.add(dataMap);

		classSeatAdapter.setData(resultList,false,"classname");
		// The count label shows whatever getCount reports after setData has taken these four rows.
		countText.setText(""+classSeatAdapter.getCount());
		countText.setVisibility(View.VISIBLE);
		moreImage.setVisibility(View.VISIBLE);
		// The divider with id line is made visible together with the count and the more icon.
		findViewById(R.id.line).setVisibility(View.VISIBLE);
		listView.setAdapter(classSeatAdapter);
	}

	public void loadClassSeats(){

		String url = RequestUrl.STATISTICS_QUERY_SEATS_BY_CLASS.getFullUrl();
		HashMap paramMap = new HashMap();
		// Common request parameters are copied first, so the two time keys put next replace any
		// same-named ones; the window runs from a fixed start date to today in yyyyMMdd.
		paramMap.putAll(App.requestParams);
		paramMap.put("starttime","20150910");
		paramMap.put("endtime",DateFormatUtil.formatDate(new Date(System.currentTimeMillis()),"yyyyMMdd"));
		HttpRequest.request(this,url,paramMap,new ClassSeatsCallback(this));


	}

	public void loadTeacherSeats(){

		String url = RequestUrl.STATISTICS_QUERY_SEATS_BY_TEACHER.getFullUrl();
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("starttime", "20150910");
		paramMap.put("endtime", DateFormatUtil.formatDate(new Date(System.currentTimeMillis()), "yyyyMMdd"));
		// Same parameters and window as loadClassSeats, sent to the by-teacher endpoint with
		// TeacherSeatsCallback.
		HttpRequest.request(this, url, paramMap, new TeacherSeatsCallback(this));
	}

}

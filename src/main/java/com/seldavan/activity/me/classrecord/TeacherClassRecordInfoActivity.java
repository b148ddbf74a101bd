/*
 * Shows the detail of one class session, picked by the calendarclassid extra, with a full-height
 * student list and a full-height attendance list inside a scroll view. onCreate sets up the title
 * bar and requests the session from the staff class-list endpoint through InfoLoadCallback.
 * refreshViews rebuilds both adapters from studentLists and curAttendanceLists, sizes both lists
 * to their content, counts signed-in entries and writes the summary. It relies on those lists and
 * on the view fields holding their values when it runs.
 */
package com.seldavan.activity.me.classrecord;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.TimeTableStudentAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TeacherClassRecordInfoActivity extends Activity {
	TimeTableStudentAdapter studentAdapter;
	TimeTableStudentAdapter attendanceAdapter;
	ListView studentListView;
	ListView attendanceListView;
	TextView studentCountTextView;
	ScrollView scrollview;
	int attendanceCount = 0;
	String curCalendarClassId;
	String curClassHourType;
	Map requestParams = new HashMap();
	List studentLists = new ArrayList();
	List curAttendanceLists = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_teacher_class_record_info);
		curCalendarClassId = getIntent().getExtras().getString("calendarclassid");
		curClassHourType = getIntent().getExtras().getString("classhourtype");

		initTitleBar();
		placeholder();
		loadClassInfo();
	}

	private void placeholder() {

	}

	final void refreshViews() {
		initAttendanceList();
		initStudentList();

		// The height pass must come after both adapters are set, because it measures rows through
		// studentAdapter and attendanceAdapter.
		setListViewHeightBasedOnChildren();
		countSigned();
		// Shows the signed-in count, then a space, then the number of attendance entries; three
		// signed out of five reads 学员（3 5）.
		studentCountTextView.setText("学员（" + attendanceCount + " "
				+ curAttendanceLists.size() + "）");
	}

	/**
	 * Sizes each list to the sum of its row heights so it shows every row inside the scroll view
	 * instead of scrolling on its own.
	 */
	private void setListViewHeightBasedOnChildren() {

		int totalHeight = 0;
		for (int i = 0; i < studentAdapter.getCount(); i++) {
			// Each row is inflated fresh with no recycled view and measured with both measure
			// specs set to zero, which is UNSPECIFIED, so each row reports its natural height.
			View listItem = studentAdapter.getView(i, null, studentListView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = studentListView.getLayoutParams();
		// Adds one divider between each pair of rows; three rows of 100 px with a 2 px divider
		// give 300 + 2 × 2 = 304.
		params.height = totalHeight
				+ (studentListView.getDividerHeight() * (studentAdapter
						.getCount() - 1));
		studentListView.setLayoutParams(params);
		totalHeight = 0;
		for (int i = 0; i < attendanceAdapter.getCount(); i++) {
			View listItem = attendanceAdapter.getView(i, null, attendanceListView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams attendanceParams = attendanceListView
				.getLayoutParams();
		attendanceParams.height = totalHeight
				+ (attendanceListView.getDividerHeight() * (attendanceAdapter
						.getCount() - 1));
		attendanceListView.setLayoutParams(attendanceParams);
		// Changing the heights can move the scroll position, so the view is sent back to the top.
		scrollview.smoothScrollTo(0, 0);
	}

	// 根据数据设置显示在 listview中 相应的项
	private void initStudentList() {

		studentAdapter = new TimeTableStudentAdapter(this, studentLists, true);
		studentListView.setAdapter(studentAdapter);

	}

	private void initAttendanceList() {
		attendanceAdapter = new TimeTableStudentAdapter(this, curAttendanceLists, true);
		attendanceListView.setAdapter(attendanceAdapter);
	}

	private void countSigned() {
		Iterator it = curAttendanceLists.iterator();
		while (it.hasNext()) {
			// Each attendance entry must have a non-null studentsignature, or toString throws;
			// only the exact text 已签到 counts as signed in.
			Map studentMap = (Map) it.next();
			Object studentSignature = studentMap
					.get("studentsignature");
			if (studentSignature.toString().equals("已签到")) {
				attendanceCount++;
			}
		}
	}

	private void loadClassInfo() {
		String url = RequestUrl.CALENDAR_CLASS_LIST_STAFF.getFullUrl();
		// This local map hides the requestParams field, so the request is built only from
		// App.requestParams plus the session id.
		Map requestParams = new HashMap();
		requestParams.putAll(App.requestParams);
		requestParams.put("calendarclassid", curCalendarClassId);
		HttpRequest.request(this, url, requestParams, new InfoLoadCallback(this));
	}

	private void initTitleBar() {
		((ImageView) findViewById(R.id.id_fragment_add_cancelBtn)).setOnClickListener(new InfoCancelListener(this));
		((TextView) findViewById(R.id.id_fragment_add_title_textview)).setText("扣课详情");
		((TextView) findViewById(R.id.id_fragment_add_end_textview))
				.setVisibility(View.GONE);
	}

}

/*
 * Shows one class session a student has asked leave for, taking its details from the "classinfo"
 * map in the intent extras, and lists the leave records the server returns for that student and
 * session. onCreate reads the extras, sets up the title bar and fills the header. onResume then
 * sends the list request each time the screen comes to the front, with the response going to
 * LeaveRecordsCallback. The class map's "status" decides which action buttons show. cancelLeave
 * sends a cancel request for the same student and session, adding the class fee.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.StudentLeaveRecordInfoAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.rollview.ListViewUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class StudentLeaveRecordInfoActivity extends Activity {

	/**
	 * Set in onCreate to the most recently created activity and never cleared here, so it keeps
	 * pointing at it after it finishes.
	 */
	public static StudentLeaveRecordInfoActivity instance;
	String studentId;
	/**
	 * Keys read from this map are classname, date, periodstarttime, periodendtime, status, id and
	 * classfee; every one except classfee goes through toString, so a missing key throws
	 * NullPointerException.
	 */
	Map classInfo;
	TextView classNameText;
	TextView classroomNameText;
	TextView teacherNameText;
	TextView dateWeekTimeText;
	RelativeLayout infoLayout;
	ListView recordListView;
	Button cancelButton;
	Button sureButton;
	Button cancelSureButton;
	/**
	 * Replaced with a new empty list on every loadLeaveRecords call, and read by setupListView.
	 */
	List leaveRecords;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_leave_record_info);
		instance = this;
		// getExtras returns null when the intent carries no extras, so the screen must be started
		// with both "studentid" and "classinfo".
		Bundle bundle = this.getIntent().getExtras();
		studentId = bundle.getString("studentid");
		classInfo = (Map) bundle.getSerializable("classinfo");
		initTitleBar();
		initViews();
	}

	protected void onResume() {
		super.onResume();
		loadLeaveRecords();
	}
	
	private void initViews() {
		classNameText = (TextView) this.findViewById(R.id.id_student_leave_record_info_classname);
		classNameText.setText(classInfo.get("classname").toString());

		classroomNameText = (TextView) this.findViewById(R.id.id_student_leave_record_info_classroomname);
		
		teacherNameText = (TextView) this.findViewById(R.id.id_student_leave_record_info_teachername);
		
		dateWeekTimeText = (TextView) this.findViewById(R.id.id_student_leave_record_info_dateweektime);
		String date = classInfo.get("date").toString();
		String convertDate = DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "yyyy-MM-dd");
		String week = DateFormatUtil.getWeekShortName(date, "yyyyMMdd");
		// Times arrive as four-digit HHmm strings, e.g. "0830" and "1000" become "08:30" and
		// "10:00", giving a header ending in "08:30-10:00".
		String startTime = DateFormatUtil.convertDateFormat(classInfo.get("periodstarttime").toString(), "HHmm", "HH:mm");
		String endTime = DateFormatUtil.convertDateFormat(classInfo.get("periodendtime").toString(), "HHmm", "HH:mm");
		dateWeekTimeText.setText(convertDate + " " + week + " " + startTime + "-" + endTime);
		
		this.recordListView = (ListView) this.findViewById(R.id.id_student_leave_record_listview);
		
		infoLayout = (RelativeLayout) this.findViewById(R.id.id_student_leave_record_info_layout);
		cancelButton = (Button) this.findViewById(R.id.id_student_leave_record_info_cancle);
		sureButton = (Button) this.findViewById(R.id.id_student_leave_record_info_sure);
		cancelSureButton = (Button) this.findViewById(R.id.id_student_leave_record_info_cancle_sure);
		// Status "1" keeps cancel and sure and hides cancel-sure; "2" keeps only cancel-sure; any
		// other value hides the whole info layout, so no action is possible.
		switch(classInfo.get("status").toString()) {
		case "1":
			cancelSureButton.setVisibility(View.GONE);
			cancelButton.setOnClickListener(new LeaveInfoCancelClickListener(this));
			sureButton.setOnClickListener(new LeaveInfoSureClickListener(this));
			break;
		case "2":
			cancelButton.setVisibility(View.GONE);
			sureButton.setVisibility(View.GONE);
			cancelSureButton.setOnClickListener(new LeaveInfoCancelSureClickListener(this));
			break;
		default:
			infoLayout.setVisibility(View.GONE);
			break;
		}
		
	}
	
	/**
	 * Package-private so classes in this package can call it once leaveRecords holds data; a new
	 * adapter is built each time, and the outer ScrollView is scrolled back to the top afterwards.
	 */
	final void setupListView() {
		StudentLeaveRecordInfoAdapter adapter = new StudentLeaveRecordInfoAdapter(this, leaveRecords);
		recordListView.setAdapter(adapter);
		ListViewUtil.setListViewHeight(recordListView);
		ScrollView scrollview = (ScrollView) this.findViewById(R.id.id_student_leave_record_scrollview);
		scrollview.smoothScrollTo(0, 0);
	}
	
	/**
	 * Runs from onResume, so it repeats on every return to this screen.
	 */
	private void loadLeaveRecords() {
		leaveRecords = new ArrayList();
		
		String url = RequestUrl.LEAVE_LIST_LEAVE_INFO.getFullUrl();
		
		Map paramMap = new HashMap();
		// The shared App.requestParams go in first, so the keys put afterwards override any entry
		// with the same name.
		paramMap.putAll(App.requestParams);
		paramMap.put("tqid", App.userId);
		paramMap.put("studentid", studentId);
		paramMap.put("calendarclassid", classInfo.get("id").toString());
		
		HttpRequest.request(this, url, paramMap, new LeaveRecordsCallback(this));
	}
	
	public void initTitleBar() {
		ImageView leftButton = (ImageView) this.findViewById(R.id.id_fragment_add_cancelBtn);
		leftButton.setOnClickListener(new LeaveInfoBackClickListener(this));
		TextView centerTextView = (TextView) this.findViewById(R.id.id_fragment_add_title_textview);
		centerTextView.setText("请假课程详情");
		TextView rightTextView = (TextView) this.findViewById(R.id.id_fragment_add_end_textview);
		// GONE hides the right title text and frees its space.
		rightTextView.setVisibility(View.GONE);
	}
	
	/**
	 * Sends the same student and session keys as loadLeaveRecords; classfee is put as the raw map
	 * value without toString, so a missing fee is sent as null instead of failing here.
	 */
	final void cancelLeave() {
		String url = RequestUrl.LEAVE_CANCEL.getFullUrl();
		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("tqid", App.userId);
		paramMap.put("studentid", studentId);
		paramMap.put("calendarclassid", classInfo.get("id").toString());
		paramMap.put("classfee", classInfo.get("classfee"));
		HttpRequest.request(this, url, paramMap, new LeaveCancelCallback(this));
	}
	

}

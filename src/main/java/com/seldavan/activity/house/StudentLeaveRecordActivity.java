/*
 * Lists the class sessions returned for a student's leave records and opens the detail screen for
 * a tapped row. The list is fetched in onResume, so it loads on first show and again on every
 * return from another screen. Each response replaces records, and showRecords builds a new adapter
 * over it. A tap passes the row's map and the student id to StudentLeaveRecordInfoActivity.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.StudentLeaveRecordAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.RequestCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class StudentLeaveRecordActivity extends Activity {
	ListView recordListView;
	String studentId;
	/**
	 * Row maps behind the adapter; positions from the list view index into it directly.
	 */
	List records;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_leave_record);
		// getExtras() is dereferenced directly, so the screen needs to be started with a
		// "studentid" extra.
		studentId = this.getIntent().getExtras().getString("studentid");
		initTitleBar();
		initViews();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs after onCreate, so this is both the first load and the refresh after
		// returning from a row's detail screen.
		loadLeaveRecords();
	}

	private void initViews(){
		recordListView = (ListView) findViewById(R.id.id_student_leave_record_listview);
	}

	/**
	 * A new adapter is built on each response, and the click listener is bound again with it.
	 */
	final void showRecords(){
        StudentLeaveRecordAdapter adapter = new StudentLeaveRecordAdapter(this, records);
        recordListView.setAdapter(adapter);
        recordListView.setOnItemClickListener(new 
                OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				Intent intent = new Intent(StudentLeaveRecordActivity.this,StudentLeaveRecordInfoActivity.class);
				intent.putExtra("studentid", studentId);
				// The row map is passed whole, so the cast throws ClassCastException if its type
				// is not Serializable.
				intent.putExtra("classinfo", (Serializable) records.get(pos));
				startActivity(intent);
			}
                    		
                }
                );
	}
	
	public void initTitleBar(){
		ImageView cancelImage = (ImageView) this.findViewById(R.id.id_fragment_add_cancelBtn);
		cancelImage.setOnClickListener(new 
				OnClickListener() {
					@Override
					public void onClick(View v) {
					finish();
					}
				}
				);
		TextView titleTextView = (TextView) this.findViewById(R.id.id_fragment_add_title_textview);
		titleTextView.setText("学员请假记录");
		TextView addTextView = (TextView) this.findViewById(R.id.id_fragment_add_end_textview);
		// INVISIBLE hides the end text but keeps its space in the title bar, unlike the GONE used
		// on the other screens.
		addTextView.setVisibility(View.INVISIBLE);
	}





	private void loadLeaveRecords() {
		// Empty before the first response; otherwise kept until replaced when the response arrives.
		// The list is null if the response lacks "leaversales".
		if (records == null) records = new ArrayList();
        String url = RequestUrl.LEAVE_LIST_CALENDAR_CLASS_FOR_LEAVE.getFullUrl();
        HashMap paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        // Only the student id is added to the shared params; the copy leaves App.requestParams
        // unchanged.
        paramMap.put("studentid", studentId);
        HttpRequest.request(this, url, paramMap,new RequestCallBack() {
			@Override
			public void requestAfter(Map<String, Object> responseMap) {
				records = (List) responseMap.get("leaversales");
				showRecords();
			}
		});
        
	}
}

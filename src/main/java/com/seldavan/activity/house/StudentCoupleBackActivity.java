/*
 * Shows one student's feedback records in a list and opens the add-feedback screen. onCreate reads
 * the student id and name from the intent extras and keeps them in fields. loadFeedbackList sends
 * them with a copy of App.requestParams to the feedback list endpoint. In the success callback,
 * the response's "datalist" becomes the adapter's data. onResume repeats the load, so the list is
 * fetched again when the user returns from the add screen.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.SimpleListAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.DefaultHttpResponseHandler;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class StudentCoupleBackActivity extends Activity {
	ListView listView;
	/**
	 * Holds the raw "datalist" value from the latest response, replaced on every successful load.
	 */
	List feedbackList;
	String studentId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_couple_back);
		// getExtras() is dereferenced directly, so this screen must be started with extras holding
		// "studentid" and "studentname".
		this.studentId = getIntent().getExtras().getString("studentid");
		this.studentName = getIntent().getExtras().getString("studentname");
		setupTitleBar();
		// The response callback calls setListAdapter, which uses listView, so initListView must
		// have run by the time a response is delivered.
		loadFeedbackList();
		initListView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs after onCreate too, so the first display issues two list requests.
		loadFeedbackList();
	}
	
	private void initListView() {
		listView = (ListView) findViewById(R.id.id_student_couple_back_listview);
	}
	
	final void setListAdapter() {
		// Each load builds a fresh adapter over the new list instead of updating the old one; rows
		// show each entry's "content" value.
		SimpleListAdapter adapter = new SimpleListAdapter(this, feedbackList);
		adapter.setTextKey("content");
		listView.setAdapter(adapter);
	}
	
	String studentName;
	private void loadFeedbackList() {
		String url = RequestUrl.FEEDBACK_STUDENT_LIST_DETAIL.getFullUrl();
		HashMap params = new HashMap();
		params.putAll(App.requestParams);
		params.put("studentid", studentId);
		params.put("studentname", studentName);
		// Only onSuccess is overridden, so failures are left to DefaultHttpResponseHandler and the
		// previous list stays shown.
		HttpRequest.request(this, url, params ,new DefaultHttpResponseHandler(){

			@Override
			public void onSuccess(Map map) {
				feedbackList = (List) map.get("datalist");
				setListAdapter();
			}
		});
	}
	
	
	// 设置标题栏
	public void setupTitleBar() {
		ImageView returnButton = (ImageView) findViewById(R.id.id_fragment_list_cancelBtn);
		returnButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		TextView messageView = (TextView) findViewById(R.id.id_fragment_list_title_textview);
		messageView.setText("\u5b66\u5458\u53cd\u9988\u8bb0\u5f55");
		final ImageView addView = (ImageView) findViewById(R.id.id_fragment_list_add_view);
		addView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The type extra "1" is read back by the add screen and sent as its "type" request
				// parameter.
				Intent intent = new Intent(StudentCoupleBackActivity.this,
						StudentCoupleBackAddActivity.class).putExtra("studentid",studentId).putExtra("type", "1").putExtra("studentname",studentName);
				startActivity(intent);
			}
		});
	}
}

/*
 * Shows the class records of the teacher in App.userId as a list. onCreate sets up the title bar,
 * finds the list view and sends one request, handing the reply to RecordLoadCallback.
 * setupListView builds the adapter from the records field, so records must already hold the loaded
 * rows when it runs.
 */
package com.seldavan.activity.me.classrecord;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.TeacherClassRecordAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TeacherClassRecordActivity extends Activity {

	ListView recordListView;
	List records;
	TeacherClassRecordAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher_class_record);
		initTitleBar();
		recordListView = (ListView) findViewById(R.id.id_teacher_class_record_listview);
		loadClassRecords();

	}

	// 把课表记录页面的 listview 与获取的记录数据绑定。。。。。。
	final void setupListView() {
		// A new adapter is built on every call from the current records list; tapping a row goes
		// to RecordItemClickListener, which gets this activity.
		adapter = new TeacherClassRecordAdapter(this, records);
		recordListView.setAdapter(adapter);
		recordListView.setOnItemClickListener(new RecordItemClickListener(this));

	}

	private void loadClassRecords() {

		String url = RequestUrl.CALENDAR_CLASS_LIST_BY_TEACHER.getFullUrl();
		HashMap requestParams = new HashMap();
		// Copies the shared App.requestParams into a new map, so the teacher and date filters
		// added below stay out of the shared map.
		requestParams.putAll(App.requestParams);
		requestParams.put("teacherid", App.userId);
		requestParams.put("type", 1);

		// Today's date as eight digits, year then month then day, used as the end of the date
		// filter.
		String curDate = new SimpleDateFormat("yyyyMMdd").format((new Date()));
		requestParams.put("filterenddate", curDate);
		HttpRequest.request(this, url, requestParams, new RecordLoadCallback(this));

	}

	private void initTitleBar() {

		((ImageView) findViewById(R.id.id_fragment_add_cancelBtn))
				.setOnClickListener(new RecordCancelListener(this));
		((TextView) findViewById(R.id.id_fragment_add_title_textview))
				.setText("上课记录");
		((TextView) findViewById(R.id.id_fragment_add_end_textview))
				.setVisibility(View.GONE);
	}

}

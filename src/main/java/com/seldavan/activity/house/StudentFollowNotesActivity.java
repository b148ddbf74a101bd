/*
 * Lists the follow-up notes recorded for one student and opens the screen for adding one. onCreate
 * reads the student id and name from intent extras, wires the title-bar buttons, starts loadNotes
 * and looks up the list view. loadNotes sends the student id with a copy of App.requestParams, and
 * the response's "datalist" becomes the adapter's data. onResume reloads the notes, so the list is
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
public class StudentFollowNotesActivity extends Activity {

	ListView listView;
	String studentId;
	String studentName;
	List notes;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_follow_notes);
		// getExtras() is dereferenced directly, so the caller must supply extras.
		this.studentId = getIntent().getExtras().getString("studentid");
		this.studentName = getIntent().getExtras().getString("studentname");
		bindListeners();
		loadNotes();
		// The response callback uses listView through setListAdapter, so this lookup must complete
		// before a response is delivered.
		initListView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadNotes();
	}
	
	private void initListView() {
		listView = (ListView) findViewById(R.id.id_student_follow_listview);
	}
	
	final void setListAdapter() {
		// A new adapter is built on each load, and each row shows the entry's "content" value.
		SimpleListAdapter adapter = new SimpleListAdapter(this, notes);
		adapter.setTextKey("content");
		listView.setAdapter(adapter);
	}

	private void loadNotes() {
		// Unlike the feedback list, only the student id is added to the request, not the name.
		String url = RequestUrl.FOLLOW_UP_STUDENT_LIST_DETAIL.getFullUrl();
		HashMap params = new HashMap();
		params.putAll(App.requestParams);
		params.put("studentid", studentId);
		HttpRequest.request(this, url, params, new DefaultHttpResponseHandler() {
			@Override
			public void onSuccess(Map map) {
				notes = (List) map.get("datalist");
				setListAdapter();
			}
		});
	}

	public void bindListeners() {
		ImageView returnButton = (ImageView) findViewById(R.id.id_fragment_list_cancelBtn);
		returnButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		TextView messageView = (TextView) findViewById(R.id.id_fragment_list_title_textview);
		messageView.setText("\u5ba2\u6237\u8ddf\u8fdb\u8bb0\u5f55");
		final ImageView addView = (ImageView) findViewById(R.id.id_fragment_list_add_view);
		addView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The add screen reads both extras through getExtras(), so both are passed here.
				Intent intent = new Intent(StudentFollowNotesActivity.this,
						StudentFollowNotesAddActivity.class).putExtra("studentid", studentId).putExtra("studentname", studentName);
				System.out.println("studentId=" + studentId + "Name:" + studentName);
				startActivity(intent);
			}
		});
	}
}

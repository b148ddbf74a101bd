/*
 * Shows a form for adding a follow-up note to one student and submits it. onCreate reads the
 * student id and name from intent extras and wires the title bar, whose end text acts as the
 * submit control. It then shows the student name and App.buserName as the person following up.
 * submitNote sends the text with the student id and closes the screen on success.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.HttpResponseHandler;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class StudentFollowNotesAddActivity extends Activity {
	String studentId;
	String studentName;
	EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_follow_notes_add);
		this.studentId = getIntent().getExtras().getString("studentid");
		this.studentName = getIntent().getExtras().getString("studentname");
		// The submit listener uses contentEdit, which is assigned a few lines later in onCreate,
		// before any click can be delivered.
		bindListeners();
		contentEdit = (EditText) findViewById(R.id.id_student_follow_edit);
		TextView studentNameTextView = (TextView) findViewById(R.id.id_student_follow_notes_studentname);
		studentNameTextView.setText(studentName);
		TextView followNameTextView = (TextView) findViewById(R.id.id_student_follow_notes_followname);
		followNameTextView.setText(App.buserName);
	}

	public void bindListeners() {
		ImageView returnButton = (ImageView) findViewById(R.id.id_fragment_add_cancelBtn);
		returnButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		TextView messageView = (TextView) findViewById(R.id.id_fragment_add_title_textview);
		messageView.setText("\u6dfb\u52a0\u5b66\u5458\u8ddf\u8fdb\u8bb0\u5f55");
		TextView endTextView = (TextView) findViewById(R.id.id_fragment_add_end_textview);
		endTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				submitNote();
			}
		});

	}

	/**
	 * The note is sent exactly as typed, with no check here. finish runs only on success, so a
	 * failed request leaves the form open with its text.
	 */
	final void submitNote() {
		String url = RequestUrl.FOLLOW_UP_STUDENT_ADD.getFullUrl();
		HashMap params = new HashMap();
		params.putAll(App.requestParams);
		params.put("studentid", studentId);
		params.put("content", contentEdit.getText().toString());
		HttpRequest.request(this, url, params, new HttpResponseHandler(this) {
			@Override
			public void onSuccess(Map map) {
				finish();
			}

		});
	}
}

/*
 * Shows a student's trial-class records. onCreate reads "studentid", sets the title, sends the
 * record request with its response going to TryListenRecordsCallback, and then binds a
 * SignContractAdapter to an empty adapterDataList. buildAdapterData turns each map in rawRecords
 * into a display map with keys text1, text3, text5 and text6 and appends it to that same list. It
 * needs initListView to have run first, since adapterDataList is created there.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.activity.adapter.SignContractAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class StudentTryListenActivity extends Activity {
	ListView tryListenListView;
	String studentId;
	/**
	 * Reset to an empty list by loadRecords; buildAdapterData reads whatever it holds at call
	 * time.
	 */
	List rawRecords;
	/**
	 * The same list object the adapter was given, so rows added here belong to that adapter.
	 */
	List adapterDataList;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_try_listen);
		Bundle bundle = this.getIntent().getExtras();
		studentId = bundle.getString("studentid");
		initTitleBar();
		loadRecords();
		initListView();
	}
	
	private void initListView() {
		tryListenListView = (ListView) this.findViewById(R.id.id_student_try_listen_listview);

		adapterDataList = new ArrayList();
		SignContractAdapter adapter = new SignContractAdapter(this, adapterDataList);		
		tryListenListView.setAdapter(adapter);
		
	}

	public void initTitleBar() {
		ImageView leftButton = (ImageView) this.findViewById(R.id.id_fragment_add_cancelBtn);
		leftButton.setOnClickListener(new TryListenBackClickListener(this));
		TextView centerTextView = (TextView) this.findViewById(R.id.id_fragment_add_title_textview);
		centerTextView.setText("学员试听记录");
		TextView rightTextView = (TextView) this.findViewById(R.id.id_fragment_add_end_textview);
		// INVISIBLE hides the right title text but keeps its space in the bar.
		rightTextView.setVisibility(View.INVISIBLE);
	}

	private void loadRecords() {
		rawRecords = new ArrayList();
		
		String url = RequestUrl.STUDENT_LIST_DEMO_RECORD.getFullUrl();
		
		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("studentid", studentId);
		
		HttpRequest.request(this, url, paramMap, new TryListenRecordsCallback(this));
	}
	
	/**
	 * Appends without clearing, so a second call over the same rawRecords adds duplicate rows; it
	 * does not notify the adapter itself.
	 */
	final void buildAdapterData() {
		for(Object obj : rawRecords) {
			Map map = (Map) obj;
			Map adapterMap = new HashMap();
			// Pieces are joined with no separator, e.g. start "0900", end "1030", class "Piano",
			// room "A1" give "09:00-10:30PianoA1".
			String time = DateFormatUtil.convertDateFormat(map.get("periodstarttime").toString(), "HHmm", "HH:mm") + "-" + DateFormatUtil.convertDateFormat(map.get("periodendtime").toString(), "HHmm", "HH:mm");
			String text1 = time + map.get("classname") + map.get("classroomname");
			adapterMap.put("text1", text1);
			
			SimpleDateFormat sft = new SimpleDateFormat("yyyyMMdd");
			Date classDate = new Date();
			// If the date fails to parse, classDate stays at the current time, so the record is
			// treated as past and shows a sign-in status instead of "预约".
			try {
				classDate = sft.parse(map.get("date").toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The parsed date is midnight at the start of the class day, so a class on the current
			// day already counts as past and shows its sign-in status; a studentsignature of "0"
			// means not signed in.
			String statusText = classDate.getTime() > (new Date()).getTime() ? "预约" : ("0".equals(map.get("studentsignature").toString()) ? "未签到" : "签到");
			adapterMap.put("text3", statusText);
			
			// The date is shown as yyyy-MM-dd followed by its short week name inside full-width
			// parentheses.
			String text5 = DateFormatUtil.convertDateFormat(map.get("date").toString(), "yyyyMMdd", "yyyy-MM-dd") + " （" + DateFormatUtil.getWeekShortName(map.get("date").toString(), "yyyyMMdd") +"）";
			adapterMap.put("text5", text5);
			// updatetime comes as yyyyMMddHHmmss; the year and seconds are dropped in the MM-dd
			// HH:mm output.
			adapterMap.put("text6", DateFormatUtil.convertDateFormat(map.get("updatetime").toString(), "yyyyMMddHHmmss", "MM-dd HH:mm"));
			this.adapterDataList.add(adapterMap);
		}
		Log.i("adapterDataList==", adapterDataList.toString());
	}
	
}

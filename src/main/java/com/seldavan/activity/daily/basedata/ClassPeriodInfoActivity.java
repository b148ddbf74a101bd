/*
 * Shows one class period and lets the user change or delete it. onCreate reads startTime and
 * endTime from the extras and copies them into the new fields. The two time texts and the delete
 * button get click listeners that receive this activity. submitChanges posts the stored pair as
 * the original and the new pair to the modify endpoint, and deletePeriod posts the stored pair
 * through IPostRequest. A request code 1 result with RESULT_OK replaces the stored pair and
 * updates both texts.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.component.wheel.WheelType;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.volley.IPostRequest;

import java.util.HashMap;
import java.util.Map;

public class ClassPeriodInfoActivity extends BaseActivity {

	/**
	 * The stored pair: shown in the texts, sent as the original values by submitChanges and as the
	 * key by deletePeriod.
	 */
	String startTime;
	String endTime;
	TextView startTimeTv;
	TextView endTimeTv;
	/**
	 * Start equal to startTime and endTime; onActivityResult does not update them, so after such a
	 * result they can differ from the stored pair.
	 */
	String newEndTime;
	String newStartTime;
	String selectedTime;
	com.seldavan.util.component.wheel.TimePopupWindow timePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_class_period_info);
		setupTitleWithRightText("上课时间详情", "完成", new PeriodInfoSubmitClickListener(this));

		// getExtras is null when the intent has no extras, which makes the next line throw a
		// NullPointerException.
		Bundle localBundle = getIntent().getExtras();
		this.startTime = localBundle.getString("startTime");
		this.endTime = localBundle.getString("endTime");
		this.newEndTime = endTime;
		this.newStartTime = startTime;

		initViews();
	}

	
	private void initViews() {
		this.startTimeTv = (TextView) findViewById(R.id.id_class_period_info_start);
		startTimeTv.setText(startTime);
		this.endTimeTv = (TextView) findViewById(R.id.id_class_period_info_end);
		endTimeTv.setText(endTime);
		startTimeTv.setOnClickListener(new PeriodInfoStartClickListener(this));
		endTimeTv.setOnClickListener(new PeriodInfoEndClickListener(this));

		Button delBtn = (Button) findViewById(R.id.id_class_period_info_del);
		delBtn.setOnClickListener(new PeriodDeleteClickListener(this));
	}

	/**
	 * Package-private. Each call builds a new picker and replaces the previous one in timePicker.
	 */
	final void showTimePicker() {
		timePicker = new com.seldavan.util.component.wheel.TimePopupWindow(this, WheelType.HOURS_MINS);
		timePicker.setCyclic(true);
		timePicker.setOnTimeSelectListener(new PeriodInfoTimePickedListener(this));
	}

	// 提交：
	final void submitChanges() {
		String submitChangesUrl = RequestUrl.PERIOD_MODI.getFullUrl();

		Map<String, Object> paramMap = new HashMap<>();
		paramMap.putAll(App.requestParams);

		paramMap.put("oristarttime", this.startTime);
		paramMap.put("newstarttime", this.newStartTime);
		paramMap.put("oriendtime", this.endTime);
		paramMap.put("newendtime", this.newEndTime);

		HttpRequest.request(this, submitChangesUrl, paramMap, new PeriodModifyCallback(this));
	}

	/**
	 * Package-private. The period to delete is identified only by its start and end strings, not
	 * by an id.
	 */
	final void deletePeriod() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.putAll(App.requestParams);

		paramMap.put("starttime", this.startTime);
		paramMap.put("endtime", this.endTime);

		// Unlike the other calls, this uses IPostRequest.postJsonOpt, which finishes this activity on success,
		// with the PERIOD_DEL endpoint enum.
		IPostRequest.postJsonOpt(this, this, paramMap, RequestUrl.PERIOD_DEL);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with RESULT_OK is handled; every other result is ignored.
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case Activity.RESULT_OK:
				// getStringExtra returns null for a missing key, so a result without these extras
				// leaves both fields and both texts null.
				this.startTime = data.getStringExtra("startTimeInfo");
				this.endTime = data.getStringExtra("endTimeInfo");
				startTimeTv.setText(startTime);
				endTimeTv.setText(endTime);
				break;
			}
		}
	}

}

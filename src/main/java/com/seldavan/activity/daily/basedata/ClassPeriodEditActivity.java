/*
 * Edits the start and end time of an existing class period. onCreate reads the original pair from
 * the intent extras and copies it into the new fields, so a time left untouched is submitted
 * unchanged. initViews shows the original times and attaches click listeners to both rows, and
 * showTimePicker prepares a wheel picker whose listener receives this activity. submitChanges
 * posts both the original and the new pair to the modify endpoint.
 */
package com.seldavan.activity.daily.basedata;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.component.wheel.WheelType;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class ClassPeriodEditActivity extends BaseActivity {

	/**
	 * The shown code never reassigns these after onCreate, so they always hold the values the
	 * screen was opened with.
	 */
	String oriStartTime;
	String oriEndTime;
	TextView startTimeTv;
	TextView endTimeTv;
	LinearLayout startLayout;
	LinearLayout endLayout;
	/**
	 * Start equal to the original values; only code outside this class can change them before
	 * submitChanges reads them.
	 */
	String newEndTime;
	String newStartTime;
	String selectedTime;
	com.seldavan.util.component.wheel.TimePopupWindow timePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_period_edit);

		// getExtras returns null when the intent carries no extras, and the getString calls below
		// would then throw a NullPointerException.
		Bundle localBundle = getIntent().getExtras();
		setupTitleWithRightText("修改上课时间", "完成", new PeriodEditSubmitClickListener(this));

		this.oriStartTime = localBundle.getString("startTime");
		this.oriEndTime = localBundle.getString("endTime");
		this.newEndTime = oriEndTime;
		this.newStartTime = oriStartTime;

		initViews();
	}

	private void initViews() {
		startLayout = (LinearLayout) findViewById(R.id.id_class_period_edit_start_layout);
		endLayout = (LinearLayout) findViewById(R.id.id_class_period_edit_end_layout);
		
		this.startTimeTv = (TextView) findViewById(R.id.id_class_period_edit_start);
		startTimeTv.setText(oriStartTime);
		
		startLayout.setOnClickListener(new PeriodEditStartClickListener(this));
		
		this.endTimeTv = (TextView) findViewById(R.id.id_class_period_edit_end);
		endTimeTv.setText(oriEndTime);
		
		endLayout.setOnClickListener(new PeriodEditEndClickListener(this));

	}

	/**
	 * Package-private. Each call replaces the previous picker instance held in timePicker.
	 */
	final void showTimePicker() {
		timePicker = new com.seldavan.util.component.wheel.TimePopupWindow(this, WheelType.HOURS_MINS);
		timePicker.setCyclic(true);
		timePicker.setOnTimeSelectListener(new PeriodEditTimePickedListener(this));
	}

	// 提交：
	final void submitChanges() {
		String submitChangesUrl = RequestUrl.PERIOD_MODI.getFullUrl();

		Map<String, Object> paramMap = new HashMap<>();
		// The four time keys are put after the shared parameters, so they override any keys of the
		// same name.
		paramMap.putAll(App.requestParams);

		paramMap.put("oristarttime", this.oriStartTime);
		paramMap.put("newstarttime", this.newStartTime);
		paramMap.put("oriendtime", this.oriEndTime);
		paramMap.put("newendtime", this.newEndTime);

		HttpRequest.request(this, submitChangesUrl, paramMap, new PeriodEditCallback(this));
	}
}

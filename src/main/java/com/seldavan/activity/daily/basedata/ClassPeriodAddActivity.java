/*
 * Lets the user choose a start and an end time for a new class period and submit them. onCreate
 * fixes a default start time and derives the end time 45 minutes later, then initViews shows both
 * values and attaches a click listener to each of the two rows. showTimePicker prepares an
 * hours-and-minutes wheel picker, and submitPeriod posts the current pair, added on top of
 * App.requestParams, to the add endpoint.
 */
package com.seldavan.activity.daily.basedata;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ClassPeriodAddActivity extends BaseActivity {

	/**
	 * Both values are "HH:mm" strings; submitPeriod sends whatever they hold at the moment it
	 * runs.
	 */
	String startTime;
	String endTime;
	TextView startTimeTv;
	TextView endTimeTv;
	LinearLayout startLayout;
	LinearLayout endLayout;
	String selectedTime;
	/**
	 * Holds the picker built by the most recent showTimePicker call.
	 */
	com.seldavan.util.component.wheel.TimePopupWindow timePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_period_add);
		setupTitleWithRightText("添加上课时间", "完成", new PeriodAddSubmitClickListener(this));
		this.startTime = "11:00";

		// 默认下课时间为上课时间后45分钟
		Date startDate = DateFormatUtil.parseDate(startTime, "HH:mm");
		// Example: "11:00" plus 45 minutes gives "11:45". Only hours and minutes are formatted, so
		// a start of "23:30" would wrap to "00:15".
		Calendar cal = Calendar.getInstance();
		cal.setTime(startDate);
		cal.add(Calendar.MINUTE, 45);
		this.endTime = DateFormatUtil.formatDate(cal.getTime(), "HH:mm");

		// Runs after endTime is computed, because initViews writes both times into their text
		// views.
		initViews();
	}

	private void initViews() {
		startLayout = (LinearLayout) findViewById(R.id.id_class_period_add_starttime_layout);
		endLayout = (LinearLayout) findViewById(R.id.id_class_period_add_endtime_layout);

		this.startTimeTv = (TextView) findViewById(R.id.id_class_period_add_start);
		startTimeTv.setText(startTime);
		this.endTimeTv = (TextView) findViewById(R.id.id_class_period_add_end);
		endTimeTv.setText(endTime);

		startLayout.setOnClickListener(new PeriodAddStartClickListener(this));

		endLayout.setOnClickListener(new PeriodAddEndClickListener(this));

	}

	/**
	 * Package-private. Each call builds a new picker and replaces the one in timePicker, and the
	 * selection listener it sets receives this activity.
	 */
	final void showTimePicker() {
		timePicker = new com.seldavan.util.component.wheel.TimePopupWindow(this, com.seldavan.util.component.wheel.WheelType.HOURS_MINS);
		timePicker.setCyclic(true);
		timePicker.setOnTimeSelectListener(new PeriodAddTimePickedListener(this));
	}

	final void submitPeriod() {
		String addPeriodUrl = RequestUrl.PERIOD_ADD.getFullUrl();

		Map<String, Object> paramMap = new HashMap<>();
		// The shared parameters are copied first, so the starttime and endtime keys put below
		// override any keys of the same name.
		paramMap.putAll(App.requestParams);
		paramMap.put("starttime", startTime);
		paramMap.put("endtime", endTime);

		HttpRequest.request(this, addPeriodUrl, paramMap, new PeriodAddCallback(this));
	}
}

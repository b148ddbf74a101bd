/*
 * Fills the popup layout for a student who has a promised class. It shows the class name and a
 * coloured state, which comes from comparing the class date and its start and end times with the
 * current clock. It also shows the class day as a relative label with the start time, plus a
 * follow record. initViews finds the text views in the layout named by getLayoutId, and
 * bindContent reads the inherited data map's "students" entry into them, so binding depends on
 * initViews having run first. expand hides leaveLayout after the base expansion.
 */
package com.seldavan.util.component.view.Phone;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.house.analyize.FollowAddActivity;
import com.seldavan.util.common.DateFormatUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

class HadPromiseWindow extends BasePhoneWindow {
	// 班级名称控件
	private TextView classNameView;
	// 班级状态控件
	private TextView stateView;
	// 到课时间
	private TextView timeView;
	// 反馈内容控件
	private TextView followTextView;
	// 反馈时间控件
	private TextView followTimeView;
	// 反馈类型控件
	private TextView followNumberView;
	// 反馈人控件
	private TextView followSalesView;


	HadPromiseWindow(View objectView, WindowManager windowManager) {
		super(objectView, windowManager);
	}

	@Override
	protected void initViews() {
		classNameView = (TextView) findView(R.id.id_class_name);
		stateView = (TextView) findView(R.id.id_phone_view_state_tv);
		timeView = (TextView) findView(R.id.id_phone_view_time);
		followTextView = (TextView) findView(R.id.id_phone_view_fllow_text);
		followTimeView = (TextView) findView(R.id.id_phone_view_fllow_time);
		followNumberView = (TextView) findView(R.id.id_phone_view_fllow_number);
		followSalesView = (TextView) findView(R.id.id_phone_view_fllow_sales);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.phone_windows_had_promise;
	}

	@Override
	protected void bindContent() {
		// The base binding runs first, then the follow record is written into the four follow
		// views; the trailing 19 is passed through as given.
		super.bindContent();
		// 反馈内容
		bindFollowRecord(followTextView, followTimeView, followNumberView, followSalesView, 19);
		// The "students" entry must be a map whose values are Strings in these formats: date
		// yyyyMMdd, times HHmm.
		Map<String, Object> studentMap = (Map<String, Object>) data.get("students");
		String name = (String)studentMap.get("classname");//班级名称
		String calendarDate = (String)studentMap.get("calendardate");//日期
		String startTime = (String)studentMap.get("calendarstartperiod");//上课时间 ex:1300
		String enbTime = (String)studentMap.get("calendarendperiod");//下课时间 ex:1800
		classNameView.setText(name);//设置班级名称
		// Any parse failure inside setClassState is caught there, so a malformed date or time
		// leaves the state view's text and colour as they were.
		setClassState(stateView, calendarDate, startTime, enbTime);//判断班级状态，并设置班级状态
		//到课时间
		Date classDate = DateFormatUtil.parseDate(calendarDate, "yyyyMMdd");
        String showDate = DateFormatUtil.formatDate(classDate, "yyyy-MM-dd");
        // The parsed date is formatted back to yyyyMMdd so it compares in the same format as the
        // today, tomorrow and yesterday strings below.
        String classDateText = DateFormatUtil.formatDate(classDate, "yyyyMMdd");
        //上课时间
        startTime = startTime.substring(0, 2) +":"+ startTime.substring(2, 4);
        //昨天
        Date lastDay = new Date(DateFormatUtil.parseDate(DateFormatUtil.formatNow("yyyyMMdd"), "yyyyMMdd").getTime()-1000*60*60*24);
        // lastDay is midnight of today, found by formatting and reparsing now, minus 86,400,000
        // ms; formatting it gives yesterday's yyyyMMdd key.
        String yesterdayText = DateFormatUtil.formatDate(lastDay, "yyyyMMdd");
        
        //判断到课的时间
        if(classDateText.equals(FollowAddActivity.tomorrowDateString())){
            // Checks run in the order tomorrow, today, yesterday, and the start time has already
            // been turned from "1300" into "13:00". So a class dated today shows "今天  13:00".
            timeView.setText("明天  "+startTime);
        }else if(classDateText.equals(DateFormatUtil.formatNow("yyyyMMdd"))){
            timeView.setText("今天"+"  "+startTime);
        }else if(classDateText.equals(yesterdayText)){
            timeView.setText("昨天  "+startTime);
        }else{
            // Dates outside the three-day window fall back to the full yyyy-MM-dd date followed by
            // the start time.
            timeView.setText(showDate+"  "+startTime);
        }
	}
	/**
	 * 判断班级状态，并设置班级状态
	 * 
	 * @param stateText
	 *            状态控件
	 * @param calendarDate
	 *            日期 yyyyMMdd
	 * @param startTime
	 *            开始时间 HHmm
	 * @param endTime
	 *            结束时间 HHmm
	 */
	private static void setClassState(TextView stateText, String calendarDate, String startTime, String endTime) {
		try {
			int year = Integer.parseInt(calendarDate.substring(0, 4));
			// Calendar months are zero-based, so "03" in the yyyyMMdd string becomes 2.
			int mon = Integer.parseInt(calendarDate.substring(4, 6)) - 1;
			int day = Integer.parseInt(calendarDate.substring(6, 8));
			// The start and end strings must have at least four digit characters; a shorter or
			// non-numeric value throws and lands in the catch below.
			int Shour = Integer.parseInt(startTime.substring(0, 2));
			int Smin = Integer.parseInt(startTime.substring(2, 4));
			int Ehour = Integer.parseInt(endTime.substring(0, 2));
			int Emin = Integer.parseInt(endTime.substring(2, 4));

			Calendar calendar = Calendar.getInstance();
			// 开始时间
			calendar.set(year, mon, day, Shour, Smin, 0);
			// The start instant is read before the same calendar is reset to the end time, so this
			// order is needed to keep the two values distinct.
			Date startDate = calendar.getTime();
			// 结束时间
			calendar.set(year, mon, day, Ehour, Emin, 0);
			Date endDate = calendar.getTime();

			// 现在时间
			Calendar now = Calendar.getInstance();
			// 判断班级状态
			if ((now.getTime().getTime() - startDate.getTime()) < 0) {
				stateText.setText("未开始");
				stateText.setTextColor(Color.parseColor("#f09125"));
			}
			// This test is separate from the one above, and both bounds are inclusive. For a
			// 1300–1800 class, 13:00 and 18:00 exactly both show 上课中, while 18:01 shows 已结束.
			if ((now.getTime().getTime() - startDate.getTime()) >= 0 && (now.getTime().getTime() - endDate.getTime()) <= 0) {
				stateText.setText("上课中");
				stateText.setTextColor(Color.parseColor("#73c45a"));

			} else if ((now.getTime().getTime() - endDate.getTime()) > 0) {
				stateText.setText("已结束");
				stateText.setTextColor(Color.parseColor("#666666"));

			}
		} catch (Exception ex) {
			// Exceptions are only printed; the view is not reset on failure.
			ex.printStackTrace();
		}

	}

	@Override
    public void expand(String StateCode) {
        super.expand(StateCode);
        // Runs after the base expansion, so hiding the leave layout is the last visibility change
        // applied for this window.
        leaveLayout.setVisibility(View.GONE);
    }
}

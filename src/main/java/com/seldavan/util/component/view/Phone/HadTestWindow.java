/*
 * Fills the popup layout for a student who has taken a test: class name, the test day as a
 * relative label with start time, and the follow record. initViews caches the text views from the
 * layout that getLayoutId names, and bindContent then reads the inherited data's "students" map
 * into them. expand hides leaveLayout once the base expansion is done.
 */
package com.seldavan.util.component.view.Phone;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.house.analyize.FollowAddActivity;
import com.seldavan.util.common.DateFormatUtil;

import java.util.Date;
import java.util.Map;

/**
 * 已测部分
 */
class HadTestWindow extends BasePhoneWindow {
	// 班级名称控件
	private TextView classNameView;
	// 测试时间
	private TextView testTimeView;
	// 反馈内容控件
	private TextView followTextView;
	// 反馈时间控件
	private TextView followTimeView;
	// 反馈类型控件
	private TextView followNumberView;
	// 反馈人控件
	private TextView followSalesView;

	HadTestWindow(View objectView, WindowManager windowManager) {
		super(objectView, windowManager);
	}

	@Override
	protected void initViews() {
		classNameView = (TextView) findView(R.id.id_class_name);
		testTimeView = (TextView) findView(R.id.id_phone_view_test_time_tv);
		followTextView = (TextView) findView(R.id.id_phone_view_fllow_text);
		followTimeView = (TextView) findView(R.id.id_phone_view_fllow_time);
		followNumberView = (TextView) findView(R.id.id_phone_view_fllow_number);
		followSalesView = (TextView) findView(R.id.id_phone_view_fllow_sales);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.phone_windows_had_test;
	}

	@Override
	protected void bindContent() {
		super.bindContent();
		// 反馈内容
		bindFollowRecord(followTextView, followTimeView, followNumberView, followSalesView, 19);
		// The "students" value must be a map of Strings; calendardate is yyyyMMdd and
		// calendarstartperiod is HHmm with at least four characters.
		Map<String, Object> studentMap = (Map<String, Object>) data.get("students");
		String name = (String)studentMap.get("classname");//班级名称
		String calendarDate = (String)studentMap.get("calendardate");//日期
		String startTime = (String)studentMap.get("calendarstartperiod");//上课时间 ex:1300
		classNameView.setText(name);//设置班级名称
		//到课时间
		Date classDate = DateFormatUtil.parseDate(calendarDate, "yyyyMMdd");
        String showDate = DateFormatUtil.formatDate(classDate, "yyyy-MM-dd");
        // Reformatting to yyyyMMdd gives a key that compares directly with the tomorrow, today and
        // yesterday strings.
        String classDateText = DateFormatUtil.formatDate(classDate, "yyyyMMdd");
        //上课时间
        startTime = startTime.substring(0, 2) +":"+ startTime.substring(2, 4);
        //昨天
        Date lastDay = new Date(DateFormatUtil.parseDate(DateFormatUtil.formatNow("yyyyMMdd"), "yyyyMMdd").getTime()-1000*60*60*24);
        // Yesterday is today's midnight, reparsed from the formatted current date, minus one day
        // in milliseconds.
        String yesterdayText = DateFormatUtil.formatDate(lastDay, "yyyyMMdd");
        
        //判断到课的时间
        if(classDateText.equals(FollowAddActivity.tomorrowDateString())){
            // Tomorrow is tested first, then today, then yesterday. A start of "0930" on today's
            // date shows "今天  09:30".
            testTimeView.setText("明天  "+startTime);
        }else if(classDateText.equals(DateFormatUtil.formatNow("yyyyMMdd"))){
            testTimeView.setText("今天"+"  "+startTime);
        }else if(classDateText.equals(yesterdayText)){
            testTimeView.setText("昨天  "+startTime);
        }else{
            // Any other day shows yyyy-MM-dd plus the HH:mm start time.
            testTimeView.setText(showDate+"  "+startTime);
        }
	}
	@Override
    public void expand(String StateCode) {
        super.expand(StateCode);
        // Hides the leave layout after the base expansion has run.
        leaveLayout.setVisibility(View.GONE);
    }

}

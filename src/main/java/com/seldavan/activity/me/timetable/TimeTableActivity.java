/*
 * Teacher timetable screen with a month calendar and a week calendar that mark class days, plus a
 * list of the classes on one chosen date. onCreate binds the views, which also requests the class
 * days across DateFormatUtil's range, then installs an empty adapter and loads today's classes.
 * setSelectedDate stores a date and reloads the list for it; toggleCalendarView swaps the visible
 * calendar and carries that date across. buildMarkedDates and handleClassList turn response JSON
 * into calendar marks and list rows; neither is called inside this class.
 */
package com.seldavan.activity.me.timetable;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.TimeTableAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.component.calendar.CalendarCardDef;
import com.seldavan.util.component.calendar.CalendarCardDefWeek;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeTableActivity extends BaseActivity {
	private ListView listView;
	private TextView classCountText;
	TimeTableAdapter classAdapter;
	List classList;
	CalendarCardDef monthCalendar;
	CalendarCardDefWeek weekCalendar;
	private String selectedDate;// 显示 日历 月份

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time_table);
		super.setupTitleWithRightImage("课表", R.mipmap.ic_calendar_1,
				new RightIconClickListener(this));

		bindViews();

		// Starts the adapter on its own empty ArrayList, which handleClassList later clears and
		// refills in place.
		classAdapter = new TimeTableAdapter(this, new ArrayList<Map<String, Object>>());
		classAdapter.setOnClickItemListener(new ClassItemClickListener(this));
		listView.setAdapter(classAdapter);

		// 根据日历日期加载班级列表...
		String defDateString = DateFormatUtil.formatNow("yyyyMMdd");
		// Uses the same yyyyMMdd form that the calendars pass to setSelectedDate, so a list load
		// always asks for a single day.
		loadClassesByDate(defDateString);
	}

	private void bindViews() {
		listView = (ListView) findViewById(R.id.id_time_table_listview);
		monthCalendar = (CalendarCardDef) findViewById(R.id.id_time_table_calendar);
		weekCalendar = (CalendarCardDefWeek) findViewById(R.id.id_time_table_calendar_week);
		classCountText = (TextView) findViewById(R.id.id_all_class_count);

		// Loads the dates that have classes within the range from DateFormatUtil, for marking in the
		// calendar.
		loadMyClasses();
	}

	private void loadMyClasses() {
		String url = RequestUrl.CALENDAR_CLASS_LIST_MY_CLASS_BY_DAY.getFullUrl();
		HashMap requestParams = new HashMap(App.requestParams);

		requestParams.put("teacherid", App.userId);
		// The range bounds come from DateFormatUtil, so the marked days cover that window only.
		requestParams.put("filterstartdate", DateFormatUtil.getRangeStartDate());
		requestParams.put("filterenddate", DateFormatUtil.getRangeEndDate());
		HttpRequest.request(this, url, requestParams, new MyClassesCallback(this));
	}

	/**
	 * 处理日历组件是否显示数据 检测特殊日期是否有数据显示. ...
	 */

	HashMap buildMarkedDates(JSONObject jsonObject) {
		// 处理日期标记
		HashMap markedDateMap = new HashMap();
		// Without a data key the result is an empty map, so no day is marked.
		if (jsonObject.has("data")) {
			JSONArray dateArray = jsonObject.optJSONArray("data");
			for (int i = 0, count = dateArray.length(); i < count; i++) {
				JSONObject dateObject = dateArray.optJSONObject(i);
				if (dateObject.has("date")) {
					// Keyed by the date string, so repeated entries for one day give a single
					// mark, each with the value "5".
					markedDateMap.put(dateObject.optString("date"), "5");
				}
			}
		}
		return markedDateMap;
	}

	void setSelectedDate(String date) {
		selectedDate = date;
		// 加载班级列表
		loadClassesByDate(date);
	}

	// 日历与 周日之间的显示转化。。。
	final void toggleCalendarView() {
		// Whichever calendar is hidden becomes visible, and the icon is set to match; until a date
		// is picked, selectedDate is null and the shown calendar keeps its own date.
		if (weekCalendar.getVisibility() == View.GONE) {
			if (selectedDate != null) {
				weekCalendar.setDateShow(selectedDate);
			}
			topRightImage.setImageResource(R.mipmap.ic_calendar_1);
			weekCalendar.setVisibility(View.VISIBLE);

			monthCalendar.setVisibility(View.GONE);
		} else {
			if (selectedDate != null) {
				monthCalendar.setDateShow(selectedDate);
			}

			topRightImage.setImageResource(R.mipmap.ic_calendar);
			monthCalendar.setVisibility(View.VISIBLE);

			weekCalendar.setVisibility(View.GONE);
		}
	}

	void handleClassList(JSONObject jsonObject) {
		// Maps each output key to its JSON field; here every key and field name match.
		HashMap dataMap = new HashMap();
		dataMap.put("calendarclassid", "calendarclassid");// 班级日历 id
		dataMap.put("gradename", "gradename");
		dataMap.put("classname", "classname"); // 班级名称
		dataMap.put("classroomname", "classroomname");// 教室名称
		dataMap.put("date", "date"); // 上课日期
		dataMap.put("isclose", "isclose");// 是否关闭
		dataMap.put("periodstarttime", "periodstarttime");// 上课开始时间
		dataMap.put("periodendtime", "periodendtime");// 上课结束时间
		dataMap.put("standardstudentlimit", "standardstudentlimit");// 本班正式生预约上限
		dataMap.put("standardstudentcount", "standardstudentcount");// 本班正式生预约人数
		dataMap.put("demostudentlimit", "demostudentlimit");// 本班试听生预约上限
		dataMap.put("demostudentcount", "demostudentcount");// 本班试听生预约人数
		dataMap.put("fixstudentcount", "fixstudentcount");// 常规生预约人数
		dataMap.put("tempstudentcount", "tempstudentcount");// 插班生预约人数
		// teachers maps to a list naming the nested field to pull from each teacher entry,
		// teachername.
		dataMap.put("teachers", Collections.singletonList("teachername"));// 教师列表

		try {
			// If parsing throws, classList keeps the list from the previous call.
			classList = JsonUtils.extractList(jsonObject, dataMap);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("ERROR", e.getMessage());
		}
		// Only a null list, such as after a first-load failure, becomes an empty list, so the
		// count shows 0 rather than throwing.
		classList = (classList == null ? Collections.emptyList() : classList);
		classCountText.setText(classList.size() + "");// 显示在 界面上的日期对应的班级 数量
		if (classAdapter != null) {
			// The adapter keeps its own list object, so it is emptied and refilled rather than
			// swapped, then told to redraw.
			classAdapter.getData().clear();
			classAdapter.getData().addAll(classList);
			classAdapter.notifyDataSetChanged();
		}
	}

	// 根据点击日历的日期加载班级列表
	private void loadClassesByDate(String date) {
		String url = RequestUrl.CALENDAR_CLASS_LIST_BY_TEACHER.getFullUrl();
		HashMap requestParams = new HashMap(App.requestParams);

		requestParams.put("teacherid", App.userId);

		// The same date for start and end limits the query to that one day.
		requestParams.put("filterstartdate", date);
		requestParams.put("filterenddate", date);
		HttpRequest.request(this, url, requestParams, new ClassesByDateCallback(this));
	}

}

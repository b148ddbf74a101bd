/*
 * Detail screen for one scheduled class, picked by the calendarclassid extra: grade, classroom,
 * teachers, date and time, and its students shown under a standard tab and a demo tab. onCreate
 * binds the views, starts with the standard tab marked and requests the class from the staff
 * endpoint through ClassDetailCallback. fillClassInfo fills the header texts from a response
 * object, works out whether the class has ended, sorts students into the two lists by studenttype,
 * and only then binds both adapters so they receive the ended flag. switchTab changes which list
 * is visible and restyles both tabs.
 */
package com.seldavan.activity.me.timetable;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.TimeTableStudentAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TimeTableInfoActivity extends BaseActivity {

	private TextView gradeText;
	private TextView classroomText;
	private TextView teachersText;
	private TextView timeText;

	private ListView studentListView;
	private TextView classNameText;// 班级名称
	private TextView studentCountText;

	private TextView standardLabel;// 正式生
	private TextView standardCountText;
	private View standardIndicator;

	private TextView demoLabel;// 试听生
	private TextView demoCountText;
	private View demoIndicator;
	private ListView demoListView;

	private String calendarClassId;// 来自于 日历课表 列表
	private List students;
	private List standardStudents;// 定义集合保存所有 正式生。。。。。
	private List demoStudents;// 试听生
	private boolean classEnded = false;// 结课

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time_table_info);

		// Both student lists start empty here, before any response arrives, so bindAdapters always
		// has lists to pass.
		calendarClassId = getIntent().getStringExtra("calendarclassid");
		standardStudents = new ArrayList();
		demoStudents = new ArrayList();

		super.setupTitleOnly("课程详情");

		bindViews();
		loadClassDetail();
	}

	private void bindViews() {
		gradeText = (TextView) findViewById(R.id.id_time_table_info_grade);
		classroomText = (TextView) findViewById(R.id.id_time_table_info_classroom);
		teachersText = (TextView) findViewById(R.id.id_time_table_info_teachers);
		timeText = (TextView) findViewById(R.id.id_time_table_info_time);

		classNameText = (TextView) findViewById(R.id.id_class_name_text);
		studentCountText = (TextView) findViewById(R.id.id_student_count);
		LinearLayout studentLayout = (LinearLayout) findViewById(R.id.id_standard_layout);
		standardLabel = (TextView) findViewById(R.id.id_standard_text);
		standardCountText = (TextView) findViewById(R.id.id_count_standard);
		standardIndicator = findViewById(R.id.id_view_standard);
		LinearLayout demoLayout = (LinearLayout) findViewById(R.id.id_demo_layout);
		demoLabel = (TextView) findViewById(R.id.id_demo_text);
		demoCountText = (TextView) findViewById(R.id.id_demo_count);
		demoIndicator = findViewById(R.id.id_view_demo);

		// 加载数据之前显示 “正式生”页面效果
		standardLabel
				.setTextColor(getResources().getColor(R.color.color_f09125));
		// Only the standard tab is styled here; the demo tab keeps its colours from the layout
		// until switchTab runs.
		standardCountText.setTextColor(getResources().getColor(
				R.color.color_f09125));
		standardIndicator.setVisibility(View.VISIBLE);
		// Each tab listener gets its own layout, so switchTab can tell the tabs apart by view id.
		studentLayout.setOnClickListener(new StandardTabClickListener(this,
				studentLayout));
		demoLayout.setOnClickListener(new DemoTabClickListener(this,demoLayout));
		studentListView = (ListView) findViewById(R.id.id_time_table_info_student_list);
		demoListView = (ListView) findViewById(R.id.id_time_table_info_demo_student_list);
	}
	//切换 正式生与 试听生 标签页面显示。。。
	void switchTab(View view) {
		// Any view other than the two tab layouts leaves the screen unchanged.
		if (R.id.id_standard_layout == view.getId()) {
			studentListView.setVisibility(View.VISIBLE);
			demoListView.setVisibility(View.GONE);
			standardLabel.setTextColor(getResources().getColor(
					R.color.color_f09125));
			standardCountText.setTextColor(getResources().getColor(
					R.color.color_f09125));
			standardIndicator.setVisibility(View.VISIBLE);
			demoLabel.setTextColor(getResources().getColor(R.color.color_666666));
			demoCountText.setTextColor(getResources().getColor(
					R.color.color_666666));
			// INVISIBLE rather than GONE keeps the indicator's space, so the tab row does not
			// shift when tabs change.
			demoIndicator.setVisibility(View.INVISIBLE);
			
		} else if (R.id.id_demo_layout == view.getId()) {
			studentListView.setVisibility(View.GONE);
			demoListView.setVisibility(View.VISIBLE);
			demoLabel.setTextColor(getResources()
					.getColor(R.color.color_f09125));
			demoCountText.setTextColor(getResources().getColor(
					R.color.color_f09125));
			demoIndicator.setVisibility(View.VISIBLE);
			standardLabel.setTextColor(getResources().getColor(
					R.color.color_666666));
			standardCountText.setTextColor(getResources().getColor(
					R.color.color_666666));
			standardIndicator.setVisibility(View.INVISIBLE);

		}
	}

	private void bindAdapters() {
		// Builds new adapters each time, passing classEnded as it is at this moment; a later
		// change to the flag does not reach existing adapters.
		TimeTableStudentAdapter studentAdapter = new TimeTableStudentAdapter(this,
				standardStudents, classEnded);
		studentListView.setAdapter(studentAdapter);
		TimeTableStudentAdapter demoAdapter = new TimeTableStudentAdapter(this,
				demoStudents, classEnded);
		demoListView.setAdapter(demoAdapter);

	}

	// 发送请求 通过 请求体中的 calendarclassid 定位到一个班级 然后显示出 班级的相关信息
	private void loadClassDetail() {
		String url = RequestUrl.CALENDAR_CLASS_LIST_STAFF.getFullUrl();
		Map requestParams = new HashMap(App.requestParams);
		requestParams.put("calendarclassid", calendarClassId);
		HttpRequest.request(this, url, requestParams, new ClassDetailCallback(this));
	}

	/* 处理返回的 json 数据 自定义一个 map 集合 把 json 数据填充到这个 map 中来  */
	void fillClassInfo(JSONObject jsonObject) {

		// Maps each output key to its JSON field; the list values name the nested fields taken
		// from each teacher and each student entry.
		Map dataMap = new HashMap();
		dataMap.put("gradeid", "gradeid");
		dataMap.put("gradename", "gradename");
		dataMap.put("classid", "classid");
		dataMap.put("classname", "classname");
		dataMap.put("date", "date");
		dataMap.put("classroomname", "classroomname");
		dataMap.put("periodstarttime", "periodstarttime");
		dataMap.put("periodendtime", "periodendtime");
		dataMap.put("standardstudentlimit", "standardstudentlimit");
		dataMap.put("standardstudentcount", "standardstudentcount");
		dataMap.put("demostudentlimit", "demostudentlimit");
		dataMap.put("demostudentcount", "demostudentcount");
		dataMap.put("teachers", Arrays.asList("teacherid", "teachername",
				"teacherrole", "teachersignature", "time"));
		dataMap.put("students", Arrays.asList("studentid", "studentname",
				"studenttype", "studentsignature", "leavestatus", "classfee",
				"sex", "birthday"));

		// The response must contain students, because students.size() is called on the result
		// further down.
		Map dataToMap = JsonUtils.extractMap(jsonObject, dataMap);

		students = (List) dataToMap.get("students");
		List teachers = (List) dataToMap.get("teachers");
		String gradeName = (String) dataToMap.get("gradename");
		String classroomName = (String) dataToMap.get("classroomname");
		String date = (String) dataToMap.get("date");
		String className = (String) dataToMap.get("classname");// 班级名称
		// The tab counts come from the server's count fields, while studentCountText below uses
		// the size of the returned student list.
		String standardCount = String.valueOf(dataToMap
				.get("standardstudentcount"));
		String demoCount = String.valueOf(dataToMap.get("demostudentcount"));
		dataToMap.get("demostudentcount");

		// Period times arrive as four digits, so 0930 becomes 09:30.
		String startTime = DateFormatUtil.convertDateFormat((String) dataToMap.get("periodstarttime"),
				"HHmm", "HH:mm");// 上课开始时间
		String endTime = DateFormatUtil.convertDateFormat((String) dataToMap.get("periodendtime"),
				"HHmm", "HH:mm");// 上课结束时间

		Date classStartDate = DateFormatUtil.parseDate(date, "yyyyMMdd");
		// The date and end time join into twelve digits, yyyyMMdd followed by HHmm, which is the
		// class's end moment.
		Date classEndDate = DateFormatUtil.parseDate(
				date + dataToMap.get("periodendtime"), "yyyyMMddHHmm");
		Date currentDate = new Date();

		// The date is shown in yy-MM-dd form, two-digit year, month and day joined by dashes.
		String timeStr = DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "yy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(classStartDate);
		int year = calendar.get(Calendar.YEAR);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
		// weekday array, which starts at Sunday.
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		int month = calendar.get(Calendar.MONTH) + 1;
		int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

		// Gives text such as (周三) 09:30-11:30, which is appended directly after the date.
		String weekStr = String.format(
				"(%s) %s-%s",
				new String[] { "周日", "周一", "周二", "周三", "周四", "周五", "周六" }[dayOfWeek
						- 1], startTime, endTime);

		// Teacher names are joined with a slash; adding an empty string gives setText a
		// CharSequence, and a null value becomes the text null.
		CharSequence teacherNames = StringUtil.joinTeacherNames(teachers, "/");
		CharSequence classroomNameText = classroomName + "";
		CharSequence teachersNameText = teacherNames + "";

		// Counts every returned student, including those whose type fits neither tab.
		studentCountText.setText(students.size()+"");//上课学员总数
		classNameText.setText(className);
		gradeText.setText(gradeName);
		classroomText.setText(classroomNameText);
		teachersText.setText(teachersNameText);
		timeText.setText(timeStr + weekStr);
		standardCountText.setText(standardCount + "");
		demoCountText.setText(demoCount + "");
		
		Calendar cur = Calendar.getInstance();
		cur.setTime(currentDate);
		Calendar end = Calendar.getInstance();
		end.setTime(classEndDate);
		// The class counts as ended unless its end moment is strictly after now; an end equal to
		// the current time counts as ended.
		if (end.compareTo(cur) > 0) {
			this.classEnded = false;
		} else {
			this.classEnded = true;
		}
		
		for(int i=0;i<students.size();i++){
			
			Map map = (Map) students.get(i);
			String studentType = String.valueOf(map.get("studenttype"));
		
			// Types 0 and 2 go to the standard tab and 1 to the demo tab; any other value,
			// including a missing one read as the text null, goes to neither list.
			if("0".equals(studentType)||"2".equals(studentType)){
				
				standardStudents.add(map);
			}else if("1".equals(studentType)){
				demoStudents.add(map);
			}
		}
	
		
		// Adapters are bound last, after classEnded is set and both lists are filled.
		bindAdapters();
		
	}

}

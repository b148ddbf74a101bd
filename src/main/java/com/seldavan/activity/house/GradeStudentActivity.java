/*
 * Screen that shows one student's grade list and class-schedule list in two ListViews, with a date
 * label and navigation buttons. onCreate binds the views, fixes the student id, sets the title,
 * sends two HTTP requests, and then wires the buttons and the date. Each request copies
 * App.requestParams, adds "studentid", and passes a callback built with this activity.
 * showGradeList and showCalendarList turn a JSON response whose "data" array holds one object per
 * class into lists of maps, and bind them through ClassListAdapter2. The two requests are
 * independent, so neither list depends on the other being filled first.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.ClassListAdapter2;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 年级 -- 学生年级列表
 */
@Deprecated
public class GradeStudentActivity extends Activity {

    // 列表组件
    ListView gradeListView;
    ListView calendarClassListView;

    // 跳转button
    LinearLayout gradeStudentLayout;
    LinearLayout gradeClassLayout;
    Button gradeButton;
    Button classButton;

    // 输入框
    TextView dateText;
    Button searchButton;

    // 列表数据
    List gradeList;
    List classList;

    String studentId;

    // 标题栏
    TextView titleText;
    ImageView cancelButton;

    // 日期
    int year;
    int month;
    int day;

    /**
     * Created when the activity object is constructed, before onCreate, and given a reference to
     * this activity.
     */
    DatePickerDialog.OnDateSetListener dateListener = new GradeDateSetListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_student);

        // 初始化组件
        gradeListView = (ListView) findViewById(R.id.id_grade_student_listview);
        calendarClassListView = (ListView) findViewById(R.id.id_calendar_class_listview);
        gradeStudentLayout = (LinearLayout) findViewById(R.id.id_grade_student_layout);
        gradeClassLayout = (LinearLayout) findViewById(R.id.id_grade_class_layout);
        gradeButton = (Button) findViewById(R.id.id_grade_student_list_grade_btn);
        classButton = (Button) findViewById(R.id.id_grade_student_list_class_btn);
        dateText = (TextView) findViewById(R.id.id_grade_student_edittext);
        searchButton = (Button) findViewById(R.id.id_grade_student_btn);

        // 固定的学生ID
        studentId = "10";

        // 标题
        initTitle();

        // 加载数据
        loadGradeList();
        loadCalendarList();

        // 初始化按钮
        initButtons();

        // 初始化日期
        initDate();
    }

    /**
     * 初始化日期控件
     */
    public void initDate() {
        // Locale.CHINA only affects locale-dependent settings such as the first day of the week;
        // YEAR, MONTH and DAY_OF_MONTH still come from the default time zone.
        final Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(new Date());
        year = c.get(Calendar.YEAR); // 获取当前年份
        month = c.get(Calendar.MONTH);// 获取当前月份
        day = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        // On the fifth day of the third month, month is 2, so the label reads year-3-5, with no
        // zero padding.
        dateText.setText("当前日期:" + year + "-" + (month + 1) + "-" + day);
        // The search listener is attached here rather than in initButtons, next to the date it
        // belongs with.
        searchButton.setOnClickListener(new GradeSearchClickListener(this));
    }

    /**
     * 初始化导航按钮
     */
    public void initButtons() {
        classButton.setOnClickListener(new GradeClassBtnListener(this));
        gradeButton.setOnClickListener(new GradeGradeBtnListener(this));
    }

    /**
     * 加载学生年级列表
     */
    public void loadGradeList() {
        String url = RequestUrl.GRADE_LIST_BY_STUDENT.getFullUrl();
        Log.i("url = :", url);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The shared parameters are copied first, so the "studentid" put afterwards overrides any
        // entry of the same name from App.requestParams.
        paramMap.putAll(App.requestParams);
        paramMap.put("studentid", this.studentId);
        Log.i("paramMap = :", paramMap.toString());
        HttpRequest.request(this, url, paramMap, new GradeListCallback(this));
    }

    /**
     * 加载学生课程列表
     */
    public void loadCalendarList() {
        String url = RequestUrl.CALENDAR_CLASS_LIST_BY_STUDENT.getFullUrl();
        Log.i("url = :", url);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.putAll(App.requestParams);
        paramMap.put("studentid", this.studentId);
        Log.i("paramMap = :", paramMap.toString());

        HttpRequest.request(this, url, paramMap, new GradeCalendarCallback(this));
    }

    /**
     * 填充学生年级列表
     */
    public void showGradeList(JSONObject jsonObject) {
        try {
            // 返回的学生年级列表
            gradeList = new ArrayList();
            // getJSONArray throws JSONException when "data" is missing or is not an array; the
            // catch below then skips setAdapter, and the list view keeps its previous adapter.
            JSONArray array = jsonObject.getJSONArray("data");
            JSONObject obj = null;
            for (int i = 0; i < array.length(); i++) {
                Map map = new HashMap();
                // Each element must be a JSON object; otherwise the cast throws
                // ClassCastException, which the catch below does not handle.
                obj = (JSONObject) array.get(i);
                // obj.get throws JSONException for a missing key, which aborts the whole list.
                // toString turns numbers into text and JSON null into "null".
                String name = obj.get("name").toString();
                String classname = obj.get("classname").toString();
                String classroomname = obj.get("classroomname").toString();
                String periodstarttime = obj.get("periodstarttime").toString();
                String periodendtime = obj.get("periodendtime").toString();

                JSONArray teachersArray = obj.getJSONArray("teachers");

                map.put("name", name);
                map.put("classname", classname);
                map.put("classroomname", classroomname);
                map.put("periodstarttime", periodstarttime);
                map.put("periodendtime", periodendtime);
                // Each teacher is reduced to a one-entry map holding only "teachername".
                List teacherList = new ArrayList();// 教师列表
                for (int j = 0; j < teachersArray.length(); j++) {
                    JSONObject teachObj = (JSONObject) teachersArray.get(j);
                    Map teacherMap = new HashMap();
                    String teachername = teachObj.get("teachername").toString();
                    teacherMap.put("teachername", teachername);
                    teacherList.add(teacherMap);
                }
                map.put("teachers", teacherList);
                gradeList.add(map);
            }
            // The grade rows carry period start and end times, while the calendar rows use the
            // same adapter type but carry time-cycle lists instead.
            ListAdapter adapter = new ClassListAdapter2(this, gradeList);
            gradeListView.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 填充学生课程列表
     */
    public void showCalendarList(JSONObject jsonObject) {
        try {
            // 返回的学生课程列表
            classList = new ArrayList();
            JSONArray array = jsonObject.getJSONArray("data");
            JSONObject obj = null;
            for (int i = 0; i < array.length(); i++) {
                Map map = new HashMap();
                obj = (JSONObject) array.get(i);
                String name = obj.get("name").toString();
                String classname = obj.get("classname").toString();
                String classroomname = obj.get("classroomname").toString();

                JSONArray teachersArray = obj.getJSONArray("teachers");

                map.put("name", name);
                map.put("classname", classname);
                map.put("classroomname", classroomname);
                List teacherList = new ArrayList();// 教师列表
                for (int j = 0; j < teachersArray.length(); j++) {
                    JSONObject teachObj = (JSONObject) teachersArray.get(j);
                    Map teacherMap = new HashMap();
                    String teachername = teachObj.get("teachername").toString();
                    teacherMap.put("teachername", teachername);
                    teacherList.add(teacherMap);
                }
                map.put("teachers", teacherList);

                // 返回的周期课程列表
                JSONArray timeCyclingsArray = obj.getJSONArray("timecyclings");
                List timecyclings = new ArrayList();
                for (int j = 0; j < timeCyclingsArray.length(); j++) {
                    JSONObject timeCyclingsObj = (JSONObject) timeCyclingsArray.get(j);
                    String weekdate = timeCyclingsObj.get("weekdate").toString();
                    String starttime = timeCyclingsObj.get("starttime").toString();
                    String endtime = timeCyclingsObj.get("endtime").toString();
                    Map timeCyclingsMap = new HashMap();
                    timeCyclingsMap.put("weekdate", weekdate);
                    timeCyclingsMap.put("starttime", starttime);
                    timeCyclingsMap.put("endtime", endtime);
                    timecyclings.add(timeCyclingsMap);
                }
                map.put("timecyclings", timecyclings);

                // 返回的非周期课程列表
                JSONArray timeDeCyclingsArray = obj.getJSONArray("timedecyclings");
                List timedecyclings = new ArrayList();
                for (int j = 0; j < timeDeCyclingsArray.length(); j++) {
                    JSONObject timeDeCyclingsObj = (JSONObject) timeDeCyclingsArray.get(j);
                    String date = timeDeCyclingsObj.get("date").toString();
                    String starttime = timeDeCyclingsObj.get("starttime").toString();
                    String endtime = timeDeCyclingsObj.get("endtime").toString();
                    Map timeDeCyclingsMap = new HashMap();
                    timeDeCyclingsMap.put("date", date);
                    timeDeCyclingsMap.put("starttime", starttime);
                    timeDeCyclingsMap.put("endtime", endtime);
                    timedecyclings.add(timeDeCyclingsMap);
                }
                map.put("timedecyclings", timedecyclings);
                classList.add(map);
            }
            // Bound only after every class has parsed, so a failure partway through never shows a
            // partial list.
            ListAdapter adapter = new ClassListAdapter2(this, classList);
            calendarClassListView.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 标题栏
     */
    public void initTitle() {
        // These ids belong to the shared list title bar included in this layout.
        titleText = (TextView) findViewById(R.id.id_fragment_list_title_textview);
        titleText.setText("学员课程");
        cancelButton = (ImageView) findViewById(R.id.id_fragment_list_cancelBtn);
        cancelButton.setOnClickListener(new GradeCancelListener(this));
    }
}

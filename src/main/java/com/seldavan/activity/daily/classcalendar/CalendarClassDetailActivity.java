/*
 * Shows one lesson of a class, loaded by its calendar class id, and lets the user manage who
 * attends it. Every onResume calls loadDetail, which posts the id, turns the response into the
 * detail map and hands it to showDetail. showDetail fills the header and splits the students into
 * the class list and the trial list, each with its own adapter. The two tabs only toggle which
 * list is visible. Edit, grade, chooser and removal all work from the last loaded detail, and a
 * removal triggers another loadDetail.
 */
package com.seldavan.activity.daily.classcalendar;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ChooseStudentCalendarAdapter_1;
import com.seldavan.activity.daily.gradeManage.GradeDetailNewActivity;
import com.seldavan.databinding.ActivityCalendarClassDetail1Binding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 课日程详情: one lesson of a class (the "calendarclassid" extra) with its time, room, teachers and
 * theme, and its students in two tabs: class students and trial students (studenttype "2").
 */
public class CalendarClassDetailActivity extends BaseActivity<ActivityCalendarClassDetail1Binding> {

    /**
     * Taken once from the launching intent and sent with every request and every screen opened
     * from here.
     */
    private String calendarClassId;
    /**
     * Null until the first load succeeds; the buttons that read it do nothing before then.
     */
    private Map<String, Object> detail;
    /**
     * Filled by showDetail with every student whose studenttype is not "2", shown in the class
     * tab.
     */
    private final List<Map<String, String>> students = new ArrayList<>();
    /**
     * Students whose studenttype is "2", shown in the trial tab.
     */
    private final List<Map<String, String>> demoStudents = new ArrayList<>();
    /**
     * One adapter per tab, each bound to its own list view, so switching tabs never rebinds data.
     */
    private ChooseStudentCalendarAdapter_1 studentAdapter, demoAdapter;
    /**
     * Remembers the visible tab so openStudentChooser knows which kind of student to pick.
     */
    private boolean demoTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calendarClassId = getIntent().getStringExtra("calendarclassid");
        setupTitleOnly("课程详情");
        studentAdapter = new ChooseStudentCalendarAdapter_1(context);
        demoAdapter = new ChooseStudentCalendarAdapter_1(context);
        binding.idCalendarClassDetailListview.setAdapter(studentAdapter);
        binding.idCalendarClassDetailListviewDemo.setAdapter(demoAdapter);
        // Both lists share one handler, which reads the row from whichever list was pressed.
        binding.idCalendarClassDetailListview.setOnItemLongClickListener(this::onStudentLongClick);
        binding.idCalendarClassDetailListviewDemo.setOnItemLongClickListener(this::onStudentLongClick);
        binding.idCalendarClassDetailStudentTag1.setOnClickListener(v -> switchTab(false));
        binding.idCalendarClassDetailStudentTag2.setOnClickListener(v -> switchTab(true));
        binding.idCalendarClassDetailSetLayout.setOnClickListener(this::openEdit);
        binding.idCalendarClassDetailSkip.setOnClickListener(this::openGrade);
        binding.idCalendarClassDetailState.setOnClickListener(this::openAdjustHistory);
        binding.idCalendarClassDetailStudentAddClickLayout.setOnClickListener(this::openStudentChooser);
        // Starts on the class tab. The lists stay empty until loadDetail, called from onResume,
        // returns.
        switchTab(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Edit, stop, adjust and the student chooser all change the lesson, so it is reloaded on
        // every return.
        loadDetail();
    }

    private void switchTab(boolean demo) {
        // Showing one list hides the other. The active tab gets the orange text and the visible
        // triangle, and the other tab gets the grey text.
        demoTab = demo;
        binding.idCalendarClassDetailListview.setVisibility(demo ? View.GONE : View.VISIBLE);
        binding.idCalendarClassDetailStudentTriangle1.setVisibility(demo ? View.INVISIBLE : View.VISIBLE);
        binding.idCalendarClassDetailListviewDemo.setVisibility(demo ? View.VISIBLE : View.GONE);
        binding.idCalendarClassDetailStudentTriangle2.setVisibility(demo ? View.VISIBLE : View.INVISIBLE);
        binding.idCalendarClassDetailStudentTag1Tv.setTextColor(getResources().getColor(demo ? R.color.color_515567 : R.color.color_f26b3e));
        binding.idCalendarClassDetailStudentTag2Tv.setTextColor(getResources().getColor(demo ? R.color.color_f26b3e : R.color.color_515567));
    }

    private void loadDetail() {
        // A new map built from the shared base parameters, so adding the id never alters
        // App.requestParams.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("calendarclassid", calendarClassId);
        PostRequestManager.post(context, RequestUrl.CALENDAR_CLASS_LIST_DETAIL.getFullUrl(), paramMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                RespCodeAndMsg resp = handleResponse(response);
                // On a non-zero code the message is shown and the previous detail and lists are
                // kept as they were.
                if (resp.getCode() != 0) {
                    showToast(resp.getMsg());
                    return;
                }
                // Plain keys map to themselves. Teachers and students map to the fields to take
                // from each of their elements.
                Map<String, Object> keyMap = new ArrayMap<>();
                for (String key : new String[]{"gradeid", "gradename", "classid", "classname", "classroomid", "classroomname",
                        "theme", "status", "date", "periodid", "periodstarttime", "periodendtime"}) {
                    keyMap.put(key, key);
                }
                keyMap.put("teachers", Arrays.asList("teacherrole", "teachertqid", "teachername", "teachermobileno"));
                keyMap.put("students", Arrays.asList("studentid", "studentname", "studenttype", "studentsignature", "leavestatus"));
                detail = JsonUtils.extractMap(response, keyMap);
                showDetail();
            }
        });
    }

    private void showDetail() {
        String date = (String) detail.get("date");
        String start = (String) detail.get("periodstarttime");
        String end = (String) detail.get("periodendtime");
        binding.idCalendarItemGradeName.setText((String) detail.get("gradename"));
        binding.idCalendarClassDetailClassname.setText("课程:" + detail.get("classname"));
        binding.idCalendarClassDetailClassroomname.setText("课室:" + detail.get("classroomname"));
        binding.idCalendarClassDetailTeachersname.setText("老师:" + StringUtil.joinTeacherNames((List) detail.get("teachers"), ","));
        binding.idCalendarClassDetailTheme.setText((String) detail.get("theme"));
        // The date arrives as yyyyMMdd and is shown as yyyy-MM-dd followed by the short weekday
        // name.
        binding.idCalendarClassDetailDate.setText(DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "yyyy-MM-dd")
                + " " + DateFormatUtil.getWeekShortName(date, "yyyyMMdd"));
        // Times arrive as HHmm, so "0930" and "1100" show as 09:30-11:00.
        binding.idCalendarClassDetailTime.setText(DateFormatUtil.convertDateFormat(start, "HHmm", "HH:mm")
                + "-" + DateFormatUtil.convertDateFormat(end, "HHmm", "HH:mm"));
        // 0 normal, 1 stopped, 2 adjusted (the adjusted state opens its record).
        String status = (String) detail.get("status");
        binding.idCalendarClassDetailCourseState.setVisibility("1".equals(status) || "2".equals(status) ? View.VISIBLE : View.GONE);
        // The icon is chosen even while hidden: only "1" gets the stop icon, and every other
        // status gets the adjust icon, which is seen only for "2".
        binding.idCalendarClassDetailCourseState.setBackgroundResource("1".equals(status) ? R.mipmap.ic_stop_course : R.mipmap.ic_adjust_course);
        binding.idCalendarClassDetailState.setText("1".equals(status) ? "已停课" : "2".equals(status) ? "已调课" : "");

        // Cleared first because this runs on every reload; without it the students would be listed
        // twice.
        students.clear();
        demoStudents.clear();
        List<Map<String, Object>> all = (List<Map<String, Object>>) detail.get("students");
        // A missing students list is treated as empty, so both tabs show a count of 0.
        for (Map<String, Object> student : all == null ? new ArrayList<Map<String, Object>>() : all) {
            // The raw Map lets the same entry objects go into the String-typed lists; their values
            // are not converted.
            Map stringMap = student;
            ("2".equals(student.get("studenttype")) ? demoStudents : students).add(stringMap);
        }
        binding.idCalendarClassDetailStudentTag1Tv.setText("班级学员(" + students.size() + ")");
        binding.idCalendarClassDetailStudentTag2Tv.setText("试听学员(" + demoStudents.size() + ")");
        binding.idClassFixationCount.setText(String.valueOf(students.size()));
        // The end time is the 8-digit date followed by the 4-digit end time, 12 characters in all.
        // It is given to the adapters only when both parts are present.
        if (!StringUtil.isBlank(date) && !StringUtil.isBlank(end)) {
            studentAdapter.setClassEndTime(date + end);
            demoAdapter.setClassEndTime(date + end);
        }
        studentAdapter.setData(students);
        demoAdapter.setData(demoStudents);
    }

    private boolean onStudentLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The row comes from the list that was pressed, so removal works the same in either tab.
        Map<String, String> student = (Map<String, String>) parent.getItemAtPosition(position);
        new DeleteTipDialog(context, "是否把学员(" + student.get("studentname") + ")从该课日程中移除？",
                v -> deleteStudent(student.get("studentid"))).showDialog();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    private void deleteStudent(String studentId) {
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("calendarclassid", calendarClassId);
        paramMap.put("studentid", studentId);
        PostRequestManager.post(context, RequestUrl.CALENDAR_CLASS_STUDENT_DEL.getFullUrl(), paramMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                RespCodeAndMsg resp = handleResponse(response);
                if (resp.getCode() == 0) {
                    // On success the whole lesson is reloaded, so the lists and both tab counts
                    // reflect the removal.
                    loadDetail();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    /**
     * The class tab picks from signed students, the trial tab from all students; the chooser adds
     * them to this lesson itself.
     */
    private void openStudentChooser(View view) {
        if (detail == null) {
            return;
        }
        Intent intent = new Intent(context, ChooseStudentByCalendarActivity.class);
        // The trial tab sends studenttype 0 and choosetype "1"; the class tab sends 1 and "2".
        intent.putExtra("studenttype", demoTab ? 0 : 1);
        intent.putExtra("choosetype", demoTab ? "1" : "2");
        intent.putExtra("calendarclassid", calendarClassId);
        intent.putExtra("gradeid", (String) detail.get("gradeid"));
        // The lesson's students as last loaded, both tabs together, go to the chooser.
        intent.putExtra("chosestudent", (Serializable) detail.get("students"));
        startActivity(intent);
    }

    private void openEdit(View view) {
        if (detail == null) {
            return;
        }
        Intent intent = new Intent(context, CalendarClassEditActivity.class);
        // Each header field is copied as a String extra under its own key. A missing key gives a
        // null extra.
        for (String key : new String[]{"gradeid", "gradename", "classname", "classroomid", "classroomname", "theme",
                "status", "date", "periodid", "periodstarttime", "periodendtime"}) {
            intent.putExtra(key, (String) detail.get(key));
        }
        intent.putExtra("teachers", (Serializable) detail.get("teachers"));
        intent.putExtra("calendarclassid", calendarClassId);
        startActivity(intent);
    }

    private void openGrade(View view) {
        // Nothing opens when the lesson has no grade id.
        if (detail == null || StringUtil.isBlank((String) detail.get("gradeid"))) {
            return;
        }
        Intent intent = new Intent(context, GradeDetailNewActivity.class);
        intent.putExtra("gradeid", (String) detail.get("gradeid"));
        startActivity(intent);
    }

    /**
     * Needs only the calendar class id, so it works even before the detail has loaded.
     */
    private void openAdjustHistory(View view) {
        Intent intent = new Intent(context, AdjustClassHistoryActivity.class);
        intent.putExtra("calendarclassid", calendarClassId);
        startActivity(intent);
    }
}

/*
 * Reloads the grade from the server on every resume and redraws it. onCreate wires two adapters
 * and the buttons, and onResume calls loadGradeDetail. That method keeps selected reply keys in
 * gradeData, and showGrade then draws the labels and rebuilds both student lists. Row callbacks
 * turn positions into entries of those lists: deletes post to the server and reload, while the
 * other actions open further screens. A grade deleted from the edit screen closes this one through
 * onActivityResult.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.GradeDetailArrageStudentAdapter;
import com.seldavan.activity.adapter.GradeDetailStudentAdapter;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.activity.house.RowOfStudentActivity;
import com.seldavan.databinding.ActivityGradeDetailNewBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 班级详情: a grade (the "gradeid" extra) with its course, room, teachers and times, its students
 * in class and its waiting (queued, status "1") students.
 */
public class GradeDetailNewActivity extends BaseActivity<ActivityGradeDetailNewBinding> {

    /** Reload on the next resume; cleared while a delete confirmation handles its own reload. */
    public boolean needRefresh = true;

    /**
     * Read once from the gradeid extra. It is sent with every request and passed to every screen
     * opened from here.
     */
    private String gradeId;
    /**
     * Null until the first successful load. openAddStudent checks for that, and showGrade reads
     * every label from it.
     */
    private Map<String, Object> gradeData;
    /**
     * Final and refilled in place by showGrade, so the adapter and the row callbacks always work
     * on the same list object.
     */
    private final List<Map<String, Object>> activeStudents = new ArrayList<>();
    private final List<Map<String, Object>> queuedStudents = new ArrayList<>();
    private GradeDetailStudentAdapter studentAdapter;
    private GradeDetailArrageStudentAdapter queueAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gradeId = getIntent().getStringExtra("gradeid");
        setupTitleOnly("班级详情");

        // Each callback turns a row position into the map at that position in activeStudents, so
        // rows must follow that list's order, which setData in showGrade provides.
        studentAdapter = new GradeDetailStudentAdapter(context);
        studentAdapter.setOnClickDelListener(position -> deleteStudent(activeStudents.get(position)));
        studentAdapter.setOnUpgradeListener(position -> openUpgrade(activeStudents.get(position)));
        studentAdapter.setOnModiUpgradeListener(position -> openModifyUpgrade(activeStudents.get(position)));
        binding.idGradeDetailListview.setAdapter(studentAdapter);

        // Queue rows map into queuedStudents the same way. A row click places that waiting student
        // through the add screen.
        queueAdapter = new GradeDetailArrageStudentAdapter(context);
        queueAdapter.setOnClickDelListener(position -> deleteStudent(queuedStudents.get(position)));
        queueAdapter.setOnRowClickListener(position -> openAddStudent(queuedStudents.get(position)));
        queueAdapter.setOnClickDetailListener(position -> openStudentInfo(queuedStudents.get(position)));
        binding.idGradeDetailRowListview.setAdapter(queueAdapter);

        binding.idGradeDetailGradeinfoStudentTextview.setOnClickListener(v -> switchTab(false));
        binding.idGradeDetailGradeinfoStudentRowTextview.setOnClickListener(v -> switchTab(true));
        binding.idGradeDetailGradeinfoSetLayout.setOnClickListener(this::openEdit);
        binding.idGradeDetailSkip.setOnClickListener(this::openCalendarList);
        // Null selects the plain add mode, which passes the current in-class students along.
        binding.idGradeDetailStudentAddLayout.setOnClickListener(v -> openAddStudent(null));
        // Starts on the in-class tab. Data arrive later, from onResume, which runs after onCreate.
        switchTab(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A grade deleted from the edit screen finishes this one before it resumes.
        if (needRefresh && !isFinishing()) {
            loadGradeDetail();
        }
        // Reset after the check, so a false value skips exactly one reload.
        needRefresh = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The edit screen returns "delete" when the grade itself was deleted.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null && "delete".equals(data.getStringExtra("delete"))) {
            // Any other result, including a normal return from editing, is left to onResume, which
            // reloads the grade.
            finish();
        }
    }

    /**
     * Shows one list and hides the other with GONE, while the underline views use INVISIBLE so the
     * tab bar keeps its layout. The active label takes color_f26b3e and the other color_515567, so
     * switchTab(true) highlights the waiting tab.
     */
    private void switchTab(boolean queue) {
        binding.idGradeDetailGradeinfoStudentView.setVisibility(queue ? View.INVISIBLE : View.VISIBLE);
        binding.idGradeDetailGradeinfoStudentRowView.setVisibility(queue ? View.VISIBLE : View.INVISIBLE);
        binding.idGradeDetailGradeinfoStudentTextview.setTextColor(getResources().getColor(queue ? R.color.color_515567 : R.color.color_f26b3e));
        binding.idGradeDetailGradeinfoStudentRowTextview.setTextColor(getResources().getColor(queue ? R.color.color_f26b3e : R.color.color_515567));
        binding.idGradeDetailListview.setVisibility(queue ? View.GONE : View.VISIBLE);
        binding.idGradeDetailRowListview.setVisibility(queue ? View.VISIBLE : View.GONE);
    }

    private void loadGradeDetail() {
        // Adds gradeid to a new map built from App.requestParams rather than to the shared
        // parameters.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("gradeid", gradeId);
        PostRequestManager.post(context, RequestUrl.GRADE_LIST_DETAIL.getFullUrl(), paramMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                RespCodeAndMsg resp = handleResponse(response);
                // A non-zero code is a refusal: its message is shown and the previous data stay on
                // screen.
                if (resp.getCode() != 0) {
                    showToast(resp.getMsg());
                    return;
                }
                // keyMap tells JsonUtils.extractMap which reply fields to keep. Plain keys map to
                // themselves, and the four list keys map to the field names wanted in each entry.
                Map<String, Object> keyMap = new ArrayMap<>();
                for (String key : new String[]{"name", "classid", "classname", "classroomid", "classroomname", "consumetypeid",
                        "standardstudentlimit", "demostudentlimit", "startdate", "enddate"}) {
                    keyMap.put(key, key);
                }
                // Students carry status, which showGrade uses to split the lists, and startdate
                // and enddate, which openModifyUpgrade passes on.
                keyMap.put("teachers", Arrays.asList("teacherrole", "teachertqid", "teachername", "teachermobileno"));
                keyMap.put("students", Arrays.asList("studentid", "classfeeremain", "attendrate", "studentname", "customname", "custommobileno", "startdate", "enddate", "status"));
                keyMap.put("cyclingtimes", Arrays.asList("weekdate", "periodid", "starttime", "endtime"));
                keyMap.put("decyclingtimes", Arrays.asList("date", "periodid", "starttime", "endtime"));
                gradeData = JsonUtils.extractMap(response, keyMap);
                showGrade();
            }
        });
    }

    private void showGrade() {
        // Labels read gradeData directly, so a value it lacks prints as null after the label.
        binding.idGradeDetailGradeName.setText((String) gradeData.get("name"));
        binding.idGradeDetailClassName.setText("课程:" + gradeData.get("classname"));
        binding.idGradeDetailClassroomName.setText("课室:" + gradeData.get("classroomname"));
        binding.idGradeDetailTeachers.setText("老师:" + StringUtil.joinTeacherNames((List) gradeData.get("teachers"), ","));
        binding.idGradeDetailTime.setText(GradeUtils.buildScheduleText((List) gradeData.get("cyclingtimes"), (List) gradeData.get("decyclingtimes")));

        // Both lists are cleared first so a reload does not duplicate rows. They are refilled
        // rather than replaced because the adapters' callbacks index these same objects.
        activeStudents.clear();
        queuedStudents.clear();
        List<Map<String, Object>> students = (List<Map<String, Object>>) gradeData.get("students");
        // A reply with no students leaves both lists empty, and both counts read 0.
        if (students != null) {
            // Status "1" means waiting, and any other value, including a missing one, counts as in
            // class. For example, statuses 0, 1, 1 give one in class and two waiting.
            for (Map<String, Object> student : students) {
                ("1".equals(student.get("status")) ? queuedStudents : activeStudents).add(student);
            }
        }
        // The in-class label shows its count over standardstudentlimit, for example 在读学员(12/20),
        // while the waiting label shows only its own count.
        binding.idGradeDetailGradeinfoStudentTextview.setText("在读学员(" + activeStudents.size() + "/" + gradeData.get("standardstudentlimit") + ")");
        binding.idGradeDetailGradeinfoStudentRowTextview.setText("等位学员(" + queuedStudents.size() + ")");
        binding.idClassTempCount.setText("试听/临时上限:" + gradeData.get("demostudentlimit"));
        // Class name and grade end date are set before setData, so they are in place when the new
        // rows arrive.
        studentAdapter.setClassName((String) gradeData.get("classname"));
        studentAdapter.setGradeEndDate((String) gradeData.get("enddate"));
        studentAdapter.setData(activeStudents);
        queueAdapter.setData(queuedStudents);
    }

    /**
     * Serves both lists. On success the whole grade is reloaded rather than the row being dropped
     * locally, so the counts and both lists come from the server.
     */
    private void deleteStudent(Map<String, Object> student) {
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("gradeid", gradeId);
        paramMap.put("studentid", student.get("studentid"));
        PostRequestManager.post(context, RequestUrl.GRADE_DEL_STUDENT.getFullUrl(), paramMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                RespCodeAndMsg resp = handleResponse(response);
                if (resp.getCode() == 0) {
                    loadGradeDetail();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    /**
     * Adds a student (student null) or places a waiting one into the class.
     */
    private void openAddStudent(Map<String, Object> student) {
        // Nothing opens before the first load, since classid, enddate and consumetypeid come from
        // gradeData.
        if (gradeData == null) {
            return;
        }
        Intent intent = new Intent(context, GradeDetailRowStudentAddActivity.class);
        intent.putExtra("gradeid", gradeId);
        intent.putExtra("classid", (String) gradeData.get("classid"));
        intent.putExtra("gradeenddate", (String) gradeData.get("enddate"));
        intent.putExtra("consumetypeid", (String) gradeData.get("consumetypeid"));
        // The two modes send different extras. Plain add sends removelist with the in-class
        // students, while placing a waiting student sends its id and name with source "graderow"
        // instead.
        if (student == null) {
            // activeStudents is an ArrayList, so the cast to Serializable holds.
            intent.putExtra("removelist", (Serializable) activeStudents);
        } else {
            intent.putExtra("studentid", (String) student.get("studentid"));
            intent.putExtra("studentname", (String) student.get("studentname"));
            intent.putExtra("source", "graderow");
        }
        // Started without expecting a result; the reload happens in onResume when this screen
        // comes back to the front.
        startActivity(intent);
    }

    private void openStudentInfo(Map<String, Object> student) {
        Intent intent = new Intent(context, CustomStudentInfoActivity.class);
        intent.putExtra("studentid", (String) student.get("studentid"));
        intent.putExtra("studentname", (String) student.get("studentname"));
        startActivity(intent);
    }

    /** 升班: arranges the student into another grade. */
    private void openUpgrade(Map<String, Object> student) {
        // Only the student's id and name go along; this grade is not passed.
        Intent intent = new Intent(context, RowOfStudentActivity.class);
        intent.putExtra("studentid", (String) student.get("studentid"));
        intent.putExtra("studentname", (String) student.get("studentname"));
        startActivity(intent);
    }

    /** 修改升班: changes the student's dates in this grade. */
    private void openModifyUpgrade(Map<String, Object> student) {
        // Reached only from an in-class row, and rows exist only after showGrade has used
        // gradeData. It passes the grade's dates and the student's own dates as read at click
        // time.
        Intent intent = new Intent(context, GradeMotifyUpgradeActivity.class);
        intent.putExtra("gradeid", gradeId);
        intent.putExtra("consumetypeid", (String) gradeData.get("consumetypeid"));
        intent.putExtra("gradestartdate", (String) gradeData.get("startdate"));
        intent.putExtra("gradeenddate", (String) gradeData.get("enddate"));
        intent.putExtra("studentid", (String) student.get("studentid"));
        intent.putExtra("studentname", (String) student.get("studentname"));
        intent.putExtra("studentstartdate", (String) student.get("startdate"));
        intent.putExtra("studentenddate", (String) student.get("enddate"));
        startActivity(intent);
    }

    /**
     * Opened for a result under 101, the code onActivityResult checks to close this screen when
     * the grade was deleted there.
     */
    private void openEdit(View view) {
        Intent intent = new Intent(context, GradeEditActivity.class);
        intent.putExtra("gradeid", gradeId);
        startActivityForResult(intent, 101);
    }

    /**
     * Passes only gradeid, and no result is expected.
     */
    private void openCalendarList(View view) {
        Intent intent = new Intent(context, CalendarListActivity.class);
        intent.putExtra("gradeid", gradeId);
        startActivity(intent);
    }
}

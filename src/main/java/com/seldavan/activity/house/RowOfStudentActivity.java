/*
 * Collects a student and a grade, then hands both to GradeDetailRowStudentAddActivity. The student
 * either comes in the intent's studentid and studentname extras or is picked in
 * ChooseStudentActivity, and the grade is picked in GradeListNewActivity. onActivityResult routes
 * the three screens' results by request code and ignores any result that is not OK, keeping
 * earlier choices. showGrade fills and reveals the class block that onCreate hides. When the add
 * screen returns OK, this screen closes too.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldavan.BaseActivity;
import com.seldavan.activity.daily.gradeManage.GradeDetailRowStudentAddActivity;
import com.seldavan.activity.daily.gradeManage.GradeListNewActivity;
import com.seldavan.activity.daily.gradeManage.GradeUtils;
import com.seldavan.activity.util.ChooseStudentActivity;
import com.seldavan.databinding.ActivityRowOfStudentBinding;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 排课: a signed student (given by the caller or picked here) and a grade; the contract and the
 * dates are then set in GradeDetailRowStudentAddActivity, which adds the student to the grade.
 */
public class RowOfStudentActivity extends BaseActivity<ActivityRowOfStudentBinding> {

    /**
     * These codes must differ from one another so onActivityResult can route each result.
     */
    private static final int REQ_STUDENT = 102;
    private static final int REQ_GRADE = 103;
    private static final int REQ_ADD = 104;

    /**
     * This stays blank until a student is given or picked, and onNextClick refuses to continue
     * while it is blank.
     */
    private String studentId;
    private String studentName;
    /**
     * This stays null until a grade is picked. showGrade and onNextClick read name, classname,
     * classroomname, teachers, cyclingtimes, decyclingtimes, gradeid, classid and enddate from it.
     */
    private Map<String, Object> grade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right-hand title text is wired to onNextClick.
        setupTitleWithRightText("排课", "下一步", this::onNextClick);
        studentId = getIntent().getStringExtra("studentid");
        studentName = getIntent().getStringExtra("studentname");
        // A student given by the caller stays fixed; otherwise one is picked here.
        if (StringUtil.isBlank(studentId)) {
            // The name row is clickable only in this branch, so a student given by the caller
            // cannot be replaced.
            binding.idRowOfStudentStudentNameLayout.setOnClickListener(this::openStudentChooser);
        } else {
            binding.idRowOfStudentNameTv.setText(studentName);
        }
        binding.idRowOfStudentStudentGradeLayout.setOnClickListener(this::openGradeChooser);
        // The block stays hidden until showGrade has filled it.
        binding.idClassDetail.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser keeps the current student and grade. data is read only after this
        // check, since it can be null on cancel.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_STUDENT:
                studentId = data.getStringExtra("studentid");
                studentName = data.getStringExtra("studentname");
                binding.idRowOfStudentNameTv.setText(studentName);
                break;
            case REQ_GRADE:
                // The extra is cast without a check, so it must be a Map<String, Object>; any
                // other type throws ClassCastException.
                grade = (Map<String, Object>) data.getSerializableExtra("gradeinfo");
                showGrade();
                break;
            case REQ_ADD:
                // OK from the add screen means the student was added. A cancel returns here with
                // the choices kept.
                finish();
                break;
        }
    }

    private void openStudentChooser(View v) {
        Intent intent = new Intent(context, ChooseStudentActivity.class);
        intent.putExtra("studenttype", 1);
        startActivityForResult(intent, REQ_STUDENT);
    }

    private void openGradeChooser(View v) {
        Intent intent = new Intent(context, GradeListNewActivity.class);
        // The grade list in picking mode hands the chosen grade back in "gradeinfo".
        intent.putExtra("fromSubscribeClass", true);
        startActivityForResult(intent, REQ_GRADE);
    }

    private void showGrade() {
        // Each value is cast to String. A missing key gives null, which the TextView shows as
        // empty text.
        binding.idRowOfStudentGradeTv.setText((String) grade.get("name"));
        binding.idRowOfStudentClassNameTv.setText((String) grade.get("classname"));
        binding.idRowOfStudentClassRoomTv.setText((String) grade.get("classroomname"));
        binding.idRowOfStudentTeacherTv.setText(StringUtil.joinTeacherNames((List<Map<String, Object>>) grade.get("teachers"), "/"));
        // The schedule text is built from both the cyclingtimes and the decyclingtimes lists.
        binding.idRowOfCalendarClassTv.setText(GradeUtils.buildScheduleText((List<Map<String, Object>>) grade.get("cyclingtimes"),
                (List<Map<String, Object>>) grade.get("decyclingtimes")));
        binding.idClassDetail.setVisibility(View.VISIBLE);
    }

    private void onNextClick(View v) {
        // The student is checked before the grade, so with neither chosen only the student toast
        // shows.
        if (StringUtil.isBlank(studentId)) {
            showToast("请选择学员");
            return;
        }
        if (grade == null) {
            showToast("请选择班级");
            return;
        }
        Intent intent = new Intent(context, GradeDetailRowStudentAddActivity.class);
        intent.putExtra("gradeid", (String) grade.get("gradeid"));
        intent.putExtra("classid", (String) grade.get("classid"));
        // The grade's enddate is passed under the name gradeenddate.
        intent.putExtra("gradeenddate", (String) grade.get("enddate"));
        intent.putExtra("studentid", studentId);
        intent.putExtra("studentname", studentName);
        // The student is already chosen, so the add screen keeps it fixed. No consume type is passed,
        // as from the queued students' arrange button, so the add screen checks the class hours.
        intent.putExtra("source", "graderow");
        // Started for a result so REQ_ADD can close this screen once the add screen returns OK.
        startActivityForResult(intent, REQ_ADD);
    }
}

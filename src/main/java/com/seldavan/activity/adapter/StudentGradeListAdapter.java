/*
 * Binds one class row for a student: name, course, classroom, standard student count, teachers,
 * deduction contract and schedule text. It also shows or hides two action buttons by user rights.
 * The skip button opens the grade detail screen and re-checks the grade-management right when
 * clicked. The modify button forwards the row position to a listener registered through
 * setModiClickListener. openGradeDetail reads its row from the inherited data list by position at
 * click time.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.daily.gradeManage.GradeDetailNewActivity;
import com.seldavan.activity.daily.gradeManage.GradeUtils;
import com.seldavan.databinding.StudentGradeListLayoutBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;

import java.util.List;
import java.util.Map;

public class StudentGradeListAdapter extends SeldaVanBaseAdapter<StudentGradeListLayoutBinding> {

    /**
     * Callback for the modify button; it receives only the row position.
     */
    public interface OnModiClickListener {
        void onModiClick(int position);
    }

    /**
     * Stays null until setModiClickListener is called.
     */
    private OnModiClickListener modiClickListener;

    public StudentGradeListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, StudentGradeListLayoutBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        String className = (String) item.get("name");
        String courseName = (String) item.get("classname");
        String classroomName = (String) item.get("classroomname");
        String productname = (String) item.get("productname");
        // A missing standardstudentcount shows as 0.
        int studentNumber = item.get("standardstudentcount") == null ? 0 : (int) item.get("standardstudentcount");
        // Teacher names are joined with "/" for the teacher line.
        String teachers = StringUtil.joinTeacherNames((List<Map<String, Object>>) item.get("teachers"), "/");

        // Cyclic and non-cyclic schedule lists are combined into one text; a blank result later
        // selects the no-schedule warning.
        String times = GradeUtils.buildScheduleTextSpaced(
                (List<Map<String, Object>>) item.get("cyclingtimes"),
                (List<Map<String, Object>>) item.get("decyclingtimes"));

        itemViewBinding.idItemGradeSelectClassName.setText(className);
        // The class name is the only bolded field.
        TextViewUtil.makeBold(itemViewBinding.idItemGradeSelectClassName);
        itemViewBinding.idItemGradeSelectCourseName.setText(courseName);
        itemViewBinding.idItemGradeSelectClassroomName.setText(classroomName);
        itemViewBinding.idItemGradeSelectStudentNumber.setText("学生：" + studentNumber);
        itemViewBinding.idItemGradeSelectTeaccherName.setText("老师：" + teachers);

        // Rights are read on every bind, so a change in rights takes effect when rows are rebound.
        boolean isHaveRightGrade = UserRightUtil.hasRight(FunctionCodeUtil.right_grade_manage.getCode());
        boolean isHaveRightContract = UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class.getCode());
        // The skip button appears with either right, but openGradeDetail acts only with the
        // grade-management right. With only the arrange-class right, the button shows and the
        // click does nothing.
        if (isHaveRightGrade || isHaveRightContract) {
            itemViewBinding.idItemGradeSelectSkip.setVisibility(View.VISIBLE);
        } else {
            itemViewBinding.idItemGradeSelectSkip.setVisibility(View.GONE);
        }
        // The modify button needs the arrange-class right alone.
        if (isHaveRightContract) {
            itemViewBinding.idItemGradeSelectModi.setVisibility(View.VISIBLE);
        } else {
            itemViewBinding.idItemGradeSelectModi.setVisibility(View.GONE);
        }

        // A blank product name shows as "--".
        if (StringUtil.isBlank(productname)) productname = "--";
        itemViewBinding.idItemGradeSelectCourseContract.setText("扣课合同：" + productname);
        if (!StringUtil.isBlank(times)) {
            itemViewBinding.idItemGradeSelectDate.setTextColor(context.getResources().getColor(R.color.color_70bf41));
            itemViewBinding.idItemGradeSelectDate.setText(times);
        } else {
            // Opaque red in ARGB form, used only for the no-schedule warning.
            itemViewBinding.idItemGradeSelectDate.setTextColor(0xffff0000);
            itemViewBinding.idItemGradeSelectDate.setText("*没有安排上课时间");
        }


        // Both lambdas capture the position at bind time, not the item itself.
        itemViewBinding.idItemGradeSelectSkip.setOnClickListener(view -> openGradeDetail(position, view));
        itemViewBinding.idItemGradeSelectModi.setOnClickListener(view -> onModiClick(position, view));
    }

    private void openGradeDetail(int position, View v) {
        // The right is re-checked at click time, independent of the button's visibility.
        if (!UserRightUtil.hasRight(FunctionCodeUtil.right_grade_manage.getCode())) return;
        Intent intent = new Intent(context, GradeDetailNewActivity.class);
        // The position indexes the data list as it stands when clicked, so the list must still
        // hold that row at that index.
        Map<String, Object> item = data.get(position);
        intent.putExtra("gradeid", (String) item.get("gradeid"));
        context.startActivity(intent);
    }

    private void onModiClick(int position, View v) {
        // Clicks before a listener is set are ignored.
        if (modiClickListener != null) {
            modiClickListener.onModiClick(position);
        }
    }

    public void setModiClickListener(OnModiClickListener onModiClickListener) {
        this.modiClickListener = onModiClickListener;
    }

}

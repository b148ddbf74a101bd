/*
 * Binds one student row per item: name, customer name and mobile number, plus grade rows inflated
 * into a container. Tapping the student area opens the student info screen with the student id.
 * Tapping a grade row opens the grade detail screen with the grade id. The item's "isunfold"
 * string decides whether one grade or all grades are built. The more-layout flips that flag and
 * calls notifyDataSetChanged, so bindItem rebuilds the row.
 */
package com.seldavan.activity.workbench.studentClassHourRemind;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.daily.gradeManage.GradeDetailNewActivity;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.databinding.ItemStudentClassHourRemindBinding;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

class StudentClassHourRemindAdapter extends SeldaVanBaseAdapter<ItemStudentClassHourRemindBinding> {

    StudentClassHourRemindAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemStudentClassHourRemindBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        itemViewBinding.idStudentClassHourRemindItemStudentName.setText((String) item.get("name"));
        itemViewBinding.idStudentClassHourRemindItemCustomName.setText((String) item.get("customname"));
        itemViewBinding.idStudentClassHourRemindItemNo.setText((String) item.get("mobileno"));

        itemViewBinding.idStudentClassHourRemindItemStudentLayout.setOnClickListener(view -> {
            openStudentInfo(item, view);
        });

        // Unchecked cast of the list built by parseStudentList in the activity.
        final List<Map<String, Object>> grades = (List<Map<String, Object>>) item.get("grades");
        // Folded items show only the first grade
        final int size = StringUtil.isEqual((String) item.get("isunfold"), "0") ? 1 : grades.size();
        // Each bind rebuilds the inner rows from scratch. Without clearing, binding the same
        // container again would stack duplicate grade rows.
        itemViewBinding.idStudentClassHourRemindItemGradesLayout.removeAllViews();

        for (int i = 0; i< size; i++) {
            Map<String, Object> grade = grades.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_student_class_hour_remind_inner_item, null);
            ((TextView)view.findViewById(R.id.id_item_student_class_hour_inner_item_grade_name)).setText((String) grade.get("gradename"));
            ((TextView)view.findViewById(R.id.id_item_student_class_hour_inner_item_class)).setText((String) grade.get("classname"));
            ((TextView)view.findViewById(R.id.id_item_student_class_hour_inner_item_classroom)).setText((String) grade.get("classroomname"));
            ((TextView)view.findViewById(R.id.id_item_student_class_hour_inner_item_contract)).setText(String.format("扣课合同：%s", (String) grade.get("productname")));
            ((TextView)view.findViewById(R.id.id_item_student_class_hour_inner_item_desc)).setText(String.format("需要%s课时，剩余%s课时", StringUtil.formatHourString((String) grade.get("balanceneeded")), StringUtil.formatHourString((String) grade.get("balance"))));
            // Hides the separator under the last built row only. With size 3 it shows at i 0 and 1
            // and hides at i 2. With size 1 it hides at i 0.
            view.findViewById(R.id.id_item_student_class_hour_inner_item_separator).setVisibility(i == (size - 1) ? View.GONE : View.VISIBLE);
            view.setOnClickListener(v -> {
                openGradeDetail(grade, v);
            });
            itemViewBinding.idStudentClassHourRemindItemGradesLayout.addView(view);
        }

        // A single grade has nothing to unfold, so the toggle is hidden and no listener is set.
        if (grades.size() == 1) {
            itemViewBinding.idStudentClassHourRemindItemMoreLayout.setVisibility(View.GONE);
        } else {
            itemViewBinding.idStudentClassHourRemindItemMoreLayout.setVisibility(View.VISIBLE);
            // Set again on every bind, so the listener always captures the item currently bound to
            // this row.
            itemViewBinding.idStudentClassHourRemindItemMoreLayout.setOnClickListener(view -> {
                toggleUnfold(item, view);
            });
            // A folded item shows "展开" (expand) with the down arrow. An unfolded one shows "收起"
            // (collapse) with the other arrow.
            if (StringUtil.isEqual((String) item.get("isunfold"), "0")) {
                itemViewBinding.idStudentClassHourRemindItemMoreText.setText("展开");
                itemViewBinding.idStudentClassHourRemindItemMoreImg.setImageResource(R.mipmap.ic_data_class_arrays_count_dowm);
            } else {
                itemViewBinding.idStudentClassHourRemindItemMoreText.setText("收起");
                itemViewBinding.idStudentClassHourRemindItemMoreImg.setImageResource(R.mipmap.ic_data_class_arrays_count);
            }
        }
    }

    private void openStudentInfo(Map item, View view) {
        String studentId = (String) item.get("studentid");
        Intent intent = new Intent(context, CustomStudentInfoActivity.class);
        // The student id is passed as a string extra under the key "studentid".
        intent.putExtra("studentid", studentId);
        context.startActivity(intent);
    }

    private void openGradeDetail(Map grade, View view) {
        String gradeId = (String) grade.get("gradeid");
        Intent intent = new Intent(context, GradeDetailNewActivity.class);
        // The grade id is passed as a string extra under the key "gradeid".
        intent.putExtra("gradeid", gradeId);
        context.startActivity(intent);
    }

    private void toggleUnfold(Map item, View view) {
        // "0" becomes "1", and any other value, including null, becomes "0". notifyDataSetChanged
        // then makes bindItem read the new flag and rebuild the grade rows.
        item.put("isunfold", StringUtil.isEqual((String) item.get("isunfold"), "0") ? "1" : "0");
        notifyDataSetChanged();
    }
}

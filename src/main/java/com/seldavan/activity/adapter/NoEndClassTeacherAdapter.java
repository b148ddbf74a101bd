/*
 * Binds rows of a class's student list for staff, showing attendance status and sales adviser and
 * choosing among seven view types. Four user rights are read once at construction. Together with a
 * row's permissions field, they decide which rows count as actionable. The same rule is applied
 * again when the status or the name is tapped. Permitted sign-in taps go to a registered callback,
 * and permitted name taps open the student-info screen with the class id and name set by the host.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.seldavan.R;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.databinding.ItemNoEndClassTeacherBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;

import java.util.List;
import java.util.Map;

public class NoEndClassTeacherAdapter extends SeldaVanBaseAdapter<ItemNoEndClassTeacherBinding> {

    private String startStatus = "";
    /**
     * Used only as extras of the student-info intent; they stay empty until setCalendarClass or
     * setCalendarClassId runs.
     */
    private String calendarClassId = "", className = "";
    /**
     * All four rights are read once here, so later right changes need a new adapter.
     */
    private final boolean canSuperModify,
            canSignStudent,
            canLeave,
            canArrangeDemo;

    public NoEndClassTeacherAdapter(Context context, List<Map<String, Object>> data) {
        super(context, data);

        canSuperModify = UserRightUtil.hasRight(FunctionCodeUtil.right_super_modi.getCode());
        canSignStudent = UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_sign_student.getCode());
        canLeave = UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_leave.getCode());
        canArrangeDemo = UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class_demo.getCode());
    }

    public void setStartStatus(String startstatus) {
        startStatus = startstatus;
    }

    public void setCalendarClass(String calendarclassid, String classname) {
        calendarClassId = calendarclassid;
        className = classname;
    }

    /**
     * Replaces only the id; className keeps its earlier value.
     */
    public void setCalendarClassId(String calendarclassid) {
        calendarClassId = calendarclassid;
    }

    @Override
    public int getViewTypeCount() {
        // Codes run 0 to 6, and getItemViewType never returns 0.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // A row is actionable under super-modify, under leave plus sign rights together, or under
        // arrange-demo when its permissions field is "1". Actionable signed, leave and
        // already-on-leave rows get 5, 1 and 2; non-actionable ones get 6. Example: status "2",
        // only arrange-demo, permissions "0" gives 6.
        Map<String, Object> entity = getItem(position);
        String studentstatus = (String) entity.get("studentstatus");
        String permissions = (String) entity.get("permissions"); // 权限
        // studentstatus must be present here; a missing value stops with an AssertionError.
        if (studentstatus == null) {
            throw new AssertionError();
        }
        switch (studentstatus) {
            case "1":
                // 已签到
                if (canSuperModify || (canLeave && canSignStudent)) {
                    return 5;
                } else {
                    if (canArrangeDemo && "1".equals(permissions)) {
                        return 5;
                    } else {
                        return 6;
                    }
                }
            case "2":
                // 请假
                if (canSuperModify || (canLeave && canSignStudent)) {
                    return 1;
                } else {
                    if (canArrangeDemo && "1".equals(permissions)) {
                        return 1;
                    } else {
                        return 6;
                    }
                }
            case "3":
                // 已请假
                if (canSuperModify || (canLeave && canSignStudent)) {
                    return 2;
                } else {
                    if (canArrangeDemo && "1".equals(permissions)) {
                        return 2;
                    } else {
                        return 6;
                    }
                }
            default:
                // Unsigned rows: a non-blank startStatus outside "0", "1" and "2" (e.g. "9") gives
                // 3; those three values or a blank one give 6.
                if (!"2".equals(startStatus) && !"1".equals(startStatus) && !"0".equals(startStatus) && !StringUtil.isBlank(startStatus) ) {
                    if ("".equals(startStatus)) {
                        return 4;
                    } else {
                        return 3;
                    }
                } else {
                    return 6;
                }
        }
    }

    @Override
    public void bindItem(int position, ItemNoEndClassTeacherBinding itemViewBinding, Map<String, Object> entity) {
        super.bindItem(position, itemViewBinding, entity);
        String sales = (String) entity.get("sales"); // 顾问
        String studentname = (String) entity.get("studentname");
        String studentid = (String) entity.get("studentid");
        String permissions = (String) entity.get("permissions"); // 权限

        itemViewBinding.idItemEndClassStudentName.setText(studentname); // 学员姓名

        String statusText = "";
        // String.valueOf lets a missing status reach the default branch here rather than throwing.
        String studentstatus = String.valueOf(entity.get("studentstatus"));
        // Cleared on every bind, so a recycled view keeps a sign-in listener only while it shows
        // an unsigned row.
        itemViewBinding.idStatusLayout.setOnClickListener(null);

        if ("1".equals(studentstatus)) {
            // 已签到
            statusText = "已签到";
            itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
            itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
            itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_70bf41));
        } else {

            switch (studentstatus) {
                case "2":
                    // 请假
                    itemViewBinding.idLeaveStatus.setVisibility(View.VISIBLE);
                    itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                    itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_ec5d57));
                    statusText = "请假";
                    break;
                case "3":
                    // 已请假
                    itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
                    itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                    itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_ec5d57));
                    statusText = "已请假";
                    break;
                default:
                    itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
                    statusText = "签到";
                    itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.drawable.shape_rectangle_unabcent);
                    itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_999999));

                    // Only unsigned rows become tappable; the permission rule is checked at tap
                    // time in signStudent, not while binding.
                    itemViewBinding.idStatusLayout.setOnClickListener(v -> signStudent(studentid, position, permissions, v));
                    break;
            }

        }

        // 显示顾问
        itemViewBinding.idItemEndClassTimeTexview.setText("销售顾问: " + (StringUtil.isBlank(sales) ? "--" : sales));
        itemViewBinding.idItemEndClassStudentStatus.setText(statusText);

        // 点击名称打开学员详情界面
        itemViewBinding.idNameLayout.setOnClickListener(v -> openStudentInfo(studentid, permissions, v));
    }

    /**
     * Permitted taps go to the listener, and do nothing if none is set; all other taps show a
     * toast saying the user may not act on this student.
     */
    private void signStudent(String studentid, int position, String permissions, View v) {
        // 签到
        if (canSuperModify || (canLeave && canSignStudent)) {
            if (studentSignClick != null) {
                studentSignClick.onSignRequested(studentid, position);
            }
        } else {
            if (canArrangeDemo && "1".equals(permissions)) {
                if (studentSignClick != null) {
                    studentSignClick.onSignRequested(studentid, position);
                }
            } else {
                Toast.makeText(context, "抱歉，您无权对此学员进行操作！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uses the same rule as signStudent; permitted taps open CustomStudentInfoActivity with the
     * student id plus the calendar class id and name.
     */
    private void openStudentInfo(String studentid, String permissions, View v) {
        // 查看学员信息
        if (canSuperModify || (canLeave && canSignStudent)) {
            Intent intent = new Intent(context, CustomStudentInfoActivity.class);
            intent.putExtra("studentid", studentid);
            intent.putExtra("calendarclassid", calendarClassId);
            intent.putExtra("classname", className);
            context.startActivity(intent);
        } else {
            if (canArrangeDemo && "1".equals(permissions)) {
                Intent intent = new Intent(context, CustomStudentInfoActivity.class);
                intent.putExtra("studentid", studentid);
                intent.putExtra("calendarclassid", calendarClassId);
                intent.putExtra("classname", className);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "抱歉，您无权对此学员进行操作！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private StudentSignClick studentSignClick;
    public void setStudentSignClick(StudentSignClick studentSignClick) {
        this.studentSignClick = studentSignClick;
    }

    public interface StudentSignClick {
        /**
         * Gets only the student id and the row position; no URL or flag is passed, unlike the
         * student adapter's callback.
         */
        void onSignRequested(String studentId, int position);
    }

}

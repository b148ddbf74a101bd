/*
 * Lists leave requests. Each row shows the student, the customer name and phone, the course, the
 * date and period, and a status label. The row data is handed to the base adapter through its
 * constructor. Tapping the student area opens CustomStudentInfoActivity with the student and class
 * identifiers; tapping the class area opens CalendarClassDetailActivity for the row's
 * calendarclassid.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.daily.classcalendar.CalendarClassDetailActivity;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.databinding.ItemLeaveStudentListBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class LeaveStudentListAdapter extends SeldaVanBaseAdapter<ItemLeaveStudentListBinding> {

    public LeaveStudentListAdapter(Context context, List<Map<String, Object>> data){
        super(context, data);
    }

    @Override
    public void bindItem(int position, ItemLeaveStudentListBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        String studentid = (String) item.get("studentid");
        String studentname = (String) item.get("studentname");
        // leavestatus must be an Integer. The value 2 shows the on-leave label in grey; any other
        // value shows the pending label in green.
        int leavestatus = (int)item.get("leavestatus");
        String customname = (String) item.get("customname");
        String mobileno = (String) item.get("mobileno");
        String calendarclassid = (String) item.get("calendarclassid");
        String classname = (String) item.get("classname");
        String date = (String) item.get("date");
        String periodstarttime = (String) item.get("periodstarttime");
        String periodendtime = (String) item.get("periodendtime");
        if(leavestatus == 2) {
            itemViewBinding.idItemLeaveStudentListLeaveState.setText("已请假");
            itemViewBinding.idItemLeaveStudentListLeaveState.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        else {
            itemViewBinding.idItemLeaveStudentListLeaveState.setText("待确认");
            itemViewBinding.idItemLeaveStudentListLeaveState.setTextColor(context.getResources().getColor(R.color.color_70bf41));
        }

        itemViewBinding.idItemLeaveStudentListStudentName.setText(studentname);
        itemViewBinding.idItemLeaveStudentListCustomName.setText(customname);
        // A blank number is replaced by placeholder text so the field is never empty.
        itemViewBinding.idItemLeaveStudentListPhoneNumber.setText(StringUtil.isBlank(mobileno)?"号码未录入":mobileno);
        itemViewBinding.idItemLeaveStudentListCourseName.setText(classname);

        // The date is converted from yyyyMMdd to yyyy-MM-dd. The times are converted from HHmm to
        // HH:mm and joined with "-", so "0900" and "1030" give "09:00-10:30".
        itemViewBinding.idItemLeaveStudentListDate.setText(DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "yyyy-MM-dd"));
        itemViewBinding.idItemLeaveStudentListTime.setText(DateFormatUtil.convertDateFormat(periodstarttime, "HHmm", "HH:mm") + "-"
                + DateFormatUtil.convertDateFormat(periodendtime, "HHmm", "HH:mm"));

        // Both handlers capture this row's values at bind time, so a tap uses the values from the
        // most recent bind.
        itemViewBinding.idStudentLayout.setOnClickListener(v -> openStudentInfo(studentid, studentname, calendarclassid, classname, v));
        itemViewBinding.idClassLayout.setOnClickListener(v -> openClassDetail(calendarclassid, v));
    }


    /**
     * The extras carry the student id and name plus the class id and name, so the info screen
     * knows which class the leave belongs to.
     */
    private void startStudentInfoActivity(String studentid, String studentname, String calendarclassid, String classname, View v){
        Intent intent = new Intent(context,CustomStudentInfoActivity.class);
        intent.putExtra("studentid",studentid);
        intent.putExtra("studentname",studentname);
        intent.putExtra("calendarclassid",calendarclassid);
        intent.putExtra("classname",classname);
        context.startActivity(intent);
    }

    private void openClassDetail(String calendarclassid, View v){
        Intent intent = new Intent(context,CalendarClassDetailActivity.class);
        intent.putExtra("calendarclassid",calendarclassid);
        context.startActivity(intent);
    }

    /**
     * This public method forwards all its arguments unchanged, so the same navigation can be
     * started from outside a row tap.
     */
    public void openStudentInfo(String studentid, String studentname, String calendarclassid, String classname, View v){
        startStudentInfoActivity(studentid, studentname, calendarclassid, classname, v);
    }
}

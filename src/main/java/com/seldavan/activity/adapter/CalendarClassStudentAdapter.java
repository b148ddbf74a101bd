/*
 * Binds a session row for a student: time, class, room, teachers, grade, a stopped or rescheduled
 * badge, a leave-request status and one action button. The button shows only when the user holds
 * the leave right and the session is still open. Its label and color follow leavestatus: 2 offers
 * revoking and 1 offers confirming. A click re-reads leavestatus and hands the row to the optional
 * ApproveClickListener.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.CalendarClassStudentAdapterItemBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;

import java.util.List;
import java.util.Map;

public class CalendarClassStudentAdapter extends SeldaVanBaseAdapter<CalendarClassStudentAdapterItemBinding> {

    /**
     * This listener is optional; while it is null, clicks on the leave button do nothing.
     */
    private ApproveClickListener approveListener;

    public CalendarClassStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, CalendarClassStudentAdapterItemBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);

        String periodstarttime = (String) item.get("periodstarttime");
        String periodendtime = (String) item.get("periodendtime");
        String gradename = (String) item.get("name");
        String timeStr = DateFormatUtil.convertDateFormat(periodstarttime, "HHmm", "HH:mm") + "-" + DateFormatUtil.convertDateFormat(periodendtime, "HHmm", "HH:mm");
        itemViewBinding.idCalendarClassAdapterItemTime.setText(timeStr);
        itemViewBinding.idCalendarClassAdapterItemClassname.setText((String) item.get("classname"));
        itemViewBinding.idCalendarClassAdapterItemClassroomname.setText(item.get("classroomname") + "");
        itemViewBinding.idCalendarClassAdapterItemTeachers.setText("老师:" + StringUtil.joinTeacherNames((List<Map<String, Object>>) item.get("teachers"), "/"));
        itemViewBinding.idCalendarClassAdapterItemGradename.setText(gradename);

        int status = (int) item.get("status");// 0:默认 1：停课 2：调课

        if (status == 1) {
            itemViewBinding.idClassStatus.setVisibility(View.VISIBLE);
            itemViewBinding.idClassStatus.setBackgroundResource(R.mipmap.ic_stop_course);
        } else if (status == 2) {
            itemViewBinding.idClassStatus.setVisibility(View.VISIBLE);
            itemViewBinding.idClassStatus.setBackgroundResource(R.mipmap.ic_adjust_course);
        } else {
            itemViewBinding.idClassStatus.setVisibility(View.GONE);
        }

        // The right is checked on every bind, so a change in the user's rights takes effect the
        // next time the row is bound.
        boolean isHaveRightGrade = UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_leave.getCode());

        //权限控制
        if (isHaveRightGrade && (int) item.get("isclose") == 0 && "0".equals(item.get("classhourclose"))) {
            // isclose is unboxed as an int but classhourclose is compared with the string "0".
            // Both keys must carry those types for the button to show.
            itemViewBinding.idCalendarClassItemLeaveBtn.setVisibility(View.VISIBLE);
        } else {
            itemViewBinding.idCalendarClassItemLeaveBtn.setVisibility(View.GONE);
        }

        // The leave status is decided apart from button visibility. A row can therefore show its
        // status line while the button stays hidden, because the right is missing or the session
        // is closed.
        if ((int) item.get("leavestatus") == 2) {
            itemViewBinding.idCalendarClassItemLeaveLayout.setVisibility(View.VISIBLE);
            itemViewBinding.idCalendarClassItemLeaveState.setText("已请假");
            itemViewBinding.idCalendarClassItemLeaveBtn.setText("撤销");
            itemViewBinding.idCalendarClassItemLeaveBtn.setBackgroundResource(R.drawable.shape_delete_btn);
        } else if ((int) item.get("leavestatus") == 1) {
            itemViewBinding.idCalendarClassItemLeaveLayout.setVisibility(View.VISIBLE);
            itemViewBinding.idCalendarClassItemLeaveState.setText("待确定");
            itemViewBinding.idCalendarClassItemLeaveBtn.setText("确定");
            itemViewBinding.idCalendarClassItemLeaveBtn.setBackgroundResource(R.color.color_70bf41);
        } else {
            // Any leavestatus other than 1 or 2 hides the status line and leaves the button's
            // label and background unchanged.
            itemViewBinding.idCalendarClassItemLeaveLayout.setVisibility(View.GONE);
        }

        // A fresh listener is set on every bind, so a reused button always acts on the item and
        // position it currently shows.
        itemViewBinding.idCalendarClassItemLeaveBtn.setOnClickListener(view -> {
            onLeaveButtonClick(item, position, view);
        });

        String theme = (String) item.get("theme");
        if (StringUtil.isBlank(theme)) {
            itemViewBinding.idItemCalendarClassThemeLayout.setVisibility(View.GONE);
        } else {
            itemViewBinding.idItemCalendarClassThemeLayout.setVisibility(View.VISIBLE);
        }
        itemViewBinding.idItemCalendarClassTheme.setText(theme);
    }

    /**
     * Reads leavestatus again when the click happens. Status 2 calls onRevoke. Status 1 calls
     * onConfirm with the position and classfee turned into a string, where a missing fee becomes
     * "null". Any other value does nothing.
     */
    private void onLeaveButtonClick(Map item, int position, View view) {
        if ((int) item.get("leavestatus") == 2) {
            if (this.approveListener != null) {
                this.approveListener.onRevoke(item);
            }

        } else if ((int) item.get("leavestatus") == 1) {
            String classfee = item.get("classfee") + "";

            if (this.approveListener != null) {
                this.approveListener.onConfirm(position, classfee, item);
            }
        }
    }

    public void setApproveListener(ApproveClickListener approveClickListener) {
        this.approveListener = approveClickListener;
    }

    /**
     * Receives the two leave actions. The adapter changes no data itself; it only reports which
     * row was acted on.
     */
    public interface ApproveClickListener {
        void onConfirm(int position, String classfee, Map<String, Object> item);

        void onRevoke(Map<String, Object> item);
    }
}

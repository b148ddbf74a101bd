/*
 * Binds one scheduled-lesson row in a student's leave list and routes its action button by
 * leavestatus: 0 offers leave, 1 offers confirm, 2 offers cancel. It formats the lesson date and
 * period, a countdown to the start, a stop or adjust badge from status, the class fee, the
 * operator, the leave time and the theme. The leave and confirm path runs through onApproveClick,
 * which reads the row position back from the button tag and the fee text from a view two parents
 * up, then calls the approve listener. The cancel path hands studentid and id to the cancel
 * listener. Both listeners live in fields set through the two setters.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.databinding.ItemStudentLeaveNewBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;

import java.util.Map;

public class StudentLeaveAdapterNew extends SeldaVanBaseAdapter<ItemStudentLeaveNewBinding> {

    public interface ApproveClickListener {
        /**
         * Receives the position parsed from the button tag, the fee text as displayed, and the raw
         * item map.
         */
        void onApprove(int position, String classFee, Map<String, Object> item);
    }

    public interface OnCancleClick {
        /**
         * Receives the student id, the record id and the bound position.
         */
        void onCancel(String studentId, String id, int position);
    }

    private ApproveClickListener approveListener;
    private OnCancleClick cancelListener;

    public StudentLeaveAdapterNew(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemStudentLeaveNewBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        String id = (String) item.get("id");
        String studentid = (String) item.get("studentid");
        String dateStr = (String) item.get("date");
        String periodstarttimeStr = (String) item.get("periodstarttime");
        String periodendtimeStr = (String) item.get("periodendtime");
        String starttime = DateFormatUtil.convertDateFormat(periodstarttimeStr, "HHmm", "HH:mm");
        String endtime = DateFormatUtil.convertDateFormat(periodendtimeStr, "HHmm", "HH:mm");
        String date = DateFormatUtil.convertDateFormat(dateStr, "yyyyMMdd", "yyyy-MM-dd");
        itemViewBinding.idItemStudentLeaveTime.setText(date + "  " + starttime + "-" + endtime + "  ");
        TextViewUtil.makeBold(itemViewBinding.idItemStudentLeaveTime);
        itemViewBinding.idItemStudentLeaveClassname.setText((String) item.get("gradename"));
        itemViewBinding.idGradeItemClassroomName.setText((String) item.get("name"));
        // Both codes are unboxed, so a missing value throws NullPointerException.
        int leavestatus = (int) item.get("leavestatus");
        int status = (int) item.get("status");

        // The start instant is the yyyyMMdd date followed by the HHmm period start, parsed as one
        // yyyyMMddHHmm value. The day and hour parts come from separate calls.
        int surplusday = DateFormatUtil.daysUntil(dateStr + periodstarttimeStr, "yyyyMMddHHmm");
        int surplushour = DateFormatUtil.hoursRemainder(dateStr + periodstarttimeStr, "yyyyMMddHHmm");

        // Negative parts, which occur once the start has passed, are clamped to zero for display.
        surplusday = Math.max(surplusday, 0);

        surplushour = Math.max(surplushour, 0);

        // This stays in milliseconds and is negative once the lesson has started.
        long remainingMillis = DateFormatUtil.parseDate(dateStr + periodstarttimeStr, "yyyyMMddHHmm").getTime() - System.currentTimeMillis();
        String min = "0";
        // The minute part is computed only when more than one minute remains; otherwise min stays
        // "0" without a unit. For example, 5 minutes 30 seconds is 330000 ms, which becomes 5
        // minutes, and 5 % 60 = 5 gives "05分". After division the variable holds minutes, not
        // milliseconds.
        if (remainingMillis > 60000L) {
            remainingMillis /= 60000L;
            long minutePart = remainingMillis % 60L;
            if (minutePart < 10L) {
                min = "0" + remainingMillis % 60L + "分";
            } else {
                min = remainingMillis % 60L + "分";
            }
        }
        // Status 1 shows the stop badge, 2 the adjust badge, and any other value hides it.
        switch (status) {
            case 1:
                itemViewBinding.idClassStatus.setVisibility(View.VISIBLE);
                itemViewBinding.idClassStatus.setBackgroundResource(R.mipmap.ic_stop_course);
                break;
            case 2:
                itemViewBinding.idClassStatus.setVisibility(View.VISIBLE);
                itemViewBinding.idClassStatus.setBackgroundResource(R.mipmap.ic_adjust_course);
                break;
            default:
                itemViewBinding.idClassStatus.setVisibility(View.GONE);
                break;
        }


        // This countdown text can be replaced by the two checks below, and the later check wins.
        itemViewBinding.idItemStudentLeaveSurplustime.setText("距离开课时间: " + surplusday + "天" + surplushour + "小时" + min);
        // remainingMillis is negative only when it skipped the division above, so this means the
        // start has passed within the current hour.
        if (surplusday == 0 && surplushour == 0 && remainingMillis < 0) {
            itemViewBinding.idItemStudentLeaveSurplustime.setText("上课中");
        }
        // Checked last, so a lesson past its period end shows as ended even if it also matched the
        // in-class case.
        if (System.currentTimeMillis() > DateFormatUtil.parseDate(dateStr + periodendtimeStr, "yyyyMMddHHmm").getTime()) {
            itemViewBinding.idItemStudentLeaveSurplustime.setText("已结束");
        }
        itemViewBinding.idItemStudentLeaveClassfee.setTag("textimput" + position);
        String classfeestr = String.valueOf(item.get("classfee"));
        // Only whitespace-only text defaults to "100"; a missing fee arrives as "null" and is not
        // replaced.
        classfeestr = "".equals(classfeestr.trim()) ? "100" : classfeestr;
        itemViewBinding.idItemStudentLeaveClassfee.setText(StringUtil.formatHourString(classfeestr));
        // tag is "<leavestatus>image<position>", read back by onApproveClick
        itemViewBinding.idItemStudentLeaveClassfeeBtn.setTag(leavestatus + "image" + position);
        // Statuses 0 and 1 share this setup, then status 0 overrides the status text, button text
        // and background. Status 0 also makes the end layout INVISIBLE, so it keeps its space.
        if (leavestatus == 0 || leavestatus == 1) {
            itemViewBinding.idItemStudentLeaveClassfeeBtn.setOnClickListener(view -> onApproveClick(item, view));
            itemViewBinding.idItemStudentLeaveStatusTv.setText("待确认");
            itemViewBinding.idItemStudentLeaveStatusTv.setTextColor(context.getResources().getColor(R.color.color_70bf41));
            itemViewBinding.idItemStudentLeaveClassfeeBtn.setText("确认");
            itemViewBinding.idItemStudentLeaveClassfeeBtn.setBackgroundResource(R.drawable.shape_buy_sure_btn);
            itemViewBinding.idItemStudentLeaveClassfeeBtn.setVisibility(View.VISIBLE);
            itemViewBinding.idItemStudentLeaveEndLayout.setVisibility(View.VISIBLE);
            if (leavestatus == 0) {
                itemViewBinding.idItemStudentLeaveStatusTv.setText("");
                itemViewBinding.idItemStudentLeaveClassfeeBtn.setText("请假");
                itemViewBinding.idItemStudentLeaveClassfeeBtn.setBackgroundResource(R.drawable.shape_circle_job_bg_orange);
                itemViewBinding.idItemStudentLeaveEndLayout.setVisibility(View.INVISIBLE);
            }
        } else if (leavestatus == 2) {
            // Status 2 binds the cancel handler instead. Any status other than 0, 1 or 2 leaves
            // the button's listener, text and visibility as they were.
            itemViewBinding.idItemStudentLeaveClassfeeBtn.setOnClickListener(view -> onCancelClick(studentid, id, position, view));
            itemViewBinding.idItemStudentLeaveStatusTv.setText("已请假");
            itemViewBinding.idItemStudentLeaveStatusTv.setTextColor(context.getResources().getColor(R.color.color_999999));
            itemViewBinding.idItemStudentLeaveClassfeeBtn.setVisibility(View.VISIBLE);
            itemViewBinding.idItemStudentLeaveClassfeeBtn.setText("撤销");
            itemViewBinding.idItemStudentLeaveClassfeeBtn.setBackgroundResource(R.drawable.shape_delete_btn);
            itemViewBinding.idItemStudentLeaveEndLayout.setVisibility(View.VISIBLE);
        }


        itemViewBinding.idItemStudentLeaveOprate.setText((String) item.get("operator"));
        String leavetime = (String) item.get("leavetime");
        // A blank leave time clears the field rather than leaving earlier text.
        if (!StringUtil.isBlank(leavetime)) {
            itemViewBinding.idItemStudentLeaveYear.setText(DateFormatUtil.convertDateFormat(leavetime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm "));
        } else {
            itemViewBinding.idItemStudentLeaveYear.setText("");
        }
        String theme = (String) item.get("theme");
        // The theme row is hidden entirely when there is no theme.
        if (StringUtil.isBlank(theme)) {
            itemViewBinding.idItemStudentLeaveThemeLayout.setVisibility(View.GONE);
        } else {
            itemViewBinding.idItemStudentLeaveThemeLayout.setVisibility(View.VISIBLE);
            itemViewBinding.idItemStudentLeaveTheme.setText(theme);
        }
    }

    private void onApproveClick(Map item, View v) {
        // The tag starts with leavestatus, so a leading "2" marks a row in leave status and the
        // click is ignored.
        if (v.getTag().toString().startsWith("2")) return;

        // Skips the one-digit status plus "image", six characters in all; for example "1image7"
        // gives "7". A two-digit status would break this parse.
        String pos = v.getTag().toString().substring(6);
        // The fee TextView is found two parents above the button, so the layout must keep that
        // nesting with a LinearLayout at that level or the cast fails.
        TextView classfeeTextView = ((LinearLayout) v.getParent().getParent()).findViewById(R.id.id_item_student_leave_classfee);

        // The fee passed on is the formatted on-screen text, not the raw classfee value.
        approveListener.onApprove(Integer.parseInt(pos), classfeeTextView.getText().toString(), item);
    }

    private void onCancelClick(String studentid, String id, int position, View v) {
        // Cancel clicks are ignored until a listener is set.
        if (cancelListener == null) return;
        cancelListener.onCancel(studentid, id, position);
    }

    public void setApproveClickListener(ApproveClickListener approveClickListener) {
        this.approveListener = approveClickListener;
    }

    public void setCancelClickListener(OnCancleClick onCancleClick) {
        this.cancelListener = onCancleClick;
    }

}

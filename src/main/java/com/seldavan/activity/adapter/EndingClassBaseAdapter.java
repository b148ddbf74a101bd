/*
 * Binds one class-session card per row map: class, classroom, time range, course, optional theme,
 * teachers, start status, a course-status icon, the date with its weekday, and demo-student
 * counts. It then hands the formal-student line to bindNormalText in the subclass. When no single
 * date is selected, rows are grouped under date headers. A header shows on row 0 and on each row
 * whose date differs from the row before, and those positions are recorded in a list that callers
 * can read. Row maps carry dates as "yyyyMMdd" strings, times as "HHmm" strings and statuses as
 * Integer values.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.databinding.ItemEndingClassBaseBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract class EndingClassBaseAdapter extends SeldaVanBaseAdapter<ItemEndingClassBaseBinding>{
    /**
     * Positions of rows that show a date header. The constructor seeds 0, binding adds more
     * without duplicates, and the getter hands out this live list rather than a copy.
     */
    private final List<Integer> timeHeaderPositions = new ArrayList<>();

    /**
     * When non-blank, every card hides its date header and uses a 15dp top gap instead.
     */
    private String selectDate;
    public EndingClassBaseAdapter(Context context){
        super(context);
        if(!timeHeaderPositions.contains(0)){
            timeHeaderPositions.add(0);
        }
    }

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;

    }

    public List<Integer> getTimeHeaderPositions() {
        return timeHeaderPositions;
    }

    @Override
    public void bindItem(int position, ItemEndingClassBaseBinding itemViewBinding, Map<String, Object> dataMap) {
        super.bindItem(position, itemViewBinding, dataMap);
        TextViewUtil.makeBold(itemViewBinding.idEndingClassClass);
        String date = (String) dataMap.get("date");

        // Each branch sets both the header visibility and the top margin, because a recycled view
        // keeps the last values it was given; cards without a header get a 15dp gap.
        if(!StringUtil.isBlank(selectDate)) {
            itemViewBinding.idEndingClassTimeLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemViewBinding.idClickLayout.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dip2px(context, 15);
            itemViewBinding.idClickLayout.setLayoutParams(layoutParams);

        }else{
            // Rows with dates A, A, B show headers at positions 0 and 2. The comparison parses
            // both dates, so row maps must hold parseable "yyyyMMdd" strings.
            if(position > 0){
                Map<String, Object> preDataMap = getItem(position - 1);
                String preDate = (String)preDataMap.get("date");
                if(preDate != null){
                    Date  preDay = DateFormatUtil.parseDate(preDate, "yyyyMMdd");
                    Date day = DateFormatUtil.parseDate(date, "yyyyMMdd");
                    if(preDay.compareTo(day) == 0){    //日期相同
                        itemViewBinding.idEndingClassTimeLayout.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemViewBinding.idClickLayout.getLayoutParams();
                        layoutParams.topMargin = DensityUtil.dip2px(context, 15);
                        itemViewBinding.idClickLayout.setLayoutParams(layoutParams);
                    }else{
                        if(!timeHeaderPositions.contains(position)){
                            timeHeaderPositions.add(position);
                        }
                        itemViewBinding.idEndingClassTimeLayout.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemViewBinding.idClickLayout.getLayoutParams();
                        layoutParams.topMargin = DensityUtil.dip2px(context, 0);
                        itemViewBinding.idClickLayout.setLayoutParams(layoutParams);
                    }
                }
            }else{
                itemViewBinding.idEndingClassTimeLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemViewBinding.idClickLayout.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dip2px(context, 0);
                itemViewBinding.idClickLayout.setLayoutParams(layoutParams);
            }
        }

        String grade = (String)dataMap.get("gradename");//班级
        String classroom = (String) dataMap.get("classroomname"); //教室
        String classname = (String) dataMap.get("classname"); //课程
        String theme = (String) dataMap.get("theme");// 主题
        // Teacher names are read from the "teachername" entry of each item in the teachers list
        // and joined with "/".
        String teachername = StringUtil.joinByKey((List) dataMap.get("teachers"), "teachername", "/");
        String startTime = (String) dataMap.get("periodstarttime");
        String endTime = (String) dataMap.get("periodendtime");
        // For example, "0930" and "1030" give the time text "09:30-10:30".
        String startTimeString =  DateFormatUtil.convertDateFormat(startTime, "HHmm", "HH:mm");
        String endTimeString = DateFormatUtil.convertDateFormat(endTime, "HHmm", "HH:mm");
        String timeStr = startTimeString + "-" + endTimeString;

        // Both values are unboxed without a null check, so every row map must hold startstatus and
        // status as Integer.
        int startstatus = (Integer) dataMap.get("startstatus");

        int status = (Integer) dataMap.get("status");
        // 0 shows "not started" in orange, 1 shows "in class" in green, and any other value shows
        // "ended" in grey.
        switch (startstatus) {
            case 0:
                itemViewBinding.idClassStatus.setText("未开始");
                itemViewBinding.idClassStatus.setTextColor(context.getResources().getColor(R.color.color_f39019));
                break;
            case 1:
                itemViewBinding.idClassStatus.setText("上课中");
                itemViewBinding.idClassStatus.setTextColor(context.getResources().getColor(R.color.color_70bf41));
                break;
            default:
                itemViewBinding.idClassStatus.setText("已结束");
                itemViewBinding.idClassStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                break;

        }

        // 2 shows the adjusted-course icon and 1 the stopped-course icon; any other value hides
        // the icon.
        switch (status) {
            case 2:
                itemViewBinding.idCourseStatus.setVisibility(View.VISIBLE);
                itemViewBinding.idCourseStatus.setBackgroundResource(R.mipmap.ic_adjust_course);
                break;
            case 1:
                itemViewBinding.idCourseStatus.setVisibility(View.VISIBLE);
                itemViewBinding.idCourseStatus.setBackgroundResource(R.mipmap.ic_stop_course);
                break;
            default:
                itemViewBinding.idCourseStatus.setVisibility(View.GONE);
        }


        itemViewBinding.idEndingClassClass.setText(grade); //班级

        itemViewBinding.idEndingClassClassroom.setText("教室: "+classroom);
        itemViewBinding.idEndingClassTime.setText("时间: "+timeStr);
        itemViewBinding.idClassName.setText("课程: "+classname);
        // A blank theme hides the layout; a non-blank theme shows it again.
        if (StringUtil.isBlank(theme)) {
            itemViewBinding.idThemeLayout.setVisibility(View.GONE);
        } else {
            itemViewBinding.idThemeLayout.setVisibility(View.VISIBLE);
            itemViewBinding.idThemeText.setText(theme);
        }

        itemViewBinding.idTeacherName.setText("老师: "+teachername);
        // The same "yyyyMMdd" string feeds the shown date, reformatted as "yyyy-MM-dd", and the
        // short weekday name shown in parentheses.
        String dateP = DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "yyyy-MM-dd") ;
        String weekp = DateFormatUtil.getWeekShortName(date, "yyyyMMdd");
        itemViewBinding.idEndingClassDateTextview.setText(dateP);    //上课日期
        itemViewBinding.idEndingClassWeekTextview.setText("("+weekp+")");
        // Demo counts default to 0 when absent.
        int demostudentcount = (Integer) dataMap.getOrDefault("demostudentcount", 0);
        int demosignaturecount = (Integer) dataMap.getOrDefault("demosignaturecount", 0);
        itemViewBinding.idTryText.setText("试听:" + demostudentcount + " / 签到:" + demosignaturecount);

        // Called last, so the subclass line is filled after all the shared fields.
        bindNormalText(itemViewBinding.idNormalText, dataMap);
    }


    /**
     * Subclasses fill the formal-student summary from the row map, and the base calls this on
     * every bind.
     */
    abstract void bindNormalText(TextView normalText, Map<String, Object> dataMap);
}

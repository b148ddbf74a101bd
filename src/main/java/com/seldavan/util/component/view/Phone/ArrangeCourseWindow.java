/*
 * Floating window for a student who has a class scheduled. It fills the base window's name and
 * student header, then shows the class name, a start time labelled relative to today, the leave
 * count, the remaining hours, and either the latest course feedback or the latest follow-up
 * record. Which of those two appears depends on the two rights the base class loads into rights
 * before bindContent runs. The same rights decide which bottom button expand later hides.
 */
package com.seldavan.util.component.view.Phone;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.house.analyize.FollowAddActivity;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.Date;
import java.util.Map;

class ArrangeCourseWindow extends BasePhoneWindow {

    private TextView followTextView;
    private TextView followNumberView;
    private TextView followTimeView;
    private TextView followSalesView;

    private TextView courseHourView;
    private TextView classNameView;
    private TextView goToClassTimeView;
    private TextView leaveTimeView;


    ArrangeCourseWindow(View anchorView, WindowManager windowManager) {
        super(anchorView, windowManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phone_windows_had_arrange_course;
    }


    @Override
    protected void initViews() {
        followTextView = (TextView) findView(R.id.id_phone_view_fllow_text);
        followTimeView = (TextView) findView(R.id.id_phone_view_fllow_time);
        followNumberView = (TextView) findView(R.id.id_phone_view_fllow_number);
        followSalesView = (TextView) findView(R.id.id_phone_view_fllow_sales);

        courseHourView = (TextView) findView(R.id.id_phone_view_client_student_course_hour);
        classNameView = (TextView) findView(R.id.id_phone_view_client_class_name);
        goToClassTimeView = (TextView) findView(R.id.id_phone_view_go_to_class_time);
        leaveTimeView = (TextView) findView(R.id.id_phone_view_leave_time);

    }


    @Override
    protected void bindContent() {
        super.bindContent();

        // Expects data to carry a "students" map, and every field below is read from it as a
        // string; a missing map fails on the first get.
        Map<String, Object> studentMap = ((Map<String, Object>) data.get("students"));
        String classname = (String) studentMap.get("classname");
        String calendardate = (String) studentMap.get("calendardate");
        String calendarstartperiod = (String) studentMap.get("calendarstartperiod");
        String leavecount = (String) studentMap.get("leavecount");
        String balance = (String) studentMap.get("balance");
        classNameView.setText(classname);


        // calendardate is parsed as yyyyMMdd and rendered twice: dashed for display and compact
        // for comparison with the day strings below.
        Date calendarTime = DateFormatUtil.parseDate(calendardate, "yyyyMMdd");
        String showDate = DateFormatUtil.formatDate(calendarTime, "yyyy-MM-dd");
        String toDate = DateFormatUtil.formatDate(calendarTime, "yyyyMMdd");
        // calendarstartperiod must hold at least four characters in HHmm form; for example "0930"
        // becomes "09:30".
        String startTime = calendarstartperiod.substring(0, 2) + ":" + calendarstartperiod.substring(2, 4);


        // Formatting now and parsing it back drops the time of day, so today is midnight and
        // yesterday is 24 hours earlier.
        Date today = DateFormatUtil.parseDate(DateFormatUtil.formatNow("yyyyMMdd"),"yyyyMMdd");
        Date yesterday = new Date(today.getTime() - 1000 * 24 * 60 * 60);
        String lastDateStr = DateFormatUtil.formatDate(yesterday, "yyyyMMdd");

        // Tomorrow, today and yesterday get a word label instead of a date, and any other day
        // shows the dashed date; each is followed by two spaces and the start time.
        if (toDate.equals(FollowAddActivity.tomorrowDateString())) {
            goToClassTimeView.setText("明天" + "  " + startTime);
        } else if (toDate.equals(DateFormatUtil.formatNow("yyyyMMdd"))) {
            goToClassTimeView.setText("今天" + "  " + startTime);
        } //如果日期和昨天相同
        else if(toDate.equals(lastDateStr)){
            goToClassTimeView.setText("昨天"+"  "+startTime);
        }
        else {
            goToClassTimeView.setText(showDate + "  " + startTime);
        }


        leaveTimeView.setText(leavecount + "次");

        // If balance can't be formatted, the hours view falls back to "0" instead of failing the
        // whole bind.
        String balanceString = "0";
        try {
            balanceString = StringUtil.formatHourString(balance);
        } catch (Exception e) {

        }
        courseHourView.setText(balanceString);


        String feedbacktime = (String) studentMap.get("feedbacktime");
        String feedbackoperator = (String) studentMap.get("feedbackoperator");
        String feedbackcontent = (String) studentMap.get("feedbackcontent");

        // initRights always stores both right codes, so unboxing these gets is safe. With feedback
        // present, the arrange-class right shows the feedback and the parent-follow right alone
        // shows the follow record; with neither right, the views keep their layout text.
        if (!(StringUtil.isBlank(feedbacktime))) {
            //先判断课程反馈的权限,控制反馈显示
            if (rights.get(FunctionCodeUtil.right_arrange_class.getCode()).booleanValue()) {
                followTextView.setText(feedbackcontent);
                followTimeView.setText(DateFormatUtil.formatDate(DateFormatUtil.parseDate(feedbacktime, "yyyyMMdd"), "yyyy-MM-dd"));
                followNumberView.setText("课程反馈");
                followSalesView.setText(feedbackoperator);
            } else if (rights.get(FunctionCodeUtil.right_parent_follow.getCode()).booleanValue()) {
                bindFollowRecord(followTextView, followTimeView, followNumberView, followSalesView, 19);
            }
        } else {
            //判断当前的权限是否可以查看课程反馈,有的话显示无反馈记录
            if (rights.get(FunctionCodeUtil.right_arrange_class.getCode()).booleanValue()) {
                // INVISIBLE keeps the row's space. Without the arrange-class right,
                // bindFollowRecord shows its own placeholder when follow data or the follow right
                // is missing.
                followTextView.setText("无反馈记录");
                followTimeView.setVisibility(View.INVISIBLE);
                followNumberView.setVisibility(View.INVISIBLE);
                followSalesView.setVisibility(View.INVISIBLE);
            } else {    //判断当前有无跟进权限;
                bindFollowRecord(followTextView, followTimeView, followNumberView, followSalesView, 19);
            }
        }
    }

    @Override
    public void expand(String data) {
        // super.expand must run first because it assigns followLayout and leaveLayout, and only
        // when the data container exists. The arrange-class right hides the follow button;
        // otherwise the parent-follow right hides the leave button; with neither right, both stay.
        super.expand(data);
        //controller by rights
        if (rights.get(FunctionCodeUtil.right_arrange_class.getCode()).booleanValue()) {
            followLayout.setVisibility(View.GONE);
        } else if(rights.get(FunctionCodeUtil.right_parent_follow.getCode()).booleanValue()){
            leaveLayout.setVisibility(View.GONE);
        }
    }
}

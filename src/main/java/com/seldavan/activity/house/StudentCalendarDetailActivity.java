/*
 * Shows one class session for one student: its name, room, teachers, date, time and theme, the
 * student's sign-in or leave state, and a list filled from the record response. Launch extras
 * supply the ids, the closed flag and a status that picks a badge. The other display fields come
 * only from loadDetail, which runs on every resume and ends by calling bindDetail. Buttons in a
 * floating menu cancel or approve the student's leave, and each success reloads the detail.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.StduentCalendarDetailAdapter;
import com.seldavan.activity.daily.classcalendar.CalendarClassDetailActivity;
import com.seldavan.databinding.ActivityStudentCalendarDetailBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Collections;

import org.json.JSONObject;

public class StudentCalendarDetailActivity extends BaseActivity<ActivityStudentCalendarDetailBinding> {

    private StduentCalendarDetailAdapter detailAdapter;
    private String theme;
    private String dateText;
    private String timeText;
    private String classroomName;
    private String className;
    private String studentId;
    private String gradeName;
    private String calendarClassId;
    private String teachers;
    private String isClose;
    /**
     * Both status fields hold 0 until a response arrives. optInt also yields 0 when a key is
     * absent, so a missing status reads as not signed.
     */
    private int leaveStatus;
    private int signatureStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calendarClassId = getIntent().getStringExtra("calendarclassid");
        studentId = getIntent().getStringExtra("studentid");
        isClose = getIntent().getStringExtra("isclose");
        String status = getIntent().getStringExtra("status");
        // Status "1" and "2" each show a different badge image, and any other value, including a
        // missing extra, hides the badge.
        if ("1".equals(status)) {
            binding.idClassStatus.setVisibility(View.VISIBLE);
            binding.idClassStatus.setBackgroundResource(R.mipmap.ic_stop_course);
        } else if ("2".equals(status)) {
            binding.idClassStatus.setVisibility(View.VISIBLE);
            binding.idClassStatus.setBackgroundResource(R.mipmap.ic_adjust_course);
        } else {
            binding.idClassStatus.setVisibility(View.GONE);
        }
        this.bindDetail();
        setupTitleOnly("学员课程详情");
        initClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }

    /**
     * The first call, from onCreate, runs before loadDetail has filled these fields. Later calls
     * come after each successful load.
     */
    private void bindDetail() {
        binding.idStudentCalendarClassClassnameTextview.setText(className);
        binding.idStudentCalendarClassClassroomnameTextview.setText("" + classroomName);
        binding.idStudentCalendarClassTeacherTextview.setText(teachers);
        binding.idStudentCalendarClassDateTextview.setText(dateText);
        binding.idStudentCalendarClassTimeTextview.setText(timeText);
        binding.idStudentCalendarClassGradenameTextview.setText(gradeName);
        if (StringUtil.isBlank(theme)) {
            binding.idStudentCalendarDetailThemeLayout.setVisibility(View.GONE);
        } else {
            binding.idStudentCalendarDetailThemeLayout.setVisibility(View.VISIBLE);
        }
        binding.idStudentCalendarDetailTheme.setText(theme);
        binding.idStudentCalendarDetailSkip.setOnClickListener(this::openCalendarClassDetail);
        // Creates the adapter only once, so repeated binds keep the same list adapter and
        // loadDetail can fill it with setData.
        if (detailAdapter == null) {
            detailAdapter = new StduentCalendarDetailAdapter(context);
            binding.idStudentCalendarclassDetailListview.setAdapter(detailAdapter);
        }
    }

    private void openCalendarClassDetail(View v) {
        Intent intent = new Intent(v.getContext(), CalendarClassDetailActivity.class);
        intent.putExtra("calendarclassid", calendarClassId);
        this.startActivity(intent);
    }

    private void initClickListeners() {
        binding.idFloatMenuLayout.setOnClickListener(this::hideFloatMenu);
        binding.idLeaveCancelBtn.setOnClickListener(this::cancelLeave);
        binding.idLeaveApprovBtn.setOnClickListener(this::approveLeave);
        binding.idCancelBtn.setOnClickListener(this::dismissFloatMenu);
    }

    /**
     * Tapping the menu overlay closes it unless the class is closed, that is isClose "1". In that
     * case a toast appears and the menu stays open.
     */
    private void hideFloatMenu(View v) {
        if ("1".equals(isClose)) {
            showToast("已结课, 不能操作");
            return;
        }
        binding.idFloatMenuLayout.setVisibility(View.GONE);
    }

    private void cancelLeave(View v) {
        submitLeaveAction(1);
    }

    private void approveLeave(View v) {
        submitLeaveAction(2);
    }

    private void dismissFloatMenu(View v) {
        binding.idFloatMenuLayout.setVisibility(View.GONE);
    }

    private void loadDetail() {
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("studentid", studentId);
        paramMap.put("calendarclassid", calendarClassId);
        PostRequestManager.postWithLoading(context, RequestUrl.CALENDAR_CLASS_LIST_RECORD.getFullUrl(),
                paramMap, new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Converts the yyyyMMdd date to yyyy-MM-dd and adds the short weekday name
                        // in parentheses.
                        dateText = String.format("%s(%s)",
                                DateFormatUtil.convertDateFormat(jsonObject.optString("date"), "yyyyMMdd", "yyyy-MM-dd"),
                                DateFormatUtil.getWeekShortName(jsonObject.optString("date"), "yyyyMMdd"));
                        theme = jsonObject.optString("theme");
                        leaveStatus = jsonObject.optInt("leavestatus");
                        signatureStatus = jsonObject.optInt("signaturestatus");
                        timeText = DateFormatUtil.convertDateFormat(jsonObject.optString("periodstarttime"), "HHmm", "HH:mm") +
                                "-" + DateFormatUtil.convertDateFormat(jsonObject.optString("periodendtime"), "HHmm", "HH:mm");
                        classroomName = jsonObject.optString("classroomname");
                        className = jsonObject.optString("classname");
                        gradeName = jsonObject.optString("gradename");
                        teachers = StringUtil.joinTeacherNames(JsonUtils.getListByKey(jsonObject, "teachers"), "/");
                        bindDetail();
                        // Both action layouts are hidden first so that a reload never leaves the
                        // previous state's button visible.
                        binding.idLeaveApprovLayout.setVisibility(View.GONE);
                        binding.idLeaveCancelLayout.setVisibility(View.GONE);
                        // Leave status wins over sign-in. Status 2 offers cancellation and status
                        // 1 offers approval, and sign-in state is only shown when neither applies.
                        if (leaveStatus == 2) {
                            binding.idStudentCalendarClassCloseTextview.setText("已确认");
                            binding.idLeaveCancelLayout.setVisibility(View.VISIBLE);
                        } else if (leaveStatus == 1) {
                            binding.idStudentCalendarClassCloseTextview.setText("已请假");
                            binding.idLeaveApprovLayout.setVisibility(View.VISIBLE);
                        } else if (signatureStatus == 1) {
                            binding.idStudentCalendarClassCloseTextview.setText("已签到");
                            // Hides the parent of the base activity's top-right text when there is
                            // no leave to act on.
                            if (topRightText != null) ((View) topRightText.getParent()).setVisibility(View.GONE);
                        } else {
                            binding.idStudentCalendarClassCloseTextview.setText("未签到");
                            if (topRightText != null) ((View) topRightText.getParent()).setVisibility(View.GONE);
                        }
                        detailAdapter.setData(JsonUtils.getDataList(jsonObject));
                    }
                });
    }

    private void submitLeaveAction(int opt) {
        // opt 1 cancels the leave and opt 2 approves it. Any other value leaves the URL empty.
        String url = "";
        if (opt == 1) {
            url = RequestUrl.LEAVE_CANCEL.getFullUrl();
        } else if (opt == 2) {
            url = RequestUrl.LEAVE_APPROVE.getFullUrl();
        }
        ArrayMap<String, Object> calendarclassstudentMap = new ArrayMap<>();
        calendarclassstudentMap.put("studentid", this.studentId);
        calendarclassstudentMap.put("calendarclassid", this.calendarClassId);
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("calendarclassstudents", Collections.singletonList(calendarclassstudentMap));
        PostRequestManager.postWithLoading(context, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Success reloads the detail, which resets the action layouts to match the new
                // leave status, and closes the menu.
                loadDetail();
                binding.idFloatMenuLayout.setVisibility(View.GONE);
            }
        });
    }
}

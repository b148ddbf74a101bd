/*
 * Shows one student's class timetable: a month/week calendar marks which days have classes or
 * leave, and a list shows the classes on the selected day. Picking a date stores it in
 * selectedDate and reloads the list, while each calendar range change asks the server for per-day
 * status. Tapping a row opens its detail screen. The row's leave action opens a leave dialog whose
 * options come from a leave-rules request, and confirming it posts a leave application. Revoke
 * cancels a leave. Both refresh the list on success, and onResume reloads the list and the
 * calendar range.
 */
package com.seldavan.activity.house;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.CalendarClassStudentAdapter;
import com.seldavan.databinding.ActivityStudentCalendarBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.ResponseUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.calendarutil.MonthWeekSwitchCalendarView;
import com.seldavan.util.component.dailog.LeaveDialogManager;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the leave dialog's confirm callback, onDetermine, so this activity receives the
 * chosen fee and submits the leave itself.
 */
public class StudentCalendarActivity extends BaseActivity<ActivityStudentCalendarBinding>implements LeaveDialogManager.IDetermine {

    private MonthWeekSwitchCalendarView calendarView;
    private CalendarClassStudentAdapter classAdapter;
    /**
     * Day in yyyyMMdd form, sent as both the start and the end of the class-list filter, so the
     * list always covers exactly one day.
     */
    private String selectedDate;
    private String studentId;
    /**
     * Set when a leave dialog opens and read again in onDetermine, which gets no class id from the
     * dialog.
     */
    private String selectedCalendarClassId;
    private LeaveDialogManager leaveDialogManager;
    private Dialog leaveDialog;
    private View confirmButton;

    /**
     * Starts on today's date so that the first list load in onResume has a day to query before the
     * user taps the calendar.
     */
    public StudentCalendarActivity() {
        super();
        selectedDate = DateFormatUtil.formatNow("yyyyMMdd");
        classAdapter = new CalendarClassStudentAdapter(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("学员课程表");
        studentId = getIntent().getStringExtra("studentid");
        // The view reports taps through onDateSelected and each newly shown date range through
        // loadDayStatus, so day markers load per visible range.
        calendarView = new MonthWeekSwitchCalendarView(
                binding.idCalendarClassCalendarDayViewpager,
                binding.idCalendarClassCalendarWeek,
                this::onDateSelected,
                (startDate, endDate) -> loadDayStatus(startDate, endDate)
        );
        // Each flag extra equal to "0" shows its own success toast naming the student, so more
        // than one toast can appear if several flags are set.
        String tryrowflag = getIntent().getStringExtra("tryrowflag");
        if("0".equals(tryrowflag)){
            String studentname = getIntent().getStringExtra("studentname");
            showToast("["+studentname+"] 试听排课成功");
        }
        String rowflag = getIntent().getStringExtra("rowflag");
        if("0".equals(rowflag)){
            String studentname = getIntent().getStringExtra("studentname");
            showToast("["+studentname+"] 排课成功");
        }
        String leaveflag = getIntent().getStringExtra("leaveflag");
        if("0".equals(leaveflag)){
            String studentname = getIntent().getStringExtra("studentname");
            showToast("["+studentname+"] 请假成功");
        }
        this.initListView();
    }

    private void onDateSelected(View v, String date) {
        selectedDate = date;
        loadClassList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so leave changes made in the detail screen show up
        // in both the calendar markers and the list.
        calendarView.notifyDateRangeChanged();
        loadClassList();
    }

    /**
     * Queries the server for one student's days within the visible range and passes a date-to-mode
     * map to the calendar view.
     */
    private void loadDayStatus(String startDate, String endDate) {
        String url = RequestUrl.CALENDAR_CLASS_IS_FULL_BYDAY.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("studentid", studentId);
        paramMap.put("filterstartdate", startDate);
        paramMap.put("filterenddate", endDate);
        PostRequestManager.post(context, url, paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                List<Map<String, Object>> dayList = JsonUtils.getDataList(jsonObject);
                ArrayMap<String, Object> timeModeMap = new ArrayMap<>();
                for (Map<String, Object> map : dayList) {
                    // A day with leave gets mode "6" and any other returned day gets "5". Dates
                    // the server does not return get no entry at all.
                    if ("1".equals(map.get("isleave"))) {// 当天有请假课程
                        timeModeMap.put((String) map.get("date"), "6");
                    } else {
                        timeModeMap.put((String) map.get("date"), "5");
                    }
                }
                calendarView.updateData(timeModeMap);
            }
        });
    }

    private void initListView() {
        binding.idCalendarClassListview.setAdapter(classAdapter);
        binding.idCalendarClassListview.setOnItemClickListener(this::openDetail);
        // The adapter reports a row's leave action through onConfirm and a leave cancellation
        // through onRevoke.
        classAdapter.setApproveListener(new CalendarClassStudentAdapter.ApproveClickListener() {

            @Override
            public void onConfirm(int pos, String classfee, Map<String, Object> item) {
                // need show dialog
                showLeaveDialog((String) item.get("id"), classfee, "1");
            }

            @Override
            public void onRevoke(Map<String, Object> item) {
                String url = RequestUrl.LEAVE_CANCEL.getFullUrl();
                ArrayMap<String, Object> calendarMap = new ArrayMap<>();
                calendarMap.put("calendarclassid", item.get("id"));
                calendarMap.put("studentid", studentId);
                ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
                paramMap.put("calendarclassstudents", Collections.singletonList(calendarMap));
                PostRequestManager.post(StudentCalendarActivity.this, url, paramMap, true, new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        RespCodeAndMsg resp = ResponseUtils.parseResponse(result);
                        // Response code 0 counts as success. Only then is the list reloaded.
                        if (resp.getCode() == 0) {
                            showToast("撤销成功");
                            loadClassList();
                        } else {
                            showToast("撤销失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Copies the row's fields into extras for the detail screen. Numeric fields are turned into
     * strings by concatenating them with "".
     */
    private void openDetail(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> item = classAdapter.getItem(position);
        Intent intent = new Intent(context, StudentCalendarDetailActivity.class);
        intent.putExtra("calendarclassid", (String) item.get("id"));
        intent.putExtra("studentid", studentId);
        intent.putExtra("status", "" + item.get("status"));
        intent.putExtra("classname", (String) item.get("classname"));
        intent.putExtra("classroomname", (String) item.get("classroomname"));
        intent.putExtra("gradename", (String) item.get("name"));
        intent.putExtra("teachers", StringUtil.joinTeacherNames((List) item.get("teachers"), "/"));
        // Order of precedence: signed in, then leavestatus 2, then absent, and isclose 1 overrides
        // all three. A row with signaturestatus 1 and isclose 1 gets the closed text.
        String closeStr;
        if (((Integer) item.get("signaturestatus")) == 1) {
            closeStr = "已签到";
        } else if (((Integer) item.get("leavestatus")) == 2) {
            closeStr = "已请假";
        } else {
            closeStr = "缺席";
        }
        if (((Integer) item.get("isclose")) == 1) {
            closeStr = "已结课";
        }
        intent.putExtra("closeStr", closeStr);

        intent.putExtra("isclose", "" + item.get("isclose"));
        String periodstarttime = (String) item.get("periodstarttime");
        String periodendtime = (String) item.get("periodendtime");
        // Period times come as HHmm, so "0930" and "1100" become "09:30-11:00".
        String timeStr = DateFormatUtil.convertDateFormat(periodstarttime, "HHmm", "HH:mm") + "-" + DateFormatUtil.convertDateFormat(periodendtime, "HHmm", "HH:mm");
        intent.putExtra("timeStr", timeStr);
        startActivity(intent);
    }

    /**
     * Reloads the selected day's classes for this student and switches the empty-state layout on
     * or off to match the result.
     */
    private void loadClassList() {
        String url = RequestUrl.CALENDAR_CLASS_LIST_BY_STUDENT.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("filterstartdate", selectedDate);
        paramMap.put("filterenddate", selectedDate);
        paramMap.put("studentid", studentId);
        PostRequestManager.postWithLoading(context, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (JsonUtils.isSuccess(jsonObject)) {
                    classAdapter.setData(JsonUtils.getDataList(jsonObject));
                    // The empty tip is shown only after a successful response. A failed response
                    // leaves the list and the tip as they were.
                    if (classAdapter.isEmpty()) {
                        binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
                        binding.loadEmptyBinding.idNoConnectTipIv.setBackgroundResource(R.mipmap.ic_load_empty_no_sign);
                    } else {
                        binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The dialog is shown first with the adapter's fee. loadLeaveInfo then applies the server's
     * rules, which may change the action and replace the fee.
     */
    private void showLeaveDialog(String calendarclassid, String classfee, String status) {
        selectedCalendarClassId = calendarclassid;
        leaveDialogManager = new LeaveDialogManager(this, this, status);
        leaveDialogManager.show();
        leaveDialogManager.setClassTime(classfee);
        loadLeaveInfo(calendarclassid);
    }

    private void loadLeaveInfo(String calendarclassid) {
        String url = RequestUrl.LEAVE_LIST_LEAVE_INFO.getFullUrl();
        ArrayMap<String, Object> parameterMap = new ArrayMap<>(App.requestParams);
        parameterMap.put("calendarclassid", calendarclassid);
        parameterMap.put("studentid", this.studentId);
        PostRequestManager.post(this, url, parameterMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    applyLeaveRules(result);
                }
            }
        });
    }

    /**
     * Chooses the dialog mode from the server's flags. If enable is missing or not 1, mode 1 is
     * used, and so is the case with no limit hit. Mode 4 means both limits are hit, mode 2 only
     * the count limit and mode 3 only the time limit.
     */
    private void applyLeaveRules(JSONObject result) {
        Map<String, Object> map = JsonUtils.toMap(result);
        if (!map.containsKey("enable") || (Integer) map.get("enable") != 1) {
            leaveDialogManager.setAction(1);
            return;
        }

        int leavetimelimit = (int) map.get("leavetimelimit");
        int leavecountlimit = (int) map.get("leavecountlimit");
        int timestatus = (int) map.get("timestatus");
        int countstatus = (int) map.get("countstatus");
        String classfee = "" + map.get("classfee");
        // A blank server fee falls back to "0.0", so submitLeave's parse still gets a number.
        if (StringUtil.isBlank(classfee)) classfee = "0.0";

        // The combined case has to be tested first. Otherwise countstatus 1 alone would pick mode
        // 2 even when the time limit also applies.
        if (timestatus == 1 && countstatus == 1) {
            leaveDialogManager.setAction(4);
            leaveDialogManager.setTimeTipOne("1.距离上课时间已不足" + leavetimelimit + "小时");
            // The wording of the count-limit tip depends on App.leaveType.
            leaveDialogManager.setTimeTipTwo((App.leaveType == 1
                    ? "2.本次课程请假已满"
                    : "2.本合同请假已满") + leavecountlimit + "次");
            leaveDialogManager.setClassTime(classfee);
        } else if (countstatus == 1) {
            leaveDialogManager.setAction(2);
            leaveDialogManager.setTimeTipTwo((App.leaveType == 1
                    ? "本合同请假一律扣课"
                    : "本期课程请假一律扣课") + leavecountlimit + "次");
            leaveDialogManager.setClassTime(classfee);
        } else if (timestatus == 1) {
            leaveDialogManager.setAction(3);
            leaveDialogManager.setTimeTipTwo("距离上课时间已不足" + leavetimelimit + "小时");
            leaveDialogManager.setClassTime(classfee);
        } else {
            leaveDialogManager.setAction(1);
        }
    }

    /**
     * Reports RESULT_OK only when the caller started this screen with action extra 100. Other
     * callers get no result set here.
     */
    @Override
    public void finish() {
        // the result must be set before finishing, otherwise it is not delivered
        if(getIntent().getIntExtra("action",-1) == 100){
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onDetermine(Dialog dialog, View view, String time) {
        leaveDialog = dialog;
        confirmButton = view;
        // Turning off confirm right away stops a second tap from sending another application while
        // this one is pending.
        leaveDialogManager.setConfirmEnabled(false);
        submitLeave(selectedCalendarClassId, time);
    }

    private void submitLeave(String calendarclassid, String classfee) {
        String url = RequestUrl.LEAVE_APPLY.getFullUrl();
        Map<String, Object> leaveEntry = new ArrayMap<>();
        leaveEntry.put("calendarclassid", calendarclassid);
        leaveEntry.put("studentid", this.studentId);
        // The fee string is sent as an integer times 100, so "1.5" becomes 150. A string that is
        // not a number throws NumberFormatException here.
        leaveEntry.put("classfee", (int) (Float.parseFloat(classfee) * 100));
        leaveEntry.put("leavereason", "");
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("sourceid", "channel_b");
        paramsMap.put("calendarclassstudents", Collections.singletonList(leaveEntry));
        PostRequestManager.postWithLoading(context, url, paramsMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    // The dialog is dismissed only on code 0. Otherwise it stays open.
                    if (leaveDialog != null && leaveDialog.isShowing()) leaveDialog.dismiss();
                    loadClassList();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a network error the button is re-enabled and restyled, but only while the
                // dialog is still showing.
                if (leaveDialogManager.isDialogShowing()) {
                    confirmButton.setEnabled(true);
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_70bf41));
                }
            }
        });
    }

}

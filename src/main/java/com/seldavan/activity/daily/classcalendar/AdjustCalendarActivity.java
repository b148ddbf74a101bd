/*
 * Moves lessons to a new date picked in a month popup; a single lesson also takes a period from
 * ClassPeroidActivity. onCreate reads the extras, builds the views, then sends two requests. One
 * loads the students on leave for the source day or lesson to fill the warning row. The other
 * loads the grade's message rule to set the reminder toggle. submit checks the inputs and posts to
 * a day-level or lesson-level endpoint.
 */
package com.seldavan.activity.daily.classcalendar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityAdjustCalendarBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 调课处理界面, the twin of StopCalendarActivity: from the calendar ("startTime") a whole day moves
 * to another date; from a lesson (comefrom "calendaredit", "oldtime" = yyyyMMdd HHmm HHmm) that
 * lesson moves to another date and period, and RESULT_OK carries status "2".
 */
public class AdjustCalendarActivity extends BaseActivity<ActivityAdjustCalendarBinding> {

    private String calendarClassId, gradeId, oldTime, comeFrom, fromDate, leaveCount;
    private String toDate, toPeriodId;
    private List<Map<String, Object>> leaveStudents;
    /**
     * Starts on until loadNotifyRule's reply says otherwise; submit sends it as remind.
     */
    private boolean notifyEnabled = true;
    private MonthCalendarPopupWindow datePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        gradeId = intent.getStringExtra("gradeid");
        oldTime = intent.getStringExtra("oldtime");
        comeFrom = intent.getStringExtra("comefrom");
        calendarClassId = intent.getStringExtra("calendarclassid");
        // Preset from the caller's periodid, so a lesson can be submitted without reopening the
        // period picker.
        toPeriodId = intent.getStringExtra("periodid");
        // substring(0, 8) keeps the yyyyMMdd part. In lesson mode oldtime must be non-null and at
        // least 16 long, or this line and initViews throw.
        fromDate = byLesson() ? oldTime.substring(0, 8) : intent.getStringExtra("startTime");
        // Shown until the leave request succeeds, which replaces it with the size of the loaded
        // list.
        leaveCount = intent.getStringExtra("leavecount");
        initViews();
        if (byLesson()) {
            // A lesson looks up its leave list by calendarclassid; a day looks it up by date, with
            // filterenddate added in loadLeaveStudents.
            loadLeaveStudents(RequestUrl.CALENDAR_CLASS_LIST_LEAVE_STUDENTS.getFullUrl(), "calendarclassid", calendarClassId);
        } else {
            loadLeaveStudents(RequestUrl.CALENDAR_CLASS_LIST_LEAVE_STUDENTS_BY_DAY.getFullUrl(), "date", fromDate);
        }
        loadNotifyRule();
    }

    private boolean byLesson() {
        return "calendaredit".equals(comeFrom);
    }

    private void initViews() {
        setupTitleOnly("调课处理");
        // The header shows the source: the day as yyyy-MM-dd, plus the HH:mm-HH:mm span in lesson
        // mode.
        String fromText = DateFormatUtil.convertDateFormat(fromDate, "yyyyMMdd", "yyyy-MM-dd");
        if (byLesson()) {
            fromText += "  " + DateFormatUtil.convertDateFormat(oldTime.substring(8, 12), "HHmm", "HH:mm")
                    + "-" + DateFormatUtil.convertDateFormat(oldTime.substring(12, 16), "HHmm", "HH:mm");
        }
        binding.idTitleText.setText(byLesson() ? "调整该节课到" : "调整当天课程到");
        binding.idDatePreview.setText(fromText);
        // Only lesson mode needs a target period, so the row is hidden for a day move, and submit
        // checks toPeriodId only in lesson mode.
        binding.idReplyTime.setVisibility(byLesson() ? View.VISIBLE : View.GONE);
        binding.idReplyDate.setOnClickListener(this::showDatePicker);
        binding.idReplyTime.setOnClickListener(this::openPeriodPicker);
        binding.idWarningLayout.setOnClickListener(this::openLeaveStudents);
        // The toggle flips locally; loadNotifyRule removes this listener when the grade's rule
        // turns reminders off, which keeps the toggle off.
        binding.idNotifyLayout.setOnClickListener(v -> setNotifyState(!notifyEnabled));
        binding.idCompliteBtn.setOnClickListener(this::submit);
        binding.idAdjustReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length out of 100, so 12 characters read 12/100.
                binding.idCurrentNum.setText(s.length() + "/100");
            }
        });
        // Fills the warning row from the caller's leavecount before the leave request answers.
        refreshWarningText();
    }

    private void showDatePicker(View view) {
        if (datePopup == null) {
            datePopup = new MonthCalendarPopupWindow(this, null, null, (v, date) -> onDateSelected(date));
        }
        // Highlights the picked target date, or the source date before any pick.
        datePopup.selectDate(StringUtil.isBlank(toDate) ? fromDate : toDate, true);
        datePopup.show(binding.idReplyDate);
    }

    private void onDateSelected(String date) {
        toDate = date;
        binding.idClassDate.setText(DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "yyyy-MM-dd"));
        // Shows the move as source → target, built from the two texts already on screen.
        binding.idDateChange.setText(binding.idDatePreview.getText() + " → " + binding.idClassDate.getText());
        datePopup.dismiss();
    }

    private void openPeriodPicker(View view) {
        // Request code 101 ties the reply to onActivityResult, which reads the period's id,
        // starttime and endtime.
        startActivityForResult(new Intent(context, ClassPeroidActivity.class), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK reply from the period picker is used; a cancelled pick keeps the earlier
        // period.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            toPeriodId = data.getStringExtra("id");
            binding.idClassTime.setText(data.getStringExtra("starttime") + "-" + data.getStringExtra("endtime"));
        }
    }

    private void openLeaveStudents(View view) {
        Intent intent = new Intent(context, LeaveStudentListActivity.class);
        // Null until the leave request succeeds, and passed to the list screen as it is.
        intent.putExtra("resultList", (Serializable) leaveStudents);
        startActivity(intent);
    }

    private void refreshWarningText() {
        // Hidden when the count is blank or "0"; a leavecount of 3 shows the row with 3 and the
        // warning that leave will be cancelled.
        boolean show = !StringUtil.isBlank(leaveCount) && !"0".equals(leaveCount);
        binding.idWarningLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.idWarningCount.setText(show ? leaveCount : "");
        binding.idWarningText.setText(show ? "位学员在该时间段已请假，调课将取消请假" : "");
    }

    private void setNotifyState(boolean notify) {
        notifyEnabled = notify;
        binding.idNotifyIv.setBackgroundResource(notify ? R.mipmap.ic_rule_open : R.mipmap.ic_rule_close);
    }

    private void loadLeaveStudents(String url, String key, String value) {
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put(key, value);
        if (!byLesson()) {
            // Day mode sends fromDate as both date and filterenddate, so both bounds carry the
            // same day.
            paramMap.put("filterenddate", fromDate);
        }
        PostRequestManager.post(context, url, paramMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    leaveStudents = JsonUtils.getDataList(result);
                    // From now on the loaded list's size, not the caller's leavecount, is the
                    // count shown.
                    leaveCount = "" + leaveStudents.size();
                    refreshWarningText();
                }
            }
        });
    }

    private void loadNotifyRule() {
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        if (!StringUtil.isBlank(gradeId)) {
            paramMap.put("gradeid", gradeId);
        }
        PostRequestManager.post(context, RequestUrl.GRADE_LIST_MESSAGE_RULE.getFullUrl(), paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    // adjustclassremind of 1 turns reminders on; any other or missing value turns
                    // them off and locks the toggle.
                    boolean enable = result.optInt("adjustclassremind") == 1;
                    setNotifyState(enable);
                    if (!enable) {
                        binding.idNotifyLayout.setOnClickListener(null);
                    }
                }
            }
        });
    }

    private void submit(View view) {
        String reason = binding.idAdjustReason.getText().toString().trim();
        // The checks run in order: date, then period (lesson mode only), then reason, and the
        // first one missing is the toast shown.
        if (StringUtil.isBlank(toDate)) {
            showToast("请选择调整后的日期");
            return;
        }
        if (byLesson() && StringUtil.isBlank(toPeriodId)) {
            showToast("请选择调整后的时间");
            return;
        }
        if (StringUtil.isBlank(reason)) {
            showToast("请输入调课原因!");
            return;
        }
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        String url;
        // Lesson mode moves one calendarclassid to date plus periodid; day mode moves everything
        // on date to todate.
        if (byLesson()) {
            url = RequestUrl.CALENDAR_CLASS_MODI_TIME.getFullUrl();
            paramMap.put("calendarclassid", calendarClassId);
            paramMap.put("date", toDate);
            paramMap.put("periodid", toPeriodId);
        } else {
            url = RequestUrl.CALENDAR_CLASS_MODI_BY_DATE.getFullUrl();
            paramMap.put("date", fromDate);
            paramMap.put("todate", toDate);
        }
        // remind sends the toggle as "1" or "0", and content is the trimmed reason.
        paramMap.put("remind", notifyEnabled ? "1" : "0");
        paramMap.put("content", reason);
        PostRequestManager.post(context, url, paramMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                // Only code 0 from handleResponse ends the screen with status "2". Any other code
                // shows its message and keeps the screen open.
                if (resp.getCode() == 0) {
                    showToast("调课成功!");
                    Intent intent = new Intent();
                    intent.putExtra("status", "2");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }
}

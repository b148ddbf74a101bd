/*
 * Lists one student's class leave records for a date range and a leave-status filter, and pages
 * them through a pull-to-refresh scroll view. It lets the user apply for, approve or cancel a
 * leave. Tapping a row opens a LeaveDialogManager, then loadLeaveInfo fetches the leave rules and
 * applyLeaveRules reconfigures the open dialog from them. Confirming the dialog calls back into
 * onDetermine, which picks applyLeave or approveLeave from the row's leavestatus; cancelling goes
 * through a DeleteTipDialog to requestCancelLeave. The fields selectedClassId, leaveDialog,
 * confirmDialog and confirmButton carry state between these steps, so showLeaveDialog must run
 * before onDetermine.
 */
package com.seldavan.activity.daily.leave;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.StudentLeaveAdapterNew;
import com.seldavan.databinding.ActivityStudentLeaveBinding;
import com.seldavan.databinding.PopupWindowLeaveBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.component.calendarutil.CalendarStartAndEndUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.LeaveDialogManager;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentLeaveActivity extends BaseActivity<ActivityStudentLeaveBinding> implements LeaveDialogManager.IDetermine {

    private String studentId;

    /**
     * Calendar class of the row whose dialog is open. It is set in showLeaveDialog and read in
     * onDetermine.
     */
    private String selectedClassId;

    /**
     * Rebuilt for each tapped row. The rules reply and the request callbacks read it after it is
     * shown.
     */
    private LeaveDialogManager leaveDialog;

    /**
     * Both bounds start at today's date in yyyyMMdd format, so the first load covers a single day.
     */
    private String startDate = DateFormatUtil.formatNow("yyyyMMdd");
    private String endDate = DateFormatUtil.formatNow("yyyyMMdd");

    private StudentLeaveAdapterNew adapter;

    private String studentName;

    private PopupWindow filterPopup;

    /**
     * Sent to the server as leavestatus. The all filter sets -1, and the other two filter entries
     * set 1 and 2.
     */
    private int leaveStatusFilter = -1;

    /**
     * Dialog handed to onDetermine, kept so the request callbacks can dismiss it once a reply
     * arrives.
     */
    private Dialog confirmDialog;

    private CalendarStartAndEndUtil dateRangePicker;        //时间选择器

    /**
     * Button handed to onDetermine, kept so applyLeave's error callback can re-enable it.
     */
    private View confirmButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableReconnect(new IReconnectListener.Reconnect());

        setupTitleWithRightImage("请假", R.mipmap.ic_house_motify, this::showFilterPopup);

        studentId = getIntent().getStringExtra("studentid");
        studentName = getIntent().getStringExtra("studentname");

        // initList must run before loadLeaveList because the response handler writes into the
        // adapter it creates.
        this.initList();
        this.initListeners();
        this.loadLeaveList(false);
        this.refreshDateText();
    }

    private void initList() {
        binding.idStudentLeavePullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        binding.idStudentLeaveName.setText(studentName);

        adapter = new StudentLeaveAdapterNew(context);
        adapter.setApproveClickListener(this::onLeaveClick);
        adapter.setCancelClickListener(this::onCancelLeaveClick);

        binding.idStudentLeaveListview.setAdapter(adapter);
    }

    private void onLeaveClick(final int pos, final String classHour, final Map mapLine) {
        final String calendarClassId = (String) mapLine.get("id");

        // Only a leavestatus of 1 opens the dialog with status "1". Any other value passes "0",
        // and both paths pass the row's class fee as text.
        if ((int) mapLine.get("leavestatus") == 1) {
            this.showLeaveDialog(pos, calendarClassId, String.valueOf(mapLine.get("classfee")), "1");
        } else {
            this.showLeaveDialog(pos, calendarClassId, String.valueOf(mapLine.get("classfee")), "0");
        }
    }

    private void onCancelLeaveClick(final String studentid, final String calendarid, final int position) {
        // The cancel request is sent only after the user confirms in the tip dialog.
        final DeleteTipDialog deleteDialog = new DeleteTipDialog(this, "确定撤销该请假操作？", v -> this.confirmCancelLeave(studentid, calendarid, v));
        deleteDialog.showDialog();
    }

    private void confirmCancelLeave(final String studentid, final String calendarid, final View v) {
        this.requestCancelLeave(studentid, calendarid);
    }

    private void initListeners() {
        binding.idStudentLeavePullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                loadLeaveList(false); //下拉刷新
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                loadLeaveList(true); //上拉加载
            }
        });

        binding.idSelectDateLayout.setOnClickListener(this::onSelectDateClick);
    }

    private void onSelectDateClick(final View v) {
        showDatePicker();
    }

    /**
     * Cancellation is sent as a one-element calendarclassstudents list that pairs this student
     * with the class.
     */
    private void requestCancelLeave(final String studentid, final String calendarid) {
        final String url = RequestUrl.LEAVE_CANCEL.getFullUrl();

        final ArrayMap<String, Object> calendarclassstudentMap = new ArrayMap<>();
        calendarclassstudentMap.put("studentid", studentid);
        calendarclassstudentMap.put("calendarclassid", calendarid);

        final ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("calendarclassstudents", Collections.singletonList(calendarclassstudentMap));

        PostRequestManager.postWithLoading(context, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(final JSONObject jsonObject) {
                // The list is reloaded before the result is checked, so it refreshes even when the
                // server reports an error.
                loadLeaveList(false);

                if (JsonUtils.isSuccess(jsonObject)) {
                    showToast("撤销成功");
                } else {
                    showToast(jsonObject.optString("errmsg"));
                }
            }
        });
    }

    /**
     * 展示请假对话框
     */
    private void showLeaveDialog(final int position, final String calendarClassId, final String classFee, final String status) {
        // Stored before the request so onDetermine knows which class to act on.
        selectedClassId = calendarClassId;
        leaveDialog = new LeaveDialogManager(this, this, status);
        // The dialog carries the adapter row, so onDetermine can read its leavestatus later.
        leaveDialog.extras = (Map) adapter.getItem(position);
        leaveDialog.show(); //显示dialog
        // Shows the row's class fee until the reply to loadLeaveInfo possibly replaces it.
        leaveDialog.setClassTime(classFee);
        // Asynchronous. The dialog is already visible, and applyLeaveRules adjusts it when the
        // reply arrives. A failed reply leaves it as first shown.
        loadLeaveInfo(calendarClassId); //请求请假信息
    }

    /**
     * 加载请假列表
     */
    private void loadLeaveList(final boolean loadMore) {

        // A refresh resets to page 1. Load-more advances the shared pager before the request is
        // sent, for example from page 2 to page 3.
        pager.pageNum = (loadMore) ? pager.pageNum + 1 : 1;  //页码

        final String url = RequestUrl.LEAVE_LIST_CALENDAR_CLASS_FOR_LEAVE.getFullUrl();
        final ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("studentid", studentId);
        paramsMap.put("filterstartdate", startDate);
        paramsMap.put("filterenddate", endDate);
        // 分页
        paramsMap.put("page", pager.pageNum);
        // Twenty rows per page.
        paramsMap.put("rp", 20);
        paramsMap.put("leavestatus", leaveStatusFilter);
        PostRequestManager.post(context, url, paramsMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(final JSONObject result) {
                // The pull indicator is stopped here and in onError, so it stops whichever way the
                // request ends.
                binding.idStudentLeavePullToRefreshScrollView.onRefreshComplete();

                if (JsonUtils.isSuccess(result)) {
                    // The two summary counts come with every page response and are overwritten on
                    // load-more as well.
                    binding.idStudentLeaveCount.setText(String.valueOf(result.optInt("approvecount")));
                    binding.idStudentLeavePendingCount.setText(String.valueOf(result.optInt("applycount")));

                    final List<Map<String, Object>> pageRows = JsonUtils.getDataList(result);

                    // A refresh replaces the adapter data and load-more appends to it.
                    if (loadMore) {
                        adapter.addData(pageRows);
                    } else {
                        adapter.setData(pageRows);
                    }

                    // An empty load-more page shows a custom toast. An empty refresh just clears
                    // the list.
                    if (loadMore && pageRows.isEmpty()) {
                        PullToRefreshUtil.showCustomToast(context);
                    }
                }
            }

            @Override
            public void onError(final VolleyError error) {
                binding.idStudentLeavePullToRefreshScrollView.onRefreshComplete();
            }
        });
    }

    private void applyLeave(final String calendarclassid, final String classfee) {

        final String url = RequestUrl.LEAVE_APPLY.getFullUrl();

        // Built as a one-element calendarclassstudents list, the same shape as the cancel request.
        final Map<String, Object> classStudent = new ArrayMap<>();
        classStudent.put("calendarclassid", calendarclassid);
        classStudent.put("studentid", studentId);
        // The fee text is scaled by 100 and truncated to an int, so "12.5" becomes 1250.
        classStudent.put("classfee", (int) (Float.parseFloat(classfee) * 100));
        // The leave reason is always sent empty.
        classStudent.put("leavereason", "");

        final ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("sourceid", "channel_b");
        paramsMap.put("calendarclassstudents", Collections.singletonList(classStudent));

        PostRequestManager.postWithLoading(context, url, paramsMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(final JSONObject result) {
                final RespCodeAndMsg resp = handleResponse(result);
                // Code 0 reloads the list and confirms. Each of the two listed server codes shows
                // its own toast, and any other code shows nothing here.
                switch (resp.getCode()) {
                    case 0:
                        loadLeaveList(false);
                        showToast("请假成功");
                        break;
                    case 125005002:
                        showToast("课日程已确认");
                        break;
                    case 125005003:
                        showToast("课日程已过期");
                        break;
                }

                // Whatever the code, the confirm dialog is closed once a response arrives.
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
            }

            @Override
            public void onError(final VolleyError error) {
                // On a network error the confirm button is re-enabled and recoloured, but only
                // while the leave dialog is still showing.
                if (leaveDialog.isDialogShowing()) {
                    confirmButton.setEnabled(true);
                    confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_70bf41));
                }
            }
        });

    }

    private void approveLeave(final String calendarclassid, final String classfee) {
        final String url = RequestUrl.LEAVE_APPROVE.getFullUrl();

        final ArrayMap<String, Object> leaveStudentMap = new ArrayMap<>();
        leaveStudentMap.put("studentid", studentId);
        leaveStudentMap.put("calendarclassid", calendarclassid);
        // Uses the same ×100 conversion as applyLeave.
        leaveStudentMap.put("classfee", (int) (Float.parseFloat(classfee) * 100));

        final ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("calendarclassstudents", Collections.singletonList(leaveStudentMap));

        PostRequestManager.postWithLoading(context, url, argMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(final JSONObject result) throws JSONException {
                // The confirm dialog is dismissed and the list reloaded only on success. On
                // failure the errmsg is shown and the dialog stays open.
                if (JsonUtils.isSuccess(result)) {

                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                    loadLeaveList(false);
                } else {
                    showToast(result.getString("errmsg"));
                }
            }
        });
    }

    /**
     * Fetches the leave rules for this student and class. Only a successful reply touches the
     * dialog.
     */
    private void loadLeaveInfo(final String calendarclassid) {
        final String url = RequestUrl.LEAVE_LIST_LEAVE_INFO.getFullUrl();

        final ArrayMap<String, Object> parameterMap = new ArrayMap<>(App.requestParams);
        parameterMap.put("calendarclassid", calendarclassid);
        parameterMap.put("studentid", studentId);

        PostRequestManager.post(context, url, parameterMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(final JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    applyLeaveRules(result);
                }
            }
        });
    }

    private void applyLeaveRules(final JSONObject result) {
        final Map<String, String> enabelMap = JsonUtils.getStringMap(result, new String[]{"enable"});
        // Any value of enable other than the string "1", including a missing key, falls back to
        // action 1.
        final boolean isEnable = "1".equals(enabelMap.get("enable"));

        if (isEnable) {
            Map<String, String> leaveMap = JsonUtils.getStringMap(result, new String[]{"leavetimelimit", "leavecountlimit", "leavecount", "calendarclasstime", "timestatus", "countstatus", "classfee"});

            String leavetimelimit = "" + leaveMap.get("leavetimelimit"); //距离上课小时数

            String leavecountlimit = "" + leaveMap.get("leavecountlimit"); //最多请假次数

            String classfee = "" + leaveMap.get("classfee");

            if (StringUtil.isBlank(classfee)) {
                classfee = "0.0";
            }

            String timestatus = "" + leaveMap.get("timestatus");

            String countstatus = "" + leaveMap.get("countstatus");

            // The two statuses pick the dialog action. Both "1" gives 4, only countstatus gives 2,
            // only timestatus gives 3, and neither gives 1. For example, timestatus "1",
            // countstatus "0" and leavetimelimit "24" give action 3 with the hours tip built from
            // 24.
            if ("1".equals(timestatus) && "1".equals(countstatus)) {

                leaveDialog.setAction(4);

                leaveDialog.setTimeTipOne("1.距离上课时间已不足" + leavetimelimit + "小时");
                // The wording of the count tip also depends on whether App.leaveType is 1.
                leaveDialog.setTimeTipTwo("2." + (App.leaveType == 1 ? "本次课程请假已满" : "本合同请假已满") + leavecountlimit + "次");
                leaveDialog.setClassTime(classfee);
            } else if ("1".equals(countstatus)) {

                leaveDialog.setAction(2);

                // A count limit of "0" gets a fixed tip instead of one that quotes the limit.
                if ("0".equals(leavecountlimit)) {
                    leaveDialog.setTimeTipTwo(App.leaveType == 1 ? "本合同请假一律扣课" : "本期课程请假一律扣课");
                    leaveDialog.setClassTime(classfee);
                } else {
                    leaveDialog.setTimeTipTwo((App.leaveType == 1 ? "本合同请假已满" : "本次课程请假已满") + leavecountlimit + "次");
                    leaveDialog.setClassTime(classfee);
                }
            } else if ("1".equals(timestatus)) {

                leaveDialog.setAction(3);

                leaveDialog.setTimeTipTwo("距离上课时间已不足" + leavetimelimit + "小时");
                leaveDialog.setClassTime(classfee);
            } else {
                leaveDialog.setAction(1);
            }
        } else {
            leaveDialog.setAction(1);
        }
    }

    @Override
    public void onDetermine(final Dialog dialog, final View v, final String time) {
        this.confirmDialog = dialog;
        this.confirmButton = v;

        // Confirm is disabled before sending, so a second tap cannot send a duplicate request
        // while this one is pending.
        leaveDialog.setConfirmEnabled(false);

        // A leavestatus of 1 on the row stored in extras means approve; anything else applies for
        // leave. The value from the dialog is passed on as the class fee.
        if ((int) leaveDialog.extras.get("leavestatus") == 1) {
            approveLeave(selectedClassId, time);
        } else {
            applyLeave(selectedClassId, time);
        }
    }

    private void refreshDateText() {
        // Both bounds are stored as yyyyMMdd and shown with month and day only.
        final String startDateStr = DateFormatUtil.convertDateFormat(startDate, "yyyyMMdd", "MM月dd日");
        final String endDateStr = DateFormatUtil.convertDateFormat(endDate, "yyyyMMdd", "MM月dd日");

        binding.idStartDateTv.setText(startDateStr);
        binding.idEndDateTv.setText(endDateStr);
    }

    /**
     * 显示选择日期控件
     */
    private void showDatePicker() {
        // Built once and reused. Its callbacks dim the window to half opacity while the picker is
        // open and restore full opacity on dismiss.
        if (dateRangePicker == null) {
            dateRangePicker = new CalendarStartAndEndUtil(binding.idSelectDateLayout, this::onDateRangeSelected, new CalendarStartAndEndUtil.OnCallBack() {
                @Override
                public void onShow(final PopupWindow pw) {
                    setWindowAlpha(0.5f);
                }

                @Override
                public void onDismiss(final PopupWindow popWindow) {
                    setWindowAlpha(1f);
                }
            });
        }

        // Opens on the current range.
        dateRangePicker.showRange(startDate, endDate);
    }

    private void onDateRangeSelected(final String startDate, final String endDate) {
        // The fields are updated before reloading because loadLeaveList reads them for the filter
        // dates.
        this.startDate = startDate;
        this.endDate = endDate;

        loadLeaveList(false);

        dateRangePicker.getPopupWindow().dismiss();

        refreshDateText();
    }

    private void setWindowAlpha(final float f) {
        // Skipped when context is null.
        if (context != null) {
            final WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = f;
            getWindow().setAttributes(lp);
        }
    }

    private void showFilterPopup(final View view) {
        // Inflated once. The true flag makes the popup focusable, and the transparent background
        // drawable lets a touch outside dismiss it.
        if (filterPopup == null) {
            PopupWindowLeaveBinding popViewBinding = PopupWindowLeaveBinding.inflate(LayoutInflater.from(this));
            filterPopup = new PopupWindow(popViewBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popViewBinding.idPopupWindowLeaveAll.setOnClickListener(this::onFilterAll);
            popViewBinding.idPopupWindowLeavePending.setOnClickListener(this::onFilterPending);
            popViewBinding.idPopupWindowLeaveLeave.setOnClickListener(this::onFilterLeave);
        }

        // Shown below the tapped view, 2 pixels lower.
        filterPopup.showAsDropDown(view, 0, 2);
    }

    private void onFilterAll(final View v) {
        // Each filter entry sets the status, reloads page 1 and closes the popup.
        leaveStatusFilter = -1;
        loadLeaveList(false);
        filterPopup.dismiss();
    }

    private void onFilterPending(final View v) {
        leaveStatusFilter = 1;
        loadLeaveList(false);
        filterPopup.dismiss();
    }

    private void onFilterLeave(final View v) {
        leaveStatusFilter = 2;
        loadLeaveList(false);
        filterPopup.dismiss();
    }
}

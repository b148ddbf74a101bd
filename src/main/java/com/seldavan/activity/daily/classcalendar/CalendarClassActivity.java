/*
 * Shows the class schedule as a switchable month/week calendar above a list of one day's classes.
 * Picking a date, retrying, resuming, or getting RESULT_OK from the add screen reloads the day
 * list. The calendar asks loadMonthStatus for each range it displays and marks every returned date
 * by its "isfull" flag. Both loads go through watchTimeOut, which shows a loading layer and
 * switches to a retry layout on timeout. Two user rights, read once in onCreate, decide which
 * popup entries and empty-state actions are offered. The popup forwards the selected date and the
 * last leave count to the adjust and stop screens.
 */
package com.seldavan.activity.daily.classcalendar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.CalendarClassAdapter_1;
import com.seldavan.activity.daily.gradeManage.GradeAddActivity;
import com.seldavan.databinding.ActivityCalendarClassBinding;
import com.seldavan.databinding.PopwindowCalenderBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.component.calendarutil.MonthWeekSwitchCalendarView;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarClassActivity extends BaseActivity<ActivityCalendarClassBinding> {

    /**
     * Holds the selected day's classes as maps; each item's "id" is passed on when the item is
     * clicked.
     */
    private final CalendarClassAdapter_1 adapter = new CalendarClassAdapter_1(context);

    private PopupWindow popupWindow;

    /**
     * Grade-management right; controls the add-event popup entry, the empty-state icon, and
     * whether the empty-state icon opens the add screen.
     */
    private boolean canAddGrade;

    /**
     * Arrange-class right; controls the adjust and stop popup entries.
     */
    private boolean canArrange;

    private MonthWeekSwitchCalendarView calendarView;

    /**
     * A yyyyMMdd string that starts as today and changes on each calendar selection. It is used as
     * both the start and end filter of the day request and as the "startTime" extra.
     */
    private String selectedDate;

    /**
     * Each load assigns a new manager here before posting, and its callbacks mark whichever
     * manager the field holds when the response arrives.
     */
    private TimeOutManager_2 monthTimeOut;

    private TimeOutManager_2 dayTimeOut;

    /**
     * The raw "leavecount" string from the latest successful day response; it stays null until one
     * succeeds and is forwarded unchanged to the adjust and stop screens.
     */
    private String leaveCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableReconnect(new IReconnectListener.Reconnect());

        canAddGrade = UserRightUtil.hasRight(FunctionCodeUtil.right_grade_manage.getCode());
        canArrange = UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class.getCode());

        selectedDate = DateFormatUtil.formatNow("yyyyMMdd");
        setupTitleOnly("\u603b\u8bfe\u8868");
        // The first callback handles a date tap; the second runs loadMonthStatus for the start and
        // end of the displayed range.
        calendarView = new MonthWeekSwitchCalendarView(binding.idCalendarClassCalendarViewpager, binding.idCalendarClassCalendarWeek, (v, date) -> {
            onDateSelected(v, date);
        }, (startTime,endTime)-> loadMonthStatus(startTime,endTime));

        // The add button is shown only when at least one popup entry will be visible.
        if (canAddGrade || canArrange) {
            binding.idPopwindow.setVisibility(View.VISIBLE);
        } else {
            binding.idPopwindow.setVisibility(View.GONE);
        }

        binding.loadEmptyLayout.idNoConnectTipIv.setOnClickListener(v-> onEmptyTipClick(v));
        binding.loadDataConnectLayout.idLoadTimeoutBtn.setOnClickListener(v-> onRetryClick(v));
        binding.idPopwindow.setOnClickListener(v-> onAddButtonClick(v));

        binding.idCalendarClassListview.setAdapter(adapter);
        binding.idCalendarClassListview.setOnItemClickListener((a,v,i,l)-> onClassItemClick(a,v,i,l));
    }

    private void onDateSelected(View v, String date) {
        selectedDate = date;
        loadDayClasses();
    }

    private void onEmptyTipClick(View v) {
        // Only users with the grade right get an action here; request code 100 matches the check
        // in onActivityResult.
        if (canAddGrade) {
            Intent intent = new Intent(this, GradeAddActivity.class);
            startActivityForResult(intent, 100);
        }
    }

    private void onRetryClick(View v) {
        loadDayClasses();
    }

    private void onAddButtonClick(View view) {
        showPopupWindow();
    }

    private void onClassItemClick(AdapterView a, View v, int i, long l) {
        Intent intent = new Intent(context,CalendarClassDetailActivity.class);
        // The cast assumes the item's "id" is a String.
        intent.putExtra("calendarclassid", (String) adapter.getItem(i).get("id"));
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the day list and the calendar marks so that changes made in the add, adjust or
        // stop screens show on return.
        loadDayClasses();
        calendarView.notifyDateRangeChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            calendarView.notifyDateRangeChanged();
            loadDayClasses();
        }
    }

    private void loadMonthStatus(String startDate,String endDate) {
        // The manager is assigned and watched before posting because the response callbacks
        // dereference monthTimeOut.
        watchTimeOut(monthTimeOut = new TimeOutManager_2(this));
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("filterstartdate",startDate);
        paramMap.put("filterenddate",endDate);
        String url = RequestUrl.CALENDAR_CLASS_LIST_ALL_BY_DAY.getFullUrl();
        PostRequestManager.post(context, url, paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Marking the manager finished on success and on error hides the loading layer and
                // keeps the timeout layout from appearing.
                monthTimeOut.setFinished(true);
                List<Map<String, Object>> dayList = JsonUtils.getDataList(jsonObject);


                // Builds a date-to-mode map for the calendar. A day with isfull "1" maps to "3";
                // any other value, including a missing one, maps to "5".
                ArrayMap<String, Object> timeModeMap = new ArrayMap<>(dayList.size());
                for(Map<String,Object> map:dayList) {
                    if ("1".equals(map.get("isfull"))) {
                        timeModeMap.put((String) (map.get("date")), "3");
                    } else {
                        timeModeMap.put((String) (map.get("date")), "5");
                    }
                }
                calendarView.updateData(timeModeMap);
            }

            @Override
            public void onError(VolleyError volleyError) {
                monthTimeOut.setFinished(true);
            }
        });
    }

    private void loadDayClasses() {
        watchTimeOut(dayTimeOut = new TimeOutManager_2(this));
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("filterstartdate",selectedDate);
        paramMap.put("filterenddate",selectedDate);
        String url = RequestUrl.CALENDAR_CLASS_LIST_ALL.getFullUrl();

        PostRequestManager.post(context, url, paramMap, false,new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                dayTimeOut.setFinished(true);
                // getString throws if "leavecount" is missing, and then the list and the count are
                // not updated. The manager has already been marked finished above, so the loading
                // layer is still cleared.
                leaveCount = jsonObject.getString("leavecount");
                adapter.setData(JsonUtils.getDataList(jsonObject));

                // Shows the number of classes in the day list.
                binding.idAllClassCount.setText("" + adapter.getCount());

                // An empty day shows the empty-state layout, and its icon depends on the grade
                // right.
                if (adapter.isEmpty()) {
                    binding.loadEmptyLayout.idNoConnectTipLayout.setVisibility(View.VISIBLE);
                    if (canAddGrade) {
                        binding.loadEmptyLayout.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_grade_add);
                    } else {
                        binding.loadEmptyLayout.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_sign);
                    }
                } else {
                    binding.loadEmptyLayout.idNoConnectTipLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                dayTimeOut.setFinished(true);

            }
        });
    }

    private void showPopupWindow() {
        // The popup is built once, on first use. Entry visibility is set from the rights at that
        // moment, which do not change after onCreate.
        if (popupWindow == null) {

            PopwindowCalenderBinding popViewBinding = PopwindowCalenderBinding.inflate(LayoutInflater.from(context));

            popViewBinding.icCustomRecordAdjustLayout.setVisibility(canArrange? View.VISIBLE: View.GONE);
            popViewBinding.icCustomRecordStopLayout.setVisibility(canArrange? View.VISIBLE: View.GONE);
            popViewBinding.icCustomRecordAddEventLayout.setVisibility(canAddGrade? View.VISIBLE: View.GONE);

            popViewBinding.icCustomRecordAddEventLayout.setOnClickListener(v-> onAddEventClick(v));
            popViewBinding.icCustomRecordAdjustLayout.setOnClickListener(v-> onAdjustClick(v));
            popViewBinding.icCustomRecordStopLayout.setOnClickListener(v-> onStopClick(v));

            // Created focusable, and with the transparent background set below, so that touches
            // outside the popup dismiss it.
            popupWindow = new PopupWindow(popViewBinding.getRoot(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Drops the popup just under the add button, offset 2 pixels down.
        popupWindow.showAsDropDown(binding.idPopwindow, 0, 2);
    }

    private void onAddEventClick(View v) {
        Intent intent = new Intent(context, GradeAddActivity.class);
        startActivity(intent);
        popupWindow.dismiss();
    }

    private void onAdjustClick(View v) {
        Intent intent = new Intent(context, AdjustCalendarActivity.class);
        // The adjust screen receives the date selected in the calendar and the leave count from
        // the last day load.
        intent.putExtra("startTime",selectedDate);
        intent.putExtra("leavecount",leaveCount);
        startActivity(intent);
        popupWindow.dismiss();
    }

    private void onStopClick(View v) {
        Intent intent = new Intent(context, StopCalendarActivity.class);
        // Passes the same extras as onAdjustClick.
        intent.putExtra("startTime",selectedDate);
        intent.putExtra("leavecount",leaveCount);
        startActivity(intent);
        popupWindow.dismiss();
    }

    /**
     * Shows the loading layer, hides any earlier timeout layout, then wires the callbacks before
     * the timer starts.
     */
    private void watchTimeOut(TimeOutManager_2 timeOutManager_2) {

        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadDataConnectLayout.idLoadTimeoutLayout.setVisibility(View.GONE);

        timeOutManager_2.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack(){
            @Override
            public void onTimeOut() {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.loadDataConnectLayout.idLoadTimeoutLayout.setVisibility(View.VISIBLE);
                binding.loadEmptyLayout.idNoConnectTipLayout.setVisibility(View.GONE);

                // On timeout, clears the current day's classes so the retry layout is not shown
                // next to an old list.
                if (adapter.getData() != null) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinished() {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.loadDataConnectLayout.idLoadTimeoutLayout.setVisibility(View.GONE);
            }
        });
        // The timer is started last, so the callbacks are already set when it fires.
        timeOutManager_2.startTimer();
    }

}

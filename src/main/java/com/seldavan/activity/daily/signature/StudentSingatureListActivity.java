/*
 * Shows one student's class sign-ins for a single day, under a calendar that switches between
 * month and week views and marks the days with records. onResume and each date tap call
 * loadSignatureList, which posts the selected day and fills the list, the attendance rate and the
 * empty view. startTimeOut drives the loading and timeout layouts for that request. The calendar
 * asks loadSignedDates for each range it shows, and tapping a row opens one of three class-detail
 * screens, chosen by the row's isclose value.
 */
package com.seldavan.activity.daily.signature;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SignatureAdapter;
import com.seldavan.activity.daily.gradeManage.GradeAddActivity;
import com.seldavan.activity.workbench.endingclass.EndingClassInfoActivity;
import com.seldavan.activity.workbench.endingclass.NoEndingClassInfoActivity;
import com.seldavan.activity.workbench.endingclass.WaitEndingClassInfoActivity;
import com.seldavan.databinding.ActivityStudentSingatureListBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.calendarutil.MonthWeekSwitchCalendarView;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StudentSingatureListActivity extends BaseActivity<ActivityStudentSingatureListBinding> {

    /**
     * Comes from the "studentid" intent extra; the list request leaves it out when blank, while
     * the date request always sends it.
     */
    private String studentId;
    /**
     * Read once in onCreate, before initViews, because initViews uses it to pick the empty-state
     * image and its click action.
     */
    private boolean hasGradeManageRight;
    private TimeOutManager_2 timeOutManager;

    private MonthWeekSwitchCalendarView calendarView;
    /**
     * Starts as today in yyyyMMdd form and is overwritten by every calendar tap; loadSignatureList
     * sends it as both ends of the filter.
     */
    private String selectedDate = DateFormatUtil.formatNow("yyyyMMdd");
    private final SignatureAdapter signatureAdapter = new SignatureAdapter(context);

    @Override
    protected void onCreate(Bundle savInstanceState) {
        super.onCreate(savInstanceState);
        enableReconnect(new IReconnectListener.Reconnect());
        // Both fields must be set before initViews runs, since it reads the right and the view
        // setup depends on it.
        hasGradeManageRight = UserRightUtil.hasRight(FunctionCodeUtil.right_grade_manage.getCode());
        studentId = getIntent().getStringExtra("studentid");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first list load also happens here, after onCreate has built calendarView, and it
        // repeats on every return to this screen, so the list is reloaded after the detail screens
        // close.
        calendarView.notifyDateRangeChanged();
        loadSignatureList();
    }

    private void initViews() {
        setupTitleOnly("签到");
        TextViewUtil.makeBold(topMiddleText);
        binding.idStudentNameText.setText("学员: " + getIntent().getStringExtra("studentname"));

        // Retry after a timeout runs the whole load again, which builds a new timeout manager.
        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(this::onTimeoutRetryClick);
        // Only users with the grade-manage right get a tappable empty-state image, which opens the
        // grade-add screen; others get a static image.
        if (hasGradeManageRight) {
            binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_grade_add);
            binding.loadEmptyBinding.idNoConnectTipIv.setOnClickListener(this::openGradeAdd);
        } else {
            binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_sign);
        }
        // The calendar calls onDateSelected with the tapped date and calls loadSignedDates with
        // the start and end of each range it needs marked.
        calendarView = new MonthWeekSwitchCalendarView(
                binding.idCalendarClassCalendarViewpager,
                binding.idCalendarClassCalendarWeek,
                this::onDateSelected,
                this::loadSignedDates
        );

        binding.idSignatureListview.setAdapter(signatureAdapter);
        binding.idSignatureListview.setOnItemClickListener(this::onSignatureItemClick);
    }

    private void onTimeoutRetryClick(View view) {
        loadSignatureList();
    }

    private void openGradeAdd(View view) {
        startActivity(new Intent(view.getContext(), GradeAddActivity.class));
    }


    private void onDateSelected(View view, String date) {
        selectedDate = date;
        loadSignatureList();
    }

    /**
     * Opens the detail screen that matches the row's close state and passes the row's id as
     * "calendarclassid".
     */
    private void onSignatureItemClick(AdapterView<?> parent, View view, int position, long id) {

        Map<String, Object> item = signatureAdapter.getItem(position);
        String calendarclassid = (String) item.get("id");
        int isclose = (int) item.get("isclose");
        int studenttype = (int) item.get("studenttype");


        // For example, isclose 1 with studenttype 1 opens WaitEndingClassInfoActivity with action
        // "tadaytry". A value other than 0, 1 or 2 opens nothing.
        switch (isclose) {
            case 0:
                Intent intent = new Intent(parent.getContext(), NoEndingClassInfoActivity.class);
                intent.putExtra("calendarclassid",calendarclassid);
                // Only studenttype 1 adds the "tadaytry" action extra; other types send just the
                // class id.
                if(studenttype == 1){
                    intent.putExtra("action","tadaytry");
                }
                startActivity(intent);
                break;
            case 1:
                Intent waitEndingIntent = new Intent(parent.getContext(), WaitEndingClassInfoActivity.class);
                waitEndingIntent.putExtra("calendarclassid",calendarclassid);
                if(studenttype == 1){
                    waitEndingIntent.putExtra("action","tadaytry");
                }
                startActivity(waitEndingIntent);
                break;
            case 2:
                Intent endingIntent = new Intent(parent.getContext(), EndingClassInfoActivity.class);
                endingIntent.putExtra("calendarclassid",calendarclassid);
                if(studenttype == 1){
                    endingIntent.putExtra("action","tadaytry");
                }
                startActivity(endingIntent);
                break;
        }

    }

    private void startTimeOut() {
        // A new manager is created on each load and replaces the field; the previous one is
        // finished first, and each request's callbacks mark the manager started for it.
        if (timeOutManager != null) {
            timeOutManager.setFinished(true);
        }
        timeOutManager = new TimeOutManager_2(this);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                binding.idSignatureListview.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                binding.idSignatureListview.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });
        timeOutManager.startTimer();
    }

    /**
     * Starts a fresh timeout first, so the loading layout is shown before the post is sent.
     */
    private void loadSignatureList() {
        startTimeOut();
        // The callbacks close this local copy rather than the field, so a reply from an older
        // request cannot finish the manager of a newer load.
        final TimeOutManager_2 requestTimeOutManager = timeOutManager;
        String url = RequestUrl.CALENDAR_CLASS_LIST_TO_SIGN.getFullUrl();

        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        // Equal start and end dates plus the full-day time window limit the query to the one
        // selected day.
        paramsMap.put("filterstartdate", selectedDate);
        paramsMap.put("filterenddate", selectedDate);
        //加载范围 0:00 ~ 23:59
        paramsMap.put("periodstarttime", "00:00");
        paramsMap.put("periodendtime", "23:59");
        if (!StringUtil.isBlank(studentId)) {
            paramsMap.put("studentid", studentId);
        }

        PostRequestManager.post(context, url, paramsMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Finished before the success check, so the loading layout is hidden even when the
                // server reports failure; in that case the rate, list and empty view keep their
                // previous state.
                requestTimeOutManager.setFinished(true);
                if (!JsonUtils.isSuccess(response)) {
                    return;
                }

                //加载出勤率
                int attendrate = response.optInt("attendrate", -1);
                if (attendrate == -1) {
                    binding.idAbsentRateLayout.setVisibility(View.GONE);
                } else {
                    binding.idAbsentRateLayout.setVisibility(View.VISIBLE);
                    binding.idAbsentRate.setText(attendrate + "%");
                }

                signatureAdapter.setData(JsonUtils.getDataList(response));


                // The empty view is shown after the adapter has the new data, so a day with no
                // rows shows the empty-state image in place of the list.
                if (signatureAdapter.isEmpty()) {
                    binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
                }


            }

            @Override
            public void onError(VolleyError error) {
                // A network error only finishes the manager, so the loading layout goes away and
                // the previous list stays.
                requestTimeOutManager.setFinished(true);
            }
        });
    }

    //加载签到日期
    private void loadSignedDates(String startDate, String endDate) {
        String url = RequestUrl.CALENDAR_CLASS_LIST_TO_SIGN_BY_DATE.getFullUrl();

        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        map.put("studentid", studentId);
        map.put("filterstartdate", startDate);
        map.put("filterenddate", endDate);

        PostRequestManager.post(context, url, map, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Keyed by each item's "date"; a later item with the same date overwrites the
                // earlier code.
                Map<String, Object> timeModeMap = new ArrayMap<>();
                List<Map<String, Object>> dataList = JsonUtils.getDataList(response);
                for (Map<String, Object> itemMap : dataList) {
                    // Only the string "1" counts as leave; any other value, or a missing one,
                    // gives the signed code.
                    if ("1".equals(itemMap.get("isleave"))) {
                        timeModeMap.put((String) itemMap.get("date"), "4");//已请假
                    } else {
                        timeModeMap.put((String) itemMap.get("date"), "5");//已签到
                    }
                }
                // The calendar receives the finished map from this range's reply.
                calendarView.updateData(timeModeMap);
            }
        });
    }



}

/*
 * Lets the user pick a scheduled class session from a month/week calendar and hands it back to the
 * caller. The calendar view reports day taps to onDateSelected and asks loadMarkedDays for day
 * marks over a date range. The selected date drives loadClassesForDate, which fills the list for
 * that single day. Tapping a row returns its item with RESULT_OK. For querytype "1" or "2", users
 * with the grade-manage right also get an add-grade entry that opens GradeAddActivity; a
 * successful return reloads both the list and the calendar.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.CalendarClassAdapter;
import com.seldavan.activity.daily.gradeManage.GradeAddActivity;
import com.seldavan.databinding.ActivityCalendarClassSelectBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.calendarutil.MonthWeekSwitchCalendarView;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

/**
 * 选择课日程
 * */
public class CalendarClassSelectActivity extends BaseActivity<ActivityCalendarClassSelectBinding> {

    private String classId;   // 课程id
    /**
     * Always non-null after onCreate. It is sent with every request and decides whether the
     * add-grade entry appears.
     */
    private String queryType;
    private MonthWeekSwitchCalendarView calendarView;
    /** 选中时间 */
    private String selectedDate = DateFormatUtil.formatNow("yyyyMMdd");
    private final CalendarClassAdapter classAdapter = new CalendarClassAdapter(context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classId    = getIntent().getStringExtra("classid");
        // A missing extra becomes "", because a switch on a null String throws a
        // NullPointerException.
        queryType  = StringUtil.isBlank(getIntent().getStringExtra("querytype")) ? "" : getIntent().getStringExtra("querytype");

        setupTitleOnly("选择课日程");
        calendarView = new MonthWeekSwitchCalendarView(binding.idSelectCalendarClassViewpager,
                binding.idCalendarClassSelectCalendarWeek,
                this::onDateSelected,
                this::loadMarkedDays);
        calendarView.notifyDateRangeChanged();
        // Cases "1" and "2" differ only in the comeFromType that GradeAddActivity receives.
        switch (queryType) {
            case "1":
                if (UserRightUtil.hasRight(FunctionCodeUtil.right_grade_manage.getCode())) {
                    binding.idCalendarClassAddGradeLayout.setVisibility(View.VISIBLE);
                    binding.idCalendarClassAddGradeLayout.setOnClickListener(this::addGradeFromType1);
                } else {
                    binding.idCalendarClassAddGradeLayout.setVisibility(View.GONE);
                }
                break;
            case "2":
                if (UserRightUtil.hasRight(FunctionCodeUtil.right_grade_manage.getCode())) {
                    binding.idCalendarClassAddGradeLayout.setVisibility(View.VISIBLE);
                    binding.idCalendarClassAddGradeLayout.setOnClickListener(this::addGradeFromType2);
                } else {
                    binding.idCalendarClassAddGradeLayout.setVisibility(View.GONE);
                }
                break;
            default:
                binding.idCalendarClassAddGradeLayout.setVisibility(View.GONE);
                break;
        }

        // The adapter is attached before the first load, so the response has a list to fill.
        setupListView();
        loadClassesForDate();
    }

    private void onDateSelected(View v, String date) {
        selectedDate = date;
        loadClassesForDate();
    }

    /**
     * comeFromType = 2
     * */
    private void addGradeFromType2(View v) {
        Intent intent = new Intent(this, GradeAddActivity.class);
        intent.putExtra("classid", classId);
        intent.putExtra("comeFromType", 2);
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    /**
     * comeFromType = 1
     * */
    private void addGradeFromType1(View v) {
        Intent intent = new Intent(this, GradeAddActivity.class);
        intent.putExtra("classid", classId);
        intent.putExtra("comeFromType", 1);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1 reloads. A cancelled add leaves the list and the marks
        // as they are.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadClassesForDate();
            calendarView.notifyDateRangeChanged();
        }
    }

    private void setupListView() {
        binding.idSelectCalendarClassListview.setAdapter(classAdapter);
        binding.idSelectCalendarClassListview.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The tapped row's item is returned under "calendarclassinfo".
        intent.putExtra("calendarclassinfo", (Serializable) classAdapter.getItem(position));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Builds a date-to-mode map for the calendar. Days reported as full get "3", other reported
     * days get "5", and days absent from the response get no entry.
     */
    private void loadMarkedDays(String startDate, String endDate) {
        String url = RequestUrl.CALENDAR_CLASS_LIST_BY_DAY.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("classid", classId);
        paramMap.put("filterstartdate", startDate);
        paramMap.put("filterenddate", endDate);
        paramMap.put("querytype", queryType);
        PostRequestManager.post(context, url, paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ArrayMap<String, Object> timeModeMap = new ArrayMap<>();
                for (Map<String, Object> map : JsonUtils.getDataList(jsonObject)) {
                    // Calling equals on the literal makes a missing or non-string isfull count as
                    // not full rather than throw.
                    if ("1".equals(map.get("isfull"))) {
                        // If a date appears twice, the later entry wins.
                        timeModeMap.put((String) map.get("date"), "3");
                    } else {
                        timeModeMap.put((String) map.get("date"), "5");
                    }
                }
                calendarView.updateData(timeModeMap);
            }
        });
    }

    private void loadClassesForDate() {
        // Without a class id, the general list endpoint is used and "classid" is still put, with a
        // null value.
        String url = (classId == null ? RequestUrl.CALENDAR_CLASS_LIST : RequestUrl.CALENDAR_CLASS_LIST_BY_CLASS).getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("classid", classId);
        paramMap.put("filterstartdate", selectedDate);
        paramMap.put("filterenddate", selectedDate);
        paramMap.put("querytype", queryType);
        PostRequestManager.postWithLoading(context, url, paramMap,
                new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // On a failed response the previous list and count stay on screen.
                if (JsonUtils.isSuccess(jsonObject)) {
                    classAdapter.setData(JsonUtils.getDataList(jsonObject));
                    // The count label shows how many sessions the adapter now holds, converted to
                    // a String so it isn't taken as a resource id.
                    binding.idAllClassCount.setText(classAdapter.getCount() + "");
                }
            }
        });
    }
}

/*
 * Shows one day's follow-up customers for a single salesperson or customer source chosen on
 * DataClientAccessActivity, together with a calendar that marks days having records.
 * readIntentExtras picks the filter from the MAP extra, and loadDetails and loadCalendarMarks then
 * send the same sales or saleschannel parameter based on selectStr. loadDetails pages through
 * results ten at a time, driven by resume, date taps and pull gestures, and fills in the summary
 * totals and the list. loadCalendarMarks feeds date marks to MonthWeekSwitchCalendarView, and
 * tapping a row opens CustomRecordDetailActivity for that customer.
 */
package com.seldavan.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.databinding.ActivityDataClientAccessDeatilNewBinding;
import com.seldavan.databinding.ItemDataClientAccessDetailListviewBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.calendarutil.MonthWeekSwitchCalendarView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DataClientAccessDeatilNewActivity extends BaseActivity<ActivityDataClientAccessDeatilNewBinding> {

    private DetailAdapter detailAdapter;

    /**
     * Stays empty unless the extra sets it. While it matches neither tab name, no salesperson or
     * source filter is added to requests.
     */
    private String selectStr = "";
    private String salerId;
    private String way;
    /**
     * The single day used as both start and end of the detail query, in yyyyMMdd form when set by
     * the constructor.
     */
    private String selectedDate;

    private MonthWeekSwitchCalendarView calendarView;

    /**
     * Defaults the query day to today until a calendar date is picked.
     */
    public DataClientAccessDeatilNewActivity() {
        selectedDate = DateFormatUtil.formatNow("yyyyMMdd");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the views are built, so selectStr and the filter fields are in
        // place before onResume sends the first request.
        readIntentExtras();

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1 for the current day, replacing any pages loaded
        // by pull-up.
        loadDetails(false);
        calendarView.notifyDateRangeChanged();
    }

    private void setupViews() {
        // The calendar reports taps through onDateSelected and asks for marks over a date range
        // through loadCalendarMarks.
        calendarView = new MonthWeekSwitchCalendarView(binding.idCalendarClassCalendarViewpager,
                binding.idCalendarClassCalendarWeek, this::onDateSelected, this::loadCalendarMarks);

        detailAdapter = new DetailAdapter(context);
        binding.idDataClientAddListview.setAdapter(detailAdapter);
        binding.idDataClientAddListview.setOnItemClickListener(this::onDetailItemClick);
        PullToRefreshUtil.applyRefreshLabels(binding.pullRefreshScrollview);
        // BOTH enables pull-down for a fresh first page and pull-up for the next page.
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    loadDetails(false);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    loadDetails(true);
                }
            });

    }

    private void onDateSelected(View view, String date) {
        selectedDate = date;
        // A newly picked day always restarts at page 1 and replaces the list.
        loadDetails(false);
    }

    private void onDetailItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> item = detailAdapter.getItem(position);
        Intent intent = new Intent(context, CustomRecordDetailActivity.class);
        // The row id is cast to String and passed on as customid.
        intent.putExtra("customid", (String) item.get("id"));
        startActivity(intent);
    }


    private void readIntentExtras() {
        Map<String, Object> dataMap = (Map<String, Object>) getIntent().getSerializableExtra("MAP");
        if (dataMap != null) {
            selectStr = (String) dataMap.get("selectStr");
            // Matching uses the same tabNames strings that the list screen put in selectStr. A
            // salesperson row yields salerId and a title with the name; a source row yields way
            // and a title with the source.
            if (DataClientAccessActivity.tabNames.get(0).equals(selectStr)) {
                salerId = (String) dataMap.get("salerId");
                String name = (String) dataMap.get("name");
                setupTitleOnly("销售顾问-" + name);
            } else if (DataClientAccessActivity.tabNames.get(1).equals(selectStr)) {
                String tempWay = (String) dataMap.get("way");
                setupTitleOnly("客户来源-" + tempWay);
                if ("未知".equals(tempWay)) {
                    way = "未知";
                } else {
                    way = tempWay;
                }
            }
        }
    }

    private void showSummary(Map<String, Object> map) {
        // The totals come from the top level of the response and are converted with
        // String.valueOf; a blank value is shown as 0.
        String followtotal = String.valueOf(map.get("followtotal"));
        String visittotal = String.valueOf(map.get("visittotal"));
        String demototal = String.valueOf(map.get("demototal"));

        binding.idAccessDeatilFollowNumber.setText(StringUtil.isBlank(followtotal) ? "0" : followtotal);         // 跟进
        binding.idAccessDeatilVisitNumber.setText(StringUtil.isBlank(visittotal) ? "0" : visittotal);           // 到访
        binding.idAccessDeatilTryNumber.setText(StringUtil.isBlank(demototal) ? "0" : demototal);             // 试听
    }

    private void loadDetails(final boolean loadMore) {
        // A pull-down resets to page 1; a pull-up asks for the next page. A failed pull-up steps
        // pager.pageNum back.
        pager.pageNum = (loadMore ? pager.pageNum + 1 : 1);
        final String url = RequestUrl.STATISTICS_QUERY_FOLLOW_DETAIL_V01.getFullUrl();
        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        // Start and end are both selectedDate, so each request covers exactly one day, and rp
        // fixes the page size at 10.
        map.put("starttime", selectedDate);
        map.put("endtime", selectedDate);
        map.put("page", pager.pageNum);
        map.put("rp", 10);
        // 判断那个条目进入
        if (DataClientAccessActivity.tabNames.get(0).equals(selectStr)) {
            map.put("sales", salerId);
        } else if (DataClientAccessActivity.tabNames.get(1).equals(selectStr)) {
            map.put("saleschannel", way);
        }
        PostRequestManager.post(context, url, map, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    // The summary totals are refreshed on every successful page, including
                    // pull-ups.
                    showSummary(JsonUtils.toMap(result));
                    List<Map<String, Object>> tempList = JsonUtils.getDataList(result);
                    // A pull-up appends the new page; any other load replaces the whole list.
                    if (loadMore) {
                        detailAdapter.addData(tempList);
                    } else {
                        detailAdapter.setData(tempList);
                    }
                    // The empty view follows the adapter's whole contents, not just this page, so
                    // an empty pull-up page keeps an already filled list visible.
                    if (detailAdapter.isEmpty()) {
                        binding.idDataClientAddDetailEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.idDataClientAddDetailEmpty.setVisibility(View.GONE);
                    }
                    // Ends the refresh indicator; the non-success branch below ends it as well.
                    binding.pullRefreshScrollview.onRefreshComplete();
                    // 上拉刷新时的toast提示
                    if (loadMore && tempList.isEmpty()) {
                        PullToRefreshUtil.showCustomToast(context);
                    }
                } else {
                    // A non-success response shows the empty view and reuses onError, which ends
                    // the refresh and, on a pull-up, restores the page number. For example, with
                    // page 3 loaded a pull-up asks for 4, and a failure sets it back to 3.
                    binding.idDataClientAddDetailEmpty.setVisibility(View.VISIBLE);
                    onError(null);
                }
            }

            @Override
            public void onError(VolleyError error) {
                binding.pullRefreshScrollview.onRefreshComplete();
                if (loadMore) {
                    pager.pageNum--;
                }
            }
        });
    }

    private void loadCalendarMarks(String startDate, String endDate) {
        final String url = RequestUrl.STATISTICS_QUERY_FOLLOW_BY_DATE_V01.getFullUrl();
        ArrayMap<String, Object> parameterMap = new ArrayMap<>(App.requestParams);
        parameterMap.put("filterstartdate", startDate);
        parameterMap.put("filterenddate", endDate);
        if (DataClientAccessActivity.tabNames.get(0).equals(selectStr)) {
            parameterMap.put("sales", salerId);
        } else if (DataClientAccessActivity.tabNames.get(1).equals(selectStr)) {
            parameterMap.put("saleschannel", way);
        }
        PostRequestManager.post(context, url, parameterMap, false,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        if (JsonUtils.isSuccess(result)) {
                            Map<String, Object> timeModeMap = new ArrayMap<>();
                            List<Map<String, Object>> dataList = JsonUtils.getDataList(result);
                            for (Map<String, Object> map : dataList) {
                                // Every returned date gets the same mark value "5", and repeated
                                // dates collapse into one key. A non-success result makes no
                                // calendar update.
                                timeModeMap.put((String) map.get("date"), "5");
                            }
                            calendarView.updateData(timeModeMap);
                        }
                    }
                });
    }


    /**
     * Static, so it holds no reference to the activity. On top of the base binding, it binds the
     * name, students and follow-up status of each row.
     */
    private static class DetailAdapter extends SeldaVanBaseAdapter<ItemDataClientAccessDetailListviewBinding> {

        DetailAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position,
                                ItemDataClientAccessDetailListviewBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            String name = (String) item.get("name");
            String students = (String)item.get("students");
            // Comma-separated student names are shown slash-separated, so "A,B" becomes "A/B"; a
            // blank value ends up shown as 无学员.
            students = StringUtil.isBlank(students) ? "" : students.replace(",", "/");
            // String.valueOf shows the raw followupstatus value as text.
            String status = String.valueOf(item.get("followupstatus"));
            itemViewBinding.idDetailName.setText(name);
            itemViewBinding.idDetailStudentName.setText(StringUtil.isBlank(students) ? "无学员" : students);
            itemViewBinding.idDetailStatus.setText(status);
        }
    }


}

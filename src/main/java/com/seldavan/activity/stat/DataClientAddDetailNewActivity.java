/*
 * Shows, for one chosen day, the customers added under either a marketer or a customer source,
 * with summary totals above a paged list and a month/week calendar for picking the day. The map
 * extra read in onCreate sets the filter and the title. Each detail load posts selectedDate as
 * both start and end date, plus the page number, and one response fills both the totals and the
 * list. Pull-down and day taps reload page 1, pull-up asks for the next page through the shared
 * pager.pageNum, and the calendar's range callback fetches which dates in that range have data so
 * they can be marked.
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
import com.seldavan.databinding.ActivityDataClientAddDetailNewBinding;
import com.seldavan.databinding.ItemDataGather1Binding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.calendarutil.MonthWeekSwitchCalendarView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DataClientAddDetailNewActivity extends BaseActivity<ActivityDataClientAddDetailNewBinding> {

    private MonthWeekSwitchCalendarView calendarView;

    private DetailAdapter detailAdapter;

    /**
     * Tab name taken from the extra. Matching the first entry of DataClientAddActivity.tabNames
     * picks the marketer filter; any other value, this empty default included, picks the source
     * filter.
     */
    private String selectType = "";

    /**
     * Sent as marketer; it is set only on the marketer branch of loadIntentExtras.
     */
    private String salerId;

    /**
     * Sent as saleschannel on the source branch; it holds the extra's way value as given, 未知
     * included.
     */
    private String salesChannel;  // 客户来源

    /**
     * Day in yyyyMMdd form, sent as both starttime and endtime; it starts at today and changes
     * only when a calendar day is tapped.
     */
    private String selectedDate = DateFormatUtil.formatNow("yyyyMMdd");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are built before the extras are read. The detail load runs from onResume, after
        // both steps, so the filter fields are already set when it posts.
        initViews();
        loadIntentExtras();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches page 1 each time the screen comes back, for example from the record detail
        // opened by a row tap, and asks the calendar to refresh its marks.
        loadDetail(false);
        calendarView.notifyDateRangeChanged();
    }

    private void initViews(){

        TextViewUtil.makeBold(this.binding.idTopAddTipTv);

        TextViewUtil.makeBold(this.binding.idTopSumTip);

        // The calendar reports a tapped day through the first callback and a visible date range
        // through the second, which drives loadCalendarMarks.
        calendarView = new MonthWeekSwitchCalendarView(
                binding.idCalendarClassCalendarViewpager,
                binding.idCalendarClassCalendarWeek,
                (view, val) -> onTimeCellClick(view, val),
                (startDate, endDate) -> loadCalendarMarks(startDate, endDate)
        );

        detailAdapter = new DetailAdapter(context);
        this.binding.idDataClientAddListview.setAdapter(detailAdapter);
        this.binding.idDataClientAddListview.setOnItemClickListener((adapterView, view, position, id) -> onItemClick(adapterView,view,position,id));

        PullToRefreshUtil.applyRefreshLabels(binding.pullRefreshScrollview);
        // BOTH turns on pull-down, which reloads, and pull-up, which fetches the next page.
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 下拉刷新
                loadDetail(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 上拉加载更多
                loadDetail(true);
            }
        });
    }


    private void onTimeCellClick(View v, String val){

        // The tapped day replaces the filter and the list restarts at page 1 for that day.
        this.selectedDate = val;

        loadDetail(false);
    }

    /**
     * 点击项
     */
    private void onItemClick(AdapterView parent,View view, int position,long id){
        Intent intent = new Intent(parent.getContext(), CustomRecordDetailActivity.class);
        // The row map's id is passed as customid. The position indexes the adapter's current rows,
        // so it matches the list as last set or appended.
        intent.putExtra("customid",(String)detailAdapter.getItem(position).get("id"));
        startActivity(intent);
    }

    private void loadIntentExtras(){

        Intent intent = getIntent();

        Map<String, Object> dataMap = (Map<String, Object>) intent.getSerializableExtra("MAP");
        if(dataMap != null){

            this.selectType = (String) dataMap.get("selectStr");

            // The first tab means the map came from the marketer list and carries salerId and
            // name; otherwise it carries way.
            if(StringUtil.isEqual(selectType, DataClientAddActivity.tabNames.get(0))){

                salerId = (String) dataMap.get("salerId");
                String name = (String) dataMap.get("name");

                setupTitleOnly("市场人员-" + name);
            }
            else{

                String tempWay = (String) dataMap.get("way");
                setupTitleOnly("客户来源-" + tempWay);
                if("未知".equals(tempWay)){
                    salesChannel = "未知";
                }
                else{
                    salesChannel = tempWay;
                }
            }
        }
    }

    /**
     * Fills the four totals from the top-level response map, showing 0 for a blank value.
     */
    private void showSummary(Map<String, Object> map) {

        String addedtotal =String.valueOf(map.get("addedtotal"));

        String followtotal = String.valueOf(map.get("followtotal"));

        String visittotal = String.valueOf(map.get("visittotal"));

        String demototal = String.valueOf(map.get("demototal"));

        binding.idDataAddSumTv.setText(StringUtil.isBlank(addedtotal) ? "0" : addedtotal);

        binding.idDataFollowSumTv.setText(StringUtil.isBlank(followtotal) ? "0" : followtotal);

        binding.idDataAccessSumTv.setText(StringUtil.isBlank(visittotal) ? "0" : visittotal);

        binding.idDataTryrowSumTv.setText(StringUtil.isBlank(demototal) ? "0" : demototal);
    }

    private void loadDetail(boolean loadMore){

        // Example: after two pull-ups pageNum is 3, and a pull-down or day tap sets it back to 1.
        // onError shares this field and undoes the step when a load-more fails.
        pager.pageNum = loadMore ? pager.pageNum + 1 : 1;
        String url = RequestUrl.STATISTICS_QUERY_ADDED_DETAIL_V01.getFullUrl();
        // Copies the app-wide base parameters into a new map so the keys added per request stay
        // out of App.requestParams.
        ArrayMap<String, Object> requestMap = new ArrayMap<String, Object>(App.requestParams);

        requestMap.put("starttime", this.selectedDate);
        requestMap.put("endtime", this.selectedDate);

        requestMap.put("page", pager.pageNum);
        // Page size of 10 rows.
        requestMap.put("rp", 10);

        // Exactly one of marketer or saleschannel is sent, chosen the same way as in
        // loadIntentExtras.
        if(selectType.equals(DataClientAddActivity.tabNames.get(0))){
            requestMap.put("marketer", salerId);
        }
        else{
            requestMap.put("saleschannel", salesChannel);
        }

        PostRequestManager.post(context, url, requestMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // The same response carries the totals at its top level and the rows in its data
                // list.
                showSummary(JsonUtils.toMap(result));
                List<Map<String, Object>> detailList = JsonUtils.getDataList(result);

                // Load-more appends after the current rows; any other load replaces them.
                if(loadMore){
                    detailAdapter.addData(detailList);
                }
                else{
                    detailAdapter.setData(detailList);
                }

                // The empty view follows the adapter's total row count, not just this page, so an
                // empty later page keeps the earlier rows on screen.
                if(detailAdapter.isEmpty()){
                    binding.idDataClientAddDetailEmpty.setVisibility(View.VISIBLE);
                }else{
                    binding.idDataClientAddDetailEmpty.setVisibility(View.GONE);
                }

                // Ends the pull animation in either direction.
                binding.pullRefreshScrollview.onRefreshComplete();

                // 判断上拉加载更多是否加载完
                if(loadMore && detailList.isEmpty()){
                    // A pull-up that returns no rows shows a toast. pageNum stays on that empty
                    // page, so the next pull-up asks for the page after it.
                    PullToRefreshUtil.showCustomToast(context);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On failure the empty view is shown. The rows already in the list are left as
                // they are, and a failed load-more steps the page number back.
                binding.idDataClientAddDetailEmpty.setVisibility(View.VISIBLE);
                binding.pullRefreshScrollview.onRefreshComplete();
                if(loadMore){
                    // Example: a pull-up from page 2 requests page 3; if it fails, pageNum drops
                    // back to 2 so the next pull-up asks for page 3 again.
                    pager.pageNum--;
                }
            }
        });
    }

    private void loadCalendarMarks(String startDate, String endDate){

        String url = RequestUrl.STATISTICS_QUERY_ADDED_BY_DATE_V01.getFullUrl();
        ArrayMap<String, Object> parameterMap = new ArrayMap<String, Object>(App.requestParams);

        // The range comes from the calendar callback and is passed through unchanged.
        parameterMap.put("filterstartdate", startDate);
        parameterMap.put("filterenddate",endDate);

        if(selectType.equals(DataClientAddActivity.tabNames.get(0))){
            parameterMap.put("marketer", salerId);
        }
        else{
            parameterMap.put("saleschannel", salesChannel);
        }

        PostRequestManager.post(context, url, parameterMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Marks are replaced only when the result reports success; otherwise the current
                // marks stay as they are.
                if(JsonUtils.isSuccess(result)){
                    List<Map<String, Object>> dataList = JsonUtils.getDataList(result);
                    Map<String, Object> timeModeMap = new ArrayMap<String, Object>();
                    // Each returned row maps its date key to the mark value 5, so duplicate dates
                    // collapse into one entry.
                    for(Map<String, Object> map : dataList){
                        // 有数据的日期标记为 "5"
                        timeModeMap.put((String) map.get("date"), "5");
                    }

                    calendarView.updateData(timeModeMap);
                }
            }
        });
    }

    /**
     * Binds one customer row: the name, the follow-up status and the student names.
     */
    private static class DetailAdapter extends SeldaVanBaseAdapter<ItemDataGather1Binding> {

        DetailAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemDataGather1Binding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            String name = (String)item.get("name");
            String students = (String) item.get("students");
            // String.valueOf accepts a non-string status, such as a number, where the String casts
            // used for name and students would fail.
            String status = String.valueOf(item.get("followupstatus"));
            // Comma-separated students are shown slash-separated, for example a,b becomes a/b; a
            // blank value shows 无学员.
            itemViewBinding.idGatherStudentTv.setText(StringUtil.isBlank(students) ? "无学员" : students.replace(",","/"));
            itemViewBinding.idGatherCustomTv.setText(name);
            itemViewBinding.idGatherStatusTv.setText(status);
        }
    }
}

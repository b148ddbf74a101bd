/*
 * Shows, for one chosen day, the customers gathered by one collector, with totals and achievement
 * figures above a paged list and a month/week calendar for picking the day. The collector's name
 * and id come from the map extra and are read before the views are set up, so the title can use
 * the name. Detail loads post the collector id, the page, and the selected day as both start and
 * end, and one response fills both the summary and the list. Pull-down and day taps reload page 1,
 * pull-up fetches the next page through pager.pageNum, and the calendar's range callback loads the
 * dates to mark.
 */
package com.seldavan.activity.stat;

import android.app.Activity;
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
import com.seldavan.databinding.ActivityDataClientAddGatherBinding;
import com.seldavan.databinding.ItemDataGatherBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.calendarutil.MonthWeekSwitchCalendarView;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DataClientAddGatherActivity extends BaseActivity<ActivityDataClientAddGatherBinding> {

    /**
     * Both come from the map extra's name and gather keys; the id is sent as collector on every
     * request.
     */
    private String collectorName = "";
    private String collectorId = "";

    private MonthWeekSwitchCalendarView calendarView;

    private GatherAdapter detailAdapter;

    /**
     * Day in yyyyMMdd form, sent as both starttime and endtime; it stays at today until a calendar
     * day is tapped.
     */
    private String selectedDate = DateFormatUtil.formatNow("yyyyMMdd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupViews, which builds the title from collectorName.
        loadIntentData();
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetches page 1 each time the screen comes back and asks the calendar to refresh its
        // marks.
        loadDetail(false);

        calendarView.notifyDateRangeChanged();
    }

    private void setupViews(){

        setupTitleOnly("采单人员 - " + collectorName);

        TextViewUtil.makeBold(binding.idTopAddTipTv);

        TextViewUtil.makeBold(binding.idTopSumTip);

        // Tapping the achievement area opens a dialog explaining how achievement is shared among
        // collectors.
        binding.idAchiveLayout.setOnClickListener((view) -> showAchieveDialog(view));

        detailAdapter = new GatherAdapter(context);

        binding.idDataClientAddListview.setAdapter(detailAdapter);
        binding.idDataClientAddListview.setOnItemClickListener((adapterView, view, position, id) -> onItemClick(adapterView,view,position,id));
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

        // The first callback reports a tapped day; the second reports a visible range for
        // loadCalendarMarks.
        calendarView = new MonthWeekSwitchCalendarView(
                binding.idCalendarClassCalendarViewpager,
                binding.idCalendarClassCalendarWeek,
                (view, time) -> onTimeCellClick(view, time),
                (startDate, endDate) -> loadCalendarMarks(startDate, endDate)
        );
    }

    private void showAchieveDialog(View v){

        // The cast requires context to be an Activity here.
        SimpleWarningDialog dialog = new SimpleWarningDialog((Activity) context);

        // Example from the message: a parent gathered by 4 collectors counts as 1/4 toward each
        // collector's achievement.
        dialog.showWarning(null, "若一个家长由N个采单人员采集，则对应每个采单人员业绩为1/N。");

        dialog.setTitleText("业绩");
    }

    /**
     * 点击项
     */
    private void onItemClick(AdapterView parent,View view, int position,long id){

        Intent intent = new Intent(parent.getContext(), CustomRecordDetailActivity.class);
        // The row map's id is passed as customid; position indexes the adapter's current rows.
        intent.putExtra("customid",(String)detailAdapter.getItem(position).get("id"));
        startActivity(intent);
    }

    private void onTimeCellClick(View v, String date){

        // The tapped day replaces the filter and the list restarts at page 1.
        this.selectedDate = date;

        loadDetail(false);
    }

    private void loadIntentData(){

        Intent intent = getIntent();

        Map<String, Object> dataMap = (Map<String, Object>) intent.getSerializableExtra("MAP");

        // Precondition: the starting intent carries the MAP extra with name and gather keys.
        collectorName = (String) dataMap.get("name");

        collectorId = (String) dataMap.get("gather");
    }

    /**
     * Shows four totals and the four matching achievement figures, each showing 0 when blank.
     */
    private void showSummary(Map<String, Object> map){

        String addedTotal =String.valueOf(map.get("addedtotal"));

        String followTotal = String.valueOf(map.get("followtotal"));

        String visitTotal = String.valueOf(map.get("visittotal"));

        String demoTotal = String.valueOf(map.get("demototal"));

        String addedAchieve = String.valueOf(map.get("addedachieve"));

        String followAchieve = String.valueOf(map.get("followachieve"));

        String visitAchieve = String.valueOf(map.get("visitachieve"));

        String demoAchieve = String.valueOf(map.get("demoachieve"));

        this.binding.idDataAddSumTv.setText(StringUtil.isBlank(addedTotal) ? "0" : addedTotal);

        this.binding.idDataFollowSumTv.setText(StringUtil.isBlank(followTotal) ? "0" : followTotal);

        this.binding.idDataAccessSumTv.setText(StringUtil.isBlank(visitTotal) ? "0" : visitTotal);

        this.binding.idDataTryrowSumTv.setText(StringUtil.isBlank(demoTotal) ? "0" : demoTotal);

        this.binding.idDataAddSumAchievementTv.setText(StringUtil.isBlank(addedAchieve) ? "0" : addedAchieve);

        this.binding.idDataFollowSumAchievementTv.setText(StringUtil.isBlank(followAchieve) ? "0" : followAchieve);

        this.binding.idDataAccessSumAchievementTv.setText(StringUtil.isBlank(visitAchieve) ? "0" : visitAchieve);

        this.binding.idDataTryrowSumAchievementTv.setText(StringUtil.isBlank(demoAchieve) ? "0" : demoAchieve);
    }

    private void loadDetail(boolean loadMore){

        // Example: two pull-ups take pageNum to 3, and a pull-down or day tap resets it to 1;
        // onError undoes a failed step.
        this.pager.pageNum = loadMore ? pager.pageNum + 1 : 1;

        String url = RequestUrl.STATISTICS_QUERY_ADDED_DETAIL_V01.getFullUrl();

        // Copies the app-wide base parameters so the keys added per request stay out of
        // App.requestParams.
        ArrayMap<String, Object> paraMap = new ArrayMap<String, Object>(App.requestParams);

        paraMap.put("page", pager.pageNum);

        paraMap.put("rp", 10);

        // Only the collector filter is sent; there is no marketer or source choice on this screen.
        paraMap.put("collector", this.collectorId);

        paraMap.put("starttime", this.selectedDate);
        paraMap.put("endtime", this.selectedDate);

        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                showSummary(JsonUtils.toMap(result));
                List<Map<String, Object>> detailList = JsonUtils.getDataList(result);

                // Load-more appends after the current rows; any other load replaces them.
                if(loadMore){
                    detailAdapter.addData(detailList);
                }
                else{
                    detailAdapter.setData(detailList);
                }

                // The empty view follows the adapter's total row count, so an empty later page
                // keeps the earlier rows visible.
                if(detailAdapter.isEmpty()){
                    binding.idDataClientAddDetailEmpty.setVisibility(View.VISIBLE);
                }else{
                    binding.idDataClientAddDetailEmpty.setVisibility(View.GONE);
                }
                // Asks the list to redraw with the updated rows before the pull animation ends.
                detailAdapter.notifyDataSetChanged();
                binding.pullRefreshScrollview.onRefreshComplete();

                // 判断上拉加载更多是否加载完
                if(loadMore && detailList.isEmpty()){
                    // A pull-up with no rows shows a toast; pageNum stays on that empty page.
                    PullToRefreshUtil.showCustomToast(context);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Only ends the pull animation; the empty view and the current rows stay as they
                // were.
                binding.pullRefreshScrollview.onRefreshComplete();
                // A failed load-more steps the page number back.
                if(loadMore){
                    // Example: a pull-up from page 2 requests page 3; if it fails, pageNum returns
                    // to 2 so the next pull-up asks for page 3 again.
                    pager.pageNum--;
                }
            }
        });
    }

    private void loadCalendarMarks(String startDate, String endDate){

        String url = RequestUrl.STATISTICS_QUERY_ADDED_BY_DATE_V01.getFullUrl();

        ArrayMap<String, Object> paraMap = new ArrayMap<String, Object>(App.requestParams);

        // The same collector filter as the detail load, so the marked days match the list.
        paraMap.put("collector", this.collectorId);

        paraMap.put("filterstartdate", startDate);
        paraMap.put("filterenddate",endDate);

        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Marks are replaced only when the result reports success.
                if(JsonUtils.isSuccess(result)){
                    List<Map<String, Object>> dataList = JsonUtils.getDataList(result);
                    Map<String, Object> timeModeMap = new ArrayMap<String, Object>();
                    // Each returned row maps its date key to the mark value 5, so duplicate dates
                    // collapse into one entry.
                    for(Map<String, Object> map : dataList){
                        timeModeMap.put((String) map.get("date"), "5");
                    }

                    calendarView.updateData(timeModeMap);
                }
            }
        });
    }

    /**
     * Binds one gathered customer row: the same fields as the detail screen's rows plus the
     * collector total.
     */
    private static class GatherAdapter extends SeldaVanBaseAdapter<ItemDataGatherBinding> {

        GatherAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemDataGatherBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            String name = (String)item.get("name");
            String students = (String) item.get("students");
            String status = String.valueOf(item.get("followupstatus"));
            // String.valueOf accepts a numeric collectortotal and shows it as text.
            String collectortotal =String.valueOf(item.get("collectortotal"));
            // Comma-separated students are shown slash-separated, for example a,b becomes a/b; a
            // blank value shows 无学员.
            itemViewBinding.idGatherStudentTv.setText(StringUtil.isBlank(students) ? "无学员" : students.replace(",","/"));
            itemViewBinding.idGatherCustomTv.setText(name);
            itemViewBinding.idGatherStatusTv.setText(status);
            itemViewBinding.idGatherSumeTv.setText(""+collectortotal);
        }
    }
}

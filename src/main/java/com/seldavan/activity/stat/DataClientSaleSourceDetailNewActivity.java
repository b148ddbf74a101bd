/*
 * Shows sale or refund details for one target passed in the "MAP" intent extra: a marketer,
 * collector, sales consultant, customer source channel or product package. readIntentData sets
 * searchFlag, the target fields and isRefund in onCreate. loadDetailData and loadCalendarMarks
 * then branch on those same fields to pick the filter parameter and the endpoint. The list asks
 * for ten rows per page and refreshes by pulling either way, while the calendar sets the date the
 * list is queried for and receives marks for the range it shows. Each successful detail response
 * refills the list, the parent and student counts and the summary totals, and tapping a row opens
 * that client's record.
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
import com.seldavan.databinding.ActivityDataClientSaleSourceDetailNewBinding;
import com.seldavan.databinding.ItemDataClientSaleDetailListviewBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DataWaroUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.calendarutil.ISlideChangeListner;
import com.seldavan.util.component.calendarutil.ITimeCellClick;
import com.seldavan.util.component.calendarutil.MonthCalendarView;
import com.seldavan.util.component.calendarutil.MonthWeekSwitchCalendarView;
import com.seldavan.util.component.calendarutil.WeekCalendarView;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DataClientSaleSourceDetailNewActivity  extends BaseActivity<ActivityDataClientSaleSourceDetailNewBinding> {

    /**
     * Holds the row maps from every loaded page, so load-more appends to it and page 1 replaces
     * it.
     */
    private DetailAdapter adapter;
    /**
     * Replaced on each successful detail response by its "datailtotal" object, then read by
     * updateSummary.
     */
    private Map<String, Object> summaryMap;
    private MonthWeekSwitchCalendarView calendarView;
    /**
     * Set from the same detail response before updateSummary runs, which prints them in the header
     * line.
     */
    private int studentCount,customCount;

    //接口用的str
    private String selectedDate,startDate,endDate,targetId,searchFlag,saleChannel,productName;
    /**
     * Picks the refund endpoints and the refund headings instead of the sales ones. It stays false
     * if no "MAP" extra was passed.
     */
    private boolean isRefund;

    /**
     * The selected date starts as today in yyyyMMdd form, so the first list request runs before
     * any calendar tap.
     */
    public DataClientSaleSourceDetailNewActivity() {
        super();
        this.selectedDate = DateFormatUtil.formatNow("yyyyMMdd");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and listeners are wired first, then the intent fields are read. Those fields only
        // change view text and visibility here, and the first request waits for onResume.
        initViews();
        readIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page 1, including the return from the record screen. It relies on
        // readIntentData having run in onCreate, because every request parameter comes from those
        // fields.
        loadDetailData(false);
        calendarView.notifyDateRangeChanged();
    }

    private void initViews() {
        MonthCalendarView calendarViewpage = binding.idCalendarClassCalendarViewpager;
        WeekCalendarView calendarViewWeek = binding.idCalendarClassCalendarWeek;
        // The calendar reports taps and slides through these two callbacks. A tap changes the date
        // for the list, and a slide fetches marks for the new visible range.
        ITimeCellClick timeCellClick = (view, date) -> onTimeCellClick(view, date);
        ISlideChangeListner slideListner = (start, end) -> loadCalendarMarks(start, end);
        calendarView = new MonthWeekSwitchCalendarView(calendarViewpage, calendarViewWeek, timeCellClick, slideListner);
        binding.idAchieveDescribe.setOnClickListener(view -> showAchieveDescription(view));
        binding.idAchieveMoneyDescribe.setOnClickListener(view -> showAchieveMoneyDescription(view));
        adapter = new DetailAdapter(context);
        binding.idDataClientAddListview.setAdapter(adapter);
        binding.idDataClientAddListview.setOnItemClickListener((parent, itemView, position, id) -> onItemClick(parent, itemView, position, id));
        PullToRefreshUtil.applyRefreshLabels(binding.pullRefreshScrollview);
        // BOTH allows pull-down, which reloads page 1 and replaces the rows, and pull-up, which
        // asks for the next page and appends.
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadDetailData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadDetailData(true);
            }
        });
    }

    /**
     * A tapped date replaces the query date and restarts at page 1. Any rows from later pages of
     * the old date are dropped by setData.
     */
    private void onTimeCellClick(View view, String date) {
        selectedDate = date;
        loadDetailData(false);
    }

    /**
     * Explains how collector credit is split. If one signed parent was collected by 4 collectors,
     * each gets 0.25 of that client in their totals.
     */
    private void showAchieveDescription(View view) {
        SimpleWarningDialog dialog = new SimpleWarningDialog((Activity) context);
        dialog.showWarning(null,"当1个签约客户（家长）由N个采单人员共同采集信息时，对每个采单人员，其业绩数按1/N计算，以此汇总统计采单人员的业绩。");
        dialog.setTitleText("业绩");
    }

    /**
     * Explains that the signed amount credited follows each client's credit share. With the same
     * 0.25 share, a collector is credited a quarter of that client's amount.
     */
    private void showAchieveMoneyDescription(View view) {
        SimpleWarningDialog dialog = new SimpleWarningDialog((Activity) context);
        dialog.showWarning(null,"按每个签约客户的业绩比例来计算签约金额。");
        dialog.setTitleText("业绩额");
    }

    /**
     * The position indexes straight into the adapter's rows. The row's "customid" must be a String
     * or the cast fails.
     */
    private void onItemClick(AdapterView adapterView, View view, int i, long l) {
        Map<String,Object> map = adapter.getItem(i);
        Intent intent = new Intent(context, CustomRecordDetailActivity.class);
        intent.putExtra("customid", (String) map.get("customid"));
        startActivity(intent);
    }

    /**
     * Reads the map put into the "MAP" extra. If it is there, it must hold a boolean "isRefund",
     * because the unboxing cast fails on a missing value.
     */
    private void readIntentData() {
        Map<String, Object> dataMap = (Map<String, Object>) getIntent().getSerializableExtra("MAP");
        if(dataMap != null){
            isRefund = (boolean) dataMap.get("isRefund");
            searchFlag = (String) dataMap.get("searchFlah");
            startDate = (String) dataMap.get("startdate");
            endDate = (String) dataMap.get("enddate");

            binding.idSummaryTitleOne.setText(isRefund ? "总退费" : "总签约");
            binding.idListviewTitle.setText(isRefund ? "退费数据" : "签约数据");

            // Each branch sets the title prefix and exactly one filter field. Only the collector
            // branch, options[1], shows the expanded summary section, since only that mode has the
            // extra credit rows.
            if(DataClientSaleSourceActivity.options[2].equals(searchFlag)){
                binding.idExpandeLayout.setVisibility(View.GONE);
                targetId = (String) dataMap.get("salerId");
                String name = (String) dataMap.get("name");
                setupTitleOnly("销售顾问-"+name);
            }else if(DataClientSaleSourceActivity.options[3].equals(searchFlag)){
                binding.idExpandeLayout.setVisibility(View.GONE);
                String tempWay = (String) dataMap.get("way");
                setupTitleOnly("客户来源-"+tempWay);
                // The source "未知" is sent as an empty channel. Any other source name is sent as
                // given.
                if("未知".equals(tempWay)){
                    saleChannel = "";
                }else{
                    saleChannel = tempWay;
                }
            }else if(DataClientSaleSourceActivity.options[1].equals(searchFlag)){
                binding.idExpandeLayout.setVisibility(View.VISIBLE);
                targetId = (String) dataMap.get("collectorid");
                String collectorname = (String) dataMap.get("collectorname");
                setupTitleOnly("采单人员-"+collectorname);
            }else if(DataClientSaleSourceActivity.options[0].equals(searchFlag)){
                binding.idExpandeLayout.setVisibility(View.GONE);
                targetId = (String) dataMap.get("markerid");
                String markerName = (String) dataMap.get("markername");
                setupTitleOnly("市场人员-" + markerName);
            }else{
                binding.idExpandeLayout.setVisibility(View.GONE);
                productName = (String) dataMap.get("productname");
                setupTitleOnly("产品套餐-"+productName);
            }
        }
    }

    /**
     * Counts are shown as they come back. The three price totals go through
     * DataWaroUtil.convertMillon before display.
     */
    private void updateSummary() {
        String totalcount = String.valueOf(summaryMap.get("totalcount"));
        String newcount = String.valueOf(summaryMap.get("newcount"));
        String oricount = String.valueOf(summaryMap.get("oricount"));
        String totalprice = String.valueOf(summaryMap.get("totalprice"));
        String newprice = String.valueOf(summaryMap.get("newprice"));
        String oriprice = String.valueOf(summaryMap.get("oriprice"));
        binding.idCustomNum.setText("家长数："+customCount+"，学员数："+studentCount);//学员数，家长数
        binding.idDataAddSumTv.setText(totalcount);
        binding.idDataFollowSumTv.setText(newcount);
        binding.idDataAccessSumTv.setText(oricount);
        binding.idDataAddSumAchievementTv.setText(DataWaroUtil.convertMillon(totalprice));
        binding.idDataFollowSumAchievementTv.setText(DataWaroUtil.convertMillon(newprice));
        binding.idDataAccessSumAchievementTv.setText(DataWaroUtil.convertMillon(oriprice));

        // Only collector searches fill the third and fourth rows, with the credit-weighted counts
        // and amounts. In other modes those rows are hidden with the expanded layout and are not
        // updated.
        if(DataClientSaleSourceActivity.options[1].equals(searchFlag)){
            String kpinewprice = String.valueOf(summaryMap.get("kpinewprice"));//第四条业绩数据，新
            String kpitotalprice = String.valueOf(summaryMap.get("kpitotalprice"));//第四条业绩数据，总
            String kpioriprice = String.valueOf(summaryMap.get("kpioriprice"));//第四条业绩数据，老


            String kpinewcount = String.valueOf(summaryMap.get("kpinewcount")); //第三条业绩数据，新
            String kpitotalcount = String.valueOf(summaryMap.get("kpitotalcount"));//第三条业绩数据，总
            String kpioricount = String.valueOf(summaryMap.get("kpioricount"));//第三条业绩数据，老

            binding.idDataThreeSumTv.setText(kpitotalcount);
            binding.idDataThreeNewSumTv.setText(kpinewcount);
            binding.idDataThreeOldSumTv.setText(kpioricount);

            binding.idDataFourSumTv.setText(DataWaroUtil.convertMillon(kpitotalprice));
            binding.idDataFourNewSumTv.setText(DataWaroUtil.convertMillon(kpinewprice));
            binding.idDataFourOldSumTv.setText(DataWaroUtil.convertMillon(kpioriprice));
        }
    }

    /**
     * Binds one row map per list item. It reads searchFlag from the activity, so row layout
     * follows the current search mode.
     */
    private class DetailAdapter extends SeldaVanBaseAdapter<ItemDataClientSaleDetailListviewBinding> {
        DetailAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemDataClientSaleDetailListviewBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            if(DataClientSaleSourceActivity.options[1].equals(searchFlag)){
                itemViewBinding.idCollectionLayout.setVisibility(View.VISIBLE);
            }else{
                itemViewBinding.idCollectionLayout.setVisibility(View.GONE);
            }

            // The "type" value must be an Integer. 0 shows "新客户", and any other value shows "老客户".
            int type = (int) item.get("type");
            String name = (String) item.get("name");
            String amount = String.valueOf(item.get("amount"));
            itemViewBinding.idDetailName.setText(name);
            itemViewBinding.idMoney.setText(amount);
            itemViewBinding.idDetailStatus.setText(type ==0 ?"新客户":"老客户");
            String studnetName = (String) item.get("studentnames");
            // The student name is cleared when blank, so a recycled row does not keep the
            // previous item's names.
            if(!StringUtil.isBlank(studnetName)){
                // Comma-separated student names are shown with slashes, so "A,B" becomes "A/B".
                itemViewBinding.idDetailStudentName.setText(studnetName.replace(",","/"));
            }else{
                itemViewBinding.idDetailStudentName.setText("");
            }
            String collectorcount = String.valueOf(item.get("collectorcount"));
            // A blank collector count shows "0", and any other value is shown as given.
            if(StringUtil.isBlank(collectorcount)){
                itemViewBinding.idCollectionNum.setText("0");
            }else{
                itemViewBinding.idCollectionNum.setText(collectorcount);
            }
        }
    }

    private void loadDetailData(final boolean loadMore) {
        // Pull-up requests the next page. The page number is only stored once the request
        // succeeds.
        final int pageNum = loadMore ? this.pager.pageNum + 1 : 1;

        // The shared default parameters are copied into a new map, so the per-request keys do not
        // touch App.requestParams.
        ArrayMap<String,Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("page",pageNum);
        // Requests ten rows per page. Paging and the empty-page toast both depend on this size.
        argMap.put("rp",10);
        argMap.put("date", this.selectedDate);
        argMap.put("endtime",endDate);
        argMap.put("starttime",startDate);

        String url;
        // The filter key and the endpoint follow the search mode, and isRefund chooses refund or
        // sales. For example, a collector search with isRefund true sends "collector" to the
        // refund detail endpoint for collectors.
        if(DataClientSaleSourceActivity.options[0].equals(searchFlag)){//市场人员
            argMap.put("marketer", targetId);
            url = (isRefund?RequestUrl.STATISTICS_QUERY_REFUND_DETAIL_BY_MARKETER:RequestUrl.STATISTICS_QUERY_SALES_DETAIL_BY_MARKETER).getFullUrl();
        }else if(DataClientSaleSourceActivity.options[1].equals(searchFlag)){//采单人员
            argMap.put("collector",targetId);
            url = (isRefund?RequestUrl.STATISTICS_QUERY_REFUND_DETAIL_BY_COLLECTOR:RequestUrl.STATISTICS_QUERY_SALES_DETAIL_BY_COLLECTOR).getFullUrl();
        }else if(DataClientSaleSourceActivity.options[2].equals(searchFlag)){//销售顾问
            argMap.put("sales",targetId);
            url = (isRefund?RequestUrl.STATISTICS_QUERY_REFUND_DETAIL_BY_SALE:RequestUrl.STATISTICS_QUERY_SALES_DETAIL_BY_SALE).getFullUrl();
        }else if(DataClientSaleSourceActivity.options[3].equals(searchFlag)){//客户来源
            argMap.put("saleschannel",saleChannel);
            url = (isRefund?RequestUrl.STATISTICS_QUERY_REFUND_DETAIL_BY_SALES_CHANNEL:RequestUrl.STATISTICS_QUERY_SALES_DETAIL_BY_SALES_CHANNEL).getFullUrl();
        }else{//产品套餐
            argMap.put("productname",productName);
            url = (isRefund?RequestUrl.STATISTICS_QUERY_REFUND_DETAIL_BY_PRODUCT:RequestUrl.STATISTICS_QUERY_SALES_DETAIL_BY_PRODUCT).getFullUrl();
        }

        PostRequestManager.post(context,url, argMap,false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The refresh spinner is completed whenever a response arrives, and on an error.
                binding.pullRefreshScrollview.onRefreshComplete();
                if(JsonUtils.isSuccess(jsonObject)){
                    // The page number is stored even when the returned page is empty. After page
                    // 3, an empty pull-up leaves the pager at 4.
                    DataClientSaleSourceDetailNewActivity.this.pager.pageNum = pageNum;
                    studentCount = jsonObject.optInt("studentcount");
                    customCount = jsonObject.optInt("customcount");

                    // A load-more appends this page to the rows already shown. A reload replaces
                    // them, so pull-down, a date tap and onResume all start over.
                    List<Map<String,Object>>  tempList = JsonUtils.getDataList(jsonObject);
                    if (loadMore){
                        adapter.addData(tempList);
                    }else{
                        adapter.setData(tempList);
                    }
                    // The empty view is decided from the adapter after merging, so an empty extra
                    // page does not hide rows already shown.
                    if(adapter.isEmpty()){
                        binding.idDataClientAddDetailEmpty.setVisibility(View.VISIBLE);
                    }else{
                        binding.idDataClientAddDetailEmpty.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();

                    // Only a pull-up that brings back no rows shows the end-of-data toast. An
                    // empty page 1 shows the empty view instead.
                    if(loadMore && tempList.isEmpty()){
                        PullToRefreshUtil.showCustomToast(context);
                    }

                    // The totals are refreshed on every successful page, including load-more.
                    // updateSummary runs after the two counts above are set, because it prints
                    // them.
                    summaryMap = JsonUtils.getMapByKey(jsonObject, "datailtotal");
                    updateSummary();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A failed request only stops the spinner. The rows, the summary and the stored
                // page number stay as they were.
                binding.pullRefreshScrollview.onRefreshComplete();
            }
        });
    }

    /**
     * Called with the range the calendar shows after a slide. It sends the same filter as the list
     * but no date or paging, to the matching BY_DATE endpoints.
     */
    private void loadCalendarMarks(String startDate, String endDate) {
        ArrayMap<String,Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("filterstartdate", startDate);
        argMap.put("filterenddate", endDate);
        String url;
        if(DataClientSaleSourceActivity.options[0].equals(searchFlag)){//市场人员
            argMap.put("marketer", targetId);
            url = (isRefund?RequestUrl.STATISTICS_QUERY_REFUND_DETAIL_BY_MARKETER_BY_DATE:RequestUrl.STATISTICS_QUERY_SALES_DETAIL_BY_MARKETER_BY_DATE).getFullUrl();
        }else if(DataClientSaleSourceActivity.options[1].equals(searchFlag)){//采单人员
            argMap.put("collector",targetId);
            url = (isRefund?RequestUrl.STATISTICS_QUERY_REFUND_DETAIL_BY_COLLECTOR_BY_DATE:RequestUrl.STATISTICS_QUERY_SALES_DETAIL_BY_COLLECTOR_BY_DATE).getFullUrl();
        }else if(DataClientSaleSourceActivity.options[2].equals(searchFlag)){//销售顾问
            argMap.put("sales",targetId);
            url = (isRefund?RequestUrl.STATISTICS_QUERY_REFUND_DETAIL_BY_SALE_BY_DATE:RequestUrl.STATISTICS_QUERY_SALES_DETAIL_BY_SALE_BY_DATE).getFullUrl();
        }else if(DataClientSaleSourceActivity.options[3].equals(searchFlag)){//客户来源
            argMap.put("saleschannel",saleChannel);
            url = (isRefund?RequestUrl.STATISTICS_QUERY_REFUND_DETAIL_BY_SALES_CHANNEL_BY_DATE:RequestUrl.STATISTICS_QUERY_SALES_DETAIL_BY_SALES_CHANNEL_BY_DATE).getFullUrl();
        }else{//产品套餐
            argMap.put("productname",productName);
            url = (isRefund?RequestUrl.STATISTICS_QUERY_REFUND_DETAIL_BY_PRODUCT_BY_DATE:RequestUrl.STATISTICS_QUERY_SALES_DETAIL_BY_PRODUCT_BY_DATE).getFullUrl();
        }
        PostRequestManager.post(context, url, argMap,false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if(JsonUtils.isSuccess(jsonObject)){
                    // Each returned row's "date" becomes a key with the value "5". Repeated dates
                    // collapse into one entry, and the whole map is passed to the calendar at
                    // once.
                    Map<String,Object> timeModeMap = new ArrayMap<>();
                    List<Map<String,Object>>  resultList = JsonUtils.getDataList(jsonObject);
                    for(Map<String, Object> map : resultList){
                        timeModeMap.put((String)map.get("date"), "5");
                    }
                    calendarView.updateData(timeModeMap);
                }
            }
        });
    }
}

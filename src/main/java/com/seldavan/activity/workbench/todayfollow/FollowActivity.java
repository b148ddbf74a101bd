/*
 * Shows the customers due for follow-up on one chosen day, split into a to-follow section and an
 * already-followed section, with a floating section label while scrolling. Two independent POST
 * requests feed it: one for the section totals and one for a page of rows. Every reload path
 * (resume, pull, retry, date pick, filter apply) fires both. The selected day (yyyyMMdd) and the
 * filter map are shared state merged into each request, including the calendar's date-mark
 * request. Rows land in allItems and are then split by their tobefollowup flag into the two
 * section lists that the adapter also reads.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.TodayFollowFragmentAdapter;
import com.seldavan.activity.daily.sales.CustomSearchListNewActivity;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.databinding.ActivityFollow2Binding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.MapUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.common.suppot.IFilterSupport;
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FollowActivity extends BaseActivity<ActivityFollow2Binding> {

    /**
     * Rows in server order across all loaded pages. The list is final and only changed in place,
     * so the lists handed to the adapter in initViews stay the ones being refreshed.
     */
    private final List<Map<String, Object>> allItems = new ArrayList<>();
    /**
     * Rebuilt from allItems after every successful list load: rows with tobefollowup 1 go here,
     * all others go to followedItems.
     */
    private final List<Map<String, Object>> toFollowItems = new ArrayList<>();
    private final List<Map<String, Object>> followedItems = new ArrayList<>();
    /**
     * Day being viewed, in yyyyMMdd form; it starts as today and is sent as followupdate.
     */
    private String selectedDate = DateFormatUtil.formatNow("yyyyMMdd");

    /**
     * Section totals from the count request, not the sizes of the loaded lists, so they can exceed
     * what paging has fetched so far.
     */
    private int toFollowCount;
    private int followedCount;
    private String filterSummary;
    /**
     * Read once in onCreate; it gates the search-tip shortcut and picks the empty-state image.
     */
    private boolean canArrangeSales;

    /**
     * Null until a filter is applied. It is merged with putAll into each request after the base
     * parameters, so its keys replace any base value of the same name.
     */
    private Map<String, Object> filterParams;
    private ListView listView;
    private TodayFollowFragmentAdapter adapter;
    private TodayFollowFilter filterWindow;
    private MonthCalendarPopupWindow calendarWindow;

    /**
     * Latest timer of each request kind; a new one replaces it on every load.
     */
    private TimeOutManager_2 countTimeOut;
    private TimeOutManager_2 listTimeOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        canArrangeSales = UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_sales.getCode());
        enableReconnect(new IReconnectListener.Reconnect());
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too, so this is also the first load; coming back from the detail
        // screen reloads page 1 and the totals.
        loadCounts();
        loadList(false);
    }

    private void initViews() {
        // The header starts on today, matching the default selectedDate.
        String date = DateFormatUtil.formatDate(new Date(System.currentTimeMillis()), "yyyy年MM月dd日");
        String week = DateFormatUtil.getWeekShortName(date, "yyyy年MM月dd日");
        binding.idDateTv.setText(date);
        binding.idWeekTv.setText(week);

        binding.idTopLeftView.setOnClickListener(this::onBackClick);
        binding.idTopRightView.setOnClickListener(this::onFilterClick);
        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(this::onRetryClick);
        binding.loadEmptyBinding.idNoConnectTipIv.setOnClickListener(this::onSearchTipClick);
        binding.idDateLayout.setOnClickListener(this::onDateClick);
        binding.idTopRightFilterView.setOnClickListener(v -> {
        });

        adapter = new TodayFollowFragmentAdapter(context, allItems);
        adapter.setFollowLists(toFollowItems, followedItems);

        listView = binding.idCustomPullToRefresh.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setOnItemClickListener(this::onItemClick);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int firstPos = listView.getFirstVisiblePosition();
                // At the very top of the list the floating section label is hidden.
                if (firstPos == 0) {
                    binding.idTypeLayout.setVisibility(View.GONE);
                    return;
                }
                if (adapter == null) {
                    return;
                }
                // Uses the same layout as onItemClick: with to-follow rows, positions up to size+1
                // belong to that section. Example with 3 to-follow rows: a first visible position
                // of 4 shows the to-follow label with toFollowCount, and 5 or more shows the
                // followed label if followed rows exist. With no followed rows the label is left
                // as it was.
                if (toFollowItems.size() != 0) {
                    if (firstPos <= toFollowItems.size() + 1) {
                        binding.idTypeLayout.setVisibility(View.VISIBLE);
                        binding.idFollowTypeText.setText("待跟进");
                        binding.idTypeCount.setText("(" + toFollowCount + ")");
                    } else if (followedItems.size() != 0) {
                        binding.idTypeLayout.setVisibility(View.VISIBLE);
                        binding.idFollowTypeText.setText("已跟进");
                        binding.idTypeCount.setText("(" + followedCount + ")");
                    }
                } else if (followedItems.size() != 0) {
                    if (firstPos <= followedItems.size() + 1) {
                        binding.idTypeLayout.setVisibility(View.VISIBLE);
                        binding.idFollowTypeText.setText("已跟进");
                        binding.idTypeCount.setText("(" + followedCount + ")");
                    } else {
                        binding.idTypeLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        PullToRefreshUtil.applyRefreshLabels(binding.idCustomPullToRefresh);
        // BOTH enables pull-down (reload page 1) and pull-up (next page); each also refreshes the
        // totals.
        binding.idCustomPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        binding.idCustomPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadCounts();
                loadList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadCounts();
                loadList(true);
            }
        });
        // Any pull event hides the floating section label.
        binding.idCustomPullToRefresh.setOnPullEventListener(this::hideTypeLayout);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onFilterClick(View v) {
        showFilterWindow();
    }

    private void onRetryClick(View v) {
        loadCounts();
        loadList(false);
    }

    private void onSearchTipClick(View v) {
        // Only users with the arrange right can use the empty-state image as a shortcut to the
        // customer search list.
        if (canArrangeSales) {
            startActivity(new Intent(v.getContext(), CustomSearchListNewActivity.class));
        }
    }

    private void onDateClick(View v) {
        showCalendar();
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // The positions below count a pull-to-refresh header row at 0, which this list has not.
        position += 1 - listView.getHeaderViewsCount();
        // Positions 1 and (to-follow count + 2) are the section headers
        if (toFollowItems.size()!=0){
            if (position==1||position==toFollowItems.size()+2){
                return;
            }
        }else {
            if (position==1){
                return;
            }
        }
        // The row mapping assumes allItems holds every to-follow row before the followed ones.
        // Example with 3 to-follow rows: position 2 gives allItems[0], 4 gives allItems[2], 5 is
        // the followed header, and 6 gives allItems[3] because one more header is skipped.
        Map<String, Object> tmpMap;
        if (toFollowItems.size() != 0) {
            if (position < toFollowItems.size() + 2) {
                tmpMap = allItems.get(position - 2);
            } else {
                tmpMap = allItems.get(position - 3);
            }
        } else {
            tmpMap = allItems.get(position - 2);
        }

        Intent intent = new Intent(context, CustomRecordDetailActivity.class);
        // The detail screen gets the customer id under the key customid, taken from the row map.
        intent.putExtra("customid", (String) tmpMap.get("customid"));
        startActivity(intent);
    }

    private void hideTypeLayout(View pullView) {
        binding.idTypeLayout.setVisibility(View.GONE);
    }

    private void showFilterWindow() {
        // Created lazily once and reused on later taps.
        if (filterWindow == null) {
            filterWindow = new TodayFollowFilter(new IFilterSupport() {
                @Override
                public BaseActivity<?> getActivity() {
                    return FollowActivity.this;
                }

                @Override
                public View getMaskView() {
                    return binding.idGrayShadeView;
                }

                @Override
                public ViewGroup getParentView() {
                    return binding.idAllViewLayout;
                }
            }, map -> onFilterApplied(map));
            // The window is told whether the viewed day is today; onDateSelected keeps this in
            // sync afterwards.
            filterWindow.setTodayOnly(DateFormatUtil.formatNow("yyyyMMdd").equals(selectedDate));
            // Registers the window for the activity's key-down callback.
            setOnKeyDownCallBack(filterWindow);
        }
        filterWindow.showFilter();
    }

    private void onFilterApplied(Map paraMap) {
        // Null or empty filters show the gray icon and anything else shows the orange one, so the
        // icon reflects whether filtering is active.
        if (MapUtils.isNullOrEmpty(paraMap)) {
            binding.idTopRightImage.setBackgroundResource(R.mipmap.ic_custom_filter_gray);
        } else {
            binding.idTopRightImage.setBackgroundResource(R.mipmap.ic_custom_filter_orange);
        }
        filterParams = paraMap;
        // The window's text summary of the filter is passed on to the adapter.
        filterSummary = filterWindow.getSearchText();
        if (adapter != null) {
            adapter.setSearchText(filterSummary);
        }
        // New filters restart from page 1 and refresh the totals.
        loadCounts();
        loadList(false);
    }

    private void showCalendar() {
        if (calendarWindow == null) {
            // The first lambda is called with a date range to fetch marks for, and the second when
            // a day is picked.
            calendarWindow = new MonthCalendarPopupWindow(this, null, (startDate, endDate) -> FollowActivity.this.loadDateMarks(startDate, endDate), (view, date) -> onDateSelected(view, date));
        }
        // Each time it opens, the calendar is pointed at the day currently viewed.
        calendarWindow.selectDate(selectedDate, true);
        calendarWindow.show(binding.idDateLayout);
    }

    private void onDateSelected(View v, String selectDate) {
        // The picked day arrives as yyyyMMdd, the same form that is stored in selectedDate and
        // sent to the server.
        Date date = DateFormatUtil.parseDate(selectDate, "yyyyMMdd");
        String selectStr = DateFormatUtil.formatDate(date, "yyyy年MM月dd日");
        String greadWeek = DateFormatUtil.getWeekShortName(date);
        binding.idDateTv.setText(selectStr);
        binding.idWeekTv.setText(greadWeek);
        selectedDate = selectDate;
        // The filter window may not exist yet; when it does, it is told whether the new day is
        // today.
        if (filterWindow != null) {
            filterWindow.setTodayOnly(DateFormatUtil.formatNow("yyyyMMdd").equals(selectDate));
        }
        loadCounts();
        loadList(false);
        calendarWindow.dismiss();
    }

    private void loadDateMarks(String startDate, String endDate) {
        String url = RequestUrl.CUSTOM_TO_BE_FOLLOW_DATE.getFullUrl();
        Map<String, Object> paramMap = new ArrayMap<>(App.requestParams);

        paramMap.put("filterstartdate", startDate);
        paramMap.put("filterenddate", endDate);
        if (filterParams != null) {
            // Filters are merged after the range keys, so a filter key with the same name would
            // replace them. theversion is set last and always wins.
            paramMap.putAll(filterParams);
        }
        paramMap.put("theversion", "1");

        PostRequestManager.post(context, url, paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                List<Map<String, Object>> resultList = JsonUtils.getDataList(result);
                Map<String, Object> dateMap = new ArrayMap<>();
                // Each returned date becomes a key marked with the value 5; a date returned twice
                // collapses to one entry.
                for (int i = 0; i < resultList.size(); i++) {
                    String date = (String) resultList.get(i).get("date");
                    dateMap.put(date, "5");
                }
                calendarWindow.updateData(dateMap);
            }
        });
    }

    /**
     * Shows the loading cover and spinner, then ties the overlay to the given timer. Its timeout
     * callback hides the list and shows the timeout panel with its retry button, and its
     * onFinished callback brings the list back. Counts and list each call this with their own
     * timer, so either one can drive the overlay.
     */
    private void showLoadingState(TimeOutManager_2 timeOutManager) {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        binding.idCover.setVisibility(View.VISIBLE);
        binding.searchingPb.setVisibility(View.VISIBLE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.idCover.setVisibility(View.GONE);
                binding.searchingPb.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.idCover.setVisibility(View.GONE);
                binding.searchingPb.setVisibility(View.GONE);
            }
        });
        timeOutManager.startTimer();
    }

    private void loadCounts() {
        // A new timer is created on every call, and each listener finishes the timer of its own
        // request. The previous timer is finished first so it cannot time out over a newer load.
        if (countTimeOut != null) {
            countTimeOut.setFinished(true);
        }
        // Held in a local final so the callbacks below finish this request's own timer even after
        // countTimeOut points at a newer one.
        final TimeOutManager_2 countTimer = new TimeOutManager_2(this);
        countTimeOut = countTimer;
        showLoadingState(countTimer);

        String url = RequestUrl.CUSTOM_TO_BE_FOLLOW_LIST_COUNT.getFullUrl();
        Map<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        // Totals are for the viewed day and the current filters, matching what loadList sends.
        paraMap.put("followupdate", selectedDate);
        paraMap.put("theversion", "1");
        if (filterParams != null) {
            paraMap.putAll(filterParams);
        }
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                countTimer.setFinished(true);
                // optInt gives 0 when a key is missing, so a reply without totals shows zero
                // counts.
                toFollowCount = result.optInt("tobefollowupcount");
                followedCount = result.optInt("hasfollowupcount");
                if (adapter != null) {
                    adapter.setCounts(toFollowCount, followedCount);
                    adapter.notifyDataSetChanged();
                }
                binding.idLeaveNeedDetailText.setText("");
            }

            @Override
            public void onError(VolleyError error) {
                // On failure the totals keep their previous values; only the timer is finished.
                countTimer.setFinished(true);
            }
        });
    }

    private void loadList(boolean loadMore) {
        if (listTimeOut != null) {
            listTimeOut.setFinished(true);
        }
        final TimeOutManager_2 listTimer = new TimeOutManager_2(this);
        listTimeOut = listTimer;
        showLoadingState(listTimer);

        // A pull-up asks for the next page, and every other load restarts at page 1. The page size
        // is 10 rows.
        pager.pageNum = loadMore ? pager.pageNum + 1 : 1;

        String url = RequestUrl.CUSTOM_TO_BE_FOLLOW_LIST.getFullUrl();
        Map<String, Object> paramsMap = new ArrayMap<>(App.requestParams);

        paramsMap.put("page", pager.pageNum);
        paramsMap.put("rp", 10);
        paramsMap.put("followupdate", selectedDate);
        paramsMap.put("theversion", "1");
        if (filterParams != null) {
            paramsMap.putAll(filterParams);
        }

        PostRequestManager.post(context, url, paramsMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                listTimer.setFinished(true);
                // A reply that fails the success check leaves the list unchanged and only ends the
                // refresh animation.
                if (JsonUtils.isSuccess(result)) {
                    if (!loadMore) {
                        // A fresh load replaces the rows, while a pull-up appends to them.
                        allItems.clear();
                    }
                    List<Map<String, Object>> pageItems = JsonUtils.getDataList(result);
                    allItems.addAll(pageItems);
                    // Empty-state image: with no filters it depends on the arrange right, and with
                    // filters a no-match image is shown.
                    if (allItems.size() == 0) {
                        binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
                        if (filterParams == null || filterParams.size() == 0) {
                            if (canArrangeSales) {
                                binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_allocation);
                            } else {
                                binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_follow_today);
                            }
                        } else {
                            binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_follow_condition);
                        }
                    } else {
                        binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
                    }

                    // Sections are rebuilt from all loaded rows, not only the new page. Each row
                    // must carry an Integer tobefollowup: 1 means to-follow, and any other value
                    // counts as followed.
                    toFollowItems.clear();
                    followedItems.clear();
                    for (Map<String,Object> itemMap:allItems){
                        int tobefollowup= (Integer) itemMap.get("tobefollowup");
                        if (tobefollowup==1){
                            toFollowItems.add(itemMap);
                        }else {
                            followedItems.add(itemMap);
                        }
                    }
                    // Positions shift after a reload, so the floating label stays hidden until the
                    // next scroll sets it.
                    binding.idTypeLayout.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    binding.idCustomPullToRefresh.onRefreshComplete();
                    // A pull-up that returns no rows shows the toast from PullToRefreshUtil; the
                    // list is then unchanged.
                    if (loadMore && pageItems.isEmpty()) {
                        PullToRefreshUtil.showCustomToast(context);
                    }
                } else {
                    binding.idCustomPullToRefresh.onRefreshComplete();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a network error the current rows stay and only the refresh animation ends.
                listTimer.setFinished(true);
                binding.idCustomPullToRefresh.onRefreshComplete();
            }
        });
    }
}

/*
 * Shows a paged, pull-to-refresh list of classes filtered by date, student and close status, with
 * a sticky date header that follows the scroll position. onCreateView inflates the binding, asks
 * the subclass for its empty-state image and adapter, wires pull-down to reload page 1 and pull-up
 * to fetch the next page, and binds or unbinds the scroll listener by the host activity's
 * listMode. Each loadData restarts a timeout timer, posts the filters with page and page size 10,
 * then replaces or appends adapter data and switches between the list and the empty tip. Setting
 * reloadFlag to 1 makes the next onResume reload.
 */
package com.seldavan.activity.workbench.endingclass;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.activity.adapter.EndingClassBaseAdapter;
import com.seldavan.databinding.FragmentEndingClassBaseBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.rollview.ListViewUtil;
import com.seldavan.util.component.scrollview.ScrollingView;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 结课列表公共 Fragment。
 * closeStatus 作为请求参数 isclose 提交，由子类在 onCreateView 中设置。
 */
abstract class EndingClassBaseFragment extends Fragment {

    /**
     * 1-based page index: reset to 1 on refresh and incremented before a load-more request is
     * sent, so the request always carries the already-updated value.
     */
    protected int page = 1;
    /**
     * Starts at -1 and becomes 0 after applyFilter; only the value 1 makes onResume reload, so
     * nothing in this class loads on first display.
     */
    protected int reloadFlag = -1;
    protected String studentId = "";
    protected String filterDate = "";
    /**
     * applyFilterWithStatus can overwrite this later, and every loadData reads it at call time.
     */
    protected int closeStatus;

    protected FragmentEndingClassBaseBinding binding;
    protected ScrollingView scrollView;
    protected EndingClassBaseAdapter adapter;
    protected TimeOutManager_2 timeOutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the steps below, which all reach views through it.
        binding = FragmentEndingClassBaseBinding.inflate(inflater);
        scrollView = binding.pullRefreshScrollview.getRefreshableView();
        setEmptyImage(binding.loadEmptyBinding.idNoConnectTipIv);
        // The retry button sits in the timeout layout that onTimeOut reveals, and it reloads from
        // page 1.
        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(this::onRetryClick);
        setupContent();
        return binding.getRoot();
    }

    private void onRetryClick(View v) {
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reloadFlag == 1) {
            loadData(false);
        }
    }

    /**
     * Requires adapter to be non-null, so it must run after onCreateView has called setupAdapter.
     * Resetting reloadFlag to 0 stops onResume from reloading again until a subclass sets it back
     * to 1.
     */
    public void applyFilter(String startDate, String studentid) {
        reloadFlag = 0;
        filterDate = startDate;
        studentId = studentid;
        adapter.setSelectDate(startDate);
        loadData(false);
    }

    public void applyFilterWithStatus(String startDate, String studentid, int notOpenType) {
        // Set before applyFilter so the reload it triggers sends the new isclose value.
        closeStatus = notOpenType;
        applyFilter(startDate, studentid);
    }

    public void bindScrollListener() {
        if (scrollView != null) {
            scrollView.setScrollViewListener(this::updateStickyDate);
        }
    }

    /**
     * The threshold is 118dp plus the status bar height. The header is hidden when the first row's
     * top is at or below it; then every time-header row whose top has reached it shows the header
     * with that row's date, so the last qualifying header in the loop wins. The date is read as
     * yyyyMMdd and shown as yyyy-MM-dd followed by its short weekday name in parentheses.
     */
    private void updateStickyDate(ScrollingView scrollingView, int x, int y, int oldx, int oldy) {
        int[] firstItemLocation = new int[2];
        View firstChild = binding.idListview.getChildAt(0);
        // With no child, the location stays {0,0}, so firstItemY is 0 and the header is not hidden
        // here.
        if (firstChild != null) firstChild.getLocationInWindow(firstItemLocation);
        int firstItemY = firstItemLocation[1];
        if (firstItemY >= DensityUtil.dip2px(getActivity(), 118.0F) + App.getStatusBarHeight(getActivity())) {
            binding.idEndingClassTimeLayout.setVisibility(View.GONE);
        }
        if (adapter == null || adapter.isEmpty()) return;
        List<Integer> timeHeaderPositions = adapter.getTimeHeaderPositions();
        for (Integer position : timeHeaderPositions) {
            View view = binding.idListview.getChildAt(position);
            int[] location = new int[2];
            if (view != null) view.getLocationOnScreen(location);
            int locationY = location[1];
            // The range check keeps getItem from being called with a position that the adapter no
            // longer holds.
            if (locationY <= DensityUtil.dip2px(getActivity(), 118.0F) + App.getStatusBarHeight(getActivity()) && position >= 0 && position < adapter.getCount()) {
                binding.idEndingClassTimeLayout.setVisibility(View.VISIBLE);
                Map<String, Object> item = adapter.getItem(position);
                String date = (String) item.get("date");
                DateFormatUtil.getWeekShortName(date, "yyyyMMdd");
                binding.idEndingClassDateTextview.setText(DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "yyyy-MM-dd"));
                binding.idEndingClassWeekTextview.setText("(" + DateFormatUtil.getWeekShortName(date, "yyyyMMdd") + ")");
            }
        }
    }

    /**
     * Used in list mode, where no sticky header is shown; hiding the layout first keeps a stale
     * date from remaining on screen.
     */
    public void unbindScrollListener() {
        if (binding.idEndingClassTimeLayout != null) binding.idEndingClassTimeLayout.setVisibility(View.GONE);
        if (scrollView != null) scrollView.setScrollViewListener(null);
    }

    private void setupContent() {
        setupAdapter();
        PullToRefreshUtil.applyRefreshLabels(binding.pullRefreshScrollview);
        // Mode.BOTH enables both gestures; the listener below maps pull-down to a page-1 reload
        // and pull-up to the next page.
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollingView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollingView> refreshView) { loadData(false); }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollingView> refreshView) { loadData(true); }
        });

        // During a pull gesture the header is hidden once the first row drops to the threshold or
        // below, using the same 118dp plus status bar rule as updateStickyDate.
        binding.pullRefreshScrollview.setOnPullEventListener(this::hideTimeLayoutIfScrolled);

        // The cast assumes the host is EndingClassListActivity; any other host throws
        // ClassCastException here.
        if (((EndingClassListActivity) getActivity()).listMode) {
            unbindScrollListener();
        } else {
            bindScrollListener();
        }
    }

    private void hideTimeLayoutIfScrolled(View refreshView) {
        int[] firstItemLocation = new int[2];
        if (binding.idListview.getChildCount() > 0) {
            binding.idListview.getChildAt(0).getLocationInWindow(firstItemLocation);
            int firstItemY = firstItemLocation[1];
            if (firstItemY >= DensityUtil.dip2px(getActivity(), 118.0F) + App.getStatusBarHeight(getActivity())) {
                binding.idEndingClassTimeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any previous timer is marked finished before a new one replaces it, so each load has its own
     * manager. The loading layout is shown at the start; onTimeOut swaps in the timeout layout
     * with its retry button and hides the list, while onFinished restores the list.
     */
    private void startLoadingTimer() {
        if (timeOutManager != null) timeOutManager.setFinished(true);
        timeOutManager = new TimeOutManager_2(getActivity());
        if (binding.loadingLayout != null) binding.loadingLayout.setVisibility(View.VISIBLE);
        if (binding.idLoadeTimelayout != null) binding.idLoadeTimelayout.setVisibility(View.GONE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                binding.idListview.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
            }
            @Override
            public void onFinished() {
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                binding.idListview.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });
        timeOutManager.startTimer();
    }

    private void loadData(final boolean loadMore) {
        startLoadingTimer();
        page = loadMore ? page + 1 : 1;
        String url = RequestUrl.CALENDAR_CLASS_LIST_OPEN.getFullUrl();
        // Builds a new map from the shared base parameters, so the per-request keys are not
        // written into App.requestParams.
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("filterdate", filterDate);
        paramsMap.put("isclose", closeStatus);
        paramsMap.put("rp", 10);
        paramsMap.put("page", page);
        // studentid is sent only when non-blank; otherwise the key is left out.
        if (!StringUtil.isBlank(studentId)) paramsMap.put("studentid", studentId);

        Context context = getActivity();
        // getActivity is null when the fragment is detached, and then no request is sent.
        if (context != null) {
            PostRequestManager.post(context, url, paramsMap, false, new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    // The timer is stopped first, and the subclass hook runs before the adapter
                    // changes.
                    timeOutManager.setFinished(true);
                    onDataLoaded(result);
                    List<Map<String, Object>> pageItems = JsonUtils.getDataList(result);
                    // Load-more appends the new page; any other load replaces the whole list.
                    if (loadMore) {
                        adapter.addData(pageItems);
                    } else {
                        adapter.setData(pageItems);
                    }
                    // The check covers the adapter's full contents, so an empty extra page does
                    // not hide rows that are already loaded.
                    if (adapter.isEmpty()) {
                        binding.pullRefreshScrollview.setVisibility(View.GONE);
                        binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.pullRefreshScrollview.setVisibility(View.VISIBLE);
                        binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
                    }
                    binding.pullRefreshScrollview.onRefreshComplete();
                    // Recomputes the list's height after its data changes.
                    ListViewUtil.setListViewHeight(binding.idListview);
                    // An empty page returned by load-more shows the custom toast, while the list
                    // itself stays unchanged.
                    if (loadMore && CollectionUtils.isEmpty(pageItems)) {
                        PullToRefreshUtil.showCustomToast(getActivity());
                    }
                }
                @Override
                public void onError(VolleyError error) {
                    // Errors stop the timer and complete the refresh indicator; the list keeps its
                    // old data.
                    timeOutManager.setFinished(true);
                    binding.pullRefreshScrollview.onRefreshComplete();
                }
            });
        }
    }

    // 子类实现：创建适配器并设置
    abstract void setupAdapter();
    // 子类实现：设置空状态图片
    abstract void setEmptyImage(ImageView id_no_connect_tip_iv);
    // 数据加载成功回调，子类按需覆写
    void onDataLoaded(JSONObject result) {}
}

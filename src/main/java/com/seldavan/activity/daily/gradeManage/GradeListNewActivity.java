/*
 * Lists grades page by page with pull-to-refresh. Pull down and onResume reload page 1; pull up
 * appends the next page. Every request merges App.requestParams, the page fields and the last
 * filter chosen in GradeFilterPopup. showLoading creates a TimeOutManager_2 for each load, which
 * switches between the loading view, the timeout view and the list. The response marks that
 * manager finished. Tapping a row either opens GradeDetailNewActivity or returns the row to the
 * caller.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.GradeSelectNewAdapter;
import com.seldavan.databinding.ActivityGradeListNewBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.common.suppot.IFilterSupport;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 班级管理: grades by page, narrowed by GradeFilterPopup. Opened with "fromSubscribeClass" a row
 * is picked and handed back in "gradeinfo" instead of opening the grade.
 */
public class GradeListNewActivity extends BaseActivity<ActivityGradeListNewBinding> {

    /**
     * Holds every row loaded so far: a reload replaces them, a load-more appends to them.
     */
    private GradeSelectNewAdapter adapter;
    /**
     * Created on the first filter tap and reused after that, so its selections persist between
     * openings.
     */
    private GradeFilterPopup filterPopup;
    /**
     * Replaced by every loadGrades call; the response callbacks use the current one.
     */
    private TimeOutManager_2 timeOutManager;
    private boolean fromSubscribeClass;
    /**
     * The last filter applied; it is merged into every request until the next apply replaces it.
     */
    private final Map<String, Object> filterParams = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromSubscribeClass = getIntent().getBooleanExtra("fromSubscribeClass", false);
        setupTitleWithRightImage("班级管理", R.mipmap.ic_custom_filter_gray, this::onFilterClick);
        binding.idTopRightGradeImage.setImageResource(R.mipmap.ic_title_add);
        // The add icon in the title and the empty-state image both open GradeAddActivity.
        binding.idTopRightGradeView.setOnClickListener(this::openGradeAdd);
        binding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_grade_add);
        binding.idNoConnectTipIv.setOnClickListener(this::openGradeAdd);
        // Retrying after a timeout reloads from page 1.
        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(v -> loadGrades(false));

        adapter = new GradeSelectNewAdapter(context);
        binding.idGradeListListview.setAdapter(adapter);
        binding.idGradeListListview.setOnItemClickListener(this::onItemClick);
        PullToRefreshUtil.applyRefreshLabels(binding.idGradePullToRefreshScrollview);
        // BOTH enables pull down (reload page 1) and pull up (next page).
        binding.idGradePullToRefreshScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.idGradePullToRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadGrades(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadGrades(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and again on every return from another screen, such as adding a
        // grade; that is why onCreate does not load.
        loadGrades(false);
    }

    private void onFilterClick(View v) {
        if (filterPopup == null) {
            filterPopup = new GradeFilterPopup(new IFilterSupport() {
                @Override
                public ViewGroup getParentView() {
                    return binding.idParentLayout;
                }

                @Override
                public View getMaskView() {
                    return binding.idGrayShadeView;
                }

                @Override
                public BaseActivity<?> getActivity() {
                    return GradeListNewActivity.this;
                }
            }, this::onFilterApplied);
            // Registered only when the popup is first built, as it is built once.
            setOnKeyDownCallBack(filterPopup);
        }
        filterPopup.showFilter();
    }

    /**
     * The old filter is replaced, not merged, so keys that were dropped from the filter are not
     * sent again; the list restarts at page 1.
     */
    private void onFilterApplied(Map<String, Object> params) {
        filterParams.clear();
        filterParams.putAll(params);
        loadGrades(false);
    }

    private void openGradeAdd(View v) {
        startActivity(new Intent(context, GradeAddActivity.class));
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> grade = adapter.getItem(position);
        if (fromSubscribeClass) {
            Intent intent = new Intent();
            // The whole row map goes back to the caller, not only its id.
            intent.putExtra("gradeinfo", (Serializable) grade);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        Intent intent = new Intent(context, GradeDetailNewActivity.class);
        // The cast throws ClassCastException if the row's "gradeid" is not a String.
        intent.putExtra("gradeid", (String) grade.get("gradeid"));
        startActivity(intent);
    }

    /**
     * Each call builds a new timer and shows the loading view. onTimeOut swaps to the timeout
     * view. onFinished shows the list.
     */
    private void showLoading() {
        timeOutManager = new TimeOutManager_2(this);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                binding.idGradeListListview.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                binding.idGradeListListview.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });
        timeOutManager.startTimer();
    }

    private void loadGrades(boolean more) {
        showLoading();
        // Load-more advances from the current page, so page 3 becomes 4; any other load resets to
        // 1. The number advances before the request is sent.
        pager.pageNum = more ? pager.pageNum + 1 : 1;
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("page", pager.pageNum);
        paramMap.put("rp", pager.pageSize);
        // The filter is added last, so a filter key with the same name as a base or page key
        // overrides it.
        paramMap.putAll(filterParams);
        PostRequestManager.post(context, RequestUrl.GRADE_LIST_BY_PAGE.getFullUrl(), paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Marked finished before anything else, so a late timeout cannot cover a response
                // that has arrived; the pull indicator is stopped on failure too.
                timeOutManager.setFinished(true);
                binding.idGradePullToRefreshScrollview.onRefreshComplete();
                // A failed response leaves the current rows untouched.
                if (!JsonUtils.isSuccess(result)) {
                    showToast(result.optString("errmsg"));
                    return;
                }
                List<Map<String, Object>> dataList = JsonUtils.getDataList(result);
                if (more) {
                    adapter.addData(dataList);
                    // An empty extra page changes no rows and shows the custom toast.
                    if (dataList.isEmpty()) {
                        PullToRefreshUtil.showCustomToast(context);
                    }
                } else {
                    adapter.setData(dataList);
                }
                // The empty-state layout follows the adapter after the update, so an empty
                // filtered result shows it too.
                binding.idNoConnectTipLayout.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(VolleyError error) {
                // On a network error the timer is only marked finished; the current rows stay as
                // they are.
                timeOutManager.setFinished(true);
            }
        });
    }
}

/*
 * Loads parents page by page from CUSTOM_LIST_FOR_SALES_BY_PAGE, lets the user tick rows singly or
 * in bulk, and posts the ticked parents with one chosen consultant to CUSTOM_MODI_SALE.
 * filterParams and selectedList are the shared state. The filter panel replaces filterParams, and
 * every page request merges them in. A fresh load, a filter change or a successful assignment
 * empties selectedList. refreshSelection must follow every selection change, because it updates
 * the count, the arrange button and the row ticks.
 */
package com.seldavan.activity.daily.sales;

import android.content.Context;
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
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.house.custom.ICustomMsg;
import com.seldavan.activity.util.ChooseSingleSalesActivity;
import com.seldavan.activity.util.SalesFastDialog;
import com.seldavan.databinding.ActivityCustomSearchListOneNewBinding;
import com.seldavan.databinding.ListItemCustomSalesSearchNewBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.common.suppot.IFilterSupport;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 排对接人: parents by page, narrowed by CustomRecordFilter (unassigned ones at first). Rows are
 * ticked one by one or in bulk, then handed to the consultant picked in ChooseSingleSalesActivity.
 */
public class CustomSearchListNewActivity extends BaseActivity<ActivityCustomSearchListOneNewBinding> {

    /**
     * Request code for ChooseSingleSalesActivity; onActivityResult acts only on this code.
     */
    private static final int REQ_SALES = 2;

    private CustomListAdapter adapter;
    private CustomRecordFilter filterPanel;
    private SalesFastDialog salesFastDialog;
    private TimeOutManager_2 timeOutManager;
    /**
     * Holds the same map objects the adapter shows, matched through List.contains and remove. Map
     * equality compares contents, so two rows with equal entries tick together.
     */
    private final List<Map<String, Object>> selectedList = new ArrayList<>();
    /**
     * Merged last into each page request, so a filter key overrides any base, flag, page or rp key
     * of the same name.
     */
    private final Map<String, Object> filterParams = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleWithRightImage("排对接人", R.mipmap.ic_custom_filter_gray, this::onFilterClick);
        // Until the filter is used, the list shows the parents without a consultant, the
        // filter's own default.
        filterParams.put("salelist", Collections.singletonList(Collections.singletonMap("saleid", "-1")));
        adapter = new CustomListAdapter(context);
        binding.idSaleSearchListview.setAdapter(adapter);
        binding.idSaleSearchListview.setOnItemClickListener(this::onItemToggled);
        binding.idSalesCustomSelectArrangeTextview.setOnClickListener(this::onArrangeClick);
        binding.idSalesCustomSelectQuickLayout.setOnClickListener(this::onQuickSelectClick);
        // The timeout retry button reloads from page one, not the page that timed out.
        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(v -> loadCustoms(false));
        PullToRefreshUtil.applyRefreshLabels(binding.pullRefreshScrollview);
        // BOTH mode makes pull-down reload page one and pull-up fetch the next page.
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadCustoms(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadCustoms(true);
            }
        });
        // Runs before the first load, so the count starts at 0 and the arrange button starts grey.
        refreshSelection();
        loadCustoms(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the selection unchanged.
        if (requestCode == REQ_SALES && resultCode == RESULT_OK) {
            assignSales(data.getStringExtra("salesid"));
        }
    }

    private void onFilterClick(View v) {
        // The panel is built on the first click and handed to setOnKeyDownCallBack once; later
        // clicks reuse the same instance.
        if (filterPanel == null) {
            filterPanel = new CustomRecordFilter(new IFilterSupport() {
                @Override
                public ViewGroup getParentView() {
                    return binding.idLayout;
                }

                @Override
                public View getMaskView() {
                    return binding.idGrayShadeView;
                }

                @Override
                public BaseActivity<?> getActivity() {
                    return CustomSearchListNewActivity.this;
                }
            }, this::onFilterApplied);
            setOnKeyDownCallBack(filterPanel);
        }
        filterPanel.showFilter();
    }

    private void onFilterApplied(Map<String, Object> params) {
        // The filter values are replaced, not merged, so any key the panel leaves out is dropped,
        // including the initial saleid -1 entry. The ticks are cleared because the rows are about
        // to be reloaded.
        filterParams.clear();
        filterParams.putAll(params);
        selectedList.clear();
        refreshSelection();
        loadCustoms(false);
    }

    private void onItemToggled(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> custom = adapter.getItem(position);
        // remove returns false when the row was not ticked, so a single call both unticks a ticked
        // row and signals that an unticked row should be added.
        if (!selectedList.remove(custom)) {
            selectedList.add(custom);
        }
        refreshSelection();
    }

    private void onQuickSelectClick(View v) {
        // The dialog is created on first use. setAllCount runs after show on every open, so it
        // reports the number of rows loaded at that moment.
        if (salesFastDialog == null) {
            salesFastDialog = new SalesFastDialog(this);
            salesFastDialog.setConfirmClickListener(this::quickSelect);
        }
        salesFastDialog.show();
        salesFastDialog.setAllCount(adapter.getCount() + "");
    }

    /**
     * "all" ticks every loaded row, a number ticks that many from the top (at most the rows
     * loaded).
     */
    private void quickSelect(String value) {
        List<Map<String, Object>> rows = adapter.getData();
        // With 25 rows loaded, "10" ticks rows 0 to 9 and "40" ticks all 25. A non-numeric value
        // makes parseInt throw NumberFormatException, and a negative one makes subList throw.
        int size = "all".equals(value) ? rows.size() : Math.min(rows.size(), Integer.parseInt(value.trim()));
        selectedList.clear();
        // The old selection is replaced, not extended.
        selectedList.addAll(rows.subList(0, size));
        refreshSelection();
    }

    private void onArrangeClick(View v) {
        // The consultant picker opens only once at least one row is ticked.
        if (selectedList.isEmpty()) {
            showToast("请选择家长");
            return;
        }
        startActivityForResult(new Intent(context, ChooseSingleSalesActivity.class), REQ_SALES);
    }

    private void refreshSelection() {
        binding.idSalesCustomSelectcountTextview.setText(selectedList.size() + "");
        // The button is grey when nothing is ticked and uses the normal selector otherwise.
        // notifyDataSetChanged then redraws every row's tick from selectedList.
        binding.idSalesCustomSelectArrangeTextview.setBackgroundResource(selectedList.isEmpty()
                ? R.drawable.shape_top_bottom_right_gray_btn : R.drawable.selector_normal_btn);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds one customid and saleid entry per ticked parent, all with the same saleId, and sends
     * them as customlist. The request uses a copy of App.requestParams, so the shared base map is
     * not written to here.
     */
    private void assignSales(String saleId) {
        List<Map<String, Object>> customList = new ArrayList<>();
        for (Map<String, Object> custom : selectedList) {
            Map<String, Object> item = new ArrayMap<>();
            item.put("customid", custom.get("customid"));
            item.put("saleid", saleId);
            customList.add(item);
        }
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("customlist", customList);
        PostRequestManager.postWithLoading(context, RequestUrl.CUSTOM_MODI_SALE.getFullUrl(), paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // On success the ticks are cleared and page one is reloaded, so the rows show the
                // new consultant. On a failure the selection is kept for another try.
                if (JsonUtils.isSuccess(result)) {
                    showToast("分配成功");
                    selectedList.clear();
                    refreshSelection();
                    loadCustoms(false);
                } else {
                    showToast(result.optString("errmsg"));
                }
            }
        });
    }

    /**
     * Each load marks the previous TimeOutManager_2 as finished before it creates and starts a new
     * one.
     */
    private void showLoading() {
        if (timeOutManager != null) {
            timeOutManager.setFinished(true);
        }
        timeOutManager = new TimeOutManager_2(this);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        // On timeout the list and spinner are hidden and the retry layout is shown; onFinished
        // hides both overlays and shows the list again.
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                binding.idSaleSearchListview.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                binding.idSaleSearchListview.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });
        timeOutManager.startTimer();
    }

    private void loadCustoms(boolean more) {
        showLoading();
        // Captured for this request, because the next showLoading replaces timeOutManager; each
        // response must finish its own timer, not whichever one is current.
        final TimeOutManager_2 requestTimeOutManager = timeOutManager;
        // A fresh load asks for page 1; a pull-up asks for one past the last requested page. For
        // example, after pages 1 and 2, a pull-up requests page 3.
        pager.pageNum = more ? pager.pageNum + 1 : 1;
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("flag", "2");
        paramMap.put("page", pager.pageNum);
        paramMap.put("rp", pager.pageSize);
        paramMap.putAll(filterParams);
        PostRequestManager.post(context, RequestUrl.CUSTOM_LIST_FOR_SALES_BY_PAGE.getFullUrl(), paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // The timer is finished and the pull indicator released before the reply is
                // checked, so an error reply also ends the loading state.
                requestTimeOutManager.setFinished(true);
                binding.pullRefreshScrollview.onRefreshComplete();
                if (!JsonUtils.isSuccess(result)) {
                    showToast(result.optString("errmsg"));
                    return;
                }
                List<Map<String, Object>> dataList = JsonUtils.getDataList(result);
                if (more) {
                    // A pull-up appends its rows. An empty page adds nothing and shows
                    // PullToRefreshUtil's custom toast instead.
                    adapter.addData(dataList);
                    if (dataList.isEmpty()) {
                        PullToRefreshUtil.showCustomToast(context);
                    }
                } else {
                    // Fresh rows are new maps, so a selection of the old ones is dropped.
                    selectedList.clear();
                    adapter.setData(dataList);
                    refreshSelection();
                }
                // The empty layout follows adapter.isEmpty, so an empty pull-up on a non-empty
                // list keeps it hidden. The filter-specific image is used only once the panel
                // exists and reports a filter as applied; otherwise ic_load_empty_allocation is
                // shown.
                binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
                binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(filterPanel != null && filterPanel.isFilterApplied()
                        ? R.mipmap.ic_load_empty_no_follow_condition : R.mipmap.ic_load_empty_allocation);
            }

            @Override
            public void onError(VolleyError error) {
                // On a network error, the loaded rows and ticks stay as they were.
                requestTimeOutManager.setFinished(true);
                binding.pullRefreshScrollview.onRefreshComplete();
            }
        });
    }

    /**
     * An inner class, so bindItem can read selectedList directly.
     */
    private class CustomListAdapter extends SeldaVanBaseAdapter<ListItemCustomSalesSearchNewBinding> {

        CustomListAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ListItemCustomSalesSearchNewBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            String customname = (String) item.get("customname");
            // The initial is the first character of the name, or 无 when the name is blank.
            // substring is reached only when isBlank is false.
            itemViewBinding.idCustomSalesFirstnameTextview.setText(StringUtil.isBlank(customname) ? "无" : customname.substring(0, 1));
            itemViewBinding.idCustomSalesCustomnameTextview.setText(customname);
            ICustomMsg.setHighlightedPhone(itemViewBinding.idCustomSalesMobileTextview, (String) item.get("mobileno"), null);
            String salename = (String) item.get("salename");
            // The consultant label is left empty when salename is blank.
            itemViewBinding.idFamilyNameTv.setText(StringUtil.isBlank(salename) ? "" : "销售顾问: " + salename);
            // contains uses map equality, so the tick follows the selection by content.
            itemViewBinding.idSimpleImageview.setImageResource(selectedList.contains(item) ? R.mipmap.ic_green_right : R.mipmap.ic_gray_right);
        }
    }
}

/*
 * Shows used and total seat counts grouped by teacher or by class in a paged list loaded by POST.
 * Pull-down reloads page 1 and pull-up appends the next page. A dialog switches the grouping and
 * reloads. Tapping a row that has seats opens DataClientStudentDegreeDetailActivity with a
 * searchFlag/id/name map. Each load creates a fresh TimeOutManager_2 whose callbacks switch
 * between the loading, timeout and list layouts, and the request callbacks mark it finished.
 */
package com.seldavan.activity.stat;

import android.app.Dialog;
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
import com.seldavan.databinding.ActivityDataWClientDegreeBinding;
import com.seldavan.databinding.DatasDegreeItemBinding;
import com.seldavan.model.Pager;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.SimpleCheckBoxDialogManager;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 学员-学位统计 首页
 */
public class DataClientStudentDegreeActivity extends BaseActivity<ActivityDataWClientDegreeBinding> {
    /**
     * Recreated by setupTimeOutManager at the start of every load and marked finished from both
     * request callbacks.
     */
    private TimeOutManager_2 timeOutManager;
    private DegreeAdapter degreeAdapter;
    /**
     * Chooses the request URL in loadData and the label key in bindItem; it takes the dialog
     * position, so 0 and 1 follow the order of the two dialog options.
     */
    private int dimensionIndex = 0;//0按老师统计（默认）1按课程统计
    /**
     * Shown in the search box and passed to the dialog as the preselected option; onItemClick
     * compares it with 课程统计 to choose the searchFlag.
     */
    private String dimension = "老师统计";//按哪个维度进行统计



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableReconnect(new IReconnectListener.Reconnect());
        // Views and the adapter must exist before the first load, because loadData writes to the
        // bindings and its callback fills degreeAdapter.
        initViews();
        loadData(false);
    }

    private void initViews() {
        setupTitleOnly("学位明细");

        //当前维度显示
        binding.dataSearchTextTv.setText(dimension);

        //来源文字样式
        TextViewUtil.makeBold(binding.idSourceText);

        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(view ->this.onTimeoutRetryClick(view));
        degreeAdapter = new DataClientStudentDegreeActivity.DegreeAdapter(context);
        binding.idDataListview.setAdapter(degreeAdapter);
        binding.idDataListview.setVerticalScrollBarEnabled(false);
        binding.idDataListview.setOnItemClickListener((AdapterView, view, i, l) -> this.onItemClick(AdapterView, view, i, l));

        PullToRefreshUtil.applyRefreshLabels(binding.idScroller);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which appends the next page.
        binding.idScroller.setMode(PullToRefreshBase.Mode.BOTH);
        binding.idScroller.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadData(false);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadData(true);
            }
        });

        binding.idDataSaleSearchLayout.setOnClickListener(view -> this.onSearchClick(view));
    }

    private void onTimeoutRetryClick(View v) {
        loadData(false);
    }

    /**
     * 已用学位和总学位都为0的项点击无反应
     */
    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // The casts require the seat counts in the row map to be Integer values.
        Map<String, Object> itemMap = degreeAdapter.getItem(position);
        int usedseats = (int) itemMap.get("usedseats");
        int totalseats = (int) itemMap.get("totalseats");
        if(usedseats == 0 && totalseats == 0){
            return;
        }

        //searchFlag,id,name
        Map<String, Object> deliverMap = new HashMap<>();
        String returnname;
        // For example, the label 课程统计 sends searchFlag class with the row's classname; any other
        // label sends teacher with teachername.
        if(dimension.equals("课程统计")){
            deliverMap.put("searchFlag","class");
            returnname = (String)itemMap.get("classname");
        }else{
            deliverMap.put("searchFlag","teacher");
            returnname = (String)itemMap.get("teachername");
        }
        deliverMap.put("id", itemMap.get("id"));
        deliverMap.put("name", returnname);
        Intent intent = new Intent(this, DataClientStudentDegreeDetailActivity.class);
        // The detail screen reads this map back from the Map extra; HashMap is Serializable, so
        // the cast holds.
        intent.putExtra("Map", (Serializable)deliverMap);
        startActivity(intent);
    }

    /**
     * 点击维度筛选框
     * @param v
     */
    private void onSearchClick(View v) {
        showDimensionDialog();
    }

    private void setupTimeOutManager() {
        timeOutManager = new TimeOutManager_2(this);
        // Hiding the timeout layout at the start of each load removes a previous timeout view when
        // the user retries.
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            //请求超时，显示超时布局
            @Override
            public void onTimeOut() {
                binding.idShowLayout.setVisibility(View.VISIBLE);
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                binding.idScroller.setVisibility(View.GONE);
                binding.idCover.setVisibility(View.GONE);
                binding.searchingPb.setVisibility(View.GONE);
            }
            //请求完成，显示列表
            @Override
            public void onFinished() {
                binding.idShowLayout.setVisibility(View.GONE);
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                binding.idScroller.setVisibility(View.VISIBLE);
                binding.idCover.setVisibility(View.GONE);
                binding.searchingPb.setVisibility(View.GONE);
            }
        });
        // Starts before loadData posts the request; onSuccess and onError stop it through
        // setFinished(true).
        timeOutManager.startTimer();
    }

    /**
     * 根据统计维度
     * 0：老师明细 1: 课程明细
     */
    private void loadData(boolean loadMore) {
        // A refresh always restarts at page 1, and loading more asks for the next page; pageNum is
        // raised before the request and lowered again if a load-more fails.
        pager.pageNum = loadMore ? pager.pageNum + 1 : 1;
        // A new manager for each load resets the timeout state before the loading layers are
        // shown.
        setupTimeOutManager();
        binding.idShowLayout.setVisibility(View.VISIBLE);
        binding.idCover.setVisibility(View.VISIBLE);
        binding.searchingPb.setVisibility(View.VISIBLE);
        // For example, dimensionIndex 0 queries seats by teacher and 1 queries seats by class.
        String url = dimensionIndex == 0 ? RequestUrl.STATISTICS_QUERY_SEATS_BY_TEACHER .getFullUrl()
                : RequestUrl.STATISTICS_QUERY_SEATS_BY_CLASS.getFullUrl();
        // Copies App.requestParams so the page and date keys go only into this request.
        ArrayMap<String, Object> requestMap = new ArrayMap<String, Object>(App.requestParams);
        requestMap.put("page", pager.pageNum);
        requestMap.put("starttime", "20150910");
        // The end date is today, formatted as yyyyMMdd.
        requestMap.put("endtime", DateFormatUtil.formatNow("yyyyMMdd"));
        PostRequestManager.post(context, url, requestMap, false, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) {
                timeOutManager.setFinished(true);
                List<Map<String, Object>> tmpList = JsonUtils.getDataList(result);
                if (loadMore) {
                    // A load-more appends the new page, while a refresh replaces the whole list.
                    degreeAdapter.addData(tmpList);
                } else {
                    degreeAdapter.setData(tmpList);
                }
                binding.idScroller.onRefreshComplete();
                // An empty page on load-more means there is nothing more to fetch, so the user
                // gets a toast.
                if (loadMore && tmpList.isEmpty()) {
                    PullToRefreshUtil.showCustomToast(DataClientStudentDegreeActivity.this);
                }
            }
            @Override
            public void onError(VolleyError error) {
                // Stops the timer and ends the refresh; the list is left as it was and a failed
                // load-more steps the page number back.
                timeOutManager.setFinished(true);
                if (loadMore) {
                    pager.pageNum = pager.pageNum - 1;
                }
                binding.idScroller.onRefreshComplete();
            }
        });
    }

    /**
     * 展示维度选择框
     */
    private void showDimensionDialog(){
        // The current dimension is passed so the dialog opens with it checked; the callback
        // receives the dialog, the chosen position and its label.
        new SimpleCheckBoxDialogManager(
                Arrays.asList("老师统计", "课程统计"), this, "请选择维度",
                (dialog, i, s) -> onDimensionSelected(dialog, i, s)
        ).showDialog(dimension);
    }

    /**
     * 选择维度后
     */
    private void onDimensionSelected(Dialog dialog, int position, String dimensionName) {
        //选中的筛选项
        dimension = dimensionName;
        binding.dataSearchTextTv.setText(dimension);

        //0为老师明细，1为课程明细
        dimensionIndex = position;

        // Reloads from page 1 under the new dimension before the dialog closes.
        loadData(false);

        dialog.dismiss();
    }


    /**
     * 学位列表适配器
     */
    class DegreeAdapter extends SeldaVanBaseAdapter<DatasDegreeItemBinding> {

        /**
         * Positions of rows whose used and total counts are both 0; bindItem fills it as rows are
         * bound, and it is emptied whenever the data set changes.
         */
        private final Set<Integer> disabledPositions = new HashSet<>();

        public DegreeAdapter(Context context) {
            super(context);
        }

        @Override
        public boolean isEnabled(int position) {
            // A position is disabled if bindItem recorded it; otherwise the base adapter decides.
            for (int i : disabledPositions) {
                if (i == position) {
                    return false;
                }
            }
            return super.isEnabled(position);
        }

        @Override
        public void notifyDataSetChanged() {
            // Cleared before rebinding because the stored positions belong to the old rows;
            // bindItem refills it for the new ones.
            disabledPositions.clear();
            super.notifyDataSetChanged();
        }


        @Override
        public void bindItem(int position, DatasDegreeItemBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            int usedseats = (int)item.get("usedseats");
            int totalseats = (int)item.get("totalseats");
            if(usedseats == 0 && totalseats == 0){
                disabledPositions.add(position);
                itemViewBinding.idRightBtn.setVisibility(View.INVISIBLE);
            }else{
                itemViewBinding.idRightBtn.setVisibility(View.VISIBLE);
            }
            // The label key follows dimensionIndex: 0 shows teachername and 1 shows classname.
            itemViewBinding.dataItemClassnameTv.setText((String) item.get(dimensionIndex == 0 ? "teachername" : "classname"));
            // The used count goes into dataItemTotalseats and the total into
            // dataItemUsedseatsRight.
            itemViewBinding.dataItemTotalseats.setText(usedseats + "");
            itemViewBinding.dataItemUsedseatsRight.setText(totalseats + "");
            // The last row hides its divider; for example, with 5 rows, position 4 hides
            // idDataLine.
            if(getCount() - 1 == position){
                itemViewBinding.idDataLine.setVisibility(View.INVISIBLE);
            }else {
                itemViewBinding.idDataLine.setVisibility(View.VISIBLE);
            }
        }
    }
}

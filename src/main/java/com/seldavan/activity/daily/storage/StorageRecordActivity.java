/*
 * Lists the stock-in and stock-out records for the goods id passed in the intent, with an optional
 * filter panel. Records are requested again on every resume, on pull-down, and after a filter is
 * confirmed; the last confirmed filter map is kept and merged into each later request. A row's
 * cancel button, reported through the adapter's listener, opens InOutStorageActivity with the
 * record, the intent's code and a storageType of 5 or 6.
 */
package com.seldavan.activity.daily.storage;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityStorageRecordBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.MapUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.suppot.IFilterSupport;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

/**
 * 出入库记录页
 */
public class StorageRecordActivity extends BaseActivity<ActivityStorageRecordBinding> {

    private final StorageRecordAdapter recordAdapter = new StorageRecordAdapter(context);
    /**
     * Both come from the starting intent: goodsId is sent as 'gid' with every request, while code
     * is only passed on to the next screen.
     */
    private String goodsId, code;
    /**
     * Set by the filter callback and reused by every later load until it is replaced.
     */
    private Map<String, Object> filterParams;
    private StorageRecordFilter filterWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsId = getIntent().getStringExtra("goodsId");
        code = getIntent().getStringExtra("code");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadRecords();
    }

    private void initViews() {
        setupTitleWithRightImage("出入库记录", R.mipmap.ic_custom_filter_gray, this::onFilterClick);

        // The adapter's cancel callback, not the list item click, is what opens the next screen.
        recordAdapter.setCancelListener(this::onRecordClick);
        binding.storageRecordListview.setAdapter(recordAdapter);
        binding.storageRecordListview.setOnItemClickListener((parent, view, position, id) -> {
        });

        binding.storageRecordPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadRecords();
            }

            // Pull-up has no handler, so only the pull-down gesture reloads.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    private void onFilterClick(View view) {
        showFilter();
    }

    private void onRecordClick(Map itemMap) {
        int type = (int)itemMap.get("type");
        Intent intent = new Intent();
        intent.setClass(context, InOutStorageActivity.class);
        // Type 0 records are sent as storageType 5 and any other type as 6; these are the values
        // getStorageTypeCode maps to reason types 2 and 3.
        intent.putExtra("storageType", type == 0 ? 5 : 6);
        intent.putExtra("code", code);
        // The item map is sent whole, so every value in it has to be serializable.
        intent.putExtra("record", (Serializable)itemMap);
        startActivity(intent);
    }

    /**
     * 展示出入库记录筛选界面
     */
    private void showFilter() {
        // The filter window is created once, bound to this activity's mask and parent views, and
        // is reused on later shows.
        if (filterWindow == null) {
            filterWindow = new StorageRecordFilter(new IFilterSupport() {
                @Override
                public BaseActivity<?> getActivity() {
                    return StorageRecordActivity.this;
                }

                @Override
                public View getMaskView() {
                    return binding.idGrayShadeView;
                }

                @Override
                public ViewGroup getParentView() {
                    return binding.idParentLayout;
                }
            }, this::onFilterConfirmed);
            filterWindow.setGoodsId(goodsId);
        }
        filterWindow.showFilter();
    }

    private void onFilterConfirmed(Map paraMap) {
        filterParams = paraMap;
        loadRecords();
    }

    private void loadRecords() {
        String url = RequestUrl.STORAGEGOODS_LISTRECORDS.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("gid", goodsId);
        if (MapUtils.isNotEmpty(filterParams)) {
            // Filter entries are added after gid, so a filter key with the same name would replace
            // it.
            paraMap.putAll(filterParams);
        } else {
            // Without filter entries, the request asks with typefilter -1.
            paraMap.put("typefilter", -1);
        }

        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // The refresh indicator is stopped before the code check, so it ends on
                        // both success and error codes.
                        binding.storageRecordPullToRefreshScrollView.onRefreshComplete();
                        RespCodeAndMsg resp = handleResponse(result);
                        if (resp.getCode() == 0) {
                            recordAdapter.setData(JsonUtils.getDataList(result));
                        } else {
                            showToast(resp.getMsg());
                        }
                    }
                });
    }
}

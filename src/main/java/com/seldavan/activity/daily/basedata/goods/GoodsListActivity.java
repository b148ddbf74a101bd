/*
 * Shows a paged, searchable list of storage goods and routes a tapped goods by the entryType
 * extra. Every load goes through loadGoods, which uses the base class's shared pager. onResume and
 * pull-down reload page one, and pull-up appends the next page. The search text is read on each
 * load, so the clear and search buttons only trigger a reload, and typing alone just toggles the
 * clear icon.
 */
package com.seldavan.activity.daily.basedata.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.daily.storage.InOutStorageActivity;
import com.seldavan.databinding.ActivityGoodsListBinding;
import com.seldavan.databinding.ItemGoodsListBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Goods list. entryType 0 (basic data) adds and views goods, 1 and 2 pick the goods to put in or
 * take out of storage, 3 opens a goods' stock detail.
 */
public class GoodsListActivity extends BaseActivity<ActivityGoodsListBinding> {

    /**
     * Indexed by entryType, so entryType must be 0 to 3, or setting the title throws.
     */
    private static final String[] TITLES = {"商品", "商品入库", "商品出库", "库存管理"};

    private int entryType;
    private GoodsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the caller passes nothing, which gives the basic-data list with its
        // add button.
        entryType = getIntent().getIntExtra("entryType", 0);
        if (entryType == 0) {
            setupTitleWithAddButton(TITLES[0], this::onAddClick);
        } else {
            setupTitleOnly(TITLES[entryType]);
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes goods added or changed on screens opened from here
        // appear on return, and it also resets the list to page one.
        loadGoods(false);
    }

    private void initViews() {
        adapter = new GoodsListAdapter(context);
        binding.idGoodsListListview.setAdapter(adapter);
        binding.idGoodsListListview.setOnItemClickListener(this::onItemClick);
        PullToRefreshUtil.applyRefreshLabels(binding.idGoodsListPullToRefreshScrollView);
        binding.idGoodsListPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        binding.idGoodsListPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadGoods(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadGoods(true);
            }
        });
        binding.idGoodsListSearchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.idGoodsListSearchClearIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Starts hidden because the search box is empty; the watcher above shows it once text is
        // typed.
        binding.idGoodsListSearchClearIv.setVisibility(View.GONE);
        binding.idGoodsListSearchClearIv.setOnClickListener(this::onClearClick);
        binding.idGoodsListSearchClickLayout.setOnClickListener(this::onSearchClick);
    }

    private void onAddClick(View v) {
        startActivity(new Intent(context, GoodsAddActivity.class));
    }

    private void onClearClick(View v) {
        // Setting empty text fires the watcher, which hides the icon again; the reload that
        // follows fetches with an empty filter.
        binding.idGoodsListSearchEdittext.setText("");
        loadGoods(false);
    }

    private void onSearchClick(View v) {
        loadGoods(false);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the goods' code goes to the next screen, along with the entryType or storageType.
        String code = (String) adapter.getItem(position).get("code");
        Intent intent = new Intent();
        // In and out storage go straight to the operation; the other modes show the goods first.
        if (entryType == 1 || entryType == 2) {
            intent.setClass(context, InOutStorageActivity.class);
            intent.putExtra("storageType", entryType);
        } else {
            intent.setClass(context, GoodsDetailActivity.class);
            intent.putExtra("entryType", entryType);
        }
        intent.putExtra("code", code);
        startActivity(intent);
    }

    private void loadGoods(boolean more) {
        // A fresh load resets to page 1 and more adds one, so after pages 1 and 2 a pull-up asks
        // for page 3. The number is set before sending and stays set whatever the reply.
        pager.pageNum = more ? pager.pageNum + 1 : 1;
        // A copy, so the filter and paging keys never land in App.requestParams.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("filter", binding.idGoodsListSearchEdittext.getText().toString());
        paramMap.put("page", pager.pageNum);
        paramMap.put("rp", pager.pageSize);
        PostRequestManager.post(context, RequestUrl.STORAGEGOODS_LIST.getFullUrl(), paramMap, !more, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // The refresh indicator stops before the reply is checked, so it also stops on a
                // server-reported error.
                binding.idGoodsListPullToRefreshScrollView.onRefreshComplete();
                if (!JsonUtils.isSuccess(result)) {
                    showToast(result.optString("errmsg"));
                    return;
                }
                List<Map<String, Object>> dataList = JsonUtils.getDataList(result);
                if (more) {
                    adapter.addData(dataList);
                    // An empty appended page leaves the list unchanged and shows the helper's
                    // custom toast instead.
                    if (dataList.isEmpty()) {
                        PullToRefreshUtil.showCustomToast(context);
                    }
                } else {
                    // Replacing the rows keeps a first-page load from duplicating earlier results.
                    adapter.setData(dataList);
                }
            }
        });
    }

    private static class GoodsListAdapter extends SeldaVanBaseAdapter<ItemGoodsListBinding> {

        GoodsListAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemGoodsListBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            // name and code are cast, so they must arrive as strings. balance goes through
            // String.valueOf, which accepts numbers and shows a missing value as "null".
            itemViewBinding.idItemGoodsListName.setText((String) item.get("name"));
            itemViewBinding.idItemGoodsListCode.setText((String) item.get("code"));
            // The stock in hand, the same "balance" the goods detail shows.
            itemViewBinding.idItemGoodsListInCount.setText(String.valueOf(item.get("balance")));
        }
    }
}

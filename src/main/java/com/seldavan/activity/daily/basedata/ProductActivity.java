/*
 * Product list screen, used both for managing products and for picking one. The onCreate flags
 * choose the mode. The title gets an add button only in manage mode, and only for users who hold
 * the base-data manage right. Every load goes through loadProducts: pull-down, the search key, the
 * clear button and onResume fetch page 1 and replace the list, while pull-up fetches the next page
 * and appends it. Taps are routed by mode in onItemClick, and ProductAdapter renders each product
 * map.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ActivityProductBinding;
import com.seldavan.databinding.ItemProductBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 产品套餐: the products, searched by name and paged. With "isChoose" a tap returns the product as
 * "productInfo" (the "id" extra is ticked); otherwise a tap opens it for editing and "+" adds one.
 */
public class ProductActivity extends BaseActivity<ActivityProductBinding> {

    /**
     * True when the caller opened the screen to pick a product; it is read once in onCreate.
     */
    private boolean isChoose;
    /**
     * Id of the product the caller already holds; in pick mode ProductAdapter shows a tick on the
     * row with this id.
     */
    private String selectedId;
    private ProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isChoose = getIntent().getBooleanExtra("isChoose", false);
        selectedId = getIntent().getStringExtra("id");
        // The add button needs both manage mode and the base-data manage right. Every other case
        // gets a plain title, which reads differently in pick mode.
        if (!isChoose && UserRightUtil.hasRight(FunctionCodeUtil.right_basedata_manage.getCode())) {
            setupTitleWithAddButton("产品套餐", v -> startActivity(new Intent(context, ProductAddActivity.class)));
        } else {
            setupTitleOnly(isChoose ? "选择产品套餐" : "产品套餐");
        }
        adapter = new ProductAdapter(context);
        // The pull-to-refresh view wraps the ListView, so the adapter and the click listener go on
        // the inner view it returns.
        ListView listView = binding.pullRefreshScrollview.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onItemClick);
        // BOTH enables pull-down to reload from page 1 and pull-up to fetch the next page.
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        PullToRefreshUtil.applyRefreshLabels(binding.pullRefreshScrollview);
        binding.pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadProducts(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadProducts(true);
            }
        });
        // Only the IME search action triggers a reload. The keyboard is hidden first, and the
        // search always restarts from page 1.
        binding.idCustomSearchEdittext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(v);
                loadProducts(false);
            }
            // Returning false lets the framework continue its default handling of the editor
            // action.
            return false;
        });
        binding.idCustomSearchClearIamgeview.setOnClickListener(v -> {
            // Clearing the text and reloading page 1 drops the filter, because loadProducts reads
            // the filter from this field.
            binding.idCustomSearchEdittext.setText("");
            loadProducts(false);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also runs on first show and picks up products added or edited
        // in the screens started from here.
        loadProducts(false);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's map is read through the AdapterView, and a null item is ignored.
        Map<String, Object> product = (Map<String, Object>) parent.getItemAtPosition(position);
        if (product == null) {
            return;
        }
        if (isChoose) {
            Intent intent = new Intent();
            // Copying into a HashMap gives a Serializable map for the Intent extra;
            // ProductEditActivity reads it back with getSerializableExtra.
            intent.putExtra("productInfo", new HashMap<>(product));
            setResult(RESULT_OK, intent);
            finish();
        } else if (UserRightUtil.hasRight(FunctionCodeUtil.right_basedata_manage.getCode())) {
            Intent intent = new Intent(context, ProductEditActivity.class);
            intent.putExtra("productInfo", new HashMap<>(product));
            startActivity(intent);
        }
    }

    private void loadProducts(boolean more) {
        // The page number is held in the shared pager. A reload resets it to 1; each pull-up adds
        // one, so after a reload and two pull-ups the third page is requested.
        pager.pageNum = more ? pager.pageNum + 1 : 1;
        // Each request starts from a copy of the common App.requestParams, so the global map is
        // not changed.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        // The search text is trimmed and sent as "filter"; "name" is always sent empty.
        paramMap.put("filter", binding.idCustomSearchEdittext.getText().toString().trim());
        paramMap.put("name", "");
        paramMap.put("page", pager.pageNum);
        paramMap.put("rp", pager.pageSize);
        PostRequestManager.post(context, RequestUrl.PRODUCT_LIST_DETAIL.getFullUrl(), paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // The refresh spinner is stopped before the response code is checked, so it stops
                // on error responses too.
                binding.pullRefreshScrollview.onRefreshComplete();
                RespCodeAndMsg resp = handleResponse(response);
                // Any code other than 0 shows the server message and leaves the current rows as
                // they are.
                if (resp.getCode() != 0) {
                    showToast(resp.getMsg());
                    return;
                }
                List<Map<String, Object>> products = JsonUtils.getDataList(response);
                // An empty next page shows a notice and appends nothing, but pageNum has already
                // been incremented, so the next pull-up requests the page after it.
                if (more) {
                    if (products.isEmpty()) {
                        PullToRefreshUtil.showCustomToast(context);
                    }
                    adapter.addData(products);
                } else {
                    adapter.setData(products);
                }
            }
        });
    }

    /**
     * Row renderer for the product list; the base adapter supplies each item as a map.
     */
    private class ProductAdapter extends SeldaVanBaseAdapter<ItemProductBinding> {

        ProductAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemProductBinding ui, Map<String, Object> item) {
            super.bindItem(position, ui, item);
            ui.idClassNameProduct.setText((String) item.get("name"));
            // The price is shown as a yuan sign followed by the raw value.
            ui.idClassPriceProduct.setText("¥" + item.get("price"));
            // The regular and bonus hours are formatted with StringUtil.formatHourString, the same
            // as on the edit screen.
            ui.idClassTimeProduct.setText("常规课时:" + StringUtil.formatHourString(String.valueOf(item.get("classhour"))));
            ui.idClassFreeProduct.setText("赠送课时:" + StringUtil.formatHourString(String.valueOf(item.get("classhourbonus"))));
            // The class names come from the product's "classes" list, joined by comma on
            // "classname".
            ui.idFitClassText.setText("适用课程:" + StringUtil.joinByKey((List<?>) item.get("classes"), "classname", ","));
            // The tick shows only in pick mode and only on the row whose id equals the caller's
            // "id" extra.
            ui.idTopRightTipIv.setVisibility(isChoose && StringUtil.isEqual(selectedId, (String) item.get("id")) ? View.VISIBLE : View.GONE);
            // The arrow hints that a row opens an editor, so it is hidden in pick mode.
            ui.idArrowLayout.setVisibility(isChoose ? View.GONE : View.VISIBLE);
        }
    }
}

/*
 * A sales-consultant picker that adds a "not allocated" row returning the id "-1". An incoming id
 * of "-1" marks that row green at start; any other id is passed to the adapter. Picking a listed
 * user or the not-allocated row both finish with RESULT_OK and the extras "id" and "name". For
 * "-1", the name returned is whatever text the row shows.
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SimpleSelectAdapter;
import com.seldavan.databinding.ActivitySalesChooseNotSelectBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * 选择销售人员，可以选择不分配和分配
 */

public class SalesChooseNotSelectActivity extends BaseActivity<ActivitySalesChooseNotSelectBinding> {

    private SimpleSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadSalesUsers();
    }

    private void initViews() {
        setupTitleOnly("销售人员");
        String idStr = getIntent().getStringExtra("id");
        // Only the "-1" value lights the not-allocated icon; marks on listed users are left to the
        // adapter.
        if ("-1".equals(idStr)) {
            binding.idSalesNotAllocationIv.setImageResource(R.mipmap.ic_right_green);
        }
        binding.idSalesNotAllocationLayout.setOnClickListener(this::onNotSelectClick);
        adapter = new SimpleSelectAdapter(context, idStr);
        binding.idSalesListview.setAdapter(adapter);
        binding.idSalesListview.setOnItemClickListener(this::onItemClick);
    }

    /**
     * 不分配结束返回
     */
    private void onNotSelectClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("id", "-1");
        // The returned name is the label's current text, so it follows the layout's wording rather
        // than a fixed string.
        intent.putExtra("name", binding.idSalesNotSelectTv.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Both extras are cast to String, so the server rows must hold "id" and "name" as strings.
        intent.putExtra("id",(String)adapter.getItem(position).get("id"));
        intent.putExtra("name",(String)adapter.getItem(position).get("name"));
        setResult(RESULT_OK,intent);
        finish();
    }

    private void loadSalesUsers() {
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("rolename", "销售顾问");
        PostRequestManager.postWithLoading(context,url, paramMap, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // After an unsuccessful reply the user list stays empty, but the not-allocated row
                // can still be picked.
                if (JsonUtils.isSuccess(jsonObject)) {
                    adapter.setData(JsonUtils.getDataList(jsonObject));
                    if (!adapter.isEmpty()) {
                        binding.idSalesChooseLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }


}

/*
 * Shows the users who hold the sales-consultant role and returns the one tapped. The caller's
 * current pick comes in the "id" extra and goes to the adapter. The list is fetched after the
 * adapter is attached, and a tap returns "id" and "name" with RESULT_OK and closes the screen.
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.SimpleSelectAdapter;
import com.seldavan.databinding.ActivitySalesChooseBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * 选择销售顾问
 */

public class SalesChooseActivity extends BaseActivity<ActivitySalesChooseBinding> {

    private SimpleSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadSalesUsers();
    }

    private void initViews() {
        setupTitleOnly("销售顾问");
        // Passes the caller's "id" extra, which may be null, to the adapter.
        adapter = new SimpleSelectAdapter(context, getIntent().getStringExtra("id"));
        binding.idSalesListview.setAdapter(adapter);
        binding.idSalesListview.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String,Object> item =  adapter.getItem(position);
        Intent intent = new Intent();
        // Both values are cast to String, so the server rows must hold them as strings.
        intent.putExtra("id", (String)item.get("id"));
        intent.putExtra("name",(String)item.get("name"));
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * 加载销售顾问
     */
    private void loadSalesUsers() {
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        // The role is selected by its display name, sent as "rolename" on a copy of
        // App.requestParams.
        paramMap.put("rolename", "销售顾问");
        PostRequestManager.postWithLoading(context, url, paramMap, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A reply that fails JsonUtils.isSuccess leaves the adapter without data and the
                // container's visibility unchanged.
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

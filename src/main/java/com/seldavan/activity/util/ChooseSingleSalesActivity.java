/*
 * Shows the users who have the role "销售顾问", loaded once in onCreate, and returns the chosen one to
 * the calling screen. The adapter gets the caller's current id from the "salesid" extra. Tapping a
 * row returns that row's "id" and "name" as "salesid" and "salesname" with RESULT_OK, then
 * finishes. A failed response shows its message as a toast and leaves the list unchanged.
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
import com.seldavan.databinding.ActivityChooseSingleSalesBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * 单选顾问
 */
public class ChooseSingleSalesActivity extends BaseActivity<ActivityChooseSingleSalesBinding> {

    private SimpleSelectAdapter salesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadSalesUsers();
    }

    private void initViews() {
        setupTitleOnly("销售顾问");
        // May be null when the caller sends no "salesid" extra.
        salesAdapter = new SimpleSelectAdapter(context, getIntent().getStringExtra("salesid"));
        binding.idChooseSingleSalesListview.setAdapter(salesAdapter);
        binding.idChooseSingleSalesListview.setOnItemClickListener((this::onSalesItemClick));
    }

    private void onSalesItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        // Each row is a map, and its "id" and "name" entries are cast to String.
        intent.putExtra("salesid", (String)salesAdapter.getItem(position).get("id"));
        intent.putExtra("salesname", (String)salesAdapter.getItem(position).get("name"));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadSalesUsers(){
        // A copy, so that adding "rolename" does not change the shared App.requestParams.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("rolename", "销售顾问");

        PostRequestManager.post(context, RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl(), paramMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                // Only a response code of 0 fills the list; any other code shows the server's
                // message instead.
                if (resp.getCode() == 0) {
                    salesAdapter.setData(JsonUtils.getDataList(result));
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }
}

/*
 * Picker that lists users with the role "市场" from the server and returns the tapped one's id and
 * name to the caller. onCreate first builds the adapter with the caller's "id" extra, then
 * loadMarketers posts the shared request parameters plus rolename. A successful reply fills the
 * adapter, and the list container is made visible only when the result is not empty.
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

public class MarketerChooseActivity extends BaseActivity<ActivitySalesChooseBinding> {

    private SimpleSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadMarketers();
    }

    private void initViews() {
        setupTitleOnly("市场人员");
        // Passes the caller's "id" extra to the adapter along with the context.
        adapter = new SimpleSelectAdapter(context, getIntent().getStringExtra("id"));
        binding.idSalesListview.setAdapter(adapter);
        binding.idSalesListview.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Returns RESULT_OK with the row's "id" and "name" and closes; the casts throw if the server
     * sent those values as anything other than strings.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> item = adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("id", (String) item.get("id"));
        intent.putExtra("name", (String) item.get("name"));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadMarketers() {
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
        // A copy, so adding rolename leaves the shared App.requestParams unchanged.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("rolename", "市场");

        PostRequestManager.postWithLoading(context, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A failed reply or an empty list never makes the layout visible here, so it keeps
                // the visibility set in the layout file.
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

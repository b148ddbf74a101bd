/*
 * Fetches per-goods stock-in and stock-out totals for a date range and lists them, one row per
 * goods. onCreate sets the title, attaches a TotalAdapter to the list view and only then calls
 * loadTotal, so the reply always has an adapter to fill. loadTotal copies the app-wide request
 * parameters, adds the range from the intent, and posts it. A successful reply replaces the
 * adapter's rows, and TotalAdapter.bindItem writes each row's name, counts and money totals.
 */
package com.seldavan.activity.stat;

import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ActivityStorageTotalDetailBinding;
import com.seldavan.databinding.ItemStorageTotalDetailBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DataWaroUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stock moved in and out per goods over the range the statistics tab passes as startdate and
 * enddate.
 */
public class StorageTotalDetailActivity extends BaseActivity<ActivityStorageTotalDetailBinding> {

    /**
     * Created in onCreate before the request is sent; the success callback writes its rows into
     * it.
     */
    private TotalAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("总库存");
        adapter = new TotalAdapter(context);
        binding.storageTotalListview.setAdapter(adapter);
        loadTotal();
    }

    private void loadTotal() {
        // The ArrayMap copy constructor keeps the time keys added below out of the shared
        // App.requestParams map.
        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        // The extras "startdate" and "enddate" are sent under the request keys "starttime" and
        // "endtime"; a missing extra reads as null.
        map.put("starttime", getIntent().getStringExtra("startdate"));
        map.put("endtime", getIntent().getStringExtra("enddate"));
        PostRequestManager.post(context, RequestUrl.STATISTICS_QUERY_STORAGE_TOTAL.getFullUrl(), map, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // A reply that is not a success leaves the list as it was and shows no message.
                if (JsonUtils.isSuccess(result)) {
                    adapter.setData(JsonUtils.getDataList(result));
                }
            }
        });
    }

    private static class TotalAdapter extends SeldaVanBaseAdapter<ItemStorageTotalDetailBinding> {

        TotalAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemStorageTotalDetailBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            itemViewBinding.storageTotalDetailName.setText(String.valueOf(item.get("name")));
            itemViewBinding.storageTotalDetailInCount.setText(String.valueOf(item.get("instockcount")));
            // Money totals go through DataWaroUtil.convertMillon, while counts are shown as their
            // raw text; a missing key shows as "null" because String.valueOf of a null object
            // gives that text.
            itemViewBinding.storageTotalDetailInPrice.setText(DataWaroUtil.convertMillon(String.valueOf(item.get("instocktotal"))));
            itemViewBinding.storageTotalDetailOutCount.setText(String.valueOf(item.get("outstockcount")));
            itemViewBinding.storageTotalDetailOutPrice.setText(DataWaroUtil.convertMillon(String.valueOf(item.get("outstocktotal"))));
        }
    }
}

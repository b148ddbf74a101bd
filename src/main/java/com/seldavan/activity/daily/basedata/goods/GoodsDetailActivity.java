/*
 * Read-only detail screen for one goods record, looked up by the "code" extra and reloaded on
 * every onResume. The entryType extra decides whether the edit button or the storage-record link
 * is shown. Editing opens the add/edit screen for a result. A returned delete flag closes this
 * screen, while a returned code replaces goodsCode so the next onResume reloads under the new
 * code. If the lookup fails, a toast asks the user to add the goods first and the screen closes.
 */
package com.seldavan.activity.daily.basedata.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.daily.storage.StorageRecordActivity;
import com.seldavan.databinding.ActivityGoodsDetailBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity<ActivityGoodsDetailBinding> {

    /**
     * Holds -1 when the extra is absent. Only 0, 3 and 4 change view visibility; any other value
     * leaves the layout's defaults.
     */
    private int entryType;
    private String goodsCode;
    /**
     * Set by each successful detail load and passed on to the storage-record screen.
     */
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.entryType = getIntent().getIntExtra("entryType", -1);
        goodsCode = getIntent().getStringExtra("code");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate makes changes made on the edit screen show up on
        // return.
        loadGoodsDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Activity.RESULT_OK == resultCode) {
            // 100 matches onEditClicked's request. onActivityResult runs before onResume, so the
            // new code is already in place for the reload.
            if (100 == requestCode) {
                if (data.getBooleanExtra("delete", false)) { // 删除商品
                    finish();
                } else {
                    if (data.hasExtra("code")) {
                        goodsCode = data.getStringExtra("code");
                    }
                }
            }
        }
    }

    private void initViews() {
        setupTitleOnly("商品详情");
        // Type 0 offers only editing; types 3 and 4 offer only the storage-record link.
        if (entryType == 0) {
            binding.goodsDetailEditIv.setVisibility(View.VISIBLE);
            binding.goodsDetailStorageRecordTv.setVisibility(View.GONE);
            binding.goodsDetailStorageRecordIv.setVisibility(View.GONE);
        } else if (entryType == 3 || entryType == 4) {
            binding.goodsDetailEditIv.setVisibility(View.GONE);
            binding.goodsDetailStorageRecordTv.setVisibility(View.VISIBLE);
            binding.goodsDetailStorageRecordIv.setVisibility(View.VISIBLE);
        }
        binding.goodsDetailEditIv.setOnClickListener(this::onEditClicked);
        binding.goodsDetailStorageRecordLayout.setOnClickListener(this::onStorageRecordClicked);
    }

    private void onEditClicked(View view) {
        Intent intent = new Intent(context, GoodsAddActivity.class);
        intent.putExtra("code", goodsCode);
        startActivityForResult(intent, 100);
    }

    private void onStorageRecordClicked(View view) {
        Intent intent = new Intent(context, StorageRecordActivity.class);
        // Both the id and the code are passed; goodsId holds whatever the last successful load
        // set.
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("code", goodsCode);
        startActivity(intent);
    }

    private void loadGoodsDetail() {

        // 数据请求
        String url = RequestUrl.STORAGEGOODS_LISTDETAIL.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("code", goodsCode);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    Map<String, Object> dataMap = JsonUtils.toMap(result);
                    goodsId = (String) dataMap.get("gid");
                    fillGoodsDetail(dataMap);
                } else {
                    // Any non-zero code is treated as goods not found and closes the screen.
                    showToast("没有查询到商品，请先添加商品");
                    finish();
                }
            }
        });
    }

    private void fillGoodsDetail(Map<String, Object> dataMap) {
        binding.goodsDetailNameTv.setText((String) dataMap.get("name"));
        binding.goodsDetailCodeTv.setText((String) dataMap.get("code"));
        binding.goodsDetailDefaultInPriceTv.setText(String.format("%.2f", ((Number) dataMap.get("inprice")).doubleValue()));
        binding.goodsDetailDefaultOutPriceTv.setText(String.format("%.2f", ((Number) dataMap.get("outprice")).doubleValue()));
        // Total shows amount, in-count shows balance, and out-count shows their difference; for
        // example, amount 10 and balance 4 give 6.
        binding.goodsDetailTotalCount.setText(String.format("%d", ((Integer) dataMap.get("amount")).intValue()));
        binding.goodsDetailInCount.setText(String.format("%d", ((Integer) dataMap.get("balance")).intValue()));
        binding.goodsDetailOutCount.setText(String.format("%d", ((Integer) dataMap.get("amount")).intValue() - ((Integer) dataMap.get("balance")).intValue()));
    }
}

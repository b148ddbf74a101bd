/*
 * Shows sales or refund statistics grouped by one of five dimensions, using the date range, list
 * binding and timeout handling inherited from BaseDataClientActivity. setupViews reads the refund
 * flag from the launching intent, labels the header, starts on the sales-advisor dimension and
 * installs the row adapter. reloadData posts the date range to a URL chosen by dimension and mode,
 * then hands the returned rows to that adapter. Tapping a row with a nonzero total count opens a
 * detail screen with parameters keyed by the same dimension, while the money toggle only switches
 * how rows are drawn.
 */
package com.seldavan.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.DataClientAdapter;
import com.seldavan.databinding.DatasItemBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DataWaroUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DataClientSaleSourceActivity extends BaseDataClientActivity {
    /**
     * Read once from the "isRefund" extra; it picks the refund or sales URL, the left header label
     * and is forwarded to the detail screen.
     */
    private boolean refundMode;
    /**
     * The order is load-bearing: selectedPosition indexes this array, and reloadData and
     * onItemClick branch on 0 marketer, 1 collector, 2 sales advisor, 3 customer source, anything
     * else product.
     */
    public static final String[] options = {"市场人员", "采单人员", "销售顾问", "客户来源", "产品套餐"};

    @Override
    void setupViews() {
        Intent intent = getIntent();
        refundMode = intent.getBooleanExtra("isRefund", false);
        String titleText = "销售数据";
        if (refundMode)
            titleText = "退费数据";
        setupTitleOnly(titleText);

        binding.dataItemTopTextLeft.setText(refundMode ? "总退费" : "总签约");
        binding.dataItemTopTextCenter.setText("新客户");
        binding.dataItemTopTextRight.setText("老客户");

        // Filling dimensionList from options keeps its indices equal to the positions the branches
        // test.
        dimensionList.addAll(Arrays.asList(options));

        // Index 2 is the sales-advisor entry, so the first load uses the BY_SALE URL and rows open
        // with salerId.
        selectedPosition = 2;
        selectedSourceName = dimensionList.get(selectedPosition);
        binding.idSelectSourceName.setText(selectedSourceName);

        binding.dataOnOffIv.setImageResource(R.mipmap.ic_off_money_btn);
        binding.dataOnOffIv.setOnClickListener(v -> onMoneyToggleClick(v));

        // SourceAdapter reads toggleOn each time a row is bound, which is why the toggle only
        // needs notifyDataSetChanged.
        adapter = new SourceAdapter(context);
        binding.idDataListview.setAdapter((SourceAdapter)adapter);
        binding.idDataListview.setVerticalScrollBarEnabled(false);
        binding.idDataListview.setOnItemClickListener(
                (parent, view, position, id) -> onItemClick(parent, view, position, id));
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    private void onMoneyToggleClick(View view){
        // toggleOn here only switches the rows between money and count display; the adapter
        // redraws without a new request.
        toggleOn = !toggleOn;
        if (toggleOn)
            binding.dataOnOffIv.setImageResource(R.mipmap.ic_on_money_btn);
        else
            binding.dataOnOffIv.setImageResource(R.mipmap.ic_off_money_btn);

        adapter.notifyDataSetChanged();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id){
        Map<String, Object> itemMap = adapter.getItem(position);
        // Rows whose totalcount is missing or zero do nothing, matching the hidden arrow drawn for
        // them in bindContent.
        if ((int) itemMap.getOrDefault("totalcount", 0) != 0 ){
            Map<String, Object> requestParameter = new HashMap<>();
            // "end" is today's date as yyyyMMdd, sent alongside and separate from the
            // startdate/enddate range.
            requestParameter.put("end",  DateFormatUtil.formatNow("yyyyMMdd"));
            requestParameter.put("searchFlah", selectedSourceName);
            requestParameter.put("startdate", startDate);
            requestParameter.put("enddate", endDate);
            requestParameter.put("isRefund", refundMode);

            // Each dimension sends its own keys: advisor, marketer and collector rows pass both id
            // and name, customer source passes only its name as "way", and every other position
            // passes the name as "productname".
            if (selectedPosition == 2) {
                requestParameter.put("salerId", itemMap.get("id")); // 销售顾问ID
                requestParameter.put("name", itemMap.get("name")); // 销售顾问
            } else {
                if (selectedPosition == 3) {
                    requestParameter.put("way", itemMap.get("name")); // 客户来源名
                } else {
                    if (selectedPosition == 0) {
                        requestParameter.put("markerid", itemMap.get("id"));
                        requestParameter.put("markername", itemMap.get("name"));
                    } else {
                        if (selectedPosition == 1) {
                            requestParameter.put("collectorid", itemMap.get("id"));
                            requestParameter.put("collectorname", itemMap.get("name"));
                        } else{
                            requestParameter.put("productname", itemMap.get("name"));
                        }
                    }
                }
            }
            Intent intent = new Intent(DataClientSaleSourceActivity.this,
                    DataClientSaleSourceDetailNewActivity.class);
            // HashMap is Serializable, so the whole map travels as one extra; each value put into
            // it must be serializable as well.
            intent.putExtra("MAP", (Serializable) requestParameter);

            startActivity(intent);
        }
    }

    // 重新加载数据
    @Override
    void reloadData(){
        // The timeout manager is prepared before the cover and spinner are shown; both callbacks
        // below mark it finished.
        initTimeOutManager();
        binding.idCover.setVisibility(View.VISIBLE);
        binding.searchingPb.setVisibility(View.VISIBLE);

        String url = null;
        if (selectedPosition == 0){
            url = refundMode ? RequestUrl.STATISTICS_QUERY_REFUND_BY_MARKETER.getFullUrl() :
                    RequestUrl.STATISTICS_QUERY_SALES_BY_MARKETER.getFullUrl();
        } else if (selectedPosition == 1){
            url = refundMode ? RequestUrl.STATISTICS_QUERY_REFUND_BY_COLLECTOR.getFullUrl() :
                    RequestUrl.STATISTICS_QUERY_SALES_BY_COLLECTOR.getFullUrl();
        } else if (selectedPosition == 2){
            url = refundMode ? RequestUrl.STATISTICS_QUERY_REFUND_BY_SALE.getFullUrl() :
                    RequestUrl.STATISTICS_QUERY_SALES_BY_SALE.getFullUrl();
        } else if (selectedPosition == 3) {
            url = refundMode ? RequestUrl.STATISTICS_QUERY_REFUND_BY_SALES_CHANNEL.getFullUrl() :
                    RequestUrl.STATISTICS_QUERY_SALES_BY_SALES_CHANNEL.getFullUrl();
        } else {
            // 产品套餐
            url = refundMode ? RequestUrl.STATISTICS_QUERY_REFUND_BY_PRODUCT.getFullUrl() :
                    RequestUrl.STATISTICS_QUERY_SALES_BY_PRODUCT.getFullUrl();
        }
        // The shared App.requestParams is copied into a new ArrayMap, so adding the range keys
        // leaves the shared map unchanged; note the server expects starttime/endtime here, not the
        // startdate/enddate used for the detail screen.
        ArrayMap<String, Object> requestMap = new ArrayMap<>(App.requestParams);
        requestMap.put("starttime", startDate);
        requestMap.put("endtime", endDate);
        PostRequestManager.post(context, url, requestMap,
                false, new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // The request is marked finished before the new rows are installed.
                        timeOutManager.setFinished(true);
                        adapter.setData(JsonUtils.getDataList(json));
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // On error only the timeout is marked finished; the adapter keeps whatever
                        // rows it already had.
                        timeOutManager.setFinished(true);
                    }
                });
    }

    private class SourceAdapter extends DataClientAdapter {
        SourceAdapter(Context context) {
            super(context);
        }

        @Override
        protected void bindContent(int position, DatasItemBinding binding, Map<String, Object> map){
            String tiptext = (String)map.get("name");
            String totalPrice = String.valueOf(map.getOrDefault("totalprice", 0));
            String newPrice = String.valueOf(map.getOrDefault("newprice", 0));
            String oldPrice = String.valueOf(map.getOrDefault("oriprice", 0));
            int totalCount =  (int) map.getOrDefault("totalcount", 0);
            int newCount = (int) map.getOrDefault("newcount", 0);
            int oldCount = (int) map.getOrDefault("oricount", 0);

            binding.dataItemLeftTiptextTv.setText(tiptext);
            // toggleOn picks amounts for all three columns or counts for all three, e.g.
            // totalprice versus totalcount on the left.
            binding.dataItemTextLeft.setText(toggleOn?  DataWaroUtil.convertMillon(totalPrice)
                    : String.valueOf(totalCount));
            binding.dataItemTextCenter.setText(toggleOn? DataWaroUtil.convertMillon(newPrice)
                    : String.valueOf(newCount));
            binding.dataItemTextRight.setText(toggleOn?  DataWaroUtil.convertMillon(oldPrice)
                    : String.valueOf(oldCount));

            // INVISIBLE rather than GONE keeps the arrow's space, so rows that cannot be opened
            // still line up with the rest.
            if (totalCount == 0)
                binding.idItemRight.setVisibility(View.INVISIBLE);
            else
                binding.idItemRight.setVisibility(View.VISIBLE);
        }

    }

}

/*
 * Shows the follow-up customer statistics screen, where each row has follow, visit and trial
 * counts grouped either by salesperson or by customer source. reloadData posts the date range and
 * the chosen grouping index, then hands the returned rows to AccessAdapter; the percent toggle
 * only redraws those rows. Tapping a row with any nonzero count opens
 * DataClientAccessDeatilNewActivity with a MAP extra. That activity reads the extra back and
 * compares its selectStr against tabNames.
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
import com.seldavan.databinding.ActivityDataWClientBinding;
import com.seldavan.databinding.DatasItemBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DataWaroUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DataClientAccessActivity extends BaseDataClientActivity {

    /**
     * Index 0 groups by salesperson and index 1 by customer source. The detail activity compares
     * the passed selectStr against these same strings, so their order and text must stay in step
     * with it.
     */
    public static final List<String> tabNames = Arrays.asList("销售顾问", "客户来源");

    @Override
    void setupViews() {
        setupTitleOnly("跟进客户");
        binding.dataItemTopTextLeft.setText("跟进");
        binding.dataItemTopTextCenter.setText("到访");
        binding.dataItemTopTextRight.setText("试听");
        dimensionList.addAll(tabNames);
        // Starts on the salesperson grouping. selectedPosition is also sent as the way parameter
        // and decides which extras onItemClick passes.
        selectedPosition = 0;
        selectedSourceName = dimensionList.get(selectedPosition);
        binding.idSelectSourceName.setText(selectedSourceName);
        binding.dataOnOffIv.setImageResource(R.mipmap.ic_off_percent);
        binding.dataOnOffIv.setOnClickListener(this::onToggleClicked);
        adapter = new AccessAdapter(context);
        binding.idDataListview.setAdapter(adapter);
        binding.idDataListview.setVerticalScrollBarEnabled(false);
        binding.idDataListview.setOnItemClickListener(this::onItemClick);
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    private void onToggleClicked(View view) {
        // toggleOn only switches the center and right columns between raw counts and
        // percentages of the follow count; no request is made.
        toggleOn = !toggleOn;
        if (toggleOn) {
            binding.dataOnOffIv.setImageResource(R.mipmap.ic_on_percent);
        } else {
            binding.dataOnOffIv.setImageResource(R.mipmap.ic_off_percent);
        }
        adapter.notifyDataSetChanged();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> item = adapter.getItem(position);
        // The casts require each row to carry the three totals as Integer values; a row missing
        // one of these keys fails here.
        int followtotal = (int)item.get("followtotal");
        int visittotal = (int)item.get("visittotal");
        int demototal = (int)item.get("demototal");
        // A row whose three counts are all zero does nothing when tapped, which matches the hidden
        // right-hand indicator drawn by bindContent.
        if (followtotal != 0 || visittotal != 0 || demototal != 0) {
            Map<String, Object> deliverMap = new HashMap<>();
            deliverMap.put("end", DateFormatUtil.formatNow("yyyyMMdd"));
            deliverMap.put("startdate", startDate);
            deliverMap.put("enddate", endDate);
            deliverMap.put("selectStr", selectedSourceName);
            // For the salesperson grouping, the row id and name travel as salerId and name. For
            // the source grouping, the row name travels as way.
            if (selectedPosition == 0) {
                deliverMap.put("salerId", item.get("id"));
                // 传 name
                deliverMap.put("name", item.get("name"));
            } else if (selectedPosition == 1) {
                deliverMap.put("way", item.get("name"));
            }
            Intent intent = new Intent(this, DataClientAccessDeatilNewActivity.class);
            intent.putExtra("MAP", (Serializable) deliverMap);
            startActivity(intent);
        }
    }

    @Override
    void reloadData() {
        initTimeOutManager();
        binding.idCover.setVisibility(View.VISIBLE);
        binding.searchingPb.setVisibility(View.VISIBLE);
        String url = RequestUrl.STATISTICS_QUERY_FOLLOW_V01.getFullUrl();
        // Copies the shared App.requestParams into a fresh map so the per-request keys stay out of
        // it. way carries the tab index (0 or 1), not a name.
        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        map.put("starttime", startDate);
        map.put("endtime", endDate);
        map.put("way", selectedPosition);
        PostRequestManager.post(context, url, map, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Both the success and the error callback mark the request finished on the timeout
                // manager created by initTimeOutManager.
                timeOutManager.setFinished(true);
                // The returned rows replace the adapter's data wholesale; this screen has no
                // paging.
                adapter.setData(JsonUtils.getDataList(result));
            }

            @Override
            public void onError(VolleyError error) {
                timeOutManager.setFinished(true);
            }
        });
    }

    private class AccessAdapter extends DataClientAdapter {

        AccessAdapter(Context context) {
            super(context);
        }

        @Override
        protected void bindContent(int position, DatasItemBinding itemViewBinding, Map<String, Object> item) {

            String name = (String) item.get("name");
            int followtotal = (int) item.get("followtotal");
            int visittotal = (int) item.get("visittotal");
            int demototal = (int) item.get("demototal");
            // A blank name is shown as 未知 rather than left empty.
            itemViewBinding.dataItemLeftTiptextTv.setText(StringUtil.isBlank(name)? "未知" : name);
            itemViewBinding.dataItemTextLeft.setText(followtotal + "");
            // In both percentage cells the follow count is passed first to getParcentStr, as the
            // base of the ratio.
            itemViewBinding.dataItemTextCenter.setText(toggleOn ?
                    DataWaroUtil.getParcentStr(followtotal + "", visittotal + "") : visittotal + "");
            itemViewBinding.dataItemTextRight.setText(toggleOn ?
                    DataWaroUtil.getParcentStr(followtotal + "", demototal + "") : demototal + "");

            // The right-hand indicator is hidden exactly when onItemClick would ignore the tap.
            if (followtotal == 0 && visittotal == 0 && demototal == 0) {
                itemViewBinding.idItemRight.setVisibility(View.INVISIBLE);
            } else {
                itemViewBinding.idItemRight.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Shows the new-customer statistics screen, where each row has added, follow and visit counts
 * grouped by marketing staff, customer source or gatherer. reloadData posts the date range with
 * the grouping index and fills AddAdapter. The percent toggle only redraws the rows, showing
 * follow and visit against the added count. Tapping a row with a nonzero added count opens
 * DataClientAddDetailNewActivity for the first two groupings and DataClientAddGatherActivity
 * otherwise, passing a MAP extra with the date range and the group's identity.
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
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DataClientAddActivity extends BaseDataClientActivity {

    /**
     * The list index is also the way value sent to the server and the branch chosen in
     * onItemClick: 0 is marketing staff, 1 customer source and 2 gatherer.
     */
    public static final List<String> tabNames = Arrays.asList("市场人员", "客户来源", "采单人员");

    @Override
    void setupViews() {
        setupTitleOnly("新增客户");
        binding.dataItemTopTextLeft.setText("新增");
        binding.dataItemTopTextCenter.setText("跟进");
        binding.dataItemTopTextRight.setText("到访");
        dimensionList.addAll(tabNames);
        // Opens on the third grouping, the gatherer view.
        selectedPosition = 2;
        selectedSourceName = dimensionList.get(selectedPosition);
        binding.idSelectSourceName.setText(selectedSourceName);
        binding.dataOnOffIv.setImageResource(R.mipmap.ic_off_percent);
        binding.dataOnOffIv.setOnClickListener(this::onToggleClicked);
        adapter = new AddAdapter(context);
        binding.idDataListview.setAdapter(adapter);
        binding.idDataListview.setVerticalScrollBarEnabled(false);
        binding.idDataListview.setOnItemClickListener(this::onItemClick);
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    private void onToggleClicked(View view) {
        toggleOn = !toggleOn;
        // Flipping the flag changes only the icon and redraws the rows; no data is fetched.
        binding.dataOnOffIv.setImageResource(toggleOn ? R.mipmap.ic_on_percent : R.mipmap.ic_off_percent);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> item = adapter.getItem(position);
        // A missing addedtotal counts as 0, so such a row does nothing when tapped; a value that
        // is present must be an Integer.
        int addedtotal = (Integer) item.getOrDefault("addedtotal", 0);
        if (addedtotal != 0) {
            Map<String, Object> deliverMap = new HashMap<>();
            deliverMap.put("end", DateFormatUtil.formatNow("yyyyMMdd"));
            deliverMap.put("startdate", startDate);
            deliverMap.put("enddate", endDate);
            // selectStr carries the grouping name along with the date range.
            deliverMap.put("selectStr", selectedSourceName);
            // 市场人员 selectStr
            if (selectedPosition == 0) {
                deliverMap.put("salerId", item.get("id"));
                deliverMap.put("name", item.get("name"));
                Intent intent = new Intent(parent.getContext(), DataClientAddDetailNewActivity.class);
                intent.putExtra("MAP", (Serializable) deliverMap);
                startActivity(intent);
                // 客户来源 selectStr
            } else if (selectedPosition == 1) {
                deliverMap.put("way", item.get("name"));
                Intent intent = new Intent(parent.getContext(), DataClientAddDetailNewActivity.class);
                intent.putExtra("MAP", (Serializable) deliverMap);
                startActivity(intent);
            } else {
                // 跳转到采单界面
                deliverMap.put("gather", item.get("id"));
                deliverMap.put("name", item.get("name"));
                Intent intent = new Intent(parent.getContext(), DataClientAddGatherActivity.class);
                intent.putExtra("MAP", (Serializable) deliverMap);
                startActivity(intent);
            }
        }
    }

    private class AddAdapter extends DataClientAdapter {
        AddAdapter(Context context) {super(context);}

        @Override
        protected void bindContent(int position, DatasItemBinding itemViewBinding, Map<String, Object> item) {

            String name = (String) item.get("name");
            // Unlike onItemClick, these casts have no default, so each row must carry all three
            // totals as Integers.
            int addedtotal = (int) item.get("addedtotal");
            int followtotal = (int) item.get("followtotal");
            int visittotal = (int) item.get("visittotal");
            // The name is set as it stands, with no placeholder for a blank value.
            itemViewBinding.dataItemLeftTiptextTv.setText(name);
            itemViewBinding.dataItemTextLeft.setText(String.valueOf(addedtotal));
            // With the toggle on, follow and visit are each passed to getParcentStr with
            // addedtotal as the first argument, the base of the ratio.
            itemViewBinding.dataItemTextCenter.setText(toggleOn?
                    DataWaroUtil.getParcentStr(String.valueOf(addedtotal), String.valueOf(followtotal))
                    :String.valueOf(followtotal));
            itemViewBinding.dataItemTextRight.setText(toggleOn?
                    DataWaroUtil.getParcentStr(String.valueOf(addedtotal), String.valueOf(visittotal))
                    :String.valueOf(visittotal));

            // The indicator is hidden exactly for the rows whose tap onItemClick ignores.
            if (addedtotal == 0) {
                itemViewBinding.idItemRight.setVisibility(View.INVISIBLE);
            } else {
                itemViewBinding.idItemRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    void reloadData() {
        initTimeOutManager();
        binding.idCover.setVisibility(View.VISIBLE);
        binding.searchingPb.setVisibility(View.VISIBLE);

        // Same request shape as the follow screen, but against the added-statistics endpoint. way
        // is the index 0 to 2, and the shared App.requestParams is copied, not modified.
        String url = RequestUrl.STATISTICS_QUERY_ADDED_V01.getFullUrl();
        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        map.put("starttime", startDate);
        map.put("endtime", endDate);
        map.put("way", selectedPosition);
        PostRequestManager.post(context, url, map, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Both outcomes mark the timeout manager finished, and a success replaces all rows
                // at once.
                timeOutManager.setFinished(true);
                adapter.setData(JsonUtils.getDataList(result));
            }

            @Override
            public void onError(VolleyError error) {
                timeOutManager.setFinished(true);
            }
        });
    }

}

/*
 * Shows lesson-consumption and trial-lesson figures for a chosen date range, grouped either by
 * teacher or by course, using state shared with BaseDataClientActivity (binding, adapter,
 * selectedPosition, toggleOn, startDate, endDate). setupViews fills the column headers and the
 * two-entry dimension list and attaches ConsumeItemAdapter. reloadData picks an endpoint from
 * selectedPosition and posts the dates, and the JSON list it gets back becomes the adapter's data.
 * ConsumeItemAdapter reads selectedPosition and toggleOn on every bind, so changing either and
 * rebinding changes what each row shows. Tapping a row whose figures are not all zero opens
 * DataClientConsumeDetailNewActivity with a serializable map of the row's identifiers and dates.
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DataClientClasscConsumeActivity extends BaseDataClientActivity {

    @Override
    void setupViews() {
        setupTitleOnly("上课数据");

        binding.dataItemTopTextLeft.setText("正式课时");
        binding.dataItemTopTextCenter.setText("试听人次");
        binding.dataItemTopTextRight.setVisibility(View.GONE);

        dimensionList.add("上课老师");
        dimensionList.add("上课课程");

        // Index 0 is the teacher dimension, and reloadData, bindContent and openConsumeDetail all
        // rely on the same 0 = teacher, 1 = course order as dimensionList.
        selectedPosition = 0;
        selectedSourceName = dimensionList.get(0);
        binding.idSelectSourceName.setText(selectedSourceName);

        binding.dataOnOffIv.setImageResource(R.mipmap.ic_off_percent);
        binding.dataOnOffIv.setOnClickListener(v->toggleOnOff(v));

        adapter = new ConsumeItemAdapter(context);
        binding.idDataListview.setAdapter(adapter);
        binding.idDataListview.setVerticalScrollBarEnabled(false);
        binding.idDataListview.setOnItemClickListener((parent, view, position, id)->{
            openConsumeDetail(parent, view, position, id);
        });
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * Only the display mode changes here, with no new request; notifyDataSetChanged makes
     * bindContent run again, so visible rows switch between percentage and raw text at once.
     */
    private void toggleOnOff(View view) {
        toggleOn = !toggleOn;
        if(toggleOn) {
            binding.dataOnOffIv.setImageResource(R.mipmap.ic_on_percent);
        }else {
            binding.dataOnOffIv.setImageResource(R.mipmap.ic_off_percent);
        }
        adapter.notifyDataSetChanged();
    }

    private class ConsumeItemAdapter extends DataClientAdapter {

        ConsumeItemAdapter(Context context) {
            super(context);
        }

        @Override
        protected void bindContent(final int position, DatasItemBinding itemViewBinding, Map<String, Object> item) {
            int toconsume = (int) item.get("toconsume");
            int consume = (int) item.get("consume");
            int demonumber = (int) item.get("demonumber");
            int demosign = (int) item.get("demosign");

            itemViewBinding.dataItemTextRight.setVisibility(View.GONE);

            // The label column follows the current dimension: the course name for index 1, the
            // teacher name otherwise.
            if(DataClientClasscConsumeActivity.this.selectedPosition == 1) {//课程
                itemViewBinding.dataItemLeftTiptextTv.setText((String) item.get("classname"));
            }else {
                itemViewBinding.dataItemLeftTiptextTv.setText((String) item.get("teachername"));
            }

            if (DataClientClasscConsumeActivity.this.toggleOn) {
                // In percentage mode, each column's two counts are turned into text by
                // DataWaroUtil.getParcentStr, passed as strings in the same order for both
                // columns.
                itemViewBinding.dataItemTextLeft.setText(DataWaroUtil.getParcentStr(toconsume+"", consume+""));
                itemViewBinding.dataItemTextCenter.setText(DataWaroUtil.getParcentStr(demonumber+"", demosign+""));
            }else {
                // Raw mode shows "done/total" but shows a plain "0" when both values are zero
                // instead of "0/0"; for example, demosign 3 and demonumber 5 give "3/5".
                if(consume == 0 && toconsume == 0) {
                    itemViewBinding.dataItemTextLeft.setText("0");
                }else {
                    // Lesson counts go through StringUtil.formatHour, while the trial counts on
                    // the center column are printed as plain integers.
                    itemViewBinding.dataItemTextLeft.setText(StringUtil.formatHour(consume)+"/"+StringUtil.formatHour(toconsume));
                }
                if(demosign == 0 && demonumber == 0) {
                    itemViewBinding.dataItemTextCenter.setText("0");
                }else {
                    itemViewBinding.dataItemTextCenter.setText(demosign+"/"+demonumber);
                }
            }
            // The arrow is hidden only for all-zero rows, which matches openConsumeDetail ignoring
            // taps on exactly those rows.
            if ((toconsume == 0) && (consume == 0) && (demonumber == 0) && (demosign == 0)){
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
        String url;
        switch (selectedPosition) {
            case 0://老师
                url = RequestUrl.STATISTICS_QUERY_CLASS_CONSUME_BY_TEACHER.getFullUrl();
                break;
            case 1:
                url = RequestUrl.STATISTICS_QUERY_CLASS_CONSUME_BY_CLASS.getFullUrl();
                break;
            default:
                return;
        }
        // The shared App.requestParams are copied into a new ArrayMap, so adding the date keys
        // leaves the shared map unchanged.
        ArrayMap<String, Object> requestMap = new ArrayMap<>(App.requestParams);
        requestMap.put("starttime",startDate);
        requestMap.put("endtime",endDate);
        PostRequestManager.post(context, url, requestMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // The timeout manager is marked finished on both success and error, so either
                // reply stops its timeout handling.
                timeOutManager.setFinished(true);
                // The parsed list replaces the adapter's rows; it must use the same keys that
                // bindContent and openConsumeDetail read.
                adapter.setData(JsonUtils.getDataList(result));
            }

            @Override
            public void onError(VolleyError error) {
                timeOutManager.setFinished(true);
            }
        });
    }

    private void openConsumeDetail(AdapterView<?> parent, View view, int position, long l) {
        Map<String, Object> item = (Map) adapter.getItem(position);
        int toconsume = (int) item.get("toconsume");
        int consume = (int) item.get("consume");
        int demonumber = (int) item.get("demonumber");
        int demosign = (int) item.get("demosign");

        // The same all-zero test as in bindContent, so a row without an arrow opens nothing.
        if ((toconsume == 0) && (consume == 0) && (demonumber == 0) && (demosign == 0)) {
            return;
        }

        String classid;
        String classname;
        String teacherid;
        String teachername;
        Map<String, Object> deliverMap = new HashMap<>();

        // "end" is today's date as yyyyMMdd, unlike startdate/enddate, which carry the range the
        // user chose.
        deliverMap.put("end", DateFormatUtil.formatNow("yyyyMMdd"));
        deliverMap.put("startdate", startDate);
        deliverMap.put("enddate", endDate);
        // isMarket is true only for the teacher dimension, and the map then holds teacher keys;
        // otherwise it holds class keys.
        deliverMap.put("isMarket", this.selectedPosition == 0);
        if(this.selectedPosition == 0) {// 老师
            teacherid = (String)item.get("teacherid");
            teachername = (String)item.get("teachername");
            deliverMap.put("teacherid", teacherid);
            deliverMap.put("teachername", teachername);
        }else {//课程
            classid = (String)item.get("classid");
            classname = (String)item.get("classname");
            deliverMap.put("classname", classname);
            deliverMap.put("classid", classid);
        }

        Intent intent = new Intent(this, DataClientConsumeDetailNewActivity.class);
        // The map is a HashMap of Strings and a Boolean, so it can be passed as a Serializable
        // extra under "MAP".
        intent.putExtra("MAP", (Serializable)deliverMap);
        this.startActivity(intent);
    }


}

/*
 * Shows this week's new-customer count against a historical average, then lets the user split the
 * count by advisor, course intent, age band or source in one pie chart. onCreate reads the summary
 * numbers as strings from the launching intent, derives the average and a trend label, and fills
 * the text views. Each of the four buttons posts a request with the shared app parameters plus a
 * week value. On success the response is turned into a list of maps, stored in its own field,
 * converted to PieData and handed to MPChartSetUtil for the single chart. The chart and the
 * pieData field are overwritten by whichever successful response is handled last.
 */
package com.seldavan.activity.stat;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.MPChartSetUtil;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class CustomHisNewCountPartitionActivity extends Activity {

    /**
     * Single chart shared by all four breakdowns; each successful response replaces what it shows.
     */
    private PieChart id_custom_his_newcount_partition_piechar;
    /**
     * Most recently built chart data, reassigned in every success callback just before it is
     * displayed.
     */
    private PieData pieData;

    Button id_custom_his_partiton_advisor_btn;
    Button id_custom_his_partiton_protential_btn;
    Button id_custom_his_partiton_age_btn;
    Button id_custom_his_partiton_source_btn;

    /**
     * Rows from the last successful response of each breakdown, read by the matching get...Data
     * method through a cast to Map; each stays null until its first success, which the builders'
     * loop guards handle.
     */
    List advisorList;
    List protentialList;
    List sourceList;
    List ageList;
    /**
     * Summary views, filled once in onCreate from intent extras and not touched by the breakdown
     * requests.
     */
    TextView id_custom_newcount_tv;
    TextView id_custom_newcount_desc_tv;
    TextView id_custom_new_count_avg_tv;
    TextView id_custom_newcount_min_desc_tv;
    TextView id_custom_newcount_max_desc_tv;

   //顶部
    ImageView id_fragment_list_cancelBtn ;
    TextView id_fragment_list_title_textview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_his_new_count_partition);
        id_custom_newcount_tv = (TextView) findViewById(R.id.id_custom_newcount_tv);
        id_custom_newcount_desc_tv = (TextView) findViewById(R.id.id_custom_newcount_desc_tv);
        id_custom_new_count_avg_tv = (TextView) findViewById(R.id.id_custom_new_count_avg_tv);
        id_custom_newcount_min_desc_tv = (TextView) findViewById(R.id.id_custom_newcount_min_desc_tv);
        id_custom_newcount_max_desc_tv = (TextView) findViewById(R.id.id_custom_newcount_max_desc_tv);
        id_custom_his_newcount_partition_piechar = (PieChart) findViewById(R.id.id_custom_his_newcount_partition_piechar);
        id_custom_his_partiton_advisor_btn = (Button) findViewById(R.id.id_custom_his_partiton_advisor_btn);
        id_custom_his_partiton_protential_btn = (Button) findViewById(R.id.id_custom_his_partiton_protential_btn);
        id_custom_his_partiton_age_btn = (Button) findViewById(R.id.id_custom_his_partiton_age_btn);
        id_custom_his_partiton_source_btn = (Button) findViewById(R.id.id_custom_his_partiton_source_btn);
        // The launching intent must carry totalnewcount, statcount and currnewcount as decimal
        // strings; a missing extra makes toString fail, and a non-numeric value throws
        // NumberFormatException.
        long totalnewcount = Long.valueOf(getIntent().getStringExtra("totalnewcount").toString());
        long statcount = Long.valueOf(getIntent().getStringExtra("statcount").toString());
        // Integer division truncates, e.g. a total of 23 over 4 periods gives 5; statcount must be
        // nonzero or this throws ArithmeticException.
        long avgNewCount = totalnewcount / statcount;
        long currnewcount = Long.valueOf(getIntent().getStringExtra("currnewcount").toString());
        id_custom_newcount_tv.setText(getIntent().getStringExtra("currnewcount").toString());
        // Default label "持平" (level) stays only when the current count equals the truncated
        // average; e.g. current 7 against average 5 gives "新增", and current 4 gives "下降".
        String newCountDesc = "持平";
        if (currnewcount > avgNewCount) {
            newCountDesc = "新增";
        } else if (currnewcount < avgNewCount) {
            newCountDesc = "下降";
        }
        id_custom_newcount_desc_tv.setText(newCountDesc);
        // Concatenating with the empty string turns the long into text for setText.
        id_custom_new_count_avg_tv.setText("" + avgNewCount);
        // Min and max are shown exactly as passed, without parsing, so any string is accepted
        // here, but a missing extra still fails on toString.
        id_custom_newcount_min_desc_tv.setText(getIntent().getStringExtra("minnewcount").toString());
        id_custom_newcount_max_desc_tv.setText(getIntent().getStringExtra("maxnewcount").toString());
        // Starts a 1400 ms ease-in-out animation on the Y axis; no breakdown data has been loaded
        // at this point.
        id_custom_his_newcount_partition_piechar.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        initEvent();
        initTopCompent();
    }
    /**
     * Wires each button to its request; every tap starts a new request, and nothing cancels or
     * merges requests already in flight.
     */
    public void initEvent(){

        id_custom_his_partiton_advisor_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                requestAdvisorData();
            }
        });
        id_custom_his_partiton_protential_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                requestProtentialData();
            }
        });
        id_custom_his_partiton_age_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                requestAgeData();
            }
        });
        id_custom_his_partiton_source_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                requestSourceData();
            }
        });

    }
    /**
     * Requests the by-advisor breakdown; the other three request methods follow the same steps and
     * differ only in the endpoint, the field names and the builder they call.
     */
    public void requestAdvisorData(){
        String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_DATE_COMPARE_BY_ADVISOR.getFullUrl();
        Log.i("url = :", url);
        Map<String,String> paramMap = new HashMap<String,String>();
        // Copying into a new map means the weekdate added below goes only into this request and
        // leaves App.requestParams unchanged; a weekdate already present in the shared map is
        // overwritten in the copy.
        paramMap.putAll(App.requestParams);
        // Sends the value DateFormatUtil.getWeekByTime gives for the current time plus one, as a
        // string; e.g. a result of 12 sends "13".
        paramMap.put("weekdate",""+(DateFormatUtil.getWeekByTime(new Date())+1));
        Log.i("paramMap = :", paramMap.toString());
        IPostRequest.postJson(CustomHisNewCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {

            //请求成功
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Field names handed to JsonUtils.extractList; newcount is the field
                // getAdvisorData reads as each slice's value, and advisorname its label.
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("advisorname", "advisorname");
                paramMap.put("newcount", "newcount");

                try {
                    // The list field must be assigned before getAdvisorData runs, because the
                    // builder reads the field rather than taking an argument; if extraction
                    // throws, the chart keeps its previous data.
                    advisorList = JsonUtils.extractList(jsonObject, paramMap);
                    pieData = getAdvisorData();
                    MPChartSetUtil.showPieChart(id_custom_his_newcount_partition_piechar, pieData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            //请求失败
            @Override
            public void onError(VolleyError volleyError) {

            }
        });

    }
    public void requestSourceData(){
        String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_DATE_COMPARE_BY_SOURCE.getFullUrl();
        Log.i("url = :", url);
        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.putAll(App.requestParams);
        // Same week value as the advisor request, so all four breakdowns ask for the same week.
        paramMap.put("weekdate",""+(DateFormatUtil.getWeekByTime(new Date())+1));
        Log.i("paramMap = :", paramMap.toString());
        IPostRequest.postJson(CustomHisNewCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {

            //请求成功
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("channelname", "channelname");
                paramMap.put("newcount", "newcount");
                paramMap.put("expirecount", "expirecount");

                try {
                    // Stored before getSourceData reads it; on a JSONException the chart keeps
                    // showing the previous breakdown.
                    sourceList = JsonUtils.extractList(jsonObject, paramMap);
                    pieData = getSourceData();
                    MPChartSetUtil.showPieChart(id_custom_his_newcount_partition_piechar, pieData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            //请求失败
            @Override
            public void onError(VolleyError volleyError) {

            }
        });

    }
    public void requestAgeData(){
        String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_DATE_COMPARE_BY_AGE.getFullUrl();
        Log.i("url = :", url);
        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.putAll(App.requestParams);
        paramMap.put("weekdate",""+(DateFormatUtil.getWeekByTime(new Date())+1));
        Log.i("paramMap = :", paramMap.toString());
        IPostRequest.postJson(CustomHisNewCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {

            //请求成功
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Map<String, String> paramMap = new HashMap<String, String>();
                // startmonth and endmonth together form each slice label in getAgeData.
                paramMap.put("startmonth", "startmonth");
                paramMap.put("endmonth", "endmonth");
                paramMap.put("newcount", "newcount");
                paramMap.put("expirecount", "expirecount");

                try {
                    // Stored before getAgeData reads it; a parse failure leaves the chart
                    // unchanged.
                    ageList = JsonUtils.extractList(jsonObject, paramMap);
                    pieData = getAgeData();
                    MPChartSetUtil.showPieChart(id_custom_his_newcount_partition_piechar, pieData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            //请求失败
            @Override
            public void onError(VolleyError volleyError) {

            }
        });

    }
    public void requestProtentialData(){
        String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_DATE_COMPARE_BY_POTENTIAL.getFullUrl();
        Log.i("url = :", url);
        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.putAll(App.requestParams);
        paramMap.put("weekdate",""+(DateFormatUtil.getWeekByTime(new Date())+1));
        Log.i("paramMap = :", paramMap.toString());
        IPostRequest.postJson(CustomHisNewCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {

            //请求成功
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("classtypename", "classtypename");
                paramMap.put("newcount", "newcount");
                paramMap.put("expirecount", "expirecount");

                try {

                    // Stored before getProtentialData reads it; a parse failure leaves the chart
                    // unchanged.
                    protentialList = JsonUtils.extractList(jsonObject, paramMap);
                    pieData = getProtentialData();
                    MPChartSetUtil.showPieChart(id_custom_his_newcount_partition_piechar, pieData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            //请求失败
            @Override
            public void onError(VolleyError volleyError) {

            }
        });


    }
    /**
     * Turns advisorList into pie data: one label and one slice per row, in response order, with
     * each slice's value taken from newcount.
     */
    private PieData getAdvisorData()

    {

        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<Entry> yValues = new ArrayList<Entry>();

        // The null check in the loop condition makes a list that was never loaded produce empty
        // data instead of throwing.
        for (int i = 0; advisorList != null && i < advisorList.size(); i++) {
            Map advisorMap = (Map) advisorList.get(i);
            // Every row must have advisorname, or toString throws on null.
            xValues.add(advisorMap.get("advisorname").toString());
            Long newCount = 0L;
            // A missing or empty newcount becomes 0, so that row still has a label but a
            // zero-sized slice; a non-numeric value throws NumberFormatException.
            if (advisorMap.get("newcount") != null && !"".equals(advisorMap.get("newcount"))) {
                newCount = Long.valueOf(advisorMap.get("newcount").toString());
            }
            // The index i ties this entry to xValues[i], so labels and values must be added in the
            // same iteration; the Long is unboxed and widened to the float value Entry takes.
            yValues.add(new Entry(newCount, i));

        }
        // 新建 PieDataSet 对象
        PieDataSet dataSet = new PieDataSet(yValues, "顾问分类周统计历史数据");
        //设置数据与颜色
        MPChartSetUtil.setPieChartDataSet(dataSet);
        // 新建 PieData 对象
        PieData data = new PieData(xValues, dataSet);
        // PercentFormatter appends a percent sign to each value label; whether the numbers are
        // shares or raw counts depends on the chart setup done in MPChartSetUtil.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        return data;
    }

    /**
     * Same steps as getAdvisorData, but each label is an age range built from two fields.
     */
    private PieData getAgeData()

    {

        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<Entry> yValues = new ArrayList<Entry>();

        for (int i = 0; ageList != null && i < ageList.size(); i++) {
            Map ageMap = (Map) ageList.get(i);
            // Both bounds must be present; e.g. startmonth 3 and endmonth 6 give the label "3~6".
            xValues.add(ageMap.get("startmonth").toString() + "~" + ageMap.get("endmonth").toString());
            Long newCount = 0L;
            // A missing or empty newcount counts as 0, as in the other builders.
            if (ageMap.get("newcount") != null && !"".equals(ageMap.get("newcount"))) {
                newCount = Long.valueOf(ageMap.get("newcount").toString());
            }
            yValues.add(new Entry(newCount, i));

        }
        // 新建 PieDataSet 对象
        PieDataSet dataSet = new PieDataSet(yValues, "年龄分类周统计数据");
        //设置数据与颜色
        MPChartSetUtil.setPieChartDataSet(dataSet);
        // 新建 PieData 对象
        PieData data = new PieData(xValues, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        return data;
    }

    /**
     * Same steps as getAdvisorData, labelled by classtypename.
     */
    private PieData getProtentialData()

    {

        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<Entry> yValues = new ArrayList<Entry>();

        for (int i = 0; protentialList != null && i < protentialList.size(); i++) {
            Map protentialMap = (Map) protentialList.get(i);
            // Every row must have classtypename, or toString throws on null.
            xValues.add(protentialMap.get("classtypename").toString());
            Long newCount = 0L;
            if (protentialMap.get("newcount") != null && !"".equals(protentialMap.get("newcount"))) {
                newCount = Long.valueOf(protentialMap.get("newcount").toString());
            }
            yValues.add(new Entry(newCount, i));

        }
        // 新建 PieDataSet 对象
        PieDataSet dataSet = new PieDataSet(yValues, "意向课程周统计数据");
        //设置数据与颜色
        MPChartSetUtil.setPieChartDataSet(dataSet);
        // 新建 PieData 对象
        PieData data = new PieData(xValues, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        return data;
    }

    /**
     * Same steps as getAdvisorData, labelled by channelname.
     */
    private PieData getSourceData()

    {

        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<Entry> yValues = new ArrayList<Entry>();

        for (int i = 0; sourceList != null && i < sourceList.size(); i++) {
            Map sourceMap = (Map) sourceList.get(i);
            // Every row must have channelname, or toString throws on null.
            xValues.add(sourceMap.get("channelname").toString());
            Long newCount = 0L;
            if (sourceMap.get("newcount") != null && !"".equals(sourceMap.get("newcount"))) {
                newCount = Long.valueOf(sourceMap.get("newcount").toString());
            }
            yValues.add(new Entry(newCount, i));

        }
        // 新建 PieDataSet 对象
        PieDataSet dataSet = new PieDataSet(yValues, "来源分类周统计数据");
        //设置数据与颜色
        MPChartSetUtil.setPieChartDataSet(dataSet);
        // 新建 PieData 对象
        PieData data = new PieData(xValues, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        return data;
    }


    /**
     * Sets the shared header: a fixed title and a back image that closes this activity with
     * finish.
     */
    public void initTopCompent() {

        id_fragment_list_title_textview = (TextView) findViewById(R.id.id_fragment_list_title_textview);
        id_fragment_list_title_textview.setText("客户-周新增分析");

        id_fragment_list_cancelBtn = (ImageView) findViewById(R.id.id_fragment_list_cancelBtn);
        id_fragment_list_cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}

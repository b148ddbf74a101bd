/*
 * Shows a bar chart of new-customer counts for a date range taken from the launching Intent, split
 * by one of four groupings: advisor, intended course, age range or source channel. onCreate reads
 * the range, binds the views, wires the buttons and requests the advisor split first. Each button
 * starts the matching request. That request posts the shared App.requestParams plus starttime and
 * endtime, stores the parsed rows in its own list field, builds a BarData from that list and draws
 * it on the one shared chart. The four builders turn each row into an x label and a bar whose
 * height is the row's newcount.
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.MPChartSetUtil;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked deprecated, so the compiler warns wherever this activity class is referenced.
 */
@Deprecated
public class CustomNewCountPartitionActivity extends Activity {
    ImageView id_fragment_list_cancelBtn;
    TextView id_fragment_list_title_textview;

    Button id_custom_partiton_advisor_btn;
    Button id_custom_partiton_protential_btn;
    Button id_custom_partiton_age_btn;
    Button id_custom_partiton_source_btn;

    /**
     * Raw lists filled by the success callbacks. Each element is cast to Map<String,String> by the
     * builders, so any other element type fails there with a ClassCastException.
     */
    List advisorList;
    List protentialList;
    List ageList;
    List sourceList;


    private BarChart id_custom_newcount_partition_Barchar;
    /**
     * Shared by all four groupings and overwritten by whichever success callback runs last, so
     * quickly tapping two buttons shows whichever response arrives second.
     */
    private BarData mBarData;

    /**
     * Read once from the Intent extras and sent as starttime and endtime in every request. A
     * missing extra stays null, shows as "null" in the time label and is put into the request map
     * as a null value.
     */
    String periodstarttime;
    String periodendtime;
    TextView id_custom_count_timeshow_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_newcount_partition);
        // The range must be read before requestAdvisorData runs at the end of onCreate, because
        // that request copies these fields into its parameters.
        periodstarttime = this.getIntent().getStringExtra("periodstarttime");
        periodendtime= this.getIntent().getStringExtra("periodendtime");
        id_custom_newcount_partition_Barchar = (BarChart) this.findViewById(R.id.id_custom_newcount_partition_Barchar);
        id_custom_partiton_advisor_btn = (Button) this.findViewById(R.id.id_custom_partiton_advisor_btn);
        id_custom_partiton_protential_btn = (Button) this.findViewById(R.id.id_custom_partiton_protential_btn);
        id_custom_partiton_age_btn = (Button) this.findViewById(R.id.id_custom_partiton_age_btn);
        id_custom_partiton_source_btn = (Button) this.findViewById(R.id.id_custom_partiton_source_btn);
        id_custom_count_timeshow_tv =(TextView)this.findViewById(R.id.id_custom_count_timeshow_tv);

        id_custom_count_timeshow_tv.setText("时间为: "+periodstarttime+" 至 "+periodendtime);

        this.initTopCompent();
        this.initEvent();
        // The advisor split is loaded without a tap so the chart is not empty on first show.
        this.requestAdvisorData();
    }

    /**
     * Each button only starts a new request. The chart changes later, inside that request's
     * success callback.
     */
    public void initEvent(){
        id_custom_partiton_advisor_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAdvisorData();
            }
        });
        id_custom_partiton_protential_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestProtentialData();
            }
        });
        id_custom_partiton_age_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAgeData();
            }
        });
        id_custom_partiton_source_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestSourceData();
            }
        });
    }
    /**
     * Fetches the advisor split, parses rows with the keys set up below into advisorList, and
     * redraws the chart through getAdvisorData.
     */
    public void requestAdvisorData(){
        String url = RequestUrl.STAT_CUSTOM_WEEK_BY_ADVISOR.getFullUrl();
        Log.i("url = :",url);
        HashMap<String, String> paramMap = new HashMap<>();
        // Copying the common parameters first means the two puts below replace any starttime or
        // endtime already in App.requestParams.
        paramMap.putAll(App.requestParams);
        paramMap.put("starttime", periodstarttime);
        paramMap.put("endtime", periodendtime);
        Log.i("paramMap = :",paramMap.toString());
        // The listener runs asynchronously, so the chart fields are read and written only after
        // the response comes back.
        IPostRequest.postJson(CustomNewCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A separate map that only tells JsonUtils.extractList which fields to pull. It
                // shadows the request map of the same name and does not change the request.
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("periodstarttime", "periodstarttime");
                paramMap.put("periodendtime", "periodendtime");
                paramMap.put("advisortqid", "advisortqid");
                paramMap.put("advisorname", "advisorname");
                paramMap.put("newcount", "newcount");
                paramMap.put("expirecount", "expirecount");
                try {
                    advisorList = JsonUtils.extractList(jsonObject, paramMap);
                    mBarData = getAdvisorData();
                    MPChartSetUtil.showBarChart(id_custom_newcount_partition_Barchar, mBarData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }


    /**
     * Same flow as the advisor request, but it targets the source endpoint and labels bars with
     * channelname.
     */
    public void requestSourceData(){
        String url = RequestUrl.STAT_CUSTOM_WEEK_BY_SOURCE.getFullUrl();
        Log.i("url = :",url);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.putAll(App.requestParams);
        paramMap.put("starttime", periodstarttime);
        paramMap.put("endtime", periodendtime);
        Log.i("paramMap = :",paramMap.toString());
        IPostRequest.postJson(CustomNewCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Unlike the other three callbacks, the date entries here use the keys starttime
                // and endtime while still mapping to the periodstarttime and periodendtime names.
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("starttime", "periodstarttime");
                paramMap.put("endtime", "periodendtime");
                paramMap.put("channelid", "channelid");
                paramMap.put("channelname", "channelname");
                paramMap.put("newcount", "newcount");
                paramMap.put("expirecount", "expirecount");
                try {
                    sourceList = JsonUtils.extractList(jsonObject, paramMap);
                    mBarData = getSourceData();
                    MPChartSetUtil.showBarChart(id_custom_newcount_partition_Barchar, mBarData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }


    /**
     * Same flow for the age split. The rows carry rangestartmonth and rangeendmonth instead of a
     * single name field.
     */
    public void requestAgeData(){
        String url = RequestUrl.STAT_CUSTOM_WEEK_BY_AGE.getFullUrl();
        Log.i("url = :",url);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.putAll(App.requestParams);
        paramMap.put("starttime", periodstarttime);
        paramMap.put("endtime", periodendtime);
        Log.i("paramMap = :",paramMap.toString());
        IPostRequest.postJson(CustomNewCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("periodstarttime", "periodstarttime");
                paramMap.put("periodendtime", "periodendtime");
                paramMap.put("agerangeid", "agerangeid");
                paramMap.put("rangestartmonth", "rangestartmonth");
                paramMap.put("rangeendmonth", "rangeendmonth");
                paramMap.put("newcount", "newcount");
                paramMap.put("expirecount", "expirecount");
                try {
                    ageList = JsonUtils.extractList(jsonObject, paramMap);
                    mBarData = getAgeData();
                    MPChartSetUtil.showBarChart(id_custom_newcount_partition_Barchar, mBarData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Same flow for the intended-course split. Each bar is labelled with classname.
     */
    public void requestProtentialData(){
        String url = RequestUrl.STAT_CUSTOM_WEEK_BY_POTENTIAL.getFullUrl();
        Log.i("url = :",url);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.putAll(App.requestParams);
        paramMap.put("starttime", periodstarttime);
        paramMap.put("endtime", periodendtime);
        Log.i("paramMap = :",paramMap.toString());
        IPostRequest.postJson(CustomNewCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("periodstarttime", "periodstarttime");
                paramMap.put("periodendtime", "periodendtime");
                paramMap.put("classid", "classid");
                paramMap.put("classname", "classname");
                paramMap.put("newcount", "newcount");
                paramMap.put("expirecount", "expirecount");
                try {
                    protentialList = JsonUtils.extractList(jsonObject, paramMap);
                    mBarData = getProtentialData();
                    MPChartSetUtil.showBarChart(id_custom_newcount_partition_Barchar, mBarData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }


    /**
     * Sets the fixed header title and makes the top-left icon close the activity.
     */
    public void  initTopCompent(){
        id_fragment_list_title_textview =(TextView)this.findViewById(R.id.id_fragment_list_title_textview);
        id_fragment_list_title_textview.setText("客户-周新增分析");
        id_fragment_list_cancelBtn =(ImageView)this.findViewById(R.id.id_fragment_list_cancelBtn);
        id_fragment_list_cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() closes this screen. Any request still in progress can still run its
                // callback afterwards.
                CustomNewCountPartitionActivity.this.finish();
            }
        });
    }

    /**
     * Builds one data set with one bar per advisor row, in list order. For example, rows
     * {advisorname:"A", newcount:"3"} and {advisorname:"B", newcount:"5"} give labels ["A","B"]
     * and entries (3, 0) and (5, 1).
     */
    private BarData getAdvisorData() {
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValues = new ArrayList<>();
        // The null check in the loop condition turns a list that was never loaded into an empty
        // chart instead of an exception.
        for(int i = 0 ;advisorList!=null&&i< advisorList.size();i++){
            Map<String,String> advisorMap = (Map<String,String>)advisorList.get(i);
            xValues.add(advisorMap.get("advisorname").toString());
            // newcount is parsed as a long and widened to the float the bar entry takes. The
            // second argument i is the x index and must match the position of the label added just
            // above. A missing field throws NullPointerException and a non-numeric one throws
            // NumberFormatException.
            yValues.add(new BarEntry(Long.valueOf(advisorMap.get("newcount").toString()), i));
        }

        // y轴的数据集合1
        BarDataSet barDataSet = new BarDataSet(yValues, "顾问分类周统计数据");
        barDataSet.setColor(Color.rgb(114, 188, 223));
        ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
        barDataSets.add(barDataSet); // 添加进数据集合1
        // The x labels and the single data set are paired by index, so xValues and yValues must
        // stay the same length.
        return new BarData(xValues, barDataSets);
    }

    /**
     * Same shape as the advisor builder. Each label joins the month bounds with "~", so a row with
     * rangestartmonth "0" and rangeendmonth "12" gets the label "0~12".
     */
    private BarData getAgeData() {
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for(int i = 0 ;ageList!=null&&i< ageList.size();i++){
            Map<String,String> ageMap = (Map<String,String>)ageList.get(i);
            // Both month fields must be present, or toString throws before the bar for this row is
            // added.
            xValues.add(ageMap.get("rangestartmonth").toString()+"~"+ageMap.get("rangeendmonth").toString());
            yValues.add(new BarEntry(Long.valueOf(ageMap.get("newcount").toString()), i));
        }

        // y轴的数据集合1
        BarDataSet barDataSet = new BarDataSet(yValues, "年龄分类周统计数据");
        barDataSet.setColor(Color.rgb(114, 188, 223));
        ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
        barDataSets.add(barDataSet); // 添加进数据集合1
        return new BarData(xValues, barDataSets);
    }

    /**
     * Same shape as the advisor builder, using classname as the label and newcount as the bar
     * height for each course row.
     */
    private BarData getProtentialData() {
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for(int i = 0 ;protentialList!=null&&i< protentialList.size();i++){
            Map<String,String> protentialMap = (Map<String,String>)protentialList.get(i);
            xValues.add(protentialMap.get("classname").toString());
            yValues.add(new BarEntry(Long.valueOf(protentialMap.get("newcount").toString()), i));
        }

        // y轴的数据集合1
        BarDataSet barDataSet = new BarDataSet(yValues, "意向课程周统计数据");
        barDataSet.setColor(Color.rgb(114, 188, 223));
        ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
        barDataSets.add(barDataSet); // 添加进数据集合1
        return new BarData(xValues, barDataSets);
    }


    /**
     * Same shape as the advisor builder, using channelname as the label for each source row.
     */
    private BarData getSourceData() {
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for(int i = 0 ;sourceList!=null&&i< sourceList.size();i++){
            Map<String,String> sourceMap = (Map<String,String>)sourceList.get(i);
            xValues.add(sourceMap.get("channelname").toString());
            yValues.add(new BarEntry(Long.valueOf(sourceMap.get("newcount").toString()), i));
        }

        // y轴的数据集合1
        BarDataSet barDataSet = new BarDataSet(yValues, "来源分类周统计数据");
        // All four builders use this same bar color, so only the legend text tells the groupings
        // apart.
        barDataSet.setColor(Color.rgb(114, 188, 223));
        ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
        barDataSets.add(barDataSet); // 添加进数据集合1
        return new BarData(xValues, barDataSets);
    }

}

/*
 * Shows how this week's count of expiring customers compares with a weekly average, and offers
 * four breakdowns of those customers, each drawn as a pie chart. onCreate reads the counts from
 * Intent extras, fills the summary text views, then wires the four breakdown buttons and the title
 * bar. Each button posts a request whose success callback fills its own list field, turns it into
 * PieData through the matching get*Data builder, and draws it on the one shared chart. Because
 * every callback overwrites pieData and redraws that chart, whichever response arrives last is
 * what the user sees.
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

/**
 * Describe : 标记废弃
 */
@Deprecated
public class CustomHisExpireCountPartitionActivity extends Activity{

    /**
     * Title bar views, found and set up in initTopCompent rather than in onCreate.
     */
    TextView id_fragment_list_title_textview;
    ImageView id_fragment_list_cancelBtn;

    /**
     * Summary views filled once in onCreate from the Intent extras: current count, trend word,
     * average, minimum and maximum.
     */
    TextView id_custom_newcount_tv;
    TextView id_custom_newcount_desc_tv;
    TextView id_custom_new_count_avg_tv;
    TextView id_custom_newcount_min_desc_tv;
    TextView id_custom_newcount_max_desc_tv;

    /**
     * The single chart that all four breakdowns draw on in turn.
     */
    private PieChart id_custom_his_newcount_partition_piechar;
    Button id_custom_his_partiton_advisor_btn;
    Button id_custom_his_partiton_protential_btn;
    Button id_custom_his_partiton_age_btn;
    Button id_custom_his_partiton_source_btn;

    /**
     * Each list holds the item maps built by JsonUtils.extractList from the latest successful
     * response of the matching request, and is null until then; the get*Data builders read them.
     */
    List advisorList;
    List protentialList;
    List ageList;
    List sourceList;

    /**
     * Holds whichever breakdown was built most recently, replaced on every successful response.
     */
    private PieData pieData;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_his_expire_count_partition);

        id_custom_newcount_tv = (TextView) findViewById(R.id.id_custom_newcount_tv);
        id_custom_newcount_desc_tv = (TextView) findViewById(R.id.id_custom_newcount_desc_tv);
        id_custom_new_count_avg_tv = (TextView) findViewById(R.id.id_custom_new_count_avg_tv);
        id_custom_newcount_min_desc_tv = (TextView) findViewById(R.id.id_custom_newcount_min_desc_tv);
        id_custom_newcount_max_desc_tv = (TextView) findViewById(R.id.id_custom_newcount_max_desc_tv);

        id_custom_his_newcount_partition_piechar = (PieChart) findViewById(R.id.id_custom_his_newcount_partition_piechar);
        id_custom_his_partiton_advisor_btn = (Button)findViewById(R.id.id_custom_his_partiton_advisor_btn);
        id_custom_his_partiton_protential_btn = (Button)findViewById(R.id.id_custom_his_partiton_protential_btn);
        id_custom_his_partiton_age_btn = (Button)findViewById(R.id.id_custom_his_partiton_age_btn);
        id_custom_his_partiton_source_btn = (Button)findViewById(R.id.id_custom_his_partiton_source_btn);

        // Every extra read below must be present and hold a decimal integer, and statcount must be
        // nonzero, or these lines throw before the screen is filled. The average uses integer
        // division, so totalexpirecount "75" with statcount "7" gives 10.
        long totalnewcount = Long.valueOf(getIntent().getStringExtra("totalexpirecount").toString());
        long statcount = Long.valueOf(getIntent().getStringExtra("statcount").toString());
        long avgNewCount = totalnewcount/statcount;
        // Tracing the example on: currexpirecount "12" is above the average of 10, so the
        // description becomes "新增"; "8" would give "下降".
        long currnewcount = Long.valueOf(getIntent().getStringExtra("currexpirecount").toString());
        id_custom_newcount_tv.setText(getIntent().getStringExtra("currexpirecount").toString());
        // Stays "持平" only when the current count exactly equals the truncated average.
        String newCountDesc = "持平";
        if(currnewcount > avgNewCount){
            newCountDesc = "新增";
        }else if(currnewcount < avgNewCount){
            newCountDesc = "下降";
        }
        id_custom_newcount_desc_tv.setText(newCountDesc);
        id_custom_new_count_avg_tv.setText(avgNewCount+"");
        id_custom_newcount_min_desc_tv.setText(getIntent().getStringExtra("minexpirecount").toString());
        id_custom_newcount_max_desc_tv.setText(getIntent().getStringExtra("maxexpirecount").toString());

        // Nothing in onCreate gives the chart any data; its first data arrives when a breakdown
        // request succeeds.
        id_custom_his_newcount_partition_piechar.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // initEvent needs the four buttons found above to be non-null before it attaches
        // listeners.
        initEvent();
        initTopCompent();
    }

    /**
     * Maps each of the four buttons to its own request method. Repeated taps each start a new
     * request, and any request may overwrite the chart.
     */
    public void initEvent(){

        id_custom_his_partiton_advisor_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAdvisorData();
            }
        });

        id_custom_his_partiton_protential_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestProtentialData();
            }
        });

        id_custom_his_partiton_age_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAgeData();
            }
        });

        id_custom_his_partiton_source_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestSourceData();
            }
        });
    }

    /**
     * Posts the advisor breakdown request for the current week; on success it rebuilds advisorList
     * and redraws the chart.
     */
    public void requestAdvisorData(){
        String url = RequestUrl.STAT_CUSTOM_WEEK_DATE_COMPARE_BY_ADVISOR.getFullUrl();
        Log.i("url = :", url);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // The shared base parameters are copied into a new map, so adding weekdate below leaves
        // App.requestParams untouched, and weekdate overrides any entry of the same name.
        paramMap.putAll(App.requestParams);    //添加请求的参数信息
        // Java evaluates this left to right. If getWeekByTime returns a number, the +1 is
        // arithmetic and happens before the +"" turns it into a string, so 3 becomes "4".
        paramMap.put("weekdate", DateFormatUtil.getWeekByTime(new Date()) + 1+"");
        Log.i("paramMap = :", paramMap.toString());
        IPostRequest.postJson(CustomHisExpireCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener(){

            @Override
            public void onSuccess(JSONObject respJson) {
                // getAdvisorData reads advisorname and expirecount by these exact names, so
                // renaming a key here must be mirrored there. It never reads newcount.
                Map<String, String> keyMap = new HashMap<String, String>();   //key = json的属性名
                keyMap.put("advisorname", "advisorname");
                keyMap.put("newcount", "newcount");
                keyMap.put("expirecount", "expirecount");
                try {
                    advisorList = JsonUtils.extractList(respJson, keyMap);
                    pieData = getAdvisorData();
                    MPChartSetUtil.showPieChart(id_custom_his_newcount_partition_piechar, pieData);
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
     * Same flow as requestAdvisorData but for the source breakdown; getSourceData reads
     * channelname and expirecount.
     */
    public void requestSourceData(){
        String url = RequestUrl.STAT_CUSTOM_WEEK_DATE_COMPARE_BY_SOURCE.getFullUrl();
        Log.i("url = :", url);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.putAll(App.requestParams);    //添加请求的参数信息
        paramMap.put("weekdate", DateFormatUtil.getWeekByTime(new Date()) + 1+"");
        Log.i("paramMap = :", paramMap.toString());
        IPostRequest.postJson(CustomHisExpireCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener(){

            @Override
            public void onSuccess(JSONObject respJson) {
                Map<String, String> keyMap = new HashMap<String, String>();   //key = json的属性名
                keyMap.put("channelname", "channelname");
                keyMap.put("newcount", "newcount");
                keyMap.put("expirecount", "expirecount");
                try {
                    sourceList = JsonUtils.extractList(respJson, keyMap);
                    pieData = getSourceData();
                    MPChartSetUtil.showPieChart(id_custom_his_newcount_partition_piechar, pieData);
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
     * Same flow for the age breakdown. The age buckets come from startmonth and endmonth, both of
     * which getAgeData reads.
     */
    public void requestAgeData(){
        String url = RequestUrl.STAT_CUSTOM_WEEK_DATE_COMPARE_BY_AGE.getFullUrl();
        Log.i("url = :", url);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.putAll(App.requestParams);    //添加请求的参数信息
        paramMap.put("weekdate", DateFormatUtil.getWeekByTime(new Date()) + 1+"");
        Log.i("paramMap = :", paramMap.toString());
        IPostRequest.postJson(CustomHisExpireCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener(){

            @Override
            public void onSuccess(JSONObject respJson) {
                Map<String, String> keyMap = new HashMap<String, String>();   //key = json的属性名
                keyMap.put("startmonth", "startmonth");
                keyMap.put("endmonth", "endmonth");
                keyMap.put("newcount", "newcount");
                keyMap.put("expirecount", "expirecount");
                try {
                    ageList = JsonUtils.extractList(respJson, keyMap);
                    pieData = getAgeData();
                    MPChartSetUtil.showPieChart(id_custom_his_newcount_partition_piechar, pieData);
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
     * Same flow for the potential-course breakdown; getProtentialData reads classtypename and
     * expirecount.
     */
    public void requestProtentialData(){
        String url = RequestUrl.STAT_CUSTOM_WEEK_DATE_COMPARE_BY_POTENTIAL.getFullUrl();
        Log.i("url = :", url);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.putAll(App.requestParams);    //添加请求的参数信息
        paramMap.put("weekdate", DateFormatUtil.getWeekByTime(new Date()) + 1+"");
        Log.i("paramMap = :", paramMap.toString());
        IPostRequest.postJson(CustomHisExpireCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener(){

            @Override
            public void onSuccess(JSONObject respJson) {
                Map<String, String> keyMap = new HashMap<String, String>();   //key = json的属性名
                keyMap.put("classtypename", "classtypename");
                keyMap.put("newcount", "newcount");
                keyMap.put("expirecount", "expirecount");
                try {
                    protentialList = JsonUtils.extractList(respJson, keyMap);
                    pieData = getProtentialData();
                    MPChartSetUtil.showPieChart(id_custom_his_newcount_partition_piechar, pieData);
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
     * Builds parallel lists in which label i in xValues names slice i in yValues, because each
     * Entry carries its loop index as its x index. For example, [{advisorname:A, expirecount:"3"},
     * {advisorname:B, expirecount:""}] gives labels [A, B] and entries (3, 0) and (0, 1).
     */
    private PieData getAdvisorData() {
        ArrayList<String> xValues = new ArrayList<String>();//x轴
        ArrayList<Entry> yValues = new ArrayList<Entry>();//y轴
        // A null list gives an empty data set rather than an exception.
        for (int i = 0; advisorList!=null && i < advisorList.size(); i++) {
            Map item = (Map)advisorList.get(i);
            // Every item must have a non-null advisorname, or toString throws and the callback
            // does not catch it.
            xValues.add(item.get("advisorname").toString());
            Long newCount = 0L;
            // A slice's value is expirecount, defaulting to 0 when the value is missing or empty;
            // a non-numeric value makes Long.valueOf throw.
            if(item.get("expirecount") != null && !"".equals(item.get("expirecount"))){
                newCount = Long.valueOf(item.get("expirecount").toString());
            }
            Entry entry = new Entry(newCount,i);
            yValues.add(entry);
        }
        //y轴的集合
        PieDataSet pieDataSet = new PieDataSet(yValues, "顾问分类周统计历史数据");

        // Shared styling is applied to the data set before it is wrapped in PieData.
        MPChartSetUtil.setPieChartDataSet(pieDataSet);

        // Value text is formatted with PercentFormatter and shown in white at 11 text size.
        PieData pieData = new PieData(xValues,pieDataSet);
        //设置饼状图 TextView样式
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);


        return pieData;
    }

    /**
     * Same construction as getAdvisorData, except that each label joins two fields of the item.
     */
    private PieData getAgeData() {
        ArrayList<String> xValues = new ArrayList<String>();//x轴
        ArrayList<Entry> yValues = new ArrayList<Entry>();//y轴
        for (int i = 0; ageList!=null && i < ageList.size(); i++) {
            Map item = (Map)ageList.get(i);
            // Both startmonth and endmonth must be non-null. Values 0 and 6 give the label "0~6".
            xValues.add(item.get("startmonth").toString() + "~" + item.get("endmonth").toString());
            Long newCount = 0L;
            if(item.get("expirecount") != null && !"".equals(item.get("expirecount"))){
                newCount = Long.valueOf(item.get("expirecount").toString());
            }
            Entry entry = new Entry(newCount,i);
            yValues.add(entry);
        }
        //y轴的集合
        PieDataSet pieDataSet = new PieDataSet(yValues, "年龄分类周统计数据");

        MPChartSetUtil.setPieChartDataSet(pieDataSet);

        PieData pieData = new PieData(xValues,pieDataSet);
        //设置饼状图 TextView样式
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);


        return pieData;
    }

    /**
     * Same construction as getAdvisorData, labelled by classtypename.
     */
    private PieData getProtentialData() {
        ArrayList<String> xValues = new ArrayList<String>();//x轴
        ArrayList<Entry> yValues = new ArrayList<Entry>();//y轴
        for (int i = 0; protentialList!=null && i < protentialList.size(); i++) {
            Map item = (Map)protentialList.get(i);
            xValues.add(item.get("classtypename").toString());
            Long newCount = 0L;
            if(item.get("expirecount") != null && !"".equals(item.get("expirecount"))){
                newCount = Long.valueOf(item.get("expirecount").toString());
            }
            Entry entry = new Entry(newCount,i);
            yValues.add(entry);
        }
        //y轴的集合
        PieDataSet pieDataSet = new PieDataSet(yValues, "意向课程周统计数据");

        MPChartSetUtil.setPieChartDataSet(pieDataSet);

        PieData pieData = new PieData(xValues,pieDataSet);
        //设置饼状图 TextView样式
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);


        return pieData;
    }

    /**
     * Same construction as getAdvisorData, labelled by channelname.
     */
    private PieData getSourceData() {
        ArrayList<String> xValues = new ArrayList<String>();//x轴
        ArrayList<Entry> yValues = new ArrayList<Entry>();//y轴
        for (int i = 0; sourceList!=null && i < sourceList.size(); i++) {
            Map item = (Map)sourceList.get(i);
            xValues.add(item.get("channelname").toString());
            Long newCount = 0L;
            if(item.get("expirecount") != null && !"".equals(item.get("expirecount"))){
                newCount = Long.valueOf(item.get("expirecount").toString());
            }
            Entry entry = new Entry(newCount,i);
            yValues.add(entry);
        }
        //y轴的集合
        PieDataSet pieDataSet = new PieDataSet(yValues, "来源分类周统计数据");

        MPChartSetUtil.setPieChartDataSet(pieDataSet);

        PieData pieData = new PieData(xValues,pieDataSet);
        //设置饼状图 TextView样式
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);


        return pieData;
    }

    /**
     * 设置顶部标题栏
     */
    public void initTopCompent() {
        // These views are looked up here because onCreate does not find them; this method must
        // therefore run after setContentView.
        id_fragment_list_title_textview = (TextView) findViewById(R.id.id_fragment_list_title_textview);
        id_fragment_list_title_textview.setText("客户-周跟进分析");
        id_fragment_list_cancelBtn = (ImageView) findViewById(R.id.id_fragment_list_cancelBtn);
        // The cancel icon closes only this activity.
        id_fragment_list_cancelBtn.setOnClickListener(new View.OnClickListener(
        ) {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}

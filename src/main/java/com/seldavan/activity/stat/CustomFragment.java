/*
 * Shows a weekly statistics screen: a line chart of new and follow-up counts per period, plus this
 * week's counts compared with historical averages, minimums and maximums. onCreateView binds every
 * view and then starts two independent asynchronous POST requests. requestChartData fills dataList
 * and draws the chart through getData. setData labels the week, then calls requestNomarlData,
 * which fills genMap and calls setShowVelue. Each response touches only its own views, so they can
 * arrive in either order; genMap is the state shared between the summary display and the click
 * handlers, which forward its counts to the detail screens.
 */
package com.seldavan.activity.stat;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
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
public class CustomFragment extends Fragment {

    /**
     * Filled by requestChartData once its response arrives; tapping it opens the detail activity.
     */
    private LineChart id_custom_week_linechar;
    TextView id_custom_week_tv;
    TextView id_custom_week_data_tv;
    TextView id_custom_newcount_tv;
    TextView id_custom_newcount_desc_tv;
    TextView id_custom_new_count_avg_tv;
    TextView id_custom_newcount_min_desc_tv;
    TextView id_custom_newcount_max_desc_tv;
    TextView id_custom_expirecount_tv;
    TextView id_custom_expirecount_desc_tv;
    TextView id_custom_expirecount_avg_tv;
    TextView id_custom_expirecount_min_desc_tv;
    TextView id_custom_expirecount_max_desc_tv;

    LinearLayout id_new_count_layout;
    LinearLayout id_expire_count_layout;

    private List<Map<String, Object>> dataList;


    /**
     * Palette of four colours; only the first is passed to the chart setup.
     */
    int[] mColors = new int[]{
            Color.rgb(137, 230, 81),
            Color.rgb(240, 240, 30),
            Color.rgb(89, 199, 250),
            Color.rgb(250, 104, 104)
    };

    /**
     * Summary counts keyed by the names listed in requestNomarlData, with values read as strings.
     * It stays null until that request succeeds and is never null after that, because an empty or
     * missing result is replaced by an empty map. The click handlers use the null check to ignore
     * taps made before then.
     */
    public Map genMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_custom, container, false);
        //关注走势图表
        id_custom_week_linechar = (LineChart) view.findViewById(R.id.id_custom_week_linechar);
        //本周统计
        id_custom_week_tv = (TextView) view.findViewById(R.id.id_custom_week_tv);
        id_custom_week_data_tv = (TextView) view.findViewById(R.id.id_custom_week_data_tv);

        //关注变化 desc 新增人数
        id_custom_newcount_tv = (TextView) view.findViewById(R.id.id_custom_newcount_tv);
        id_custom_newcount_desc_tv = (TextView) view.findViewById(R.id.id_custom_newcount_desc_tv);
        id_custom_new_count_avg_tv = (TextView) view.findViewById(R.id.id_custom_new_count_avg_tv);
        id_custom_newcount_min_desc_tv = (TextView) view.findViewById(R.id.id_custom_newcount_min_desc_tv);
        id_custom_newcount_max_desc_tv = (TextView) view.findViewById(R.id.id_custom_newcount_max_desc_tv);
        //关注变化 desc 跟进人数
        id_custom_expirecount_tv = (TextView) view.findViewById(R.id.id_custom_expirecount_tv);
        id_custom_expirecount_desc_tv = (TextView) view.findViewById(R.id.id_custom_expirecount_desc_tv);
        id_custom_expirecount_avg_tv = (TextView) view.findViewById(R.id.id_custom_expirecount_avg_tv);
        id_custom_expirecount_min_desc_tv = (TextView) view.findViewById(R.id.id_custom_expirecount_min_desc_tv);
        id_custom_expirecount_max_desc_tv = (TextView) view.findViewById(R.id.id_custom_expirecount_max_desc_tv);

        id_new_count_layout = (LinearLayout) view.findViewById(R.id.id_new_count_layout);
        id_expire_count_layout = (LinearLayout) view.findViewById(R.id.id_expire_count_layout);

        // The chart request is sent before setData triggers the summary request, and neither waits
        // for the other, so both areas may still be empty when onCreateView returns.
        requestChartData();
        setData();
        // Listeners are attached after the requests are sent, but they read genMap only when
        // tapped, so a tap before the summary response is ignored rather than failing.
        setEvent();
        return view;
    }

    public void setEvent(){

        id_custom_week_linechar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Opens the detail screen without any extras.
                Intent intent = new Intent(getActivity(),CustomDetailActivity.class);
                startActivity(intent);
            }
        });


        id_new_count_layout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // genMap is null only while the summary request has not yet succeeded.
                if (genMap == null) {
                    return;
                }
                // Every extra is a string, and countStr turns a missing key into "0", so the
                // receiving screen never gets null. For example, an empty result map sends "0" for
                // all six.
                Intent intent = new Intent(getActivity(), CustomHisNewCountPartitionActivity.class);
                intent.putExtra("totalnewcount", countStr("totalnewcount"));
                intent.putExtra("totalexpirecount", countStr("totalexpirecount"));
                intent.putExtra("statcount", countStr("statcount"));
                intent.putExtra("currnewcount",countStr("currnewcount"));
                intent.putExtra("minnewcount",countStr("minnewcount"));
                intent.putExtra("maxnewcount",countStr("maxnewcount"));

                startActivity(intent);
            }
        });

        id_expire_count_layout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (genMap == null) {
                    return;
                }
                // Same pattern as the new-count handler, but it passes the follow-up (expire)
                // counts.
                Intent intent = new Intent(getActivity(), CustomHisExpireCountPartitionActivity.class);
                intent.putExtra("totalexpirecount", countStr("totalexpirecount"));
                intent.putExtra("totalexpirecount", countStr("totalexpirecount"));
                intent.putExtra("statcount", countStr("statcount"));
                intent.putExtra("currexpirecount",countStr("currexpirecount"));
                intent.putExtra("minexpirecount",countStr("minexpirecount"));
                intent.putExtra("maxexpirecount",countStr("maxexpirecount"));
                startActivity(intent);
            }
        });

    }

    public void setData(){
        //设置近期 Title数据
        String weekStr = DateFormatUtil.getWeekShortName(new Date());
        System.out.println(weekStr);
        // The week string is "周X", so the labels read "本周X" and "截止周X".
        id_custom_week_tv.setText("本" + weekStr);
        id_custom_week_data_tv.setText("纵向对比: 历史周数据(截止" + weekStr + ")");
        // The summary request is issued from here, so calling setData again also refreshes the
        // counts.
        requestNomarlData();
    }
    //请求刷新默认的数据信息，周，跟进，新增
    public void requestNomarlData() {
        String url = RequestUrl.STAT_CUSTOM_WEEK_DATE_HIS.getFullUrl();
        Log.i("url = :", url);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        //获取某一天的第几周
        int week = DateFormatUtil.getWeekByTime(new Date());
        // Sends, as a string, one more than the value that getWeekByTime returns.
        paramMap.put("weekdate", "" + (week + 1));
        // This is added after weekdate, so a weekdate entry in App.requestParams would replace the
        // computed one, because putAll overwrites equal keys.
        paramMap.putAll(App.requestParams);
        IPostRequest.postJson(getActivity(), url, paramMap, new PostRequestJsonListener() {
            @Override
            public void onError(VolleyError volleyError) {

            }

            @Override
            public void onSuccess(JSONObject jsonObject) {

                // Only these keys are copied into genMap; setShowVelue and the click handlers read
                // nothing else.
                String[] keys = {"currnewcount", "currexpirecount", "weekdate", "statcount", "totalnewcount", "totalexpirecount", "maxnewcount", "minnewcount", "maxexpirecount", "minexpirecount"};
                try {
                    genMap = JsonUtils.getStringMap(jsonObject, keys);
                    // An empty map lets setShowVelue run with every count defaulting to "0", and
                    // it also enables the click handlers.
                    if(genMap==null || genMap.size()==0){
                        genMap = new HashMap<>();
                    }
                    setShowVelue();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //设置要展示的数据的数值内容
    public void setShowVelue(){

        // The casts assume genMap holds string values; a missing key yields null, which the checks
        // below replace with "0".
        String totalnewcountStr = (String) genMap.get("totalnewcount");
        String totalexpirecountStr = (String) genMap.get("totalexpirecount");
        String statcountStr = (String) genMap.get("statcount");

        String currnewcountStr = (String) genMap.get("currnewcount");
        String currexpirecountStr = (String) genMap.get("currexpirecount");

        if(totalnewcountStr==null || "".trim().equals(totalnewcountStr)){totalnewcountStr="0";}
        long totalnewcount = Long.valueOf(totalnewcountStr);
        if(totalexpirecountStr==null || "".trim().equals(totalexpirecountStr)){totalexpirecountStr="0";}
        long totalexpirecount = Long.valueOf(totalexpirecountStr);
        if(statcountStr==null || "".trim().equals(statcountStr)){statcountStr="0";}
        long statcount = Long.valueOf(statcountStr);

        // Integer division truncates: totalnewcount 25 and statcount 4 give an average of 6. A
        // statcount of zero yields an average of zero instead of an ArithmeticException.
        long avgNewCount;
        if(statcount==0){
            avgNewCount = 0;
        }else{
            avgNewCount = totalnewcount/statcount;
        }

        long avgExpireCount;
        if(statcount==0){
            avgExpireCount = 0;
        }else{
            avgExpireCount = totalexpirecount/statcount;
        }

        // The current counts are defaulted and parsed only for the comparison below. The text
        // views show the map values, or "0" where a value is missing.
        if(currnewcountStr==null || "".trim().equals(currnewcountStr)){currnewcountStr="0";}
        long currnewcount = Long.valueOf(currnewcountStr);
        if(currexpirecountStr==null || "".trim().equals(currexpirecountStr)){currexpirecountStr="0";}
        long currexpirecount = Long.valueOf(currexpirecountStr);

        id_custom_newcount_tv.setText(countStr("currnewcount"));
        // Compares this week's count with the truncated average: against an average of 6,
        // currnewcount 7 gives "新增", 6 gives "持平" and 5 gives "下降".
        String newCountDesc = "持平";
        if(currnewcount>avgNewCount){
            newCountDesc = "新增";
        }else if(currnewcount<avgNewCount){
            newCountDesc = "下降";
        }

        id_custom_newcount_desc_tv.setText(newCountDesc);
        id_custom_new_count_avg_tv.setText(""+avgNewCount);
        id_custom_newcount_min_desc_tv.setText(countStr("minnewcount"));
        id_custom_newcount_max_desc_tv.setText(countStr("maxnewcount"));

        // Same three-way comparison, applied to the follow-up count against its own average.
        String newExpireDesc = "持平";
        if(currexpirecount>avgExpireCount){
            newExpireDesc = "新增";
        }else if(currexpirecount<avgExpireCount){
            newExpireDesc = "下降";
        }

        id_custom_expirecount_tv.setText(countStr("currexpirecount"));
        id_custom_expirecount_desc_tv.setText(newExpireDesc);
        id_custom_expirecount_avg_tv.setText(""+avgExpireCount);
        id_custom_expirecount_min_desc_tv.setText(countStr("minexpirecount"));
        id_custom_expirecount_max_desc_tv.setText(countStr("maxexpirecount"));

    }

    /**
     * Returns the raw map value as text, or "0" when genMap is null or the key is absent. Unlike
     * setShowVelue, it does not replace empty strings, so an empty value is shown as empty.
     */
    private String countStr(String key) {
        Object value = genMap == null ? null : genMap.get(key);
        return value == null ? "0" : value.toString();
    }

    public void requestChartData() {
        // No week parameter is sent here, only the shared App.requestParams.
        String url = RequestUrl. STAT_CUSTOM_WEEK.getFullUrl();
        Log.i("url = :", url);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.putAll(App.requestParams);
        IPostRequest.postJson(getActivity(), url, paramMap, new PostRequestJsonListener() {
            @Override
            public void onError(VolleyError volleyError) {

            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Each column name maps to itself, and getData reads every row of dataList by
                // these same names.
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("periodstarttime", "periodstarttime");
                paramMap.put("periodendtime", "periodendtime");
                paramMap.put("newcount", "newcount");
                paramMap.put("expirecount", "expirecount");
                try {
                    // dataList is replaced wholesale on each successful response, and getData
                    // reads it immediately afterwards.
                    dataList = JsonUtils.extractList(jsonObject, paramMap);
                    LineData data = getData();
                    //配置展现图表的外观
                    MPChartSetUtil.setupChart(id_custom_week_linechar, data, mColors[0]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds two series over the same x labels. The period start times become the labels, and the
     * row index i is the x position of both entries. For example, three rows yield x positions 0
     * to 2, each with one new-count point and one follow-up point.
     */
    private LineData getData() {
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> newCountYValues = new ArrayList<Entry>();
        ArrayList<Entry> expireCountYValues = new ArrayList<Entry>();
        // Each row must carry periodstarttime, newcount and expirecount, and both counts must
        // parse as whole numbers; an empty dataList gives a chart with no points.
        for (int i = 0; i < dataList.size(); i++) {
            Map<String, Object> dataMap = dataList.get(i);
            xVals.add(dataMap.get("periodstarttime").toString());
            // The parsed long becomes the entry's value and i its x index, which keeps the points
            // aligned with the label at the same position in xVals.
            newCountYValues.add(new Entry(Long.valueOf(dataMap.get("newcount").toString()), i));
            expireCountYValues.add(new Entry(Long.valueOf(dataMap.get("expirecount").toString()), i));
        }

        // New counts are drawn in white and follow-up counts in blue, with point values shown for
        // both.
        LineDataSet newCountSet = new LineDataSet(newCountYValues, "新增用户");
        newCountSet.setLineWidth(1.75f);
        newCountSet.setCircleSize(3f);
        newCountSet.setColor(Color.WHITE);
        newCountSet.setCircleColor(Color.WHITE);
        newCountSet.setHighLightColor(Color.WHITE);
        newCountSet.setDrawValues(true);


        LineDataSet expireSet = new LineDataSet(expireCountYValues, "跟进用户");
        expireSet.setLineWidth(1.75f);
        expireSet.setCircleSize(3f);
        expireSet.setColor(Color.BLUE);
        expireSet.setCircleColor(Color.BLUE);
        expireSet.setHighLightColor(Color.BLUE);
        expireSet.setDrawValues(true);

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        // The order of this list is the order of the series inside LineData, so new counts come
        // first.
        dataSets.add(newCountSet); // add the datasets
        dataSets.add(expireSet);

        // create a data object with the datasets
        return new LineData(xVals, dataSets);
    }

}

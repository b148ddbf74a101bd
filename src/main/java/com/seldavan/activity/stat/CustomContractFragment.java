/*
 * Shows weekly statistics as a line chart of new and expire counts per period, above a summary
 * that compares this week's counts with the historical average, minimum and maximum. onCreateView
 * binds the views, starts the chart request, sets the weekday labels (which starts the history
 * request) and wires the click handlers. Both requests are asynchronous: the chart response fills
 * dataList and getData turns it into chart data, while the history response fills genMap and
 * setShowVelue renders it. The click handlers read genMap when tapped, so they see whatever the
 * latest history response stored.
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

/**
 * @deprecated
 */
@Deprecated
public class  CustomContractFragment extends Fragment {

	/**
	 * Element 0 is passed to MPChartSetUtil.setupChart when the chart response arrives.
	 */
	int[] mColors = new int[] {Color.rgb(137, 230, 81),Color.rgb(240, 240, 30),Color.rgb(89, 199, 250),Color.rgb(250, 104, 104)};

	private LineChart id_custom_week_linechar;
	/**
	 * Rows from the chart response, each holding periodstarttime, periodendtime, newcount and
	 * expirecount as read by getData; null until that response arrives.
	 */
	private List<Map<String, Object>>  dataList;
	TextView id_custom_week_tv;
	TextView id_custom_week_data_tv;
	TextView  id_custom_newcount_tv;
	TextView  id_custom_newcount_desc_tv;
	TextView  id_custom_new_count_avg_tv;
	TextView id_custom_newcount_min_desc_tv;
	TextView id_custom_newcount_max_desc_tv;

	TextView  id_custom_expirecount_tv;
	TextView  id_custom_expirecount_desc_tv;
	TextView  id_custom_expirecount_avg_tv;
	TextView id_custom_expirecount_min_desc_tv;
	TextView id_custom_expirecount_max_desc_tv;

    LinearLayout id_new_count_layout;
    LinearLayout id_expire_count_layout;

	/**
	 * Values from the history response, keyed by the ten names listed in requestNomarlData; null
	 * before the first successful response and an empty map if extraction returned nothing.
	 */
	public Map genMap;

    /**
     * Both requests are started before setEvent runs, but their callbacks arrive later. Clicks on
     * the summary layouts before the history response are ignored.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_custom,container,false);
        id_custom_week_linechar = (LineChart)view.findViewById(R.id.id_custom_week_linechar);
        id_custom_week_tv = (TextView) view.findViewById(R.id.id_custom_week_tv);
        id_custom_week_data_tv = (TextView) view.findViewById(R.id.id_custom_week_data_tv);
        id_custom_newcount_tv = (TextView) view.findViewById(R.id.id_custom_newcount_tv);
		id_custom_newcount_desc_tv = (TextView) view.findViewById(R.id.id_custom_newcount_desc_tv);
		id_custom_new_count_avg_tv = (TextView) view.findViewById(R.id.id_custom_new_count_avg_tv);
		id_custom_newcount_min_desc_tv = (TextView) view.findViewById(R.id.id_custom_newcount_min_desc_tv);
		id_custom_newcount_max_desc_tv = (TextView) view.findViewById(R.id.id_custom_newcount_max_desc_tv);

		id_custom_expirecount_tv = (TextView) view.findViewById(R.id.id_custom_expirecount_tv);
		id_custom_expirecount_desc_tv = (TextView) view.findViewById(R.id.id_custom_expirecount_desc_tv);
		id_custom_expirecount_avg_tv = (TextView) view.findViewById(R.id.id_custom_expirecount_avg_tv);
		id_custom_expirecount_min_desc_tv = (TextView) view.findViewById(R.id.id_custom_expirecount_min_desc_tv);
		id_custom_expirecount_max_desc_tv = (TextView) view.findViewById(R.id.id_custom_expirecount_max_desc_tv);

		id_new_count_layout = (LinearLayout) view.findViewById(R.id.id_new_count_layout);
		id_expire_count_layout = (LinearLayout) view.findViewById(R.id.id_expire_count_layout);
        requestChartData();
        setData();
		setEvent();
        return view;
    }



	/**
	 * Wires the chart to the detail list and the two summary blocks to their comparison screens.
	 * Each block passes genMap values as strings and does nothing until all of them are present.
	 */
	public void setEvent() {
		id_custom_week_linechar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ContractCustomDetailActivity.class);
                startActivity(intent);
			}
		});
		id_new_count_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                if (!hasGenValues("totalnewcount", "totalexpirecount", "statcount", "currnewcount", "minnewcount", "maxnewcount")) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ContractCustomCompareNewCountPartitionActivity.class);
				// Every value goes out as a String extra under the same key it has in genMap.
				intent.putExtra("totalnewcount",genMap.get("totalnewcount").toString());
				intent.putExtra("totalexpirecount",genMap.get("totalexpirecount").toString());
				intent.putExtra("statcount", genMap.get("statcount").toString());
				intent.putExtra("currnewcount", genMap.get("currnewcount").toString());
				intent.putExtra("minnewcount", genMap.get("minnewcount").toString());
				intent.putExtra("maxnewcount", genMap.get("maxnewcount").toString());
                startActivity(intent);
			}
		});
		id_expire_count_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                if (!hasGenValues("totalexpirecount", "statcount", "currexpirecount", "minexpirecount", "maxexpirecount")) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ContractCustomCompareExpireCountpPartitionActivity.class);
				intent.putExtra("totalexpirecount",genMap.get("totalexpirecount").toString());
				intent.putExtra("totalexpirecount",genMap.get("totalexpirecount").toString());
				intent.putExtra("statcount", genMap.get("statcount").toString());
				intent.putExtra("currexpirecount", genMap.get("currexpirecount").toString());
				intent.putExtra("minexpirecount", genMap.get("minexpirecount").toString());
				intent.putExtra("maxexpirecount", genMap.get("maxexpirecount").toString());
                startActivity(intent);
			}
		});
	}



	/**
	 * Returns false if genMap is null or any listed key maps to null, so the callers' toString()
	 * calls never see a missing value; for example, after an empty history response every lookup
	 * is null and the click is dropped.
	 */
	private boolean hasGenValues(String... keys) {
		if (genMap == null) {
			return false;
		}
		for (String key : keys) {
			if (genMap.get(key) == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The week string is "周X"; "本" (this) is prefixed to it, so the label reads as the current
	 * day of the week.
	 */
	public void setData(){
        String weekStr = DateFormatUtil.getWeekShortName(new Date());
        id_custom_week_tv.setText("本"+weekStr);
        // The header says the comparison runs over historical week data up to the same weekday.
        id_custom_week_data_tv.setText("纵向对比: 历史周数据(截止"+weekStr+")");
        requestNomarlData();
	}


	/**
	 * Posts the history request; its response fills genMap and triggers setShowVelue.
	 */
	public void requestNomarlData(){
		String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_DATE_HIS.getFullUrl();
		Log.i("url = :",url);
		HashMap<String , String> paramMap  = new HashMap<String , String>();
		// Sends the weekday number plus one, so a getWeekByTime result of 3 is posted as "4";
		// App.requestParams is merged afterwards and overrides weekdate if it holds that key.
		paramMap.put("weekdate", (DateFormatUtil.getWeekByTime(new Date())+1)+"");
		paramMap.putAll(App.requestParams);
		Log.i("paramMap = :",paramMap.toString());
		IPostRequest.postJson(getActivity(), url, paramMap, new PostRequestJsonListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				// Only these ten fields are kept; setShowVelue and the click handlers read their
				// values by these names.
				String[] keys = new String[]{"currnewcount","currexpirecount","weekdate","statcount","totalnewcount","totalexpirecount","maxnewcount","minnewcount","maxexpirecount","minexpirecount"};
				// A RuntimeException here, including a NumberFormatException from Long.valueOf in
				// setShowVelue, is printed and swallowed, so the views keep whatever was set
				// before the failure.
				try {
					genMap = JsonUtils.getStringMap(jsonObject, keys);
					if(genMap == null || genMap.size() == 0){
						genMap = new HashMap<String, Object>();
					}
					setShowVelue();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(VolleyError e) {

			}
		});
	}




	/**
	 * Parses the counts to long, treating null or "" as 0, and computes each average by integer
	 * division over statcount. For example, totalnewcount "25" and statcount "4" give an average
	 * of 6; currnewcount "7" is above 6, so the label is "新增", 5 would give "下降" and 6 gives "持平".
	 */
	public void setShowVelue(){
		String totalnewcountStr = (String) genMap.get("totalnewcount");  //新增记录
		String totalexpirecountStr =  (String) genMap.get("totalexpirecount");  //跟进记录
		String statcountStr =  (String) genMap.get("statcount"); //周的总数
		String currnewcountStr =  (String) genMap.get("currnewcount");
		String currexpirecountStr =  (String) genMap.get("currexpirecount");

		if(totalnewcountStr == null || "".trim().equals(totalnewcountStr)){
			totalnewcountStr = "0";
		}
		long totalnewcount = Long.valueOf(totalnewcountStr);

		if(totalexpirecountStr == null || "".trim().equals(totalexpirecountStr)){
			totalexpirecountStr = "0";
		}
		long totalexpirecount= Long.valueOf(totalexpirecountStr);

		if(statcountStr == null || "".trim().equals(statcountStr)){
			statcountStr = "0";
		}
		long statcount = Long.valueOf(statcountStr);

		long avgNewCount = 0;
		// A zero statcount would make the long division throw ArithmeticException, so the average
		// is set to 0 instead.
		if(statcount == 0){
			avgNewCount = 0;
		}else{
			avgNewCount = totalnewcount/statcount;
		}

		long avgExpireCount = 0;
		if(statcount == 0){
			avgExpireCount = 0;
		}else{
			avgExpireCount = totalexpirecount/statcount;
		}


		if(currnewcountStr == null || "".trim().equals(currnewcountStr)){
			currnewcountStr = "0";
		}
		long currnewcount = Long.valueOf(currnewcountStr);

		if(currexpirecountStr == null || "".trim().equals(currexpirecountStr)){
			currexpirecountStr = "0";
		}
		long currexpirecount = Long.valueOf(currexpirecountStr);


		// Shows the raw string from genMap, not the parsed number, so an empty value shows as
		// empty text even though it was counted as 0 above.
		id_custom_newcount_tv.setText(genMap.get("currnewcount").toString());
		String newCountDesc = "持平";
		if(currnewcount>avgNewCount){
			newCountDesc="新增";
		}else if(currnewcount<avgNewCount){
			newCountDesc="下降";
		}
		id_custom_newcount_desc_tv.setText(newCountDesc);
		// The average is already truncated by integer division, so 25 over 4 shows as "6".
		id_custom_new_count_avg_tv.setText(""+avgNewCount);
		id_custom_newcount_min_desc_tv.setText(genMap.get("minnewcount").toString());
		id_custom_newcount_max_desc_tv.setText(genMap.get("maxnewcount").toString());
		String newExpireDesc = "持平";
		// The expire label uses the same rule as the new-count label, against avgExpireCount.
		if(currexpirecount>avgExpireCount){
			newExpireDesc="新增";
		}else if(currexpirecount<avgExpireCount){
			newExpireDesc="下降";
		}
		id_custom_expirecount_tv.setText(genMap.get("currexpirecount").toString());
		id_custom_expirecount_desc_tv.setText(newExpireDesc);
		id_custom_expirecount_avg_tv.setText(""+avgExpireCount);
		id_custom_expirecount_min_desc_tv.setText(genMap.get("minexpirecount").toString());
		id_custom_expirecount_max_desc_tv.setText(genMap.get("maxexpirecount").toString());


	}


	/**
	 * Posts only App.requestParams; the response supplies one row per period for the chart.
	 */
	public void requestChartData(){
		String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK.getFullUrl();
		Log.i("url = :",url);
		HashMap<String , String> paramMap  = new HashMap<String , String>();
		paramMap.putAll(App.requestParams);
		Log.i("paramMap = :",paramMap.toString());
		IPostRequest.postJson(getActivity(), url, paramMap, new PostRequestJsonListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				// Keys and values are the same field names, which getData later reads from each
				// row.
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("periodstarttime", "periodstarttime");
				paramMap.put("periodendtime", "periodendtime");
				paramMap.put("newcount", "newcount");
				paramMap.put("expirecount", "expirecount");
				try {
					// A JSONException from extraction or a RuntimeException from getData, such as
					// a non-numeric count, is printed and leaves the chart as it was.
					dataList = JsonUtils.extractList(jsonObject, paramMap);
					LineData data= getData();
					MPChartSetUtil.setupChart(id_custom_week_linechar, data,mColors[0]);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onError(VolleyError e) {

			}
		});
	}

	/**
	 * Builds one x label per row from periodstarttime and one entry per row in each of two series,
	 * with x index i. For example, row 0 with newcount "12" and expirecount "3" becomes Entry(12f,
	 * 0) and Entry(3f, 0), so labels and entries stay aligned by position.
	 */
	private LineData getData() {
		ArrayList<String> xVals = new ArrayList<>();
		ArrayList<Entry> newCountYValues = new ArrayList<>();
		ArrayList<Entry> expireCountYValues = new ArrayList<>();
		for(int i = 0 ; i < dataList.size() ; i++ ){
			Map<String , Object> dataMap = dataList.get(i);
			xVals.add(dataMap.get("periodstarttime").toString());//时间
			// The count is parsed as a long and then widened to the float that Entry stores.
			newCountYValues.add(new Entry(Long.valueOf(dataMap.get("newcount").toString()).longValue(), i));
			expireCountYValues.add(new Entry(Long.valueOf(dataMap.get("expirecount").toString()).longValue(), i));
		}
		// First series, labelled new users and drawn in white.
		LineDataSet newCountSet = new LineDataSet(newCountYValues, "新增用户");
		newCountSet.setLineWidth(1.75f);
		newCountSet.setCircleSize(3f);
		newCountSet.setColor(Color.WHITE);
		newCountSet.setCircleColor(Color.WHITE);
		newCountSet.setHighLightColor(Color.WHITE);
		newCountSet.setDrawValues(true);

		// Second series, labelled follow-up users and drawn in blue.
		LineDataSet expireSet = new LineDataSet(expireCountYValues, "跟进用户");
		expireSet.setLineWidth(1.75f);
		expireSet.setCircleSize(3f);
		expireSet.setColor(Color.BLUE);
		expireSet.setCircleColor(Color.BLUE);
		expireSet.setHighLightColor(Color.BLUE);
		expireSet.setDrawValues(true);


		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(newCountSet);
		dataSets.add(expireSet);
		// The label list and both series have dataList.size() items, so each label lines up with
		// the entry at the same index.
		return new LineData(xVals, dataSets);
	}
}

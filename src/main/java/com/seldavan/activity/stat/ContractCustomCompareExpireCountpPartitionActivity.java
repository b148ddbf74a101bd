/*
 * Shows how the current expiry count compares with a historical average, then lets the user break
 * that count down in a pie chart by one of four categories. onCreate reads the figures from Intent
 * extras, fills the text views and wires the buttons. Each button posts a request with the shared
 * App.requestParams plus a week parameter, and its success callback stores the parsed rows in that
 * category's list field and rebuilds the chart from them. The four request methods and the four
 * chart builders differ only in endpoint, label key and dataset title. All four write the same
 * pieData field and draw into the same PieChart, so whichever response arrives last is what stays
 * on screen.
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
 * The summary text views are filled once in onCreate; the chart stays empty until a category
 * button brings in data.
 */
@Deprecated
public class ContractCustomCompareExpireCountpPartitionActivity extends Activity{

	TextView id_custom_newcount_tv;//本周续约客户数
	TextView id_custom_newcount_desc_tv;
	TextView id_custom_new_count_avg_tv;//历史平均续约数
	TextView id_custom_newcount_min_desc_tv;//最低续约周
	TextView id_custom_newcount_max_desc_tv;//最高续约周
	
	private PieChart id_custom_his_newcount_partition_piechar;
	/**
	 * Rebuilt by every successful category response and handed straight to the chart; it holds
	 * nothing until the first response.
	 */
	private PieData pieData;
	
	Button id_custom_his_partiton_advisor_btn;
	Button id_custom_his_partiton_protential_btn;
	Button id_custom_his_partiton_age_btn;
	Button id_custom_his_partiton_source_btn;
	
	TextView id_fragment_list_title_textview;
	ImageView id_fragment_list_cancelBtn;
	
	/**
	 * Rows from the latest response of each category, each element a Map read by the matching
	 * chart builder; each stays null until its category has been requested.
	 */
	List advisorList;
	List protentialList;
	List ageList;
	List sourceList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_his_expire_count_partition);
		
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
		
		// All five extras must be present, and the three parsed here must hold decimal integers:
		// getStringExtra gives null for a missing key, and Long.valueOf throws
		// NumberFormatException on other text.
		long totalnewcount = Long.valueOf(getIntent().getStringExtra("totalexpirecount").toString());
		long statcount = Long.valueOf(getIntent().getStringExtra("statcount").toString());	
		//得到平均值
		long avgNewCount = statcount == 0 ? 0 : totalnewcount/statcount;
		long currnewcount = Long.valueOf(getIntent().getStringExtra("currexpirecount").toString());
		id_custom_newcount_tv.setText(getIntent().getStringExtra("currexpirecount").toString());
		// The current count is compared with the truncated average: with totalexpirecount 23 and
		// statcount 5 the average is 4 by integer division, so a current count of 4 shows 持平, 5
		// shows 新增 and 3 shows 下降; a statcount of 0 makes the average 0.
		String newCountDesc = "持平";
		if(currnewcount>avgNewCount){
			newCountDesc = "新增";
		}else if(currnewcount<avgNewCount){
			newCountDesc = "下降";
		}
		id_custom_newcount_desc_tv.setText(newCountDesc);
		id_custom_new_count_avg_tv.setText(""+avgNewCount);
		id_custom_newcount_min_desc_tv.setText(getIntent().getStringExtra("minexpirecount").toString());
		id_custom_newcount_max_desc_tv.setText(getIntent().getStringExtra("maxexpirecount").toString());
		
		// The Y animation is set before any data exists; the chart is first drawn by
		// MPChartSetUtil.showPieChart once a category response arrives.
		id_custom_his_newcount_partition_piechar.animateY(1400, Easing.EasingOption.EaseInOutQuad);
		
		initEvent();
		
		initTopCompent();
	}

	/**
	 * Maps each of the four category buttons to its request method; nothing is fetched until a
	 * button is tapped, and each tap issues a fresh request.
	 */
	public void initEvent(){
		
		id_custom_his_partiton_advisor_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				requestAdvisorData();
			}
		});
		
		id_custom_his_partiton_protential_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				requestProtentialData();
			}
		});
		
		id_custom_his_partiton_age_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				requestAgeData();
			}
		});
		
		id_custom_his_partiton_source_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				requestSourceData();
			}
		});
	}
	
	/**
	 * Requests the per-advisor breakdown; the other three request methods follow the same steps
	 * with a different endpoint and label key.
	 */
	public void requestAdvisorData(){
		String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_BY_ADVISOR.getFullUrl();
		Log.i("url = :",url);
		
		HashMap<String,String> paramMap = new HashMap<>();
		// The shared parameters are copied into a new map, so adding weekdate leaves
		// App.requestParams unchanged.
		paramMap.putAll(App.requestParams);
		// The week sent is one more than what DateFormatUtil.getWeekByTime returns for the current
		// time, and it is recomputed on every tap.
		paramMap.put("weekdate", ""+(DateFormatUtil.getWeekByTime(new Date())+1));
		Log.i("paramMap = :","weekdate="+paramMap.get("weekdate"));
		
		// The listener runs later; onError has an empty body, so a failed request leaves the list
		// and the chart as they were.
		IPostRequest.postJson(ContractCustomCompareExpireCountpPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {
			
			@Override
			public void onSuccess(JSONObject jsonObject) {
				
				// Lists the keys handed to the extraction; getAdvisorData later reads advisorname
				// and expirecount from the resulting maps. This local map shadows the request's
				// paramMap.
				Map<String,String> paramMap = new HashMap<>();
				paramMap.put("advisorname", "advisorname");
				paramMap.put("newcount", "newcount");
				paramMap.put("expirecount", "expirecount");
				
				try {
					// If extraction throws a JSONException, the assignment never happens, so
					// advisorList keeps its previous rows and the chart is not redrawn.
					advisorList = JsonUtils.extractList(jsonObject, paramMap);
					
					pieData = getAdvisorData();
					MPChartSetUtil.showPieChart(id_custom_his_newcount_partition_piechar, pieData);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			
			@Override
			public void onError(VolleyError e) {
			}
		});
		
	}
	
/**
 * Same steps as requestAdvisorData, but by source channel, with rows labelled by channelname.
 */
public void requestSourceData(){
		
		String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_BY_SOURCE.getFullUrl();
		Log.i("url = :",url);
		
		HashMap<String,String> paramMap = new HashMap<>();
		paramMap.putAll(App.requestParams);
		paramMap.put("weekdate", ""+(DateFormatUtil.getWeekByTime(new Date())+1));
		Log.i("paramMap = :","weekdate="+paramMap.get("weekdate"));
		
		IPostRequest.postJson(ContractCustomCompareExpireCountpPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {
			
			@Override
			public void onSuccess(JSONObject jsonObject) {
				
				Map<String,String> paramMap = new HashMap<>();
				paramMap.put("channelname", "channelname");
				paramMap.put("newcount", "newcount");
				paramMap.put("expirecount", "expirecount");
				
				try {
					sourceList = JsonUtils.extractList(jsonObject, paramMap);
					
					pieData = getSourceData();
					MPChartSetUtil.showPieChart(id_custom_his_newcount_partition_piechar, pieData);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			
			@Override
			public void onError(VolleyError e) {
			}
		});
		
	}

/**
 * Age variant: each row carries a startmonth and endmonth pair instead of a single name.
 */
public void requestAgeData(){
	
	String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_BY_AGE.getFullUrl();
	Log.i("url = :",url);
	
	HashMap<String,String> paramMap = new HashMap<>();
	paramMap.putAll(App.requestParams);
	paramMap.put("weekdate", ""+(DateFormatUtil.getWeekByTime(new Date())+1));
	
	Log.i("paramMap = :","weekdate="+paramMap.get("weekdate"));
	
	IPostRequest.postJson(ContractCustomCompareExpireCountpPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {
		
		@Override
		public void onSuccess(JSONObject jsonObject) {
			
			Map<String,String> paramMap = new HashMap<>();
			paramMap.put("startmonth", "startmonth");
			paramMap.put("endmonth", "endmonth");
			paramMap.put("newcount", "newcount");
			paramMap.put("expirecount", "expirecount");
			try {
				ageList = JsonUtils.extractList(jsonObject, paramMap);
				
				pieData = getAgeData();
				MPChartSetUtil.showPieChart(id_custom_his_newcount_partition_piechar, pieData);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		
		@Override
		public void onError(VolleyError e) {
		}
	});
	
}

	/**
	 * Potential variant: rows are labelled by classtypename.
	 */
	public void requestProtentialData(){
		
		String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_BY_POTENTIAL.getFullUrl();
		Log.i("url = :",url);
		
		HashMap<String,String> paramMap = new HashMap<>();
		paramMap.putAll(App.requestParams);
		paramMap.put("weekdate", ""+(DateFormatUtil.getWeekByTime(new Date())+1));
		
		Log.i("paramMap = :","weekdate="+paramMap.get("weekdate"));
		
		IPostRequest.postJson(ContractCustomCompareExpireCountpPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {
			
			@Override
			public void onSuccess(JSONObject jsonObject) {
				
				Map<String,String> paramMap = new HashMap<>();
				paramMap.put("classtypename", "classtypename");
				paramMap.put("newcount", "newcount");
				paramMap.put("expirecount", "expirecount");
				
				try {
					protentialList = JsonUtils.extractList(jsonObject, paramMap);
					
					pieData = getProtentialData();
					MPChartSetUtil.showPieChart(id_custom_his_newcount_partition_piechar, pieData);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			
			@Override
			public void onError(VolleyError e) {
			}
		});
		
	}
	
	/**
	 * Builds one slice per advisor row, with the label from advisorname and the value from
	 * expirecount. The label at index i pairs with the Entry at x-index i, so both lists keep the
	 * same length and order.
	 */
	private PieData getAdvisorData() {

		ArrayList<String> xValues = new ArrayList<String>();
		ArrayList<Entry> yValues = new ArrayList<Entry>();
		
		// A null list yields an empty dataset instead of an exception; every row must contain
		// advisorname, since calling toString on a missing value throws.
		for(int i=0;advisorList!=null&&i<advisorList.size();i++){
			Map advisorMap = (Map) advisorList.get(i);
			xValues.add(advisorMap.get("advisorname").toString());
			Long newCount = 0L;
			// A missing or empty expirecount counts as 0. Otherwise the value is turned to text
			// and parsed, so both "7" and a numeric 7 give 7.
			if(advisorMap.get("expirecount")!=null&&!"".equals(advisorMap.get("expirecount"))){
				newCount = Long.valueOf(advisorMap.get("expirecount")+"");
			}
			// The long is widened to the float value that Entry takes; i ties the slice to
			// xValues.get(i).
			yValues.add(new Entry(newCount, i));
		}
		PieDataSet dataSet = new PieDataSet(yValues, "顾问分类周统计历史数据");

		MPChartSetUtil.setPieChartDataSet(dataSet);

		// Values are drawn through PercentFormatter in white 11-point text, on top of the dataset
		// styling applied by MPChartSetUtil.setPieChartDataSet.
		PieData data = new PieData(xValues, dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11.0F);
		data.setValueTextColor(Color.WHITE);

		return data;
	}
	
	/**
	 * Same slice rules as getAdvisorData, but each label is an age range.
	 */
	private PieData getAgeData() {

		ArrayList<String> xValues = new ArrayList<String>();
		ArrayList<Entry> yValues = new ArrayList<Entry>();
		
		for(int i=0;ageList!=null&&i<ageList.size();i++){
			Map ageMap = (Map) ageList.get(i);
			// Joins the two bounds with a tilde, so a startmonth of 3 and an endmonth of 6 give
			// "3~6"; both keys must be present in every row.
			xValues.add(ageMap.get("startmonth").toString()+"~"+ageMap.get("endmonth").toString());
			Long newCount = 0L;
			if(ageMap.get("expirecount")!=null&&!"".equals(ageMap.get("expirecount"))){
				newCount = Long.valueOf(ageMap.get("expirecount")+"");
			}
			yValues.add(new Entry(newCount, i));
		}
		PieDataSet dataSet = new PieDataSet(yValues, "年龄分类周统计数据");

		MPChartSetUtil.setPieChartDataSet(dataSet);

		PieData data = new PieData(xValues, dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11.0F);
		data.setValueTextColor(Color.WHITE);

		return data;
	}

	/**
	 * Same slice rules as getAdvisorData, labelled by classtypename.
	 */
	private PieData getProtentialData() {

		ArrayList<String> xValues = new ArrayList<String>();
		ArrayList<Entry> yValues = new ArrayList<Entry>();
		
		for(int i=0;protentialList!=null&&i<protentialList.size();i++){
			Map protentialMap = (Map) protentialList.get(i);
			xValues.add(protentialMap.get("classtypename").toString());
			Long newCount = 0L;
			if(protentialMap.get("expirecount")!=null&&!"".equals(protentialMap.get("expirecount"))){
				newCount = Long.valueOf(protentialMap.get("expirecount")+"");
			}
			yValues.add(new Entry(newCount, i));
		}
		
		PieDataSet dataSet = new PieDataSet(yValues, "意向课程周统计数据");

		MPChartSetUtil.setPieChartDataSet(dataSet);

		PieData data = new PieData(xValues, dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11.0F);
		data.setValueTextColor(Color.WHITE);

		return data;
	}
	
	/**
	 * Same slice rules as getAdvisorData, labelled by channelname.
	 */
	private PieData getSourceData() {

		ArrayList<String> xValues = new ArrayList<String>();
		ArrayList<Entry> yValues = new ArrayList<Entry>();
		
		for(int i=0;sourceList!=null&&i<sourceList.size();i++){
			Map sourceMap = (Map) sourceList.get(i);
			xValues.add(sourceMap.get("channelname").toString());
			Long newCount = 0L;
			if(sourceMap.get("expirecount")!=null&&!"".equals(sourceMap.get("expirecount"))){
				newCount = Long.valueOf(sourceMap.get("expirecount")+"");
			}
			yValues.add(new Entry(newCount, i));
		}
		
		PieDataSet dataSet = new PieDataSet(yValues, "来源分类周统计数据");

		MPChartSetUtil.setPieChartDataSet(dataSet);

		PieData data = new PieData(xValues, dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11.0F);
		data.setValueTextColor(Color.WHITE);

		return data;
	}
	
	//初始化头部组件
	public void initTopCompent(){
		// The header views can be found only after setContentView, which onCreate calls before
		// this method.
		id_fragment_list_title_textview = (TextView) findViewById(R.id.id_fragment_list_title_textview);
		id_fragment_list_title_textview.setText("会员-周跟进分析");
		
		//返回上级
		id_fragment_list_cancelBtn = (ImageView) findViewById(R.id.id_fragment_list_cancelBtn);
		id_fragment_list_cancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes this screen and returns to the previous one on the back stack.
				finish();
			}
		});
	}
}

/*
 * Shows a bar chart of expirecount values for the period passed in through the launching Intent,
 * split by advisor, potential course, age range or source channel. onCreate reads the period,
 * binds the views and at once loads the advisor breakdown, and each of the four buttons then runs
 * its own request method. Every request sends App.requestParams plus starttime and endtime. Its
 * success callback stores the extracted rows in that breakdown's list, builds a single-dataset
 * BarData from them and redraws the one shared chart, so the response that arrives last is the one
 * left on screen.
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

@Deprecated
public class CustomExpireCountpPartitionActivity extends Activity{

	TextView id_fragment_list_title_textview;
	ImageView id_fragment_list_cancelBtn;
	TextView id_custom_count_timeshow_tv;
	private BarChart id_custom_newcount_partition_Barchar;
	/**
	 * Rows from the advisor request, each read as a Map holding at least advisorname and
	 * expirecount; replaced on every successful advisor response.
	 */
	List advisorList;
	/**
	 * Period bounds taken from the Intent extras in onCreate and sent by every request as
	 * starttime and endtime; they are null when the extra is absent.
	 */
	String periodstarttime;
	String periodendtime;
	/**
	 * The data last handed to the chart; each success callback overwrites it, whichever breakdown
	 * it belongs to.
	 */
	private BarData mBarData;
	Button id_custom_partiton_advisor_btn;
	Button id_custom_partiton_protential_btn;
	Button id_custom_partiton_age_btn;
	Button id_custom_partiton_source_btn;
	List sourceList;
	List ageList;
	List protentialList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_expire_countp_partition);
		
		// These must be read before any request is made, because requestAdvisorData at the end of
		// onCreate sends these values.
		periodstarttime = this.getIntent().getStringExtra("periodstarttime");
		periodendtime = this.getIntent().getStringExtra("periodendtime");
		
		id_custom_newcount_partition_Barchar = (BarChart) findViewById(R.id.id_custom_newcount_partition_Barchar);
		id_custom_partiton_advisor_btn = (Button) findViewById(R.id.id_custom_partiton_advisor_btn);
		id_custom_partiton_protential_btn = (Button) findViewById(R.id.id_custom_partiton_protential_btn);
		id_custom_partiton_age_btn = (Button) findViewById(R.id.id_custom_partiton_age_btn);
		id_custom_partiton_source_btn = (Button) findViewById(R.id.id_custom_partiton_source_btn);
		
		
		id_custom_count_timeshow_tv = (TextView) findViewById(R.id.id_custom_count_timeshow_tv);
		id_custom_count_timeshow_tv.setText("当前时间为: "+periodstarttime + " 至 " + periodendtime);
		
		initTopCompent();
		initEvent();
		// The advisor breakdown is what shows on first open; the buttons only replace it later.
		requestAdvisorData();
	}
	public void initEvent(){
		id_custom_partiton_advisor_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestAdvisorData();
				
			}
		});
		id_custom_partiton_protential_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestProtentialData();
			}
		});
		id_custom_partiton_age_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestAgeData();
			}
		});
		id_custom_partiton_source_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestSourceData();
			}
		});
	}
	/**
	 * Posts for the per-advisor breakdown. App.requestParams is copied first, so the starttime and
	 * endtime put afterwards replace any entries of the same name.
	 */
	public void requestAdvisorData(){
		String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_BY_ADVISOR.getFullUrl();
		Log.i("url = :", url);
		HashMap<String, String> paramMap= new HashMap<String, String>();
		paramMap.putAll(App.requestParams);
		paramMap.put("starttime", periodstarttime);
		paramMap.put("endtime", periodendtime);
		Log.i("paramMap = :", "starttime=" + periodstarttime + ", endtime=" + periodendtime);
		IPostRequest.postJson(CustomExpireCountpPartitionActivity.this,url,paramMap,new PostRequestJsonListener(){

			@Override
			public void onSuccess(JSONObject jsonObject) {
				// Field-name map passed to JsonUtils.extractList with the response; getAdvisorData
				// later reads only advisorname and expirecount from the extracted rows.
				Map<String, String> paramMap = new HashMap<>();
				paramMap.put("periodstarttime", "periodstarttime");
				paramMap.put("periodendtime", "periodendtime");
				paramMap.put("advisortqid", "advisortqid");
				paramMap.put("advisorname", "advisorname");
				paramMap.put("newcount", "newcount");
				paramMap.put("expirecount", "expirecount");

				try{
					advisorList = JsonUtils.extractList(jsonObject, paramMap);
					mBarData = getAdvisorData();
					MPChartSetUtil.showBarChart(id_custom_newcount_partition_Barchar, mBarData);
				}catch (JSONException e){
					// On a JSONException, advisorList, mBarData and the chart keep their previous
					// contents and only the stack trace is printed.
					e.printStackTrace();
				}

			}
			@Override
			public void onError(VolleyError e) {
				
			}
		});
	}
	/**
	 * Same request shape as requestAdvisorData but against the source-channel endpoint; the
	 * response feeds sourceList and getSourceData.
	 */
	public void requestSourceData(){
		String url = RequestUrl.STAT_CUSTOM_WEEK_BY_SOURCE.getFullUrl();
		Log.i("url = :", url);
		HashMap<String, String> paramMap= new HashMap<String, String>();
		paramMap.putAll(App.requestParams);
		paramMap.put("starttime", periodstarttime);
		paramMap.put("endtime", periodendtime);
		Log.i("paramMap = :", "starttime=" + periodstarttime + ", endtime=" + periodendtime);
		IPostRequest.postJson(CustomExpireCountpPartitionActivity.this,url,paramMap,new PostRequestJsonListener(){

			@Override
			public void onSuccess(JSONObject jsonObject) {
				// Here the keys starttime and endtime map to the names periodstarttime and
				// periodendtime; getSourceData reads only channelname and expirecount from the
				// rows.
				Map<String, String> paramMap = new HashMap<>();
				paramMap.put("starttime", "periodstarttime");
				paramMap.put("endtime", "periodendtime");
				paramMap.put("channelid", "channelid");
				paramMap.put("channelname", "channelname");
				paramMap.put("newcount", "newcount");
				paramMap.put("expirecount", "expirecount");

				try{
					sourceList = JsonUtils.extractList(jsonObject, paramMap);
					mBarData = getSourceData();
					MPChartSetUtil.showBarChart(id_custom_newcount_partition_Barchar, mBarData);
				}catch (JSONException e){
					e.printStackTrace();
				}

			}
			@Override
			public void onError(VolleyError e) {
				
			}
		});
	}
	/**
	 * Age-range breakdown; the extracted rows carry rangestartmonth and rangeendmonth, which
	 * getAgeData joins into each bar label.
	 */
	public void requestAgeData(){
		String url = RequestUrl.STAT_CUSTOM_WEEK_BY_AGE.getFullUrl();
		Log.i("url = :", url);
		HashMap<String, String> paramMap= new HashMap<String, String>();
		paramMap.putAll(App.requestParams);
		paramMap.put("starttime", periodstarttime);
		paramMap.put("endtime", periodendtime);
		Log.i("paramMap = :", "starttime=" + periodstarttime + ", endtime=" + periodendtime);
		IPostRequest.postJson(CustomExpireCountpPartitionActivity.this,url,paramMap,new PostRequestJsonListener(){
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
				try{
					ageList = JsonUtils.extractList(jsonObject, paramMap);
					mBarData = getAgeData();
					MPChartSetUtil.showBarChart(id_custom_newcount_partition_Barchar, mBarData);
				}catch (JSONException e){
					e.printStackTrace();
				}

			}
			@Override
			public void onError(VolleyError e) {
				
			}
		});
	}
	/**
	 * Potential-course breakdown; the rows are labelled by classname when charted.
	 */
	public void requestProtentialData(){
		String url = RequestUrl.STAT_CUSTOM_WEEK_BY_POTENTIAL.getFullUrl();
		Log.i("url = :", url);
		HashMap<String, String> paramMap= new HashMap<String, String>();
		paramMap.putAll(App.requestParams);
		paramMap.put("starttime", periodstarttime);
		paramMap.put("endtime", periodendtime);
		Log.i("paramMap = :", "starttime=" + periodstarttime + ", endtime=" + periodendtime);
		IPostRequest.postJson(CustomExpireCountpPartitionActivity.this,url,paramMap,new PostRequestJsonListener(){
			@Override
			public void onSuccess(JSONObject jsonObject) {
				Map<String, String> paramMap = new HashMap<>();
				paramMap.put("periodstarttime", "periodstarttime");
				paramMap.put("periodendtime", "periodendtime");
				paramMap.put("classid", "classid");
				paramMap.put("classname", "classname");
				paramMap.put("newcount", "newcount");
				paramMap.put("expirecount", "expirecount");
				try{
					protentialList = JsonUtils.extractList(jsonObject, paramMap);
					mBarData = getProtentialData();
					MPChartSetUtil.showBarChart(id_custom_newcount_partition_Barchar, mBarData);
				}catch (JSONException e){
					e.printStackTrace();
				}

			}
			@Override
			public void onError(VolleyError e) {
				
			}
		});
	}
	/**
	 * Binds the shared title bar: sets the fixed heading and makes the cancel image close the
	 * activity through finish.
	 */
	public void initTopCompent(){
		id_fragment_list_title_textview = (TextView) findViewById(R.id.id_fragment_list_title_textview);
		id_fragment_list_title_textview.setText("客户-周跟进分析");
		id_fragment_list_cancelBtn = (ImageView) findViewById(R.id.id_fragment_list_cancelBtn);
		id_fragment_list_cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * Builds one bar per advisor row in list order, with advisorname as the x label and
	 * expirecount as the bar height; newcount is not plotted. The loop index becomes the x
	 * position, which keeps labels and entries aligned. Example: rows {advisorname A, expirecount
	 * 3} and {B, 5} give labels [A, B] and entries (3, 0) and (5, 1). A null or empty list yields
	 * an empty dataset.
	 */
	private BarData getAdvisorData() {   
	    ArrayList<String> xValues = new ArrayList<String>();   
	    ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
	    for(int i =0;advisorList!=null&&i<advisorList.size();i++){
			Map  advisorMap = (Map) advisorList.get(i);
			xValues.add(advisorMap.get("advisorname").toString());
			// Long.valueOf needs whole-number text, so a value such as 3.5 throws
			// NumberFormatException, and a missing key makes toString throw; neither is caught by
			// the JSONException handler in the callback.
			yValues.add(new BarEntry(Long.valueOf(advisorMap.get("expirecount").toString()), i));  
		}

	    // A single dataset in a fixed light-blue colour; BarData pairs its entries with xValues by
	    // index.
	    BarDataSet barDataSet = new BarDataSet(yValues, "顾问分类周统计数据");
	    barDataSet.setColor(Color.rgb(114, 188, 223));   
	    ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();   
	    barDataSets.add(barDataSet);
	    return new BarData(xValues, barDataSets);
	}
	/**
	 * Same construction as getAdvisorData, except each label is rangestartmonth~rangeendmonth, so
	 * a row with 0 and 6 is labelled 0~6.
	 */
	private BarData getAgeData() {   
	    ArrayList<String> xValues = new ArrayList<String>();   
	    ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
	    for(int i =0;ageList!=null&&i<ageList.size();i++){
			Map  ageMap = (Map) ageList.get(i);
			xValues.add(ageMap.get("rangestartmonth").toString()+"~"+ageMap.get("rangeendmonth").toString());
			yValues.add(new BarEntry(Long.valueOf(ageMap.get("expirecount").toString()), i));  
		}
	    BarDataSet barDataSet = new BarDataSet(yValues, "年龄分类周统计数据");   
	    barDataSet.setColor(Color.rgb(114, 188, 223));   
	    ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();   
	    barDataSets.add(barDataSet);   
	    return new BarData(xValues, barDataSets);
	}
	/**
	 * One bar per row of protentialList, labelled by classname, with expirecount as its height.
	 */
	private BarData getProtentialData() {   
	    ArrayList<String> xValues = new ArrayList<String>();   
	    ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
	    for(int i =0;protentialList!=null&&i<protentialList.size();i++){
			Map  protentialMap = (Map) protentialList.get(i);
			xValues.add(protentialMap.get("classname").toString());
			yValues.add(new BarEntry(Long.valueOf(protentialMap.get("expirecount").toString()), i));  
		}
	    BarDataSet barDataSet = new BarDataSet(yValues, "意向课程周统计数据");   
	    barDataSet.setColor(Color.rgb(114, 188, 223));   
	    ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();   
	    barDataSets.add(barDataSet);   
	    return new BarData(xValues, barDataSets);
	}
	/**
	 * One bar per row of sourceList, labelled by channelname, with expirecount as its height, in
	 * the same index order as the other builders.
	 */
	private BarData getSourceData() {   
	    ArrayList<String> xValues = new ArrayList<String>();   
	    ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
	    for(int i =0;sourceList!=null&&i<sourceList.size();i++){
			Map  sourceMap = (Map) sourceList.get(i);
			xValues.add(sourceMap.get("channelname").toString());
			yValues.add(new BarEntry(Long.valueOf(sourceMap.get("expirecount").toString()), i));  
		}
	    BarDataSet barDataSet = new BarDataSet(yValues, "来源分类周统计数据");   
	    barDataSet.setColor(Color.rgb(114, 188, 223));   
	    ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();   
	    barDataSets.add(barDataSet);   
	    return new BarData(xValues, barDataSets);
	}

}

/*
 * Shows a weekly breakdown of newly signed customers: onCreate reads the totals passed in the
 * launching intent, shows the current count, the average, min and max, and labels the current
 * count against the average. Each of the four buttons posts a request for one category: advisor,
 * intended course, age band or source. The reply is turned into a list of maps, then into pie data
 * of each row's newcount. That data replaces whatever the single shared pie chart showed before.
 * Nothing is charted until a button is tapped, and the last reply to arrive decides what the chart
 * shows.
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

// 统计分析-签约客户,周统计图数据
@Deprecated
public class ContractCustomCompareNewCountPartitionActivity extends Activity {

	/**
	 * The one chart that all four category requests draw into in turn.
	 */
	private PieChart id_custom_his_newcount_partition_piechar;

	// 历史新增
	TextView id_custom_newcount_tv;
	TextView id_custom_newcount_desc_tv;
	TextView id_custom_new_count_avg_tv;
	TextView id_custom_newcount_min_desc_tv;
	TextView id_custom_newcount_max_desc_tv;

	// 顶部组件
	ImageView id_fragment_list_cancelBtn;
	TextView id_fragment_list_title_textview;

	/**
	 * Holds the pie data built from the latest successful reply, whichever category it was for.
	 */
	private PieData pieData;


	/**
	 * Each list holds the rows of one category as maps. It stays null until its request succeeds,
	 * and the get*Data builders treat null as an empty list.
	 */
	List advisorList;
	List protentialList;
	List sourceList;
	List ageList;

	Button id_custom_his_partiton_advisor_btn;
	Button id_custom_his_partiton_protential_btn;
	Button id_custom_his_partiton_age_btn;
	Button id_custom_his_partiton_source_btn;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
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

		// The launching intent must carry these extras as decimal strings; a missing extra or
		// non-numeric text makes onCreate throw.
		long totalnewcount = Long.valueOf(getIntent().getStringExtra("totalnewcount").toString());
		long statcount = Long.valueOf(getIntent().getStringExtra("statcount").toString());
		// Integer division drops the remainder, so 10 new over 4 periods gives an average of 2,
		// not 2.5. A "statcount" of 0 gives an average of 0.
		long avgNewCount = statcount == 0 ? 0 : totalnewcount / statcount;
		long currnewcount = Long.valueOf(getIntent().getStringExtra("currnewcount").toString());

		// 本周新增
		id_custom_newcount_tv.setText(getIntent().getStringExtra("currnewcount").toString());
		// An equal count keeps "持平"; for example, current 3 against an average of 2 gives "新增",
		// and 1 against 2 gives "下降".
		String newCountDesc = "持平";
		if (currnewcount > avgNewCount) {
			newCountDesc = "新增";
		} else if (currnewcount < avgNewCount) {
			newCountDesc = "下降";
		}
		id_custom_newcount_desc_tv.setText(newCountDesc);

		id_custom_new_count_avg_tv.setText(avgNewCount + "");
		// Min and max are shown exactly as passed in, without being parsed or checked.
		id_custom_newcount_min_desc_tv.setText(getIntent().getStringExtra("minnewcount").toString());
		id_custom_newcount_max_desc_tv.setText(getIntent().getStringExtra("maxnewcount").toString());

		// 图形展示
		// 动画展示
		id_custom_his_newcount_partition_piechar.animateY(1400, Easing.EasingOption.EaseInOutQuad);

		// 组件初始化
		initEvent();
		// 初始化顶部组件
		initTopCompent();
	}

	/**
	 * Each tap sends a fresh request, so tapping again reloads that category, and tapping another
	 * one replaces the chart.
	 */
	public void initEvent() {
		// 教练（顾问）分类
		id_custom_his_partiton_advisor_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestAdvisorData();
			}
		});

		// 意向课程分类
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
	 * 教练（顾问）分类
	 */ 
	public void requestAdvisorData() {
		// The four request methods share one shape: build the URL, send the shared params plus a
		// week number, and on success extract rows, build pie data and show it.
		String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_DATE_COMPARE_BY_ADVISOR.getFullUrl();
		Log.i("url = :", url);

		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The params are copied into a new map first, so adding weekdate changes only this request
		// and not App.requestParams.
		paramMap.putAll(App.requestParams);
		// The week number is one more than DateFormatUtil.getWeekByTime returns for the moment of
		// the tap.
		paramMap.put("weekdate", (DateFormatUtil.getWeekByTime(new Date()) + 1) + ""); // 周序号

		Log.i("paramMap = :", paramMap.toString());
		IPostRequest.postJson(ContractCustomCompareNewCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				// This key map names the fields JsonUtils.extractList should pull from each row;
				// every key maps to itself.
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("advisorname", "advisorname");
				paramMap.put("newcount", "newcount");
				try {
					// 转换为list
					advisorList = JsonUtils.extractList(jsonObject, paramMap);
					// pieData is overwritten here. If several requests are in flight, the reply
					// that arrives last wins.
					pieData = getAdvisorData();

					MPChartSetUtil.showPieChart(id_custom_his_newcount_partition_piechar, pieData);

				} catch (JSONException e) {
					// On a parse failure only the stack trace is printed, and the chart keeps its
					// previous data.
					e.printStackTrace();
				}
			}

			// Network errors are ignored, so the chart stays as it was and the user sees no
			// message.
			@Override
			public void onError(VolleyError e) {

			}
		});
	}

	/**
	 * 来源分类
	 */ 
	public void requestSourceData() {
		String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_DATE_COMPARE_BY_SOURCE.getFullUrl();
		Log.i("url = :", url);

		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.putAll(App.requestParams);
		paramMap.put("weekdate", (DateFormatUtil.getWeekByTime(new Date()) + 1) + ""); // 周序号

		Log.i("paramMap = :", paramMap.toString());
		IPostRequest.postJson(ContractCustomCompareNewCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("channelname", "channelname");
				paramMap.put("newcount", "newcount");
				// expirecount is extracted too, but getSourceData charts only newcount.
				paramMap.put("expirecount", "expirecount");

				try {
					// 转换为list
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
	 * 年龄分类
	 */ 
	public void requestAgeData() {
		String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_DATE_COMPARE_BY_AGE.getFullUrl();
		Log.i("url = :", url);

		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.putAll(App.requestParams);
		paramMap.put("weekdate", (DateFormatUtil.getWeekByTime(new Date()) + 1) + ""); // 周序号

		Log.i("paramMap = :", paramMap.toString());
		IPostRequest.postJson(ContractCustomCompareNewCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				Map<String, String> paramMap = new HashMap<String, String>();
				// startmonth and endmonth are joined into the slice label by getAgeData.
				paramMap.put("startmonth", "startmonth");
				paramMap.put("endmonth", "endmonth");
				paramMap.put("newcount", "newcount");
				paramMap.put("expirecount", "expirecount");

				try {
					// 转换为list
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
	 * 意向课程分类
	 */ 
	public void requestProtentialData() {
		String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK_DATE_COMPARE_BY_POTENTIAL.getFullUrl();
		Log.i("url = :", url);

		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.putAll(App.requestParams);
		paramMap.put("weekdate", (DateFormatUtil.getWeekByTime(new Date()) + 1) + ""); // 周序号

		Log.i("paramMap = :", paramMap.toString());
		IPostRequest.postJson(ContractCustomCompareNewCountPartitionActivity.this, url, paramMap, new PostRequestJsonListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				Map<String, String> paramMap = new HashMap<String, String>();
				paramMap.put("classtypename", "classtypename");
				paramMap.put("newcount", "newcount");
				paramMap.put("expirecount", "expirecount");

				try {
					// 转换为list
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
	 * Builds two parallel lists, so label i and entry i describe the same row. A row {advisorname
	 * "A", newcount "5"} at index 0 becomes label "A" and Entry(5, 0).
	 */
	private PieData getAdvisorData() {
		ArrayList<String> xValues = new ArrayList<String>();
		ArrayList<Entry> yValues = new ArrayList<Entry>();
		for (int i = 0; advisorList != null && i < advisorList.size(); i++) {
			Map advisorMap = (Map) advisorList.get(i);
			// Every row must have a non-null advisorname, since toString is called on it directly.
			xValues.add(advisorMap.get("advisorname").toString());

			Long newCount = 0L;
			// A null or empty newcount counts as 0, so that row still gets a slice label but no
			// area.
			if (advisorMap.get("newcount") != null && !"".equals(advisorMap.get("newcount"))) {
				newCount = Long.valueOf(advisorMap.get("newcount").toString());
			}
			// The Long is unboxed and widened to the entry's float value, and i ties the entry to
			// its label.
			yValues.add(new Entry(newCount, i));
		}

		PieDataSet dataSet = new PieDataSet(yValues, "顾问分类周统计历史数据");

		// The shared utility applies the slice styling, so all four categories look alike.
		MPChartSetUtil.setPieChartDataSet(dataSet);

		PieData data = new PieData(xValues, dataSet);
		// The slice values are drawn through PercentFormatter in white 11-point text.
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.WHITE);
		return data;
	}

	/**
	 * Works the same way as getAdvisorData, except that the label is a range: startmonth "0" and
	 * endmonth "12" give "0~12". Both fields must be non-null.
	 */
	private PieData getAgeData() {
		ArrayList<String> xValues = new ArrayList<String>();
		ArrayList<Entry> yValues = new ArrayList<Entry>();
		for (int i = 0; ageList != null && i < ageList.size(); i++) {
			Map ageMap = (Map) ageList.get(i);
			xValues.add(ageMap.get("startmonth").toString() + "~" + ageMap.get("endmonth").toString());

			Long newCount = 0L;
			if (ageMap.get("newcount") != null && !"".equals(ageMap.get("newcount"))) {
				newCount = Long.valueOf(ageMap.get("newcount").toString());
			}
			yValues.add(new Entry(newCount, i));
		}

		PieDataSet dataSet = new PieDataSet(yValues, "年龄分类周统计数据");

		MPChartSetUtil.setPieChartDataSet(dataSet);

		PieData data = new PieData(xValues, dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.WHITE);
		return data;
	}

	/**
	 * Same building scheme as getAdvisorData, with classtypename as the slice label.
	 */
	private PieData getProtentialData() {
		ArrayList<String> xValues = new ArrayList<String>();
		ArrayList<Entry> yValues = new ArrayList<Entry>();
		for (int i = 0; protentialList != null && i < protentialList.size(); i++) {
			Map protentialMap = (Map) protentialList.get(i);
			xValues.add(protentialMap.get("classtypename").toString());

			Long newCount = 0L;
			if (protentialMap.get("newcount") != null && !"".equals(protentialMap.get("newcount"))) {
				newCount = Long.valueOf(protentialMap.get("newcount").toString());
			}
			yValues.add(new Entry(newCount, i));
		}

		PieDataSet dataSet = new PieDataSet(yValues, "意向课程周统计数据");

		MPChartSetUtil.setPieChartDataSet(dataSet);

		PieData data = new PieData(xValues, dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.WHITE);
		return data;
	}

	/**
	 * Same building scheme as getAdvisorData, with channelname as the slice label.
	 */
	private PieData getSourceData() {
		ArrayList<String> xValues = new ArrayList<String>();
		ArrayList<Entry> yValues = new ArrayList<Entry>();
		for (int i = 0; sourceList != null && i < sourceList.size(); i++) {
			Map sourceMap = (Map) sourceList.get(i);
			xValues.add(sourceMap.get("channelname").toString());

			Long newCount = 0L;
			if (sourceMap.get("newcount") != null && !"".equals(sourceMap.get("newcount"))) {
				newCount = Long.valueOf(sourceMap.get("newcount").toString());
			}
			yValues.add(new Entry(newCount, i));
		}

		PieDataSet dataSet = new PieDataSet(yValues, "来源分类周统计数据");

		MPChartSetUtil.setPieChartDataSet(dataSet);

		PieData data = new PieData(xValues, dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.WHITE);
		return data;
	}

	/**
	 * Must run after setContentView so the header views can be found. The back image closes only
	 * this screen.
	 */
	public void initTopCompent() {
		id_fragment_list_title_textview = (TextView) findViewById(R.id.id_fragment_list_title_textview);
		id_fragment_list_title_textview.setText("会员-周新增分析");

		id_fragment_list_cancelBtn = (ImageView) findViewById(R.id.id_fragment_list_cancelBtn);
		id_fragment_list_cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ContractCustomCompareNewCountPartitionActivity.this.finish();

			}
		});
	}

}

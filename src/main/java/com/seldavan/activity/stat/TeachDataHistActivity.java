/*
 * Shows a history table of teaching statistics, with columns for lesson-hour consumption and
 * expired students, at the week, month or season granularity passed in the "timetype" extra.
 * onCreate binds the views and calls loadData, which picks the endpoint by granularity and sends a
 * request whose response goes to TeachDataCallback. initAdapter binds dataList to a
 * MarketDataAdapter with click and long-click listeners. The put*Extras helpers turn the date
 * fields of one dataList row into date extras on an Intent, so they can only be called once
 * dataList holds that row.
 */
package com.seldavan.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.MarketDataAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeachDataHistActivity extends BaseActivity {

	MyListView listView;
	TextView dateTextView;
	TextView table1TextView;
	TextView table2TextView;
	
	
	/**
	 * Default granularity, which onCreate replaces with the "timetype" extra; if that extra is
	 * absent the value becomes null and loadData leaves the URL empty.
	 */
	String timeType = "周";
	/**
	 * Rows are read as maps of strings through the keys "date" and, for weeks, "dateyear";
	 * initAdapter gives this same list to the adapter.
	 */
	public List dataList = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_market_data_hist);
		
		Intent intent = getIntent();
		timeType = intent.getStringExtra("timetype");
		
		setupTitleOnly("详细数据"); 
		listView = (MyListView) findViewById(R.id.id_market_data_his_listview);
		dateTextView = (TextView) findViewById(R.id.id_date_textview);
		table1TextView = (TextView) findViewById(R.id.id_table1_textview);
		table2TextView = (TextView) findViewById(R.id.id_table2_textview);
		
		table1TextView.setText("课时消耗");
		table2TextView.setText("过期学员");
		
		loadData();
	}
	/**
	 * Chooses the endpoint by comparing timeType with the week, month and season labels; any other
	 * value leaves url as the empty string.
	 */
	public void loadData() {
		String url = "";
		if("周".equals(timeType)) {
			url = RequestUrl.STAT_TEACH_LIST_BY_WEEK.getFullUrl();
		} else if("月".equals(timeType)) {
			url = RequestUrl.STAT_TEACH_LIST_BY_MONTH.getFullUrl();
		} else if("季".equals(timeType)) {
			url = RequestUrl.STAT_TEACH_LIST_BY_SEASON.getFullUrl();
		}
		// The shared app parameters are copied first, and the date range is added to them; the
		// range runs from a fixed start day to today, both formatted yyyyMMdd.
		Map<String,String> paramMap = new HashMap<String,String>();
		paramMap.putAll(App.requestParams);
		paramMap.put("starttime", "20150910");
		paramMap.put("endtime", DateFormatUtil.formatNow("yyyyMMdd"));
		Log.i("paramMap = :", paramMap.toString());
		HttpRequest.request(this, url, paramMap, new TeachDataCallback(this));
	}
	/**
	 * Builds a new adapter over the current dataList on each call, so calling it again after the
	 * list changes rebinds the list view.
	 */
	public void initAdapter() {
		MarketDataAdapter adapter = new MarketDataAdapter(this,dataList,timeType);
		TeachDataItemClickListener itemClickListener = new TeachDataItemClickListener(this);
		TeachDataItemLongClickListener itemLongClickListener = new TeachDataItemLongClickListener(this);
		adapter.setOnItemClickListener(itemClickListener);
		adapter.setOnItemLongClickListener(itemLongClickListener);
		listView.setAdapter(adapter);
	}


	public void putMonthExtras(Intent intent, int position) {
		// Month rows hold a two-digit year, e.g. "16/03"; prefixing "20" gives "2016/03", which is
		// parsed as yyyy/MM and written out as monthtime "201603" and monthdesc "16/03".
		Date date = DateFormatUtil.parseDate("20" + ((Map<String, String>) dataList.get(position)).get("date"), "yyyy/MM");
		String monthtime = DateFormatUtil.formatDate(date, "yyyyMM");
		String monthdesc= DateFormatUtil.formatDate(date, "yy/MM");
		intent.putExtra("monthtime", monthtime);
		intent.putExtra("monthdesc", monthdesc);
	}

	public void putSeasonExtras(Intent intent, int position) {
		String date = ((Map<String, String>) dataList.get(position)).get("date");
		// Drops the first character of the row's label and prefixes "20", e.g. a label "S1502"
		// gives seasontime "201502"; the label itself is passed unchanged as seasondesc.
		String seasontime = "20" + date.substring(1);
		
		intent.putExtra("seasontime", seasontime);
		intent.putExtra("seasondesc", date);
	}
	
	public void putWeekExtras(Intent intent, int position) {
		Map<String, String> map = (Map<String, String>) dataList.get(position);
		// The year and the month/day are joined and parsed as yyMM/dd, e.g. "16" + "03/20" gives
		// "1603/20", which is 20 March 2016 and is taken as the last day of the week.
		String date = map.get("dateyear") + map.get("date");

		Date d = DateFormatUtil.parseDate(date, "yyMM/dd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		
		String endtime = DateFormatUtil.formatDate(d, "yyyyMMdd");
		// Going back six days rather than seven gives a seven-day inclusive range, and
		// Calendar.add rolls over month ends, e.g. 2 March 2016 gives a start of 25 February 2016.
		calendar.add(Calendar.DAY_OF_MONTH, -6);
		String starttime = DateFormatUtil.formatDate(calendar.getTime(), "yyyyMMdd");
		
		intent.putExtra("starttime", starttime);
		intent.putExtra("endtime", endtime);
	}

	
}

/*
 * Lists historical sales figures, new signings and contract total, per week, month or season, and
 * turns a chosen row into extras for a detail screen. onCreate reads the "timetype" extra, labels
 * the two table columns and calls loadData. loadData picks the list endpoint for that period and
 * requests from a fixed start up to today with a SalesDataCallback. setupAdapter binds dataList to
 * a MarketDataAdapter with click and long-click listeners. The three put*Extras methods write one
 * row as the starttime/endtime, monthtime/monthdesc or seasontime/seasondesc extras that the
 * partition activities read.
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

public class SalesDataHistActivity extends BaseActivity{
    MyListView listView;
    TextView dateText, table1Text, table2Text;
    String timeType = "周";
    /**
     * Rows as Maps; the put*Extras methods index into this list, so an index must be below its
     * current size.
     */
    public List dataList = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_market_data_hist);
        timeType = getIntent().getStringExtra("timetype");
        setupTitleOnly("详细数据");
        listView = (MyListView) findViewById( R.id.id_market_data_his_listview);
        dateText = (TextView) findViewById(R.id.id_date_textview);
        table1Text = (TextView) findViewById(R.id.id_table1_textview);
        table2Text = (TextView) findViewById(R.id.id_table2_textview);
        table1Text.setText("新增签约");
        table2Text.setText("签约总额");
        loadData();
    }

    public void loadData() {
        String statMarketDataHistUrl = "";
        // A timeType other than these three, null included, leaves the URL as the empty string.
        if ("周".equals(timeType)) {
            statMarketDataHistUrl = RequestUrl.STAT_SALE_LIST_BY_WEEK.getFullUrl();
        } else if ("月".equals(timeType)) {
            statMarketDataHistUrl = RequestUrl.STAT_SALE_LIST_BY_MONTH.getFullUrl();
        } else if ("季".equals(timeType)) {
            statMarketDataHistUrl = RequestUrl.STAT_SALE_LIST_BY_SEASON.getFullUrl();
        }
        final Map paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        // The start is a fixed day, and the end is today in yyyyMMdd.
        paramMap.put("starttime", "20150910");
        paramMap.put("endtime", DateFormatUtil.formatNow("yyyyMMdd"));

        Log.i("paramMap = :",paramMap.toString());
        HttpRequest.request(this, statMarketDataHistUrl, paramMap, new SalesDataCallback(this));
    }

    public void setupAdapter() {
        // A new adapter replaces the old one on each call, built from the current dataList and
        // timeType.
        final MarketDataAdapter dailyReportAdapter = new MarketDataAdapter(this, dataList,timeType);
        final ItemClickListener itemClickListener = new ItemClickListener(this);
        final ItemLongClickListener itemLongClickListener = new ItemLongClickListener(this);
        dailyReportAdapter.setOnItemClickListener(itemClickListener);
        dailyReportAdapter.setOnItemLongClickListener(itemLongClickListener);
        listView.setAdapter(dailyReportAdapter);
    }

    public void putMonthExtras(Intent intent, int index) {
        Map rowMap = (Map) dataList.get(index);
        // Row dates carry a two-digit year as yy/MM. Prefixing "20" lets them parse as yyyy/MM,
        // and they are then written as yyyyMM for the request key and yy/MM for the label.
        String rowDateStr = "20"+(String) rowMap.get("date");
        Date rowDate = DateFormatUtil.parseDate(rowDateStr,"yyyy/MM");
        String monthTime = DateFormatUtil.formatDate(rowDate,"yyyyMM");
        String monthDesc = DateFormatUtil.formatDate(rowDate,"yy/MM");
        intent.putExtra("monthtime",monthTime);
        intent.putExtra("monthdesc",monthDesc);
    }


    public void putSeasonExtras(Intent intent, int index) {
        Map rowMap = (Map) dataList.get(index);
        String seasontimeStr = (String) rowMap.get("date");
        // For seasontime the first character of the row date is dropped and "20" prefixed; the
        // untouched string becomes the label. A row with no date throws here.
        intent.putExtra("seasontime","20"+seasontimeStr.substring(1));
        intent.putExtra("seasondesc",seasontimeStr);
    }

    public void putWeekExtras(Intent intent, int index) {
        Map rowMap = (Map) dataList.get(index);
        // dateyear supplies the two-digit year and date the MM/dd part, so together they parse as
        // yyMM/dd and give the week's last day.
        String endDateStr = (String) rowMap.get("dateyear") + (String) rowMap.get("date");
        Date endDate = DateFormatUtil.parseDate(endDateStr,"yyMM/dd");
        Calendar instance = Calendar.getInstance();
        instance.setTime(endDate);
        String enTime = DateFormatUtil.formatDate(endDate,"yyyyMMdd");
        // Going back six days gives a seven-day span that includes both ends; Calendar carries the
        // change across month and year borders.
        instance.add(Calendar.DAY_OF_MONTH, -6);
        String startTime = DateFormatUtil.formatDate(instance.getTime(),"yyyyMMdd");
        intent.putExtra("starttime",startTime);
        intent.putExtra("endtime",enTime);
    }
}

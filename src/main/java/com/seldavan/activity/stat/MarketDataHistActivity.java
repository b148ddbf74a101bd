/*
 * Lists market statistics by week, month or season, chosen by the "timetype" extra. onCreate reads
 * that extra, titles the screen and calls loadData, which picks the endpoint and sends a request
 * handled by MarketDataCallback. That callback gets the activity, whose public dataList and
 * initAdapter it can use. initAdapter binds a MarketDataAdapter with click and long-click
 * listeners, and the put*Extras helpers turn a row's date fields into extras on a given intent.
 */
package com.seldavan.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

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

public class MarketDataHistActivity extends BaseActivity {
    MyListView listView;
    String timeType  = "周";
    public List dataList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_data_hist);
        Intent intent = getIntent();
        // Replaces the "周" default; when the extra is absent, timeType becomes null.
        timeType = intent.getStringExtra("timetype");

        setupTitleOnly("详细数据");
        listView = (MyListView) findViewById(R.id.id_market_data_his_listview);
        loadData();

    }

    public void loadData(){

        String url = "";
        // Comparing from the constant avoids a NullPointerException on a null timeType; with null
        // or any other value url stays "".
        if("周".equals(timeType)){
            url = RequestUrl.STAT_MARKET_LIST_BY_WEEK.getFullUrl();
        }
        else
        if ("月".equals(timeType)){
            url = RequestUrl.STAT_MARKET_LIST_BY_MONTH.getFullUrl();
        }else if("季".equals(timeType)){
            url = RequestUrl.STAT_MARKET_LIST_BY_SEASON.getFullUrl();
        }

        HashMap paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        // These keys are put after the common parameters, so they override any same-named ones.
        paramMap.put("starttime","20150910");
        paramMap.put("endtime", DateFormatUtil.formatNow("yyyyMMdd"));
        Log.i("paramMap = :",paramMap.toString());
        HttpRequest.request(MarketDataHistActivity.this, url, paramMap, new MarketDataCallback(this));
    }


    public void initAdapter(){

        MarketDataAdapter marketDataAdapter = new MarketDataAdapter(this, dataList, timeType);

        MarketItemClickListener marketItemClickListener = new MarketItemClickListener(this);
        MarketItemLongClickListener marketItemLongClickListener = new MarketItemLongClickListener(this);
        marketDataAdapter.setOnItemClickListener(marketItemClickListener);
        marketDataAdapter.setOnItemLongClickListener(marketItemLongClickListener);
        listView.setAdapter(marketDataAdapter);
    }

    public void putMonthExtras(Intent intent,int position ){
        // "20" is prefixed to the row's date and parsed as yyyy/MM, e.g. "15/10" becomes 2015/10,
        // giving monthtime "201510" and monthdesc "15/10".
        Date time = DateFormatUtil.parseDate("20"+(String)((Map)dataList.get(position)).get("date"),"yyyy/MM");
        String startTime = DateFormatUtil.formatDate(time,"yyyyMM");
        String desc = DateFormatUtil.formatDate(time, "yy/MM");

        intent.putExtra("monthtime",startTime);
        intent.putExtra("monthdesc", desc);

    }

    public void putSeasonExtras(Intent intent,int position ){
        String date = (String) ((Map) dataList.get(position)).get("date");
        // The first character of date is dropped and "20" put in front; seasondesc keeps the date
        // unchanged.
        intent.putExtra("seasontime", "20"+ date.substring(1));
        intent.putExtra("seasondesc", date);

    }
    public void putWeekExtras(Intent intent,int position ){
        Map itemMap = (Map) dataList.get(position);
        // dateyear (two digits) and date (MM/dd) are joined and parsed as yyMM/dd, e.g. "15" and
        // "10/26" give 2015-10-26, so endtime is "20151026".
        Date baseTime = DateFormatUtil.parseDate((String) itemMap.get("dateyear") + (String) itemMap.get("date"), "yyMM/dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(baseTime);
        String endTime = DateFormatUtil.formatDate(baseTime, "yyyyMMdd");
        // Stepping back six days gives starttime "20151020" for that example, a seven-day range
        // counting both ends; Calendar.add crosses month ends, e.g. 11/02 goes back to 10/27.
        cal.add(Calendar.DAY_OF_MONTH,-6);
        String startTime = DateFormatUtil.formatDate(cal.getTime(), "yyyyMMdd");
        intent.putExtra("starttime",startTime);
        intent.putExtra("endtime",endTime);
    }



}

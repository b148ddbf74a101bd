/*
 * Lists visiting-customer counts day by day: one expandable row per day from the start date
 * through today, with the newest on top. onCreate reads the intent map, draws every day with a
 * count of 0 through renderDays(null), then calls loadAccessDetail, whose reply goes to
 * DetailRequestCallback. renderDays called with a list overlays those counts by date. Tapping a
 * row hands its index and date view to ExpandClickListener, and loadDetailByDate fetches one day
 * for DateQueryCallback. Rows share state by index: adapters[i], plus expandLayouts and
 * expandCloseViews keyed by the index as a String.
 */
package com.seldavan.activity.stat;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.http.HttpRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataClientAccessDetailActivity extends BaseActivity {
    private Map params;
    private MyListView listView;
    private DetailListAdapter adapter;
    Context context;
    private String startDate, endDate, salerId, saleChannel;
    private boolean isMarket;
    private String currentDate;
    /**
     * currentNum and currentDate hold the row being built in renderDays; bindAdapter reads
     * currentNum, so it must run inside that loop after both are set.
     */
    private int currentNum;
    private LinearLayout containerLayout;
    private boolean expanded = false;
    int expandedIndex = -1;
    Map expandCloseViews;
    private Map expandLayouts;
    /**
     * Number of day rows, set in loadParams; adapters is sized to it and renderDays builds exactly
     * this many rows.
     */
    private int dayCount;
    DetailListAdapter[] adapters;
    private int visibleCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_client_access_detail);
        setupTitleOnly("到访客户明细");
        context = this;
        expandLayouts = new HashMap();
        expandCloseViews = new HashMap();
        loadParams();
        renderDays(null);
        loadAccessDetail();
    }

    /**
     * Reads the "MAP" extra. isMarket selects filtering by salerId; otherwise the "way" channel is
     * used, with "未知" sent as an empty channel. dayCount is the absolute day distance from the
     * start date to today plus one, so a start three days back gives 4 rows. If the start date
     * does not parse, dayCount stays 0 and no rows are built; a missing isMarket entry fails on
     * unboxing.
     */
    private void loadParams() {
        params = (Map) getIntent().getSerializableExtra("MAP");
        if (params != null) {
            isMarket = (Boolean) params.get("isMarket");
            startDate = (String) params.get("start");
            endDate = (String) params.get("end");
            if (isMarket) {
                salerId = (String) params.get("salerId");
            } else {
                String way = (String) params.get("way");
                if ("未知".equals(way))
                    saleChannel = "";
                else
                    saleChannel = way;
            }
            DateFormat df = new SimpleDateFormat("yyyyMMdd");
            Date sd;
            try {
                sd = df.parse(startDate);
                dayCount = Math.abs(DateFormatUtil.daysFromToday(sd)) + 1;
                Log.e("7878787877", dayCount + "==0000000");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            adapters = new DetailListAdapter[dayCount];
        }
    }

    /**
     * First builds a zero-count entry for each day from the start date up to now. Then, for each
     * of the first dayCount days, it takes num from the first row of list with the same date. Each
     * call clears the container and replaces every adapter, so it can be called again when counts
     * arrive.
     */
    void renderDays(List list) {
        List data = new ArrayList();
        Date sd = DateFormatUtil.parseDate(startDate, "yyyyMMdd");
        Date ed = Calendar.getInstance().getTime();
        Calendar tempStart = Calendar.getInstance();
        tempStart.setTime(sd);
        while (sd.compareTo(ed) <= 0) {
            String thisDay = DateFormatUtil.formatDate(sd, "yyyyMMdd");
            Map thisDayMap = new HashMap();
            thisDayMap.put("num", "0");
            thisDayMap.put("date", thisDay);
            data.add(thisDayMap);
            tempStart.add(Calendar.DAY_OF_MONTH, 1);
            sd = tempStart.getTime();
        }

        containerLayout = (LinearLayout) findViewById(R.id.id_father_container);
        containerLayout.removeAllViews();
        for (int i = 0; i < dayCount; i++) {
            // data must hold at least dayCount entries; both numbers derive from the start date
            // but are computed separately.
            Map thisData = (Map) data.get(i);
            currentNum = Integer.valueOf((String) thisData.get("num"));
            currentDate = (String) thisData.get("date");
            if (list != null) {//处理数据
                for (int j = 0; j < list.size(); j++) {
                    Map row = (Map) list.get(j);
                    Date rowDate = DateFormatUtil.parseDate((String) row.get("date"), "yyyyMMdd");
                    Date dayDate = DateFormatUtil.parseDate(currentDate, "yyyyMMdd");
                    tempStart.setTime(rowDate);
                    // Only the first matching row counts; days absent from list keep num 0.
                    if (rowDate.compareTo(dayDate) == 0) {
                        currentNum = Integer.valueOf((String) row.get("num"));
                        currentDate = (String) row.get("date");
                        break;
                    }
                }
            }

            // visibleCount is the day's count only while expanded is true; at 0 the row's title
            // line is hidden.
            if (expanded)
                visibleCount = currentNum;
            else
                visibleCount = 0;
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.listview_data_client_access_detail, containerLayout, false);
            View titleLine = view.findViewById(R.id.id_title_line);
            TextView datetext = (TextView) view.findViewById(R.id.id_detail_date);
            TextView timestext = (TextView) view.findViewById(R.id.id_detail_data_num);
            listView = (MyListView) view.findViewById(R.id.myListView);
            ImageView expendImg = (ImageView) view.findViewById(R.id.id_detail_expend_close);
            LinearLayout expend = (LinearLayout) view.findViewById(R.id.id_expend);

            expandLayouts.put("" + i, (LinearLayout) view.findViewById(R.id.id_expend));
            expandCloseViews.put("" + i, expendImg);
            expend.setTag("" + i);

            expend.setOnClickListener(new ExpandClickListener(DataClientAccessDetailActivity.this, timestext, titleLine, expendImg, i, datetext));
            if (visibleCount == 0)
                titleLine.setVisibility(View.GONE);
            else
                titleLine.setVisibility(View.VISIBLE);
            //renderDate
            datetext.setText(currentDate.substring(0, 4) + "-" + currentDate.substring(4, 6) + "-" + currentDate.substring(6, 8));
            timestext.setText(currentNum + "");
            bindAdapter(i);
            // Inserting at position 0 puts index 0, the start date, at the bottom and today at the
            // top.
            containerLayout.addView(view, 0);
        }
    }


    /**
     * Turns the shown yyyy-MM-dd date back into yyyyMMdd by slicing characters 0–4, 5–7 and 8–10,
     * so it depends on the format written in renderDays. Besides that day it sends the start date
     * and today as starttime and endtime. It passes titleLine and index to DateQueryCallback so
     * the reply can reach the right row.
     */
    final void loadDetailByDate(TextView dateText, int index, View titleLine) {
        String url = RequestUrl.STATISTICS_QUERY_FOLLOW_BY_DATE_V01.getFullUrl();
        Map req = new HashMap();
        req.putAll(App.requestParams);
        if (isMarket)
            req.put("marketer", salerId);
        else
            req.put("saleschannel", saleChannel);
        String dateString = dateText.getText().toString();
        String year = dateString.substring(0, 4);
        String month = dateString.substring(5, 7);
        String day = dateString.substring(8, 10);
        String date = year + month + day;
        req.put("date", date);
        req.put("endtime", DateFormatUtil.formatNow("yyyyMMdd"));
        req.put("starttime", startDate);
        HttpRequest.request(DataClientAccessDetailActivity.this, url, req, new DateQueryCallback(DataClientAccessDetailActivity.this, titleLine, index));
    }


    /**
     * Uses the listView field just set in renderDays. The adapter is sized by currentNum and
     * stored in adapters[index], which must be below dayCount.
     */
    private void bindAdapter(int index) {
        listView.setVerticalScrollBarEnabled(false);
        adapter = new DetailListAdapter(DataClientAccessDetailActivity.this, currentNum);
        adapters[index] = adapter;
        listView.setAdapter(adapter);
    }

    /**
     * Requests the whole period, startDate to endDate, with the same marketer or channel filter
     * that loadDetailByDate uses.
     */
    private void loadAccessDetail() {
        String url = RequestUrl.STATISTICS_QUERY_FOLLOW_DETAIL_V01.getFullUrl();
        Map req = new HashMap();
        req.putAll(App.requestParams);
        if (isMarket)
            req.put("marketer", salerId);
        else
            req.put("saleschannel", saleChannel);
        req.put("starttime", startDate);
        req.put("endtime", endDate);
        HttpRequest.request(DataClientAccessDetailActivity.this, url, req, new DetailRequestCallback(DataClientAccessDetailActivity.this));
    }


}

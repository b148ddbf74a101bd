/*
 * Shows one gatherer's records under a week or month calendar inside a pull-to-refresh scroll
 * view. onCreate reads the "MAP" extra for the name, id and week flag, builds the views and then
 * refreshes. Loading does not reach the network here: requestRecords passes null straight to the
 * GatherResponseListener held in requestCallback. Both refresh and loadFirstPage go through that
 * path.
 */
package com.seldavan.activity.stat;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.component.calendar.CalendarCardDef;
import com.seldavan.util.component.calendar.CalendarCardDefWeek;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class DataClientAccessGatherActivity extends BaseActivity {
    PullToRefreshScrollView refreshScrollView;
    private ListView listView;
    private View emptyView;
    GatherListAdapter adapter;
    private String gatherName = "";
    private String gatherId = "";
    private Map params;
    private CalendarCardDefWeek weekCalendar;
    private CalendarCardDef monthCalendar;
    private int pageIndex;
    List records = new ArrayList();
    boolean autoLoad = true;
    private boolean isWeek;
    private PostRequestJsonListener requestCallback = new GatherResponseListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_client_access_gather);
        readParams();
        initViews();
        refresh();
    }

    private void initViews() {
        setupTitleOnly("采单人员 - " + gatherName);
        weekCalendar = (CalendarCardDefWeek) findViewById(R.id.id_calendar_class_calendar_week);
        monthCalendar = (CalendarCardDef) findViewById(R.id.id_calendar_class_calendar_viewpager);

        emptyView = findViewById(R.id.id_data_client_add_detail_empty);
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        listView = (ListView) findViewById(R.id.id_data_client_add_listview);
        adapter = new GatherListAdapter(DataClientAccessGatherActivity.this);
        listView.setAdapter(adapter);

        // Only the chosen calendar is made visible; the other keeps whatever visibility its layout
        // gives it.
        if (isWeek)
            weekCalendar.setVisibility(View.VISIBLE);
        else
            monthCalendar.setVisibility(View.VISIBLE);

        // BOTH enables pulling down and pulling up, and GatherRefreshListener receives either
        // gesture.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(new GatherRefreshListener(DataClientAccessGatherActivity.this));
    }

    /**
     * Resets to page 1 and appends one empty map to records before requesting, so records grows by
     * one entry on each call.
     */
    final void loadFirstPage() {
        pageIndex = 1;
        records.add(new HashMap());
        requestRecords();
    }

    final void refresh() {
        requestRecords();
    }

    private void readParams() {
        params = (Map) getIntent().getSerializableExtra("MAP");
        gatherName = (String) params.get("name");
        gatherId = (String) params.get("gatherid");
        // Only the String "true" selects week mode; a Boolean true or any other value selects the
        // month calendar. A missing "MAP" extra fails on the first get.
        if ("true".equals(params.get("isWeek")))
            isWeek = true;
        else
            isWeek = false;
    }

    private void requestRecords() {
        try {
            // A JSONException from the listener is printed and otherwise ignored.
            requestCallback.onSuccess(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void addPlaceholderRows(List list) {
//				添加6行数据
        list.add(new HashMap());
        list.add(new HashMap());
        list.add(new HashMap());
        list.add(new HashMap());
        list.add(new HashMap());
        list.add(new HashMap());
    }
}

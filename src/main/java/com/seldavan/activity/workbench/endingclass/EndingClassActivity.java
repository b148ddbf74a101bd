/*
 * Lists closed classes (the request sets isclose to 1) in a pull-to-refresh list, one page at a
 * time. onCreate builds the views and an adapter over dataList. Every onResume calls reload, which
 * resets currentPage to 1 and goes through loadNextPage to loadPage. loadPage shows the loader and
 * sends the current page number, handing the reply to LoadPageCallback with this activity.
 * currentPage, totalPages and noMoreData are the paging state these steps share.
 */
package com.seldavan.activity.workbench.endingclass;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.EndingClassAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.ConnectLoader;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshListView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EndingClassActivity extends BaseActivity{
    private ListView listView;
    PullToRefreshListView pullListView;
    RelativeLayout noConnectLayout;
    ConnectLoader connectLoader;
    EndingClassAdapter adapter;
    Context context;
    private boolean firstLoad = true;
    /**
     * Starts at 1 so the first loadNextPage passes its page check; a value of 0 makes loadNextPage
     * start LoadEmptyTask.
     */
    public int totalPages = 1;
    boolean isRefreshing = false;
    /**
     * Handed to EndingClassAdapter in initAdapter, which first replaces it with a new list if it
     * is null.
     */
    List dataList = new ArrayList();
    public int currentPage = 1;
    public boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ending_class);
        context = this;
        enableReconnect(new IReconnectListener.Reconnect());
        initViews();
        initAdapter();
    }

    private void initViews() {
        pullListView = (PullToRefreshListView) findViewById(R.id.id_custom_pullToRefresh);
        listView = pullListView.getRefreshableView();
        noConnectLayout = (RelativeLayout) findViewById(R.id.id_no_connect_tip_layout);
        ImageView noConnectImageView = (ImageView) findViewById(R.id.id_no_connect_tip_iv);
        noConnectImageView.setImageResource(R.mipmap.ic_load_empty_no_end_class);
        findViewById(R.id.id_load_timeout_btn).setOnClickListener(new LoadTimeoutClickListener(this));

        setupTitleOnly("已归档签到表");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list always
        // restarts from page 1 when the screen comes back; firstLoad turns false only after that
        // first request has been sent.
        reload();
        firstLoad = false;
        isRefreshing = false;
    }


    /**
     * Builds a new ConnectLoader on every call, shows the loading layout, hides the timeout layout
     * and starts the loader with ConnectRetryListener as its callback.
     */
    public void showLoading() {
        connectLoader = new ConnectLoader(this);
        findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.id_loade_timelayout).setVisibility(View.GONE);
        connectLoader.setCallback(new ConnectRetryListener(this));
        connectLoader.start();
    }

    private void loadPage(String filter){
        showLoading();
        String url = RequestUrl.CALENDAR_CLASS_LIST_OPEN.getFullUrl();
        // Copies App.requestParams into a new map so the added fields never reach the shared
        // params; the same filter fills both date bounds, and page is read before loadNextPage
        // increments currentPage.
        Map paramMap = new HashMap(App.requestParams);
        paramMap.put("filterstartdate", filter);
        paramMap.put("filterenddate", filter);
        paramMap.put("isclose", "1");
        paramMap.put("page", ""+currentPage);

        Log.i("paramMap = :", paramMap.toString());

        boolean needShowLoding = false;
        if (dataList == null || dataList.size() == 0) {
            needShowLoding = true & firstLoad;
        }

        HttpRequest.request(context, url, paramMap, false, new LoadPageCallback(this));
    }
    public void initAdapter() {
        if (dataList == null) dataList = new ArrayList();
        adapter = new EndingClassAdapter(context, dataList);
        adapter.setItemListener(new AdapterItemListener(this));
        // BOTH turns on pulling from the top and from the bottom; both gestures reach
        // RefreshListener.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        PullToRefreshUtil.applyRefreshLabels(pullListView);
        pullListView.setOnRefreshListener(new RefreshListener(this));
        listView.setAdapter(adapter);
    }

    public void reload() {
        currentPage = 1;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadNextPage();
    }

    /**
     * With currentPage 1 and totalPages 1, page 1 is requested and currentPage becomes 2; the next
     * call finds 2 > 1 and only sets noMoreData to true.
     */
    public void loadNextPage() {
        if (currentPage <= totalPages) {
            loadPage("");
            noMoreData = false;
            currentPage++;
        } else {
            noMoreData = true;
        }
        // Checked after either branch, so a total of 0 starts LoadEmptyTask even when a page
        // request was just sent.
        if (totalPages == 0) {
            new LoadEmptyTask(this).execute();
        }
    }


}

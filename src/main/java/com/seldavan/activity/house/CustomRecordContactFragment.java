/*
 * Shows a paged, pull-to-refresh list of contract records, optionally filtered by a status type.
 * Each load posts flag, page, a page size of 10 and the optional type. After issuing a request,
 * loadNextPage advances the page counter, and reload resets it to 1 first. The host must be a
 * CustomRecordActivity, since both the content frame and the adapter's IView are read from it
 * through a cast. The status selector calls updateStatus, which relabels the filter and reloads
 * from the first page.
 */
package com.seldavan.activity.house;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.ContractRecordAdapter;
import com.seldavan.activity.house.callback.StatusCallback;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.connect.ConnectLoader;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({ "deprecation", "unchecked", "rawtypes" })
@Deprecated
public class CustomRecordContactFragment extends Fragment implements StatusCallback {

	@Override
	public void updateStatus(String text, TextView label) {
		//空：已签约，7：已过期，8：未过期
		if(StringUtil.isBlank(text)){
			label.setText("已签约");
		}else if("7".equals(text)){
			label.setText("已过期");
		}else if("8".equals(text)){
			label.setText("未过期");
		}
		this.type = text;
		needReload = false;
		//重头开始排
		reload();
	}
	// The status filter: when blank, no "type" parameter is sent.
	private String type;
	
	public void setType(String type){
		this.type = type;
	}

	PullToRefreshScrollView refreshView;
	ContractRecordAdapter adapter;
	ListView listView;
	View emptyLayout;
	/** 当前分页加载页码数 */
	public int page = 1;
	/** 底层是否正在刷新 */
	public boolean loadingMore = false;
	/** 总容器 */
	public FrameLayout contentFrame;
	ConnectLoader connector;

	/** 判断页面是否第一次加载 */
	boolean firstLoad = true;
	View rootView;
	List dataList = new ArrayList();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_custom_contract, container, false);
		// Throws ClassCastException if the host activity is not a CustomRecordActivity.
		contentFrame = ((CustomRecordActivity) getActivity()).id_custom_record_fragment;
		refreshView = (PullToRefreshScrollView) rootView.findViewById(R.id.id_scrollview);
		listView = (ListView) rootView.findViewById(R.id.id_custom_mylistview);
		emptyLayout = rootView.findViewById(R.id.id_listview_layuotu);
		// 底层超时刷新按钮
		rootView.findViewById(R.id.id_load_timeout_btn).setOnClickListener(new TimeoutRetryClick(this));
		initList();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads from page 1 on every resume, not just the first one.
		reload();
		firstLoad = false;
		needReload = false;
		
	}
	
	boolean needReload = false;
	
	/**
	 * 已重头开始请求数据方式刷新
	 */
	public void reload() {
		// Resets paging and requests the first page; dataList itself is not cleared here.
		page = 1;
		loadNextPage();
		adapter.notifyDataSetChanged();
	}

	public void loadNextPage() {
		loadingMore = false;
		loadData(getActivity());
		page++;
	}

	public void initList() {
		// The adapter holds the same dataList instance, so changes to that list appear after
		// notifyDataSetChanged.
		adapter = new ContractRecordAdapter(getActivity(), dataList);
		listView.setAdapter(adapter);
		adapter.setIView(((CustomRecordActivity) getActivity()).Iview);
		listView.setOnItemClickListener(new ItemClick(this));
		// 设置上下都可以刷新
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		PullToRefreshUtil.applyRefreshLabels(refreshView);
		refreshView.setOnRefreshListener(new RefreshListener(this));
	}

	public void showLoading() {
		
		// A new loader is created on every call. Its callback is set only when the root view
		// exists, but the loader is started either way.
		connector = new ConnectLoader(getActivity());
		if (rootView != null) {
			rootView.findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.id_loade_timelayout).setVisibility(View.GONE);
			connector.setCallback(new LoadCallback(this));
		}
		connector.start();
	}

	/**
	 * 查询一页的数据
	 * 
	 * @param context
	 */
	public void loadData(final Context context) {
		showLoading();
		String url = RequestUrl.CUSTOM_CUSTOM_LIST.getFullUrl();
		Log.i("url = :", url);
		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		// "rp" is the page size, 10 rows per request.
		paramMap.put("flag", "1");
		paramMap.put("page", "" + page);
		paramMap.put("rp", "10");
		Log.i("paramMap = :", paramMap.toString());
		if(!StringUtil.isBlank(type)){
			paramMap.put("type", ""+type);
		}
		
		if(isLoading){
			
		}
		if(dataList!=null&&dataList.size()==0){
			
		}
		HttpRequest.request(context, url, paramMap,false,new ListLoadCallback(this,context));

	}
		public int pageIndex;
		public boolean isLoading;

}

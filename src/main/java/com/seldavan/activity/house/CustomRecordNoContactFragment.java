/*
 * Shows a paged list of customer records in a pull-to-refresh list, optionally narrowed by a
 * status code. Each resume and each status change calls resetAndReload, which sets page to 1 and
 * goes through loadNextPage to requestRecords. That method shows the loading layout, starts a
 * ConnectLoader, and posts a request with flag "2" to the customer list URL. The page counter, the
 * status code and the records list handed to the adapter are shared by all of these methods.
 */
package com.seldavan.activity.house;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.ContractRecordAdapter;
import com.seldavan.activity.house.adapter.StatusCallback;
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

@Deprecated
public class CustomRecordNoContactFragment extends Fragment implements StatusCallback{

	/**
	 * Number of the next page to request; requestRecords reads it and loadNextPage advances it
	 * afterwards.
	 */
	public int page=1;
	public boolean loading=false;
	PullToRefreshScrollView scrollView;
	ListView listView;
	ContractRecordAdapter recordAdapter;
	private View contentLayout;
	/**
	 * True until the first onResume has finished its reload.
	 */
	boolean firstLoad=true;
	List records=new ArrayList();
	View rootView;
	ConnectLoader connection ;
	boolean refreshing=false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.fragment_custom_contract, container, false);
		scrollView=(PullToRefreshScrollView)rootView.findViewById(R.id.id_scrollview);
		listView=(ListView)rootView.findViewById(R.id.id_custom_mylistview);
		contentLayout=rootView.findViewById(R.id.id_listview_layuotu);
		rootView.findViewById(R.id.id_load_timeout_btn).setOnClickListener(new ReloadClickListener(this));
		initList();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		
		resetAndReload();
		firstLoad=false;
		refreshing = false;
	}
	private String statusType ;
	//分页重设
	public void resetAndReload(){
		//分页重设为1；
		page=1;
		loadNextPage();
		recordAdapter.notifyDataSetChanged();
	}
	
	//分页查询
	public void loadNextPage(){
		loading=false;
		requestRecords(getActivity(),"2");
		// The increment comes after the request, so the page just sent is the current value: after
		// a reset page 1 is requested and page becomes 2 for the next call.
		page= page+1;
	}
	public void initList(){
		// 设置listview
		recordAdapter = new ContractRecordAdapter(getActivity(), records);
		// Requires the host activity to be a CustomRecordActivity; any other host fails this cast.
		recordAdapter.setIview(((CustomRecordActivity)getActivity()).Iview);
		listView.setAdapter(recordAdapter);
		listView.setOnItemClickListener(new RecordItemClickListener(this));
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		PullToRefreshUtil.applyRefreshLabels(scrollView);
		scrollView.setOnRefreshListener(new RecordRefreshListener(this));
	}
	
	// 再请求数据列表
	public void startRequest(final ConnectLoader connect){
		rootView.findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.id_loade_timelayout).setVisibility(View.GONE);
		//设置加载监听
		connect.setCallback(new LoadingCallback(this));
		//开始加载
		connect.start();
		
	}
	
	public void requestRecords(final Context context,String flag){
		connection = new ConnectLoader(getActivity());
		//显示加载视图；
		startRequest(connection);
		String url = RequestUrl.CUSTOM_CUSTOM_LIST.getFullUrl();
		Log.i("url = :", url);
		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("flag",flag);
		paramMap.put("page", ""+page);
		// Each request asks for 10 rows, and the type parameter is sent only when a non-blank
		// status code has been set.
		paramMap.put("rp", ""+"10");
		if (!StringUtil.isBlank(statusType)) {
			paramMap.put("type", ""+statusType);
		}
		Log.i("paramMap = :", paramMap.toString());
		
		boolean shouldLoading=true & firstLoad && (records == null || records.size() == 0);
		HttpRequest.request(context, url, paramMap, false, new ListResponseCallback(this,context));
	}

	public void setStatusType(String statusType) {
		this.statusType = statusType;
	}

	
	@Override
	public void setStatusText(String statusType, TextView statusTextview) {
		// A blank code gets its own label, codes 1 to 5 and 9 get fixed labels, and any other code
		// leaves the text view unchanged.
		if (StringUtil.isBlank(statusType)) {
			statusTextview.setText("未签约");
		}else {
			switch (statusType) {
			case "1":
				statusTextview.setText("新客户");
				break;
			case "2":
				statusTextview.setText("已跟进");
				break;
			case "3":
				statusTextview.setText("已到访");
				break;
			case "4":
				statusTextview.setText("已约课");
				break;
			case "5":
				statusTextview.setText("已体验");
				break;
			case "9":
				statusTextview.setText("停止跟进");
				break;
			default:
				break;
			}
		}
		// Storing the code and reloading from page 1 makes every label update also re-query the
		// list filtered by that code.
		this.statusType = statusType;
		refreshing=false;
		resetAndReload();
	}
}

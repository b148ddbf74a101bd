/*
 * Shows a paged, pull-to-refresh list of customers awaiting follow-up, fetched from the server ten
 * rows at a time. onResume and pull-down reset paging and request page 1, while pull-up requests
 * nextPage only while it does not exceed totalpage. Each reply updates totalpage, the total count
 * text in the activity and the count sent to the host, and it either replaces or extends dataList
 * depending on isPullDown. Each request starts a TimeOutManager_2 that switches between the
 * loading, timeout and list views. FinishRefresh waits briefly, then refreshes the adapter and
 * ends the pull animation.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.TodayFollowFragmentAdapter;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshListView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WaitFollowInfoFragment extends Fragment  {
	
	TodayFollowFragmentAdapter adapter;
	PullToRefreshListView id_custom_pullToRefresh;
	ListView pullListView;
	
	
	
	TimeOutManager_2 timeOutManager_2 ;
	boolean ploading = true;
	public int totalpage = 1;//总页数
	List<Map<String,Object>> dataList = new ArrayList<Map<String,Object>>();//客户数据
	public int nextPage = 1;//下一页
	public boolean showToast = false;//是否显示吐司
	/**
	 * True after a pull-up, so the next reply appends rows and the end-of-list toast may show;
	 * onResume and pull-down set it false.
	 */
	private boolean isPullDown = false;
	private View view;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_wait_follow,	container, false);
		id_custom_pullToRefresh = (PullToRefreshListView)view.findViewById(R.id.id_custom_pullToRefresh);
		pullListView = id_custom_pullToRefresh.getRefreshableView();
		view.findViewById(R.id.id_load_timeout_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// nextPage already points past the last page requested, so it is lowered for the
				// retry and restored after; e.g. after page 2 was requested nextPage is 3, and the
				// retry asks for page 2 again.
				nextPage--;
				requestWaitFollowList();
				nextPage++;
			}
		});
		initListView();
		return view;
	}


	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so coming back from the detail screen reloads page 1.
		initPageParam();
		ploading = false;
		this.isPullDown = false;
	}
	

	public void setDataList(List<Map<String, Object>> dataList) {
		this.dataList = dataList;
	}

	/**初始化列表参数*/
	public void initPageParam(){
		totalpage = 1;//默认总页数
		nextPage = 1;//默认下一页数据
		initPullView();
		// Needs the adapter that initListView creates, so this must run after onCreateView.
		adapter.notifyDataSetChanged();
	}
	
	/**初始化上下拉刷新数据加载*/
	public void initPullView(){
		// E.g. with totalpage 3 and nextPage 3, page 3 is requested and nextPage becomes 4; the
		// next pull-up finds 4 > 3 and only sets showToast.
		if (nextPage <= totalpage) {//请求下一页数据
			showToast = false;
			requestWaitFollowList();
			nextPage++;//下一页
		} else if(nextPage > totalpage) {
			showToast = true;
		}
		// With totalpage 0 no request is sent, so nothing else would end the refresh animation;
		// FinishRefresh does it here.
		if(totalpage==0){
			new FinishRefresh().execute();
		}
	}
	
	
	/**初始化列表数据*/
	private void initListView() {
		adapter = new TodayFollowFragmentAdapter(getActivity(), dataList);
		pullListView.setAdapter(adapter);
    	id_custom_pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
		PullToRefreshUtil.applyRefreshLabels(id_custom_pullToRefresh);
		pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				Intent intent = new Intent(getActivity(), CustomRecordDetailActivity.class);
				// Position 0 is taken by the pull-to-refresh header, so data rows start at
				// position 1.
				intent.putExtra("customid", (String) dataList.get(position - 1).get("customid"));
				startActivity(intent);
			}
		});
		id_custom_pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
						initPageParam();
						// The reply arrives after this assignment, so it sees false and replaces
						// the list.
						isPullDown = false;
					}
					public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
						initPullView();
						// Set after the request is sent, but the asynchronous reply sees true and
						// appends the new page.
						isPullDown = true;
						if(nextPage>=totalpage){
							new FinishRefresh().execute();
						}
						// When no pages remain, showToast was just set and isPullDown is true, so
						// this task shows the end-of-list toast.
						new FinishRefresh().execute();
					}
				});
	}
	
	/**初始化调用超时*/
	public void initTimeOut(){
		// A new manager is made for each request.
		timeOutManager_2 = new TimeOutManager_2(getActivity());
		view.findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
		view.findViewById(R.id.id_loade_timelayout).setVisibility(View.GONE);
		timeOutManager_2.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
			public void onTimeOut() {
				view.findViewById(R.id.id_loade_timelayout).setVisibility(View.VISIBLE);
				pullListView.setVisibility(View.GONE);
				view.findViewById(R.id.loading_layout).setVisibility(View.GONE);
			}
			public void onFinished() {
				view.findViewById(R.id.id_loade_timelayout).setVisibility(View.GONE);
				pullListView.setVisibility(View.VISIBLE);
				view.findViewById(R.id.loading_layout).setVisibility(View.GONE);
			}
		});
		timeOutManager_2.startTimer();
	}
	
	
	/**请求未完成跟踪数据列表*/
	private void requestWaitFollowList() {
		initTimeOut();
		// The local copy ties each reply to its own request's timer, even after a later request
		// replaces the field.
		final TimeOutManager_2 timeOutManager = timeOutManager_2;
		String url = RequestUrl.WORKBENCH_LIST_WAIT_FOLLOWBYPAGE.getFullUrl();
		HashMap<String, String> paramsMap = new HashMap<String, String>(App.requestParams);
		paramsMap.putAll(App.requestParams);
		paramsMap.put("page", "" + nextPage);
		paramsMap.put("rp", "" + 10);
		boolean loading = false;
		if(dataList==null||dataList.size()==0){
			loading =true;
		}
		loading = loading & ploading;
		IPostRequest.postJson(getActivity(),url, paramsMap,false,new PostRequestJsonListener() {
			public void onSuccess(JSONObject result) {
				timeOutManager.setFinished(true);
				// The fragment may already be detached when the reply arrives, and the code below
				// needs the activity.
				if (getActivity() == null) {
					return;
				}
				try {
					Map<String, Object> keyMap = new HashMap<String, Object>();
					keyMap.put("customid", "customid");
					keyMap.put("name", "name");
					keyMap.put("status", "status");
					keyMap.put("lastfollowtime", "lastfollowtime");
					keyMap.put("mobileno", "mobileno");
					keyMap.put("studentstr", "studentstr");
					Map<String, String> map = JsonUtils.getStringMap(result, new String[] { "totalpage", "total" });
					TextView textView = (TextView) getActivity().findViewById(R.id.id_waitfollow_textview);
					textView.setText("" + map.get("total"));
					List<Map<String, Object>> tmpDataList = JsonUtils.extractList(result, keyMap);
					Map<String, String> retMap = JsonUtils.getStringMap(result,new String[] { "totalpage" });
					totalpage = Integer.parseInt(retMap.get("totalpage"));
					// A pull-down or resume replaces the rows, and a pull-up appends the new page.
					if(!isPullDown){
						dataList.clear();
					}
					dataList.addAll(tmpDataList);
					// The host activity must implement ICommunicate, or this cast throws.
					ICommunicate iCommunicate = (ICommunicate)getActivity();
					iCommunicate.setOneInteger(dataList.size());
					new FinishRefresh().execute();
				} catch (JSONException e) {
					timeOutManager.setFinished(true);
					e.printStackTrace();
					Log.e("ERROR", e.getMessage());
				}
			}
			public void onError(VolleyError e) {
				// On a network error, dataList is left as it was, and only the timer and the
				// refresh animation are finished.
				timeOutManager.setFinished(true);
				new FinishRefresh().execute();
				e.printStackTrace();
			}
		});
	}
	
	/**
	 * Sleeps 100 ms off the UI thread, then on the UI thread refreshes the adapter and ends the
	 * pull animation.
	 */
	public class FinishRefresh extends AsyncTask<Void, Void, Void> {
		protected Void doInBackground(Void... params) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			adapter.notifyDataSetChanged();
			id_custom_pullToRefresh.onRefreshComplete();
			// showToast is cleared here, so the toast shows once each time the pages run out.
			if (showToast && getActivity() != null&&isPullDown) {
				showToast = false;
				PullToRefreshUtil.showCustomToast(getActivity());
			}
			super.onPostExecute(result);
		}
	}
	
	
	

	
}

/*
 * Shows a paged list of customer follow records fetched from the server: pulling down reloads from
 * page one and pulling up adds the next page. Each request starts a new timeout manager that
 * switches between the loading, timeout and list layouts. The response either replaces or extends
 * dataList, writes the total into a text view of the host activity and reports the row count
 * through ICommunicate. FinishRefresh then redraws the list and closes the refresh indicator.
 * totalpage, nextPage, isPullDown and showToast are shared between the pull handlers,
 * initPullView, the response callback and FinishRefresh.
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

public class FollowInfoFragment extends Fragment {
	
	
	 private View view;
	 PullToRefreshListView  id_custom_pullToRefresh;
	 ListView pullListView;
	 boolean ploading = true;
	 public int totalpage = 1;//总页数
	 List<Map<String, Object>> dataList = new ArrayList<Map<String,Object>>();
     TodayFollowFragmentAdapter adapter;
     public int nextPage=1;//每次请求下一页默认页码
     /**
      * Set by initPullView once nextPage has passed totalpage, and cleared by FinishRefresh when
      * it shows the end-of-list toast.
      */
     public boolean showToast=false;
     TimeOutManager_2 timeOutManager_2;
     /**
      * True only after a pull-up; the response then extends dataList instead of clearing it, and
      * FinishRefresh shows the end toast only in that case.
      */
     private boolean isPullDown =false;
	 @Override                                                                                     
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,                        
	            Bundle savedInstanceState) {                                                       
	   // fragment 布局view
	    
	    view = inflater.inflate(                                                                   
	            R.layout.fragment_follow,                                                          
	            container, false);                                                                 
	   id_custom_pullToRefresh = (PullToRefreshListView) view.findViewById(R.id.id_custom_pullToRefresh);
	   pullListView = id_custom_pullToRefresh.getRefreshableView();
       //点击按钮加载
       view.findViewById(R.id.id_load_timeout_btn).setOnClickListener( new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		// nextPage already points one past the last requested page and is read while the
	    		// request parameters are built, so stepping back and forward asks for that same
	    		// page again, e.g. after page 2 nextPage is 3 and the retry sends page=2.
	    		nextPage--;
	    		requestFollowDataList();
	    		nextPage++;
			}
	    });
        initListView();
  	    ploading = false;
        return view;
	 }                                                                                             
	 
	 @Override
	public void onResume() {
		super.onResume();  
		// Every resume reloads page one, and isPullDown is cleared so that response replaces the
		// list rather than extending it.
		initPageParam();
	    ploading = false;
	    isPullDown = false;
	}
	 
	 public void setDataList(List<Map<String, Object>> dataList) {
		this.dataList = dataList;
	 }
	 
 
	 
	 /**
	  * Resets paging so initPullView asks for page 1: with totalpage and nextPage both 1 the check
	  * passes and nextPage becomes 2. It uses adapter, so it must run after initListView in
	  * onCreateView.
	  */
	 public void initPageParam(){
		 totalpage=1;
		 nextPage = 1;
		 initPullView();
		 adapter.notifyDataSetChanged();
	 }
	public void initPullView(){
		 // Requests only while the next page is within totalpage; with totalpage 3, pull-ups fetch
		 // pages 2 and 3, and the next one finds nextPage 4 and only sets the end flag.
		 if (nextPage <=totalpage) {
			 requestFollowDataList();
			 showToast=false;
			 nextPage++;
		 }else {
			 showToast=true;
		 }
		 // A totalpage of 0 from an earlier response sends no request, so this is what closes the
		 // refresh indicator.
		 if (totalpage==0) {
			 new FinishRefresh().execute();
		 }
	}
	 
	 private void initListView(){
		 adapter = new TodayFollowFragmentAdapter(getActivity(), dataList);
		 pullListView.setAdapter(adapter);
		 id_custom_pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
		 PullToRefreshUtil.applyRefreshLabels(id_custom_pullToRefresh);
		 //listview点击事件
		 pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				 Intent intent = new Intent(getActivity(), CustomRecordDetailActivity.class);
				 // List positions run one ahead of dataList, so position 1 maps to index 0.
				 intent.putExtra("customid", (String) dataList.get(position-1).get("customid"));
				 startActivity(intent);
			 }
		 });
		 id_custom_pullToRefresh
				 .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					 @Override
					 public void onPullDownToRefresh(
							 PullToRefreshBase<ListView> refreshView) {
						 initPageParam();
						 isPullDown = false;
					 }
					 
					 public void onPullUpToRefresh(
							 PullToRefreshBase<ListView> refreshView) {
						 // isPullDown set to true makes the response extend dataList with the new
						 // page and lets FinishRefresh show the end toast.
						 initPullView();
						 isPullDown = true;
						 if(nextPage >= totalpage)
						 {
							 new FinishRefresh().execute();
						 }
						 new FinishRefresh().execute();
					 }
				 });
	 }
	 
	 
	 
	 /**
	  * Each call builds a new timeout manager, shows the loading layout and hides the timeout
	  * layout. On timeout the list and the loading layout are hidden and the timeout layout is
	  * shown; on finish the list is shown again.
	  */
	 public void initTimeOut(){
		 timeOutManager_2=new TimeOutManager_2(getActivity());
		     //超时加载
			 view.findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
	   		 view.findViewById(R.id.id_loade_timelayout).setVisibility(View.GONE);
	   		 timeOutManager_2.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
		     @Override
		     public void onTimeOut() {
			        //超时加载更新
				   view.findViewById(R.id.id_loade_timelayout).setVisibility(View.VISIBLE);
		           pullListView.setVisibility(View.GONE);
		           view.findViewById(R.id.loading_layout).setVisibility(View.GONE);
		     }
			
			 @Override
			 public void onFinished() {
				    view.findViewById(R.id.id_loade_timelayout).setVisibility(View.GONE);
				    pullListView.setVisibility(View.VISIBLE);
				    view.findViewById(R.id.loading_layout).setVisibility(View.GONE);
			 }
			});
		   timeOutManager_2.startTimer();
	 }
	 
	 private void requestFollowDataList(){
		 initTimeOut();
		 // Held locally because the next request replaces timeOutManager_2, so each callback
		 // finishes the manager that belongs to its own request.
		 final TimeOutManager_2 timeOutManager = timeOutManager_2;
		 String url = RequestUrl.WORKBENCH_LIST_FOLLOWBYPAGE.getFullUrl();
		 HashMap<String, String> paramsMap = new HashMap<String, String>(App.requestParams);
		 paramsMap.putAll(App.requestParams);
		 paramsMap.put("page", nextPage+"");
		 paramsMap.put("rp", "10");
		 boolean loading =dataList==null ||dataList.size()==0;
		 loading=loading&ploading;
		 IPostRequest.postJson(getActivity(), url, paramsMap,false, new PostRequestJsonListener() {
			 @Override
			 public void onSuccess(JSONObject result) {
				 // Marked finished before the activity check, so the manager hears that the
				 // request ended even when the fragment is detached.
				 timeOutManager.setFinished(true);
				 if (getActivity() == null) {
					 return;
				 }
				 try {
					 // Each field of a row is stored under the same key name in the row map.
					 Map<String,Object> keyMap = new HashMap<String,Object>();
					 keyMap.put("customid", "customid");
					 keyMap.put("name", "name");
					 keyMap.put("status", "status");
					 keyMap.put("lastfollowtime", "lastfollowtime");		//客户最后一条跟进记录
					 keyMap.put("mobileno", "mobileno");
					 keyMap.put("nextfollowtime", "nextfollowtime");	//客户最后一条预约跟进时间
					 keyMap.put("studentstr", "studentstr");
					 Map<String, String> map = JsonUtils.getStringMap(result, new String[] { "totalpage", "total"});
					 //获取当前页面中的textview
					 TextView textView = (TextView)getActivity().findViewById(R.id.id_follow_textview);
					 //动态更新textview中的数据
					 textView.setText(map.get("total")+"");
					 List<Map<String,Object>> tmpDataList = JsonUtils.extractList(result, keyMap);
					 Map<String, String> retMap = JsonUtils.getStringMap(result, new String[]{"totalpage"});
					 totalpage = Integer.parseInt(retMap.get("totalpage"));
					 // Unless the last request came from a pull-up, the page replaces the list
					 // rather than extending it.
					 if (!isPullDown) {
						 dataList.clear();
					 }
					 dataList.addAll(tmpDataList);
					 // The host activity must implement ICommunicate; it gets the number of rows
					 // now held, e.g. 20 after two pages of 10.
					 ICommunicate iCommunicate = (ICommunicate) getActivity();
					 iCommunicate.setTowInteger(dataList.size());

					 new FinishRefresh().execute();
				 } catch (JSONException e) {
					 timeOutManager.setFinished(true);
					 e.printStackTrace();
					 Log.e("ERROR", e.getMessage());
				 }
			 }
			 
			 @Override
			 public void onError(VolleyError e) {
				 timeOutManager.setFinished(true);
				 new FinishRefresh().execute();
				 e.printStackTrace();
			 }
		});
	 }
	 
	 /**
	  * Waits about 100 ms on a background thread, then on the main thread redraws the list and
	  * closes the refresh indicator. After a pull-up that found no further page, it also shows the
	  * end-of-list toast once.
	  */
	 public class FinishRefresh extends AsyncTask<Void, Void, Void> {
			@Override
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
				if(showToast &&getActivity()!=null&&isPullDown){
					showToast=false;
					PullToRefreshUtil.showCustomToast(getActivity());
				}
				super.onPostExecute(result);
			}
	}
	 
}

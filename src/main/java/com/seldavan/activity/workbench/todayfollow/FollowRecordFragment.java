/*
 * Loads the follow-up records of one customer and shows them in a list. setCustomid must be called
 * before the view is created, because onCreateView sends the request straight away with the
 * current customid, which is empty by default. On success, each record's id, content, operator and
 * create time go into customFollowList, and initListView builds a new adapter on it. onError does
 * nothing, so after a failed request no adapter is set.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.WorkPlatFollowRecordAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowRecordFragment extends Fragment {
	//获取Listview
	MyListView id_fragment_follow_record_listview;
	//保存一个集合
    public List customFollowList;
    String customid = "";
    
    public void setCustomid(String customid) {
		this.customid = customid;
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_follow_record, container,false);
		id_fragment_follow_record_listview = (MyListView) v.findViewById(R.id.id_fragment_follow_record_listview);
		requestFollowListView();
		return v;
	}
	// 发送请求执行initListView
	public void requestFollowListView(){
		String url = RequestUrl.FOLLOW_UP_CUSTOM_LIST_DETAIL.getFullUrl();
		HashMap map = new HashMap();
		// The shared App.requestParams are copied in first, so the customid put next takes
		// precedence over any key of the same name.
		map.putAll(App.requestParams);
		map.put("customid", customid);
		IPostRequest.postJson(getActivity(), url, map,new PostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) {
				String[] keyList = new String[] {"id", "content", "operator", "createtime"};
				try {
					customFollowList = JsonUtils.extractList(result, keyList);
					initListView();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(VolleyError e) {
			}
		});
	}
	
	public void initListView(){
		WorkPlatFollowRecordAdapter adapter = new WorkPlatFollowRecordAdapter(getActivity(), customFollowList);
		id_fragment_follow_record_listview.setAdapter(adapter);
	}
}

/*
 * A dialog that fetches a list of channels from the server and lets the user pick one by name. The
 * constructor builds the dialog and starts the request. When the JSON reply arrives, each entry's
 * "name" field is extracted into list, which backs the ListView and is read again when a row is
 * tapped. The chosen name goes to the registered Dialogcallback and the dialog closes.
 */
package com.seldavan.activity.house;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.BaseDataAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomRecordChannelDailog {
	Dialog dialog;
	Context context;
	Button id_cancel_btn;
	ListView channelList;
	Dialogcallback dialogcallback;
	/**
	 * Rows from the last server reply, each a map holding "name"; set_mListView_adapter fills it,
	 * and the click handler indexes it by the tapped position.
	 */
	List<Map<String, Object>> list;
	
	public CustomRecordChannelDailog(Context context){
		this.context = context;
		dialog = new Dialog(context, R.style.rightdailog);
		dialog.setContentView(R.layout.custom_record_channel_dailog);
		id_cancel_btn = (Button)dialog.findViewById(R.id.id_cancel_btn);
		// Only starts the network request; the list view is filled later, when the reply reaches
		// set_mListView_adapter.
		this.initListView();
		channelList = (ListView)dialog.findViewById(R.id.id_class_channel_listview);
	}
	
	/**
	 * 加载数据到 下拉列表中
	 */
	private void initListView(){
		String url = RequestUrl.CHANNEL_TYPE_LIST.getFullUrl();
		Log.i("url = :", url);

		HashMap<String,String> paramMap = new HashMap<String,String>();
		// Copies the static App.requestParams into a new map, so the filter entry added below
		// stays out of the shared parameters.
		paramMap.putAll(App.requestParams);
		//添加筛选规则
		paramMap.put("filter", "");
		Log.i("url = :", paramMap.toString());

		IPostRequest.postJson(context,url,paramMap,new PostRequestJsonListener() {
					@Override
					public void onSuccess(JSONObject json) {
						set_mListView_adapter(json);
					}
					 
					@Override
					public void onError(VolleyError verror) {
					}
				});
	}
	
	private void set_mListView_adapter(JSONObject json){
		String[] mdataKey = { "name" };
		try {
			System.out.println(json);
			list = JsonUtils.extractList(json, mdataKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		channelList.setAdapter(new BaseDataAdapter(context, list));
		
		channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The position indexes list directly, so the adapter must show the same list in
				// the same order. setDialogCallback must have been called before any tap, because
				// the callback is invoked without a check.
				String name = (String) list.get(position).get("name");
				dialogcallback.dialogdo(name);
				dismiss();
			}
		});
	}
	
	
	public void setDialogCallback(Dialogcallback dialogcallback) {
		this.dialogcallback = dialogcallback;
	}

	public interface Dialogcallback {
		public void dialogdo(String ref);
	}
	
	
	public void show() {
		dialog.show();
	}

	public void hide() {
		dialog.hide();
	}

	public void dismiss() {
		dialog.dismiss();
	}
	
	
}

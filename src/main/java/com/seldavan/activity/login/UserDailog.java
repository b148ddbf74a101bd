/*
 * A dialog that fetches a user list and lets the user pick one entry. Construction inflates the
 * layout, wires cancel to dismiss and immediately posts to B_USER_LIST with an empty filter plus
 * App.requestParams. On success, the name and id fields of the response become rows. Tapping a row
 * fills selectMap, passes it to the callback and dismisses. setDialogCallback must be called
 * before a row is tapped, since the click handler calls the callback directly.
 */
package com.seldavan.activity.login;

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

public class UserDailog {
	Context context;
	Dialog dialog ;
	ListView id_user_dailog_listview;
	Button id_cancel_btn;
	List<Map<String,Object>> list;
	Dialogcallback dialogcallback;
	String contacttype;
	/**
	 * A single map is reused for every selection, so the callback receives the same instance each
	 * time with its keys overwritten.
	 */
	Map<String,String> selectMap = new HashMap<String,String>(); 
	public UserDailog(Context context) {
		this.context = context;
		dialog=new Dialog(context,R.style.rightdailog);
		dialog.setContentView(R.layout.user_dailog);
		id_user_dailog_listview = (ListView) dialog.findViewById(R.id.id_user_dailog_listview);
		id_cancel_btn = (Button) dialog.findViewById(R.id.id_cancel_btn);
		id_cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		initListView();
	}

	private void initListView() {
		final String url = RequestUrl.B_USER_LIST.getFullUrl();
		Log.i("url = :", url);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("filter", "");
		// Added after "filter", so a "filter" key in App.requestParams would replace the empty
		// value.
		paramMap.putAll(App.requestParams);
		Log.i("url = :", paramMap.toString());
		IPostRequest.postJson(context, url, paramMap, new PostRequestJsonListener(){
			@Override
			public void onSuccess(JSONObject jsonObject) {
				set_mListView_adapter( jsonObject);
			}
			@Override
			public void onError(VolleyError error) {

			}
		});
		
	}
	
	private void set_mListView_adapter(JSONObject jsonObject) {
		// JsonUtils.extractList takes these two fields from each row of the response.
		String[] mdataKey = { "name","id"};
		try {
			list = JsonUtils.extractList(jsonObject,mdataKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		id_user_dailog_listview.setAdapter(new BaseDataAdapter(context, list));
		id_user_dailog_listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				String name =  (String)list.get(position).get("name");
				// The row's "id" field is reported under the key "tqid".
				String tqid =  (String)list.get(position).get("id");
				selectMap.put("name", name);
				selectMap.put("tqid", tqid);
				
				dialogcallback.dialogdo(selectMap);
				dismiss();
			}
		});
		
	}

	public void setDialogCallback(Dialogcallback dialogcallback) {
		this.dialogcallback = dialogcallback;
	}
	
	public void show(){
		dialog.show();
	}
	public void hide(){
		 dialog.hide();
	}
	public void dismiss(){
		 dialog.dismiss();
	}
	public interface Dialogcallback {
		public void dialogdo(Map<String, String> userMap);
	}
	
}

/*
 * A dialog that lets the user pick a label from the server's label list or type a new one, and
 * reports the choice as a map with a single "label" key. The constructor wires the confirm and
 * cancel buttons, then requests the labels. When the reply arrives, each row is renamed to a
 * "name" row and shown in the list. Tapping a row or pressing confirm writes into the same
 * selectMap, hands it to the registered Dialogcallback and closes the dialog.
 */
package com.seldavan.activity.house;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.BaseDataAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomRecordLabelDailog {
	
	Dialog dialog;
	Context context;
	
	Button id_cancel_btn;
	Button id_confirm_btn;
	
	ListView id_custom_label_dailog_listview;
	EditText id_custom_label_dailog_editview;
	
	Dialogcallback dialogcallback;
	
	String contacttype;
	
	List<Map<String, Object>> list;
	
	/**
	 * One map is reused for every choice. Each pick overwrites "label" and passes the same object,
	 * so a callback that keeps the map will see later picks.
	 */
	Map<String,String> selectMap = new HashMap<String, String>();
	
	public CustomRecordLabelDailog(Context context){
		this.context = context;
		dialog = new Dialog(context, R.style.rightdailog);
		dialog.setContentView(R.layout.custom_record_label_dailog);
		
		id_custom_label_dailog_listview = (ListView)dialog.findViewById(R.id.id_custom_label_dailog_listview);
		id_custom_label_dailog_editview = (EditText)dialog.findViewById(R.id.id_custom_label_dailog_editview);
		
		id_cancel_btn = (Button)dialog.findViewById(R.id.id_cancel_btn);
		id_confirm_btn = (Button)dialog.findViewById(R.id.id_confirm_btn);
		
		id_confirm_btn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				String label = id_custom_label_dailog_editview.getText().toString();
				// Sends the typed text unchecked; confirm ignores the list entirely.
				selectMap.put("label", label);
				dialogcallback.dialogdo(selectMap);
				dismiss();
			}});
		
		id_cancel_btn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dismiss();
			}});
		
		// Runs after the buttons are wired, so a typed label can be confirmed before the list
		// arrives.
		this.initListView();
	}
	
	/**
	 * 加载数据到 下拉列表中
	 */
	private void initListView(){
		String url = RequestUrl.LABEL_LIST.getFullUrl();
		Log.i("url = :", url);

		HashMap<String,String> paramMap = new HashMap<String,String>();
		paramMap.putAll(App.requestParams);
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
		String[] mdataKey = { "label" };
		try {
			List<Map<String, Object>> labelRows = JsonUtils.extractList(json, mdataKey);
			// A new list is built for each reply, so a null extraction result still gives the
			// adapter an empty list.
			list = new ArrayList<Map<String,Object>>();
			if(labelRows != null){
				for(Map<String, Object> labelRow : labelRows){
					Map<String,Object> map = new HashMap<String, Object>();
					// Copies each label under the key "name", which the row click below reads
					// back; for example, {label=VIP} becomes {name=VIP}.
					map.put("name", labelRow.get("label"));
					list.add(map);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		id_custom_label_dailog_listview.setAdapter(new BaseDataAdapter(context, list));
		
		id_custom_label_dailog_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The position indexes list directly, so the adapter must show this same list in
				// the same order. The callback must already be set, because it is invoked without
				// a check.
				String name = (String) list.get(position).get("name");
				selectMap.put("label", name);
				
				dialogcallback.dialogdo(selectMap);
				dismiss();
			}
		});
	}

	public void setDialogCallback(Dialogcallback dialogcallback) {
		this.dialogcallback = dialogcallback;
	}

	public interface Dialogcallback {
		public void dialogdo(Map<String,String> labelMap);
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

/*
 * Lets the user edit the label list of a record passed in by the caller and save it to the server.
 * onCreate unwraps the record map from the intent, takes its "labels" list as selectList and draws
 * those labels as buttons that remove themselves when tapped. It then wires the controls and
 * requests every known label; these arrive as buttons that add to the selection. Because
 * selectList is the same list object stored in the record map, each add or remove edits the record
 * directly. Saving posts that map and returns it to the caller as the activity result.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.model.SerializableMap;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.component.rollview.MyGridView;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomRecordLabelActivity extends Activity {
	LinearLayout id_custom_record_label_all_layout;
	LinearLayout id_custom_record_label_add_layout;
	
	LinearLayout id_custom_record_label_select_layout;
	
	ImageView id_fragment_add_cancelBtn;
	
	/**
	 * Record map posted to the server on save; its "labels" entry is the same list held in
	 * selectList.
	 */
	Map dataMap;
	/**
	 * Current selection, each entry a map with a "label" key; null when the record has no "labels"
	 * entry.
	 */
	List<Map<String,Object>> selectList;
	SerializableMap serDataMap;
	
	/**
	 * 所有标签的信息
	 */
	List<Map<String,Object>> allLabelList;
	
	EditText id_custom_record_label_add_edit;
	
	Button id_custom_record_label_save_btn;
	
	MyGridView id_choose_label_all_list_grid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_record_label);
		
		id_fragment_add_cancelBtn = (ImageView)findViewById(R.id.id_fragment_add_cancelBtn);
		id_custom_record_label_all_layout = (LinearLayout)findViewById(R.id.id_custom_record_label_all_layout);
		id_custom_record_label_add_layout = (LinearLayout)findViewById(R.id.id_custom_record_label_add_layout);
		id_custom_record_label_select_layout = (LinearLayout)findViewById(R.id.id_custom_record_label_select_layout);
		id_custom_record_label_add_edit = (EditText)findViewById(R.id.id_custom_record_label_add_edit);
		id_custom_record_label_save_btn = (Button)findViewById(R.id.id_custom_record_label_save_btn);
		id_choose_label_all_list_grid = (MyGridView) findViewById(R.id.id_choose_label_all_list_grid);
		
		// The caller must put a SerializableMap under the key dataMap. A missing extra or a
		// different type fails here with an exception.
		serDataMap = (SerializableMap) getIntent().getExtras().get("dataMap");
		dataMap = serDataMap.getData();
		Log.i("tag", dataMap.toString());
		
		// Keeps a reference, not a copy, so every later add or remove changes dataMap's labels
		// too.
		selectList = (List<Map<String,Object>>) dataMap.get("labels");
		addLabelToSelectLyout();
		
		// Handlers are wired before the label request starts; the all-labels buttons only appear
		// once the reply arrives.
		initEvent();	
		iniView();
	}
	
	public void iniView(){
		String url = RequestUrl.LABEL_LIST.getFullUrl();
		Log.i("url = :", url);
		HashMap<String,String> paramMap = new HashMap<String,String>();
		paramMap.putAll(App.requestParams);
		Log.i("paramMap = :", paramMap.toString());
		IPostRequest.postJson(this, url ,paramMap,
				new PostRequestJsonListener() {
					@Override
					public void onSuccess(JSONObject json) {
						String[] mdataKey = {"label"};
						try {
							allLabelList = JsonUtils.extractList(json,mdataKey);
							addLabelToAllLyout();
						} catch (JSONException e) {
							e.printStackTrace();
						}	
					}

					@Override
					public void onError(VolleyError verror) {
					}
				});

	}
	
	/**
	 * 添加已有标签
	 */
	public void addLabelToSelectLyout(){
		if(selectList != null){
			Log.i("addLable", "1111");
			for(Map<String, Object> map : selectList){
				Button btn = new Button(this);
				btn.setText(map.get("label").toString());
				addSelectBtnEvent(btn);
				id_custom_record_label_select_layout.addView(btn);
			}
		}
	}
	
	/**
	 * 为选中的按钮添加点击事件
	 */
	public void addSelectBtnEvent(Button btn){
		btn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				String label = ((Button)v).getText().toString();
				// Removes only the first entry with the button's text. The break also ends the
				// for-each right after the remove, since continuing after a structural change can
				// throw ConcurrentModificationException.
				for(Map<String, Object> map : selectList){
					if(map.get("label").equals(label)){
						selectList.remove(map);
						break;
					}
				}
				id_custom_record_label_select_layout.removeView(v);
			}});
	}
	
	/**
	 * 判断标签是否选中
	 */
	public boolean isContain(String label , List<Map<String,Object>> list){
		// A null list counts as containing nothing. Calling equals on label means entries without
		// a "label" key just compare false, but label itself must not be null.
		if(list != null){
			for(Map<String, Object> map : list){
				if(label.equals(map.get("label"))){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 添加标签
	 */
	public void addLabelToAllLyout(){
		if(allLabelList!= null){
			for(Map<String, Object> map : allLabelList){
				Button btn = new Button(this);
				btn.setText(map.get("label").toString());
				btn.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						String label = ((Button)v).getText().toString();
						Log.i("label", label);
						// Example: with selectList holding {label=A}, tapping A shows the toast
						// and changes nothing, while tapping B adds a B button and a {label=B}
						// entry.
						if(!isContain(label,selectList)){
							Button btn = new Button(getBaseContext());
							btn.setText(label);
							
							addSelectBtnEvent(btn);
							id_custom_record_label_select_layout.addView(btn);
							
							Map<String, Object> select = new HashMap<String, Object> ();
							select.put("label", label);
							selectList.add(select);
						}else{
							Toast.makeText(getApplicationContext(), "已经添加了 ["+label+"] 标签", Toast.LENGTH_SHORT).show();
						}
					}});
				id_custom_record_label_all_layout.addView(btn);
			}
		}
	}
	
	public void initEvent(){
		id_fragment_add_cancelBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Finishes without setResult, so the caller receives RESULT_CANCELED and nothing
				// is posted.
				CustomRecordLabelActivity.this.finish();
			}
		});
		
		/*
		 * 添加新标签
		 */
		id_custom_record_label_add_layout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				String label = id_custom_record_label_add_edit.getText().toString();
				// The trim only decides whether the text is blank; the label is stored as typed,
				// so " A" and "A" count as different labels.
				if(label!=null && !"".equals(label.trim())){
					// Duplicates are skipped silently here, unlike the all-labels buttons, which
					// show a toast.
					if(!isContain(label,selectList)){
						Button btn = new Button(getBaseContext());
						btn.setText(label);
						
						addSelectBtnEvent(btn);
						id_custom_record_label_select_layout.addView(btn);
						
						Map<String, Object> select = new HashMap<String, Object> ();
						select.put("label", label);
						selectList.add(select);
					}
				}
			}
		});
		
		/*
		 * 保存选中的标签
		 */
		id_custom_record_label_save_btn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Log.i("map data", dataMap.toString());
				String url = RequestUrl.CUSTOM_MODI.getFullUrl();
				// The cast requires dataMap to be a HashMap at runtime, otherwise it throws
				// ClassCastException. The posted map already carries the edited labels through the
				// shared selectList.
				IPostRequest.postJson(getBaseContext(), url ,(HashMap)dataMap,new PostRequestJsonListener() {
					@Override
					public void onSuccess(JSONObject json) {
						Intent intent = new Intent();
						// The result goes under the key serDataMap, not dataMap as read in
						// onCreate, together with custom_label set to "1".
						SerializableMap serDataMap = new SerializableMap();
						serDataMap.setData(dataMap);
						Bundle bundle = new Bundle();
						bundle.putSerializable("serDataMap", serDataMap);
						intent.putExtras(bundle);
						intent.putExtra("custom_label", "1");
						setResult(RESULT_OK, intent);
						finish();
					}
					 
					@Override
					public void onError(VolleyError verror) {
					}
				});
			}
		});
		
		
	}

}

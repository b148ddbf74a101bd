/*
 * Loads a list of weekly periods when the screen opens and shows them in a list view through
 * StatCustomDetailAdapter. Each row has two clickable counts. One opens the compare screen with
 * the row's period bounds; the other opens the partition screen with week bounds and a source
 * type. The click handlers read the row from the dataList field by the position stored in the
 * clicked view's tag.
 */
package com.seldavan.activity.stat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.StatCustomDetailAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ContractCustomDetailActivity extends Activity{
	
	// 顶部组件
	ImageView id_fragment_list_cancelBtn;
	TextView id_fragment_list_title_textview;
	
	ListView id_stat_custom_detail_date_listview;
	
	/**
	 * Null until the request succeeds; it is then replaced as a whole and handed to a new adapter.
	 */
	private List<Map<String,Object>> dataList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_deatail);
		
		id_stat_custom_detail_date_listview = (ListView) findViewById(R.id.id_stat_custom_detail_date_listview);
		
		// 初始化顶部组件
		initTopCompent();
		
		requestData();
	}

	/**
	 * Sends only the shared App.requestParams, with no period or week filter.
	 */
	public void requestData() {

		final String url = RequestUrl.STAT_CONTRACT_CUSTOM_WEEK.getFullUrl();
		Log.i("url = :", url);


		final HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.putAll(App.requestParams);
		
		Log.i("paramMap = :", paramMap.toString());
		IPostRequest.postJson(ContractCustomDetailActivity.this, url,paramMap, new PostRequestJsonListener() {
				@Override
				public void onSuccess(JSONObject jsonObject) {
					Map<String, String> paramMap = new HashMap<String, String>();
					paramMap.put("periodstarttime", "periodstarttime");
					paramMap.put("periodendtime", "periodendtime");
					paramMap.put("id", "id");
					paramMap.put("newcount", "newcount");
					paramMap.put("expirecount", "expirecount");
					
					try {
						dataList = JsonUtils.extractList(jsonObject, paramMap);
						// Runs only after dataList is assigned, because the adapter and its click
						// handlers read that field.
						setMList();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError(VolleyError e) {

				}
			});
		}
	
		/**
		 * Builds a new adapter on each call and sets it on the list view, replacing any previous
		 * one.
		 */
		public void setMList() {
			StatCustomDetailAdapter adapter = new StatCustomDetailAdapter(getBaseContext(), dataList) {
	
				@Override
				protected void newContClick(View view) {
					// The adapter must tag each clickable view with its row position as text, or
					// this parse fails.
					final int position = Integer.valueOf(view.getTag().toString());
					String periodstarttime = dataList.get(position).get("periodstarttime").toString();
					String periodendtime = dataList.get(position).get("periodendtime").toString();
					
					// Only the period bounds are passed here.
					Intent intent = new Intent(getBaseContext(), ContractCustomCompareNewCountPartitionActivity.class);
					intent.putExtra("periodstarttime", periodstarttime);
					intent.putExtra("periodendtime", periodendtime);
					
					startActivity(intent);
				}
	
				@Override
				protected void expireCountClick(View view) {
					final int position = Integer.valueOf(view.getTag().toString());
					String periodstarttime = dataList.get(position).get("periodstarttime").toString();
					String periodendtime = dataList.get(position).get("periodendtime").toString();
					
					// The breakdown screen reads the week bounds as starttime/endtime, and sourceType
					// "2" for a row's second count, as its other callers send them.
					Intent intent = new Intent(getBaseContext(), ContractCustomNewCountPartitionActivity.class);
					intent.putExtra("timeType", "周");
					intent.putExtra("sourceType", "2");
					intent.putExtra("starttime", periodstarttime);
					intent.putExtra("endtime", periodendtime);
					
					startActivity(intent);
				}
			};
			
			id_stat_custom_detail_date_listview.setAdapter(adapter);
		}
		
		public void initTopCompent() {
			id_fragment_list_title_textview = (TextView) findViewById(R.id.id_fragment_list_title_textview);
			id_fragment_list_title_textview.setText("签约客户详细数据");
	
			id_fragment_list_cancelBtn = (ImageView) findViewById(R.id.id_fragment_list_cancelBtn);
			id_fragment_list_cancelBtn.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					ContractCustomDetailActivity.this.finish();
	
				}
			});
		}
}

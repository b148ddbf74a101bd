/*
 * Lets the user build a list of student entries for a customer record, then move on to the next
 * step or save them. Each entry is added or edited in CustomStudentActivity through
 * startActivityForResult. onActivityResult rebuilds the entry map from the returned extras into
 * dataList, which the list adapter shares. The "familydata" extra picks the title-bar mode.
 * Without it, the right action opens CustomRecordMsgActivity and this screen finishes with
 * RESULT_OK once that returns OK. With it, the right action merges the session parameters and
 * students into familydata and posts them to CUSTOM_MODI. initEvent runs before
 * changeTopViewClick1/2, since the latter overwrite the right text and listener it sets.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.CustomStudentListAdapter;
import com.seldavan.model.SerializableMap;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CustomRecordStudentListActivity extends BaseActivity{
	private ListView id_custom_student_listview;
	private LinearLayout  id_custom_student_add_layout;
	private TextView id_custom_bottom_tip;
	/**
	 * Backing list shared by reference with mAdapter; each element is a map built by
	 * setStudentIte. It is created lazily in initListview or setStudentIte.
	 */
	private List<Map<String,Object>> dataList ;
	private CustomStudentListAdapter mAdapter;
	/**
	 * Replaced in onCreate by the "intentDataMap" extra when it and its data are non-null;
	 * otherwise it gets an empty HashMap, so getData() is non-null after onCreate.
	 */
	private SerializableMap intentDataMap = new SerializableMap(); 
	private boolean isAddStudent = false;
	
	public String actionFlag;
	public View id_bottom_layout,id_house_student_list_Layout;
	
	public Map<String,Object> familydata;//有孩子的客户 传递过来的数据
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_record_student_list);
	
		enableReconnect(new IReconnectListener(){

			@Override
			public void reconnectListener() {
				
			}

			@Override
			public void connectErrorListener() {
				
			}

			@Override
			public void timeOutListener() {
				
			}

			@Override
			public void succesListner() {
				
			}
		});
		
		//解析序列化的数据
		Bundle bundle = getIntent().getExtras();
		SerializableMap serDataMap =null;
		if(bundle!=null){
			serDataMap=(SerializableMap)bundle.get("intentDataMap");
		}
		if(serDataMap!=null&&serDataMap.getData()!=null){
			intentDataMap = serDataMap;
		} else {
			intentDataMap.setData(new HashMap<>());
		}
		
		id_custom_student_listview = (ListView) findViewById(R.id.id_custom_student_listview);
		id_custom_student_add_layout = (LinearLayout) findViewById(R.id.id_custom_student_add_layout);
		id_custom_bottom_tip = (TextView) findViewById(R.id.id_custom_bottom_tip);
		
		id_bottom_layout=findViewById(R.id.id_bottom_layout);
		
		View.OnClickListener finishonClickListener = new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				CustomRecordStudentListActivity.this.finish();
			}
		};
		id_house_student_list_Layout=findViewById(R.id.id_house_student_list_Layout);
		// A null familydata selects the next/skip flow; a non-null one selects the completion flow
		// that posts to the server, starting with empty right text.
		familydata=(Map<String, Object>) this.getIntent().getSerializableExtra("familydata");
		if(familydata == null){
			initEvent("跳过", finishonClickListener,null);
			changeTopViewClick1();
			
		}else{
			initEvent("", finishonClickListener,null); //初始状态 可点击
			changeTopViewClick2();
			
		}
		
		initListview();
	}

	private void initListview() {
		if (dataList == null) {
			dataList = new ArrayList<Map<String,Object>>();	
		}
		// The adapter holds the same list instance, so later add/remove calls followed by
		// notifyDataSetChanged refresh the rows.
		mAdapter = new  CustomStudentListAdapter(this, dataList);
		id_custom_student_listview.setAdapter(mAdapter);
		
		id_custom_student_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				Intent intent = new Intent(CustomRecordStudentListActivity.this, CustomStudentActivity.class);
				intent.putExtra("studentinfo", (Serializable)dataList.get(position));
				// The position is read back from the result extras so onActivityResult knows which
				// entry to replace.
				intent.putExtra("position", position);
				
				startActivityForResult(intent, REQUSET_STUDENT_MOTIFY);
			}
		});
		
	}

	public void initEvent(String rightText,View.OnClickListener leftonClickListener,View.OnClickListener rightonClickListener){
		// The right text and listener given here are overwritten right after by
		// changeTopViewClick1 or changeTopViewClick2.
		initTopTextTextText("取消","添加学员信息" , rightText,leftonClickListener,rightonClickListener);
		id_custom_student_add_layout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), CustomStudentActivity.class);
				startActivityForResult(intent, REQUSET_STUDENT_ADD);
			}
		});
	}
	
	/**
	 * These codes tell the three child screens apart when their results arrive.
	 */
	private final int REQUSET_STUDENT_ADD=0x01,REQUSET_STUDENT_MOTIFY=0x02,REQUSET_MSG=0x0C;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("Tag===========:", "onActivityResult  requestCode="+requestCode+"\n resultCode="+resultCode);
		// For a non-OK result, only a cancelled add resets the isAddStudent field; other cancelled
		// requests are ignored.
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			case REQUSET_STUDENT_ADD://添加学员信息
				dataList.add(setStudentIte(data));
				mAdapter.notifyDataSetChanged();
				break;
			case REQUSET_STUDENT_MOTIFY://修改学员信息
			    // -1 is the default when no position extra came back, and then nothing is changed.
			    int position = data.getIntExtra("position", -1);
			    if(position!=-1){
			    	// The old entry is removed and the rebuilt one appended, so an edited student
			    	// moves to the end: editing index 0 of [A,B,C] gives [B,C,A'].
			    	dataList.remove(position);
			    	dataList.add(setStudentIte(data));
			    	mAdapter.notifyDataSetChanged();
			    }
				break;
			case REQUSET_MSG://填写报备信息 
				// A completed record step passes RESULT_OK, with an empty intent, back to this
				// screen's caller and closes it.
				setResult(RESULT_OK, new Intent());
				finish();
				break;
			default:
				break;
			}
		} else {
			if(requestCode==REQUSET_STUDENT_ADD){
				isAddStudent = false;
			}
			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Missing string extras become null values in the map, and "id" is always "-1". dataList is
	 * created here if absent, but the map is not added; callers add it.
	 */
	public Map<String, Object> setStudentIte(Intent data) {
		String name = data.getStringExtra("name");
		String nickname = data.getStringExtra("nickname");
		String sex = data.getStringExtra("sex");
		String birthday = data.getStringExtra("birthday");
		String personality = data.getStringExtra("personality");
		List<Map<String, String>> potentialclass = 
				(List<Map<String, String>>)data.getSerializableExtra("potentialclasses");
		String school = data.getStringExtra("school");

		Map<String, Object> stuMap = new HashMap<String, Object>();
		stuMap.put("name", name);
		stuMap.put("nickname", nickname);
		stuMap.put("sex", sex);
		stuMap.put("birthday", birthday);
		stuMap.put("potentialclasses", potentialclass);
		stuMap.put("school", school);
		stuMap.put("personality", personality);
		stuMap.put("id", "-1");
		System.out.println("REQUSET_STUDENT_ADD--------------------->"+stuMap);
		if (dataList == null) {
			dataList = new ArrayList<Map<String,Object>>();			
		}
		return stuMap;
	}
	
	//添加选择按钮  先调用
	public void changeTopViewClick1(){
		// The choice between the two listeners depends on isAddStudent() at call time. Both use
		// REQUSET_MSG, so an OK result from CustomRecordMsgActivity finishes this screen.
		View.OnClickListener hadStudenClick =new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CustomRecordStudentListActivity.this, CustomRecordMsgActivity.class);
				intent.putExtra("students", (Serializable)dataList);
				startActivityForResult(intent, REQUSET_MSG);
			}
		};
		View.OnClickListener noStudentClick =new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CustomRecordStudentListActivity.this, CustomRecordMsgActivity.class);
				startActivityForResult(intent, REQUSET_MSG);
			}
		};
		if(isAddStudent()) {
			super.setTopRightText("下一步");
			super.setRightClickListener(hadStudenClick);
			id_custom_bottom_tip.setVisibility(View.INVISIBLE);
		} else {
			super.setTopRightText("跳过");
			super.setRightClickListener(noStudentClick);
			id_custom_bottom_tip.setVisibility(View.VISIBLE);
		}
	}
//	点击完成
	public void changeTopViewClick2(){
		
		View.OnClickListener hadStudenClick =new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = RequestUrl.CUSTOM_MODI.getFullUrl();
				Map<String,Object> students = new HashMap<String,Object >();
				// familydata is changed in place; keys from App.requestParams overwrite matching
				// keys, and "students" is then set to the live dataList.
				familydata.putAll(App.requestParams);
				students.put("students",dataList);
				familydata.putAll(students);
				familydata.get("salesname").toString();
				
				// On success the screen finishes; on error it stays open with nothing shown.
				IPostRequest.postJson(CustomRecordStudentListActivity.this, url, (HashMap)familydata,  new PostRequestJsonListener(){
					@Override
					public void onSuccess(JSONObject result) {
						finish();
					}
					@Override
					public void onError(VolleyError error) {

					}
				});
				
			}
		};
		
		if(isAddStudent()) {
			super.setRightClickListener(hadStudenClick);
			super.setTopRightText("完成");
		} else {
			// With no students, the right button has no listener and blank text.
			super.setRightClickListener(null);
			super.setTopRightText("");
		}
	}
	
	private boolean isAddStudent() {
		// True only when the list exists and holds at least one entry.
		return dataList!=null&&dataList.size()>0;
	}
	public  void setTopText(String topText){
		topMiddleText.setText(topText);
	}
}

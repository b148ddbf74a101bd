/*
 * Shows the classroom list and lets the user pick a classroom to move a batch of calendar classes
 * into. onCreate reads a permission flag and the calendar-class list passed in the intent, then
 * sets up the views. The list is fetched over HTTP in onResume, and again after a RESULT_OK return
 * for request code 1. Callbacks and listeners receive this activity and reach its package-visible
 * fields and methods, refreshList and batchModifyClassroom, instead of getting data through
 * arguments.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ClassRoomBatchAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassRoomBatchActivity extends BaseActivity{
	ListView classRoomListView;
	private boolean hasManagePermission ;
	String filterState = "no";
	/**
	 * Raw list rendered by refreshList; this class never assigns it, so it must be set before
	 * refreshList runs.
	 */
	List classRooms;
	Button addButton;
	private  List calendarClassIdList ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_room_batch);
		hasManagePermission = UserRightUtil.hasRight( FunctionCodeUtil.right_basedata_manage.getCode() );
		// Each element must be a Map with an "id" entry, since batchModifyClassroom casts and
		// reads it that way.
		calendarClassIdList = (List)getIntent().getSerializableExtra("calendarclassidList");
		initViews();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Reloading here rather than in onCreate refetches the list each time the screen returns
		// to the front.
		loadClassRooms();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				loadClassRooms();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		
		
	}
	private void initViews(){
		if(hasManagePermission){
			setupTitleWithAddButton("课室列表",new ClassRoomBatchPlusClickListener(this));
		}else{
			setupTitleOnly("课室列表");
		}
		classRoomListView =  (ListView)findViewById(R.id.id_class_room_list);
		classRoomListView.setVerticalScrollBarEnabled(false);
		// An empty BitmapDrawable as selector removes the default row highlight.
		classRoomListView.setSelector(new BitmapDrawable());
		addButton = (Button)findViewById(R.id.id_class_room_list_add_btn);

		addButton.setOnClickListener(new ClassRoomBatchAddClickListener(this));
		addButton.setEnabled(false);
		addButton.setBackgroundResource(R.drawable.shape_ok_enable_click_btn);
		addButton.setTextColor(getResources().getColor(R.color.color_999999));
	}
	
	
	private void loadClassRooms(){
		String url = RequestUrl.CLASSROOM_LIST.getFullUrl();
		HashMap params = new HashMap();
		params.putAll(App.requestParams);
		// The filter is sent empty whatever filterState holds; filterState only reaches the
		// adapter.
		params.put("filter", "");
		HttpRequest.request(this, url, params, new ClassRoomListCallback(this));
	}
	
	final void refreshList(){
		// A new adapter is built on each call, so every reload replaces all rows.
		classRoomListView.setAdapter( new ClassRoomBatchAdapter(this, classRooms, filterState) );
		classRoomListView.setOnItemClickListener( new ClassRoomItemClickListener(this) );
	}
	
	final void batchModifyClassroom(String classroomId){
		String url = RequestUrl.CALENDAR_CLASS_UPDATE_CLASSROOM.getFullUrl();
		// The copy lets keys be added here without changing App.requestParams.
		HashMap param= new HashMap(App.requestParams);
		List calendarclassids = new ArrayList();
		// Each incoming map is reduced to one calendarclassid entry; items with ids 7 and 9 become
		// [{calendarclassid=7}, {calendarclassid=9}].
		for(Object item : calendarClassIdList){
			Map m = (Map)item;
			Map calendarMap = new HashMap();
			calendarMap.put("calendarclassid", m.get("id"));
			calendarclassids.add(calendarMap);
		}
		param.put("calendarclassids", calendarclassids);
		param.put("classroomid", classroomId);
		HttpRequest.request(this, url, param, new BatchModifyClassroomCallback(this));
	}
}

/*
 * Lists lessons for which a student's leave can be processed and submits the chosen ones for
 * approval. When the screen is opened from StudentLeaveRecordInfoActivity, the single class passed
 * in the intent is shown without any request. Otherwise the list is fetched for a start date and a
 * callback receives the result. The item and submit listeners receive this activity, and
 * submitApprove builds its request from selectedClasses.
 */
package com.seldavan.activity.workbench.leavedeal;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.ClassInfoAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.component.rollview.ListViewUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Extends Activity directly and builds its own title bar from layout views in initTitleBar.
 */
public class LeaveDealDetailActivity extends Activity {
ListView listView;
   Button completeButton;
   List selectedClasses=new ArrayList();
   ScrollView scrollView;
   String studentId;
   String filterStartDate;
   String fromActivity=new String();
   List classInfos=new ArrayList();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_deal_detail);
		listView=(ListView)findViewById(R.id.id_leave_deal_listview);
		completeButton=(Button)findViewById(R.id.id_leave_deal_complete);
		scrollView=(ScrollView)findViewById(R.id.id_leave_deduct_scrollview);
		studentId=getIntent().getStringExtra("studentid"); 
		// getExtras() must be non-null here, so the intent needs at least one extra.
		fromActivity=getIntent().getExtras().getString("from");
		if("StudentLeaveRecordInfoActivity".equals(fromActivity)){
			// The passed map is changed in place: its id is copied as a string under
			// calendarclassid, the key that submitApprove reads.
			Map item=(Map)getIntent().getExtras().getSerializable("classinfo");
			item.put("calendarclassid", item.get("id").toString());
			classInfos.add(item);
			showClassList();
		}else{
			filterStartDate=getIntent().getStringExtra("filterstartdate");
			System.out.println("selectDate"+filterStartDate+"  studentid "+studentId);
			loadLeaveList();
		}
	    initTitleBar();
	    setupListeners();
		
	}
	
	 

	     
		public void setupListeners(){
			completeButton.setOnClickListener(new LeaveDetailSubmitListener(this));
		} 

	
	
	     /**
	      * Builds one entry for each map in selectedClasses; an empty selection sends an empty
	      * list. classfee is parsed with Integer.valueOf, so it must be an integer string such as
	      * "1250"; a value like "12.5" throws NumberFormatException.
	      */
	     final void  submitApprove(){
	    	String url=RequestUrl.LEAVE_APPROVE.getFullUrl();
	    	Log.i("url = :", url);
	        HashMap paramMap=new HashMap(App.requestParams);
	        List studentClasses=new ArrayList();
	         for (Iterator iterator = selectedClasses.iterator(); iterator.hasNext();) {
				Map item = (Map) iterator.next();
				Map studentClass=new HashMap();
        	   	studentClass.put("studentid", studentId);
        	   	studentClass.put("calendarclassid", item.get("calendarclassid").toString());
        	   	studentClass.put("classfee",Integer.valueOf(item.get("classfee").toString()));
        	   	studentClasses.add(studentClass);
			}
	    	paramMap.put("calendarclassstudents",studentClasses);
	    	  
			HttpRequest.request(this,url, paramMap, new LeaveDetailApproveCallback(this));
	     }
	   public void loadLeaveList(){
		 	String url=RequestUrl.LEAVE_LIST_BY_STUDENT.getFullUrl();
		 	Log.i("url = :", url);
			HashMap paramMap=new HashMap();
			paramMap.put("filterstartdate", filterStartDate);
			paramMap.put("studentid", studentId);
		    // putAll runs after the two puts, so a filterstartdate or studentid entry in
		    // App.requestParams replaces the value set here.
		    paramMap.putAll(App.requestParams);
		    Log.i("paramMap = :", paramMap.toString());
        	HttpRequest.request(this,url, paramMap, new LeaveDetailListCallback(this));
	   }
	   
	   public void showClassList(){
			 ClassInfoAdapter adapter=new ClassInfoAdapter(this,classInfos);
			 listView.setAdapter(adapter);
			listView.setOnItemClickListener(new LeaveDetailItemClickListener(this));
			ListViewUtil.setListViewHeight(listView);
		}
  

    	
 
	   private void initTitleBar(){
			ImageView backButton=(ImageView)findViewById(R.id.id_fragment_add_cancelBtn);
			TextView titleView=(TextView)findViewById(R.id.id_fragment_add_title_textview);
			TextView endView=(TextView)findViewById(R.id.id_fragment_add_end_textview);
			backButton.setOnClickListener(new LeaveDetailBackListener(this));
			titleView.setText("请假处理");
			// INVISIBLE hides the end text but keeps its space in the title bar.
			endView.setVisibility(View.INVISIBLE);
		}
		 

	 
}

/*
 * Shows one student's header details and their leave records, and sends a leave approval for a
 * lesson. onCreate reads the student id, a source code and a default flag, then starts two
 * requests: one for the records and one for the student's details. The callback objects receive
 * this activity along with the responses. bindStudentInfo fills the header from studentInfo and
 * setupListAdapter attaches leaveItems, so those fields must be set before either is called. Each
 * request builds its own local parameter map from App.requestParams and does not use the paramMap
 * field.
 */
package com.seldavan.activity.workbench.leavedeal;

import android.os.Bundle;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.LeaveListAdapter2;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.component.rollview.ScaleListView;
import com.seldavan.util.component.textview.CircleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaveDealActivity extends BaseActivity {
	String studentId;
	ScaleListView listView;
	List leaveItems;
	TextView nameView,selectedCountView,totalLeaveView,monthLeaveView,otherNameView;
	CircleTextView avatarView;//头像
	Map studentInfo;
	/**
	 * Number of chosen lessons, shown in the header as "已经选择:N节".
	 */
	int selectedCount=0;
	Map paramMap;
	private String isDefault;
	
	String source="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_leave);  
		setupTitleOnly("学员请假");
		studentId=getIntent().getStringExtra("studentid");
		source=getIntent().getStringExtra("comesource");
		isDefault=getIntent().getStringExtra("ISDEFAULT");
		paramMap=new HashMap();
		initViews();
		initPlaceholder();
		loadLeaveRecords();
		loadStudentDetail();
		 
		
	}
	private void initViews(){
		avatarView=(CircleTextView)this.findViewById(R.id.id_student_leave_circle);
		nameView=(TextView)this.findViewById(R.id.id_student_leave_name);
		otherNameView=(TextView)this.findViewById(R.id.id_student_leave_name_other);
		totalLeaveView=(TextView)this.findViewById(R.id.id_student_leave_totaltimes);
		monthLeaveView=(TextView)this.findViewById(R.id.id_student_leave_monthtimes);
		selectedCountView=(TextView)this.findViewById(R.id.id_student_leave_choosenum);
		listView=(ScaleListView)this.findViewById(R.id.id_student_leave_listview);  
		 
		
	}
	private void initPlaceholder(){ 
	}
	   /**
	    * Expects studentInfo to hold non-null birthday, leavecount and currleavecount entries,
	    * because each is read with toString(). The avatar shows the first character of the name,
	    * or nothing when the name is blank. The display name adds the nickname in parentheses when
	    * there is one, for example "A(B)".
	    */
	   final void  bindStudentInfo(){
			   String name = (String) studentInfo.get("name");
				String nickName = (String) studentInfo.get("nickname");
				String showName="";
				String otherName="";
				if (name == null || "".equals(name.trim())) {
				avatarView.setText("");
				} else {
				avatarView.setText(studentInfo.get("name").toString().substring(0, 1));
				}
				if (nickName == null|| "".equals(nickName.trim())) {
				showName=name;
				} else {
				showName = name + "(" + nickName + ")";
				}
				nameView.setText(showName); 
				otherName=studentInfo.get("sex")+" "+ DateFormatUtil.getAgeMsg(studentInfo.get("birthday").toString());
				otherNameView.setText(otherName); 
				totalLeaveView.setText("请假总累计"+studentInfo.get("leavecount").toString()+"次");
				monthLeaveView.setText("本月总累计"+studentInfo.get("currleavecount").toString()+"次");
				selectedCountView.setText("已经选择:"+selectedCount+"节");
	}
	final void setupListAdapter(){ 
		// A null list is replaced by an empty one, so the adapter always receives a list.
		if(leaveItems==null){
			leaveItems=new ArrayList();
		}
		LeaveListAdapter2 adapter=new LeaveListAdapter2(this,leaveItems);
		adapter.setIsDefault(isDefault);
		adapter.setCallback(new LeaveAdapterCallback(this));
		 
		listView.setAdapter(adapter);
	}
	/**
	 * Source "1" requests calendar lessons with leavestatus 1, and source "2" requests leave
	 * applied for by the student from today (yyyyMMdd); any other source leaves url as the empty
	 * string. studentid is put after the shared parameters, so it replaces any studentid entry
	 * they contain.
	 */
	final void loadLeaveRecords(){
		HashMap paramMap=new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("studentid", studentId);
		String url="";
		if("1".equals(source)) {
			url=RequestUrl.LEAVE_LIST_CALENDAR_CLASS_FOR_LEAVE.getFullUrl();
			paramMap.put("leavestatus", "1");
		}else if("2".equals(source)){
			url=RequestUrl.LEAVE_LIST_APPLY_LEAVE_BY_STUDENT.getFullUrl();
			paramMap.put("filterstartdate", DateFormatUtil.formatNow("yyyyMMdd"));
		}  
		HttpRequest.request(this, url,paramMap, new StudentLeaveCallback(this));
	}
	private void loadStudentDetail(){
		String url=RequestUrl.STUDENT_LIST_DETAIL.getFullUrl();
		HashMap paramMap=new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("studentid", studentId);
		HttpRequest.request(this, url, paramMap, new StudentDetailCallback(this));
	}
	/**
	 * Sends a one-element calendarclassstudents list for this student and lesson, with an empty
	 * leave reason.
	 */
	final void submitApproval(String calendarId,String classFee){
		List paramBodys=new ArrayList();
		HashMap paramMap=new HashMap();
		paramMap.putAll(App.requestParams);
		Map item=new HashMap();
		item.put("calendarclassid", calendarId);
		item.put("studentid", studentId);
		// classFee is taken in yuan and sent in cents as an int. Example: "12.5" becomes 1250. The
		// value is rounded to the nearest cent.
		item.put("classfee", (int)Math.round(Double.valueOf(classFee)*100));
		item.put("leavereason", "");
		paramBodys.add(item);
		paramMap.put("calendarclassstudents", paramBodys);
		HttpRequest.request(this, RequestUrl.LEAVE_APPROVE.getFullUrl(), paramMap,new LeaveApproveCallback(this));
	}
	
	
}

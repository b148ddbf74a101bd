/*
 * Shows one leave operation for one class session, using two Serializable maps passed as the
 * "classinfo" and "operateinfo" extras. The "operate" code picks the status label, the content
 * line and which action buttons are shown. The visible buttons call approveLeave or cancelLeave.
 * Each posts the shared params, the user id, the student and the session's id and fee, then closes
 * the screen when the response arrives.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class StudentLeaveOperateInfoActivity extends Activity {
	String studentId;
	/**
	 * Session map read for "classname", "date", "periodstarttime", "periodendtime", "id" and
	 * "classfee"; any missing key other than "classfee" throws on toString.
	 */
	Map classInfo;
	/**
	 * Operation map read for "operatetime", "operate", "classfee", "content" and "operatorname".
	 */
	Map operateInfo;
	TextView classNameTextView;
	TextView classroomNameTextView;
	TextView teacherNameTextView;
	TextView dateTimeTextView;
	TextView weekTimeTextView;
	TextView statusTextView;
	TextView contentTextView;
	TextView operatorNameTextView;
	Button cancelButton;
	Button sureButton;
	Button cancelSureButton;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave_operate_info);
        studentId = this.getIntent().getExtras().getString("studentid");
        classInfo = (Map) this.getIntent().getExtras().getSerializable("classinfo");
        operateInfo = (Map) this.getIntent().getExtras().getSerializable("operateinfo");
        initTitleBar();
        initViews();
    }
    
    private void initViews(){
    	classNameTextView = (TextView) this.findViewById(R.id.id_student_leave_record_info_classname);
    	dateTimeTextView = (TextView) this.findViewById(R.id.id_student_leave_record_info_dateweektime);
    	classroomNameTextView = (TextView) this.findViewById(R.id.id_student_leave_record_info_classroomname);
    	teacherNameTextView = (TextView) this.findViewById(R.id.id_student_leave_record_info_teachername);
    	classNameTextView.setText(classInfo.get("classname").toString());
    	String dateNum = classInfo.get("date").toString();
		String dateString = DateFormatUtil.convertDateFormat(dateNum, "yyyyMMdd", "yyyy-MM-dd");
		String dayOfWeekString = DateFormatUtil.getWeekShortName(dateNum, "yyyyMMdd");
    	// Times are stored as HHmm, so "0830" becomes "08:30"; the line then reads date, weekday
    	// and "08:30-09:15".
    	String startString = DateFormatUtil.convertDateFormat(classInfo.get("periodstarttime").toString(), "HHmm" ,"HH:mm");
    	String endString = DateFormatUtil.convertDateFormat(classInfo.get("periodendtime").toString(), "HHmm" ,"HH:mm");
    	dateTimeTextView.setText(dateString+" "+dayOfWeekString+" "+startString+"-"+endString);
    	weekTimeTextView = (TextView) this.findViewById(R.id.id_student_leave_record_dateweektime);
    	statusTextView = (TextView) this.findViewById(R.id.id_student_leave_record_info_status);
    	contentTextView = (TextView) this.findViewById(R.id.id_student_leave_record_info_content);
    	operatorNameTextView = (TextView) this.findViewById(R.id.id_student_leave_record_info_name);
    	String operatetime = operateInfo.get("operatetime").toString();

    	// The 14-digit operation time is reformatted to "MM/dd HH:mm", which is 11 characters
    	// long.
    	String operatetimeformat = DateFormatUtil.convertDateFormat(operatetime, "yyyyMMddHHmmss", "MM/dd HH:mm");
    	String operatetimeday = DateFormatUtil.getWeekShortName(operatetime, "yyyyMMdd");
    	String operate = operateInfo.get("operate").toString();
    	String operateStr = new String();
    	// Only "1" and "2" get a label; "0" and any other code leave the status empty.
    	switch (operate) {
		case "1":
			operateStr = "请假申请";
			break;
		case "2":
			operateStr = "请假确认";
			break;
		case "0":
			break;
		}
    	// Characters 0–4 are the month/day and 6–10 the time, with the weekday placed between
    	// them. A formatted value shorter than 11 characters throws
    	// StringIndexOutOfBoundsException.
    	weekTimeTextView.setText(operatetimeformat.substring(0, 5)+" "+operatetimeday+" "+operatetimeformat.substring(6, 11));
    	statusTextView.setText(operateStr);
    	
    	// For "2" the line shows the expected deduction using this map's "classfee" (printed as
    	// "null" if absent); every other code needs "content".
    	if (operate.equals("2"))
    		contentTextView.setText("预计扣课："+operateInfo.get("classfee"));
    	else 
    	    contentTextView.setText(operateInfo.get("content").toString());
    	
    	operatorNameTextView.setText(operateInfo.get("operatorname").toString());
    	
    	cancelButton = (Button) findViewById(R.id.id_student_leave_record_info_cancle);
    	sureButton = (Button) findViewById(R.id.id_student_leave_record_info_sure);
    	cancelSureButton = (Button) findViewById(R.id.id_student_leave_record_info_cancle_sure);
    	// "3" hides all three buttons, "1" shows cancel and confirm, and "2" shows only
    	// cancel-confirm. Any other code binds no listeners and keeps the layout's own visibility.
    	switch (operate) {
    	case "3":
    		cancelButton.setVisibility(View.GONE);
    		sureButton.setVisibility(View.GONE);
    		cancelSureButton.setVisibility(View.GONE);
    		break;
    	case "1":
    		cancelButton.setOnClickListener(new 
                    OnClickListener() {
						@Override
						public void onClick(View v) {
							cancelLeave();
						}
					}
                    );
    		sureButton.setOnClickListener(new 
                    OnClickListener() {
						@Override
						public void onClick(View v) {
							approveLeave();
						}
					}
                    );
    		
    		cancelButton.setVisibility(View.VISIBLE);
    		sureButton.setVisibility(View.VISIBLE);
    		cancelSureButton.setVisibility(View.GONE);
    		break;
    	case "2":
    		cancelButton.setVisibility(View.GONE);
    		sureButton.setVisibility(View.GONE);
    		cancelSureButton.setVisibility(View.VISIBLE);
    		cancelSureButton.setOnClickListener(new 
                    OnClickListener() {
						@Override
						public void onClick(View v) {
							cancelLeave();
						}
					}
                    );
    		break;
    	}
    }
    
    /**
     * Sends the student, session id and fee nested in a "calendarclassstudents" map, with the
     * current user as "tqid"; how the nested map is encoded depends on HttpRequest.
     */
    final void approveLeave(){
        String url = RequestUrl.LEAVE_APPROVE.getFullUrl();
        HashMap paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        paramMap.put("tqid", App.userId);
        Map calendarClassStudents = new HashMap();
        calendarClassStudents.put("studentid", studentId);
        calendarClassStudents.put("calendarclassid", classInfo.get("id").toString());
        calendarClassStudents.put("classfee", classInfo.get("classfee"));
        paramMap.put("calendarclassstudents", calendarClassStudents);
        HttpRequest.request(this, url, paramMap,new RequestCallBack() {

			@Override
			public void requestAfter(Map<String, Object> responseMap) {
				StudentLeaveOperateInfoActivity.this.finish();
			}
		});
    }
    
    /**
     * Sends the same student, session id and fee as approveLeave, but as flat top-level keys.
     */
    final void cancelLeave(){
    	String url = RequestUrl.LEAVE_CANCEL.getFullUrl();
    	HashMap paramMap = new HashMap();
    	paramMap.putAll(App.requestParams);
    	paramMap.put("tqid", App.userId);
    	paramMap.put("studentid", studentId);
    	paramMap.put("calendarclassid", classInfo.get("id").toString());
    	paramMap.put("classfee", classInfo.get("classfee"));
    	HttpRequest.request(this, url, paramMap,new RequestCallBack() {
    		
    		@Override
    		public void requestAfter(Map<String, Object> responseMap) {
    			StudentLeaveOperateInfoActivity.this.finish(); 
    		}
    	});
    }
    
    public void initTitleBar(){
        ImageView cancelImage = (ImageView) this.findViewById(R.id.id_fragment_add_cancelBtn);
        cancelImage.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
					finish();
					}
				}
                );
        TextView titleTextView = (TextView) this.findViewById(R.id.id_fragment_add_title_textview);
        titleTextView.setText("请假课程详情");
        TextView addTextView = (TextView) this.findViewById(R.id.id_fragment_add_end_textview);
        // GONE hides the end text and frees its space in the title bar.
        addTextView.setVisibility(View.GONE);
    }
    

}

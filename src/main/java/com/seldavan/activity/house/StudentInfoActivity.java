/*
 * Shows one student's details and feedback list using two separate requests, both keyed by the
 * "studentid" intent extra; the feedback request also sends "calendarclassid". loadStudentInfo
 * stores the response's "student" map in studentDetail and fills the header views.
 * loadFeedbackList stores "feedbackstudents" in feedbackList and rebuilds the list adapter. Rows,
 * a float menu and a popup of feedback topics open other screens, and those started for a result
 * reload data in onActivityResult. Deleting a feedback goes through a confirm dialog that
 * remembers the row in deleteIndex, then fetches the list again.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.FeedbackListAdapter;
import com.seldavan.activity.util.ConfirmDialog;
import com.seldavan.activity.daily.contract.ContractNewActivity;
import com.seldavan.activity.daily.leave.StudentLeaveActivity;
import com.seldavan.activity.daily.rowclass.TryRowClassActivity;
import com.seldavan.activity.daily.signature.TodaySignatureClassActivity;
import com.seldavan.activity.house.invite.CreateCodeActivity;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.rollview.ScaleListView;
import com.seldavan.util.component.textview.CircleTextView;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.RequestCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class StudentInfoActivity extends BaseActivity {
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult.
	 * requestUnused (5) is used by the leave row and has no case there, so for it only the
	 * trailing loadStudentInfo runs.
	 */
	private final int requestAddFeedback = 1;
	private final int requestEditStudent = 2;
	private final int requestUnused = 5;
	private final int requestLeaveRecord = 7;
	
	
	ImageView floatImageView;
	RelativeLayout floatMenuLayout;
	private LinearLayout floatMenuOptionSelectLayout;
	
	/**
	 * Null until the first detail response arrives. The handlers that read it return early while
	 * it is null, and fillStudentInfo needs it set.
	 */
	Map studentDetail;
	/**
	 * Raw list of feedback maps. Row positions from the list view index straight into it, both to
	 * open a reply and to find the id to delete.
	 */
	List feedbackList;
	
	ConfirmDialog deleteConfirmDialog ; //删除提示对话
	/**
	 * Kept in a field because the dialog's listener is created only once and must read the index
	 * of the latest request at click time.
	 */
	int deleteIndex; //待删除的反馈位置

	
	/**
	 * Created lazily on the first tap of the add row and reused afterwards, so the four topic
	 * listeners are bound once.
	 */
	PopupWindow feedbackPopup;
	private View feedbackPopupView;
	private LinearLayout feedbackOneLayout;
	private LinearLayout feedbackTwoLayout;
	private LinearLayout feedbackThreeLayout;
	private LinearLayout feedbackFourLayout;

	private LinearLayout signatureLayout; 
	private LinearLayout tryRowLayout; 
	private LinearLayout rowOfStudentLayout;
	private LinearLayout leaveClassLayout;
	private LinearLayout contractLayout;
	
	/**
	 * The four values below come from intent extras and are null when an extra is absent.
	 * fillStudentInfo later replaces studentName with the loaded "name".
	 */
	String studentId;
	String studentName;
	String calendarClassId;
	String className;
	ScaleListView feedbackListView;
	TextView feedbackCountTextView;
	CircleTextView firstNameTextView;
	TextView nameTextView;
	TextView sexTextView;
	TextView birthdayTextView;
	TextView calendarClassNumTextView;
	TextView gradeNumTextView;
	TextView calendarClassTimeNumTextView;
	TextView customNameTextView;
	TextView mobileNoTextView;
	LinearLayout feedbackAddLayout;
	LinearLayout customLayout;
	LinearLayout customMobileNoLayout;
	LinearLayout calendarClassNumLayout;
	LinearLayout gradeNumLayout;
	LinearLayout calendarClassTimeNumLayout;
	LinearLayout qrImageLayout;
	String[] feedbackTopics = new String[]{"课程反馈","日常互动","定期总结","其他"};
	
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views must be found before the two load calls, because their callbacks write into
		// these fields.
		setContentView(R.layout.activity_student_info);
	
		setupTitleWithRightImage("学员信息", R.mipmap.ic_11, null);
		// The edit button starts hidden. Its visibility is then left to UserRightUtil for the
		// given right key.
		topRightImage.setVisibility(View.GONE);
		
		UserRightUtil.setVisibilityByRight(topRightImage, "sys_b_right_parent_list_modify");
		
		feedbackListView = (ScaleListView) findViewById(R.id.id_student_feedback_listview);
		feedbackCountTextView = (TextView) findViewById(R.id.id_student_feedback_count_textview);
		firstNameTextView = (CircleTextView) findViewById(R.id.id_student_firstname_textview);
		nameTextView = (TextView) findViewById(R.id.id_student_name_textview);
		sexTextView = (TextView) findViewById(R.id.id_student_sex_tv);
		birthdayTextView = (TextView)  findViewById(R.id.id_student_birthday_tv);
		calendarClassNumTextView = (TextView) findViewById(R.id.id_student_calendar_class_num_tv);
		gradeNumTextView  = (TextView) findViewById(R.id.id_student_grade_num_tv);
		calendarClassTimeNumTextView  = (TextView) findViewById(R.id.id_student_calendar_class_time_num_tv);
		customNameTextView  = (TextView) findViewById(R.id.id_custom_name_textview);
		mobileNoTextView  = (TextView) findViewById(R.id.id_custom_mobileno_textview);
		feedbackAddLayout = (LinearLayout) findViewById(R.id.id_student_feedback_add_layout);
		customLayout = (LinearLayout) findViewById(R.id.id_student_custom_layout);
		customMobileNoLayout = (LinearLayout) findViewById(R.id.id_custom_mobileno_layout);
		calendarClassNumLayout = (LinearLayout) findViewById(R.id.id_student_calendar_class_num_layout);
		gradeNumLayout = (LinearLayout) findViewById(R.id.id_student_grade_num_layout);
		calendarClassTimeNumLayout = (LinearLayout) findViewById(R.id.id_student_calendar_class_time_num_layout);
		qrImageLayout = (LinearLayout) findViewById(R.id.id_student_qr_image_layout);
		
		// Read before the load calls, since both requests send studentId.
		studentId = this.getIntent().getStringExtra("studentid");
		studentName = this.getIntent().getStringExtra("studentname");
		calendarClassId = this.getIntent().getStringExtra("calendarclassid");
		className = this.getIntent().getStringExtra("classname");
		
		
		System.out.println("===========================calendarclassid"+calendarClassId+"=================classname"+className);
		
		// Each request fills its own part through its callback. If the feedback list arrives
		// before the details, its adapter keeps the name from the intent extra until the list is
		// rebuilt.
		loadStudentInfo();
		loadFeedbackList();


		initFloatMenu(); //初始化浮动菜单
		
		bindClickListeners();
	}
	

    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("Tag===========:", "onActivityResult  requestCode=" + requestCode+ "\n resultCode=" + resultCode);
		// With RESULT_OK, a new feedback or a reply reloads the list and an edit reloads the
		// details. The reply screen (requestLeaveRecord) reloads the list whatever the result.
		if(resultCode == this.RESULT_OK){
			switch (requestCode) {
			case requestAddFeedback:
				loadFeedbackList();
				break;
			case requestEditStudent:
				loadStudentInfo();
				break;
			case requestLeaveRecord:
				loadFeedbackList();
			}
		}else {
			switch (requestCode) {
			case requestLeaveRecord:
				loadFeedbackList(); //重新加载
			}
		}
		
		// Runs for every request code and result, so the details refresh even after a cancel. A
		// successful edit therefore sends two detail requests.
		loadStudentInfo();
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Binds the header rows once from onCreate, after every view field is set. The last four rows
	 * use the studentId extra rather than studentDetail, so they work before the details load.
	 */
	public void bindClickListeners(){
		feedbackAddLayout.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
						showFeedbackPopup();
					}
				}
                );
		topRightImage.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
                        if (studentDetail == null) return; // details not loaded yet
                        Intent intent = new Intent(StudentInfoActivity.this,StudentInfoEditActivity.class);
                        intent.putExtra("customid", (String) studentDetail.get("customid"));
                        intent.putExtra("studentid", (String) studentDetail.get("id"));
                        startActivityForResult(intent, requestEditStudent);
					}
				}
                );
		
		customLayout.setOnClickListener(new 
               OnClickListener() {
					@Override
					public void onClick(View v) {
                        if (studentDetail == null) return; // details not loaded yet
                        Intent intent = new Intent(StudentInfoActivity.this,CustomRecordDetailActivity.class);
                        intent.putExtra("customid", (String) studentDetail.get("customid"));
                        startActivity(intent);
					}
				}
               );
		customMobileNoLayout.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
                        if (studentDetail == null) return; // details not loaded yet
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.CALL");
                        // The tel: URI is built from the loaded "mobileno". String concatenation
                        // turns a null value into the text "null".
                        intent.setData(Uri.parse("tel:" + (String) studentDetail.get("mobileno")));
                        startActivity(intent);
					}
				}
                );
		calendarClassNumLayout.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
                        Intent intent = new Intent(StudentInfoActivity.this,StudentCalendarActivity.class);
                        intent.putExtra("studentid", studentId);
                        startActivity(intent);
					}
				}
                );
		gradeNumLayout.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
                        Intent intent = new Intent(StudentInfoActivity.this,StudentGradeActivity.class);
                        intent.putExtra("studentid", studentId);
                        intent.putExtra("fromwhere", "studentinfo");
                        startActivity(intent);
					}
				}
                );
		calendarClassTimeNumLayout.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
                        Intent intent = new Intent(StudentInfoActivity.this,StudentClasshourInfoActivity.class);
                        intent.putExtra("studentid", studentId);
                        startActivity(intent);
					}
				}
                );
		qrImageLayout.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
                        Intent intent = new Intent(StudentInfoActivity.this,CreateCodeActivity.class);
                        intent.putExtra("studentid", studentId);
                        // Sends whichever name is current: the intent extra, or the loaded name
                        // once the details have arrived.
                        intent.putExtra("studentname", studentName);
                        startActivity(intent);
					}
				}
                );
	}
	
	/**
	 * floatViewOnClick is not defined here, so it comes from BaseActivity or one of its ancestors.
	 * It receives the option layout to act on.
	 */
	public void initFloatMenu() {
		
		floatMenuLayout = (RelativeLayout) findViewById(R.id.id_float_menu_layout);
		floatImageView = (ImageView)findViewById(R.id.id_custom_float_imageview);		
		floatMenuOptionSelectLayout = (LinearLayout)findViewById(R.id.id_float_menu_optionselect_layout);
		floatMenuLayout.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
						floatViewOnClick(floatMenuOptionSelectLayout);
					}
				}
                );
		// Setting any listener makes the image clickable, so taps on it are consumed there and do
		// nothing.
		floatImageView.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}
                ); 
		// Must run after setContentView, because it looks up its rows in the same layout.
		initPermissionLayouts();
	}
	
	
	
	public void loadStudentInfo(){
        // Posts the shared App.requestParams plus studentid to the detail URL; the callback then
        // stores the map and fills the views.
        String url = RequestUrl.STUDENT_LIST_DETAIL.getFullUrl();
        HashMap paramMap = new HashMap();
        // Copying into a fresh map keeps the per-call "studentid" key out of the shared params.
        paramMap.putAll(App.requestParams);
        paramMap.put("studentid", studentId);
        HttpRequest.request(this, url, paramMap,new RequestCallBack() {

            @Override
            public void requestAfter(Map<String, Object> responseMap) {
                studentDetail = (Map) responseMap.get("student");
                fillStudentInfo();
            }
        });
	}
	/**
	 * Writes the loaded name back into studentName, then fills the views only when the name is
	 * non-empty. With a null or empty name every view keeps its earlier text.
	 */
	public void fillStudentInfo(){
		studentName = (String) studentDetail.get("name");

		if(studentName != null && studentName.length() >0){
		// The circle badge shows the first character, so "Anna" gives "A".
		firstNameTextView.setText(studentName.substring(0, 1));

		String studentnickname = (String) studentDetail.get("name");
		// A non-empty nickname is appended in parentheses: name "Anna" with nickname "Annie" shows
		// "Anna( Annie )".
		if(studentDetail.get("nickname") != null && !"".equals(studentDetail.get("nickname")))
		{
			studentnickname =studentnickname + "( "+(String) studentDetail.get("nickname")+" )";
		}
		nameTextView.setText(studentnickname); //学员昵称
		sexTextView.setText((String) studentDetail.get("sex"));
		// Reformats the stored date from the yyyyMMdd pattern to yyyy-MM-dd.
		birthdayTextView.setText(
				DateFormatUtil.convertDateFormat((String) studentDetail.get("birthday"), "yyyyMMdd", "yyyy-MM-dd")
		);
		calendarClassNumTextView.setText((String) studentDetail.get("calendarclasscount"));
		gradeNumTextView.setText((String) studentDetail.get("gradecount"));
		calendarClassTimeNumTextView.setText(StringUtil.formatNumber((String) studentDetail.get("balancecount"))); 
		customNameTextView.setText((String) studentDetail.get("customname"));
		mobileNoTextView.setText((String) studentDetail.get("mobileno"));
		}
	}
	
	public void loadFeedbackList(){
        String url = RequestUrl.FEEDBACK_STUDENT_LIST_DETAIL.getFullUrl();
        HashMap paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        paramMap.put("studentid", studentId);
        // calendarClassId is null when the screen was opened without that extra, and the null
        // value is still put into the map.
        paramMap.put("calendarclassid", calendarClassId);
        HttpRequest.request(this, url, paramMap,new RequestCallBack() {

			@Override
			public void requestAfter(Map<String, Object> responseMap) {
                feedbackList = (List) responseMap.get("feedbackstudents");
                refreshFeedbackList();
			}
		});
	}
	
	/**
	 * Builds a new adapter over feedbackList and the current studentName on each call and binds
	 * both listeners again. Rows open the reply screen under requestLeaveRecord, so the list
	 * reloads on return.
	 */
	public void refreshFeedbackList(){
		// A missing "feedbackstudents" entry becomes an empty list, so the adapter and the
		// position lookups never see null.
		feedbackList = (feedbackList == null) ? new ArrayList() :  feedbackList;
        FeedbackListAdapter adapter = new FeedbackListAdapter(getBaseContext(), feedbackList, studentName);
        adapter.setDeleteListener(new FeedbackListAdapter.DeleteListener() {
			
			@Override
			public void onDelete(int index) {
				showDeleteConfirm(index);
			}
		});
        feedbackListView.setAdapter(adapter);
        feedbackListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position,
					long id) {
				Map feedbackInfo = (Map) feedbackList.get(position);
				Intent intent = new Intent(StudentInfoActivity.this,StudentFeedbackReplyActivity.class);
				intent.putExtra("studentname", studentName);
				intent.putExtra("fromtype", "1");
		        // The cast throws ClassCastException if the response's map type is not
		        // Serializable.
		        intent.putExtra("feedbackInfo", (Serializable) feedbackInfo);
                startActivityForResult(intent,requestLeaveRecord);
			}
		});
	}

	
	/**
	 * Stores the index first, then builds the dialog only once. Later calls reuse it, and its
	 * listener reads deleteIndex when clicked.
	 */
	final void showDeleteConfirm(final int index){
		deleteIndex = index;
		if(deleteConfirmDialog == null){
			deleteConfirmDialog = new ConfirmDialog(this, "确认删除当前反馈信息？");
			deleteConfirmDialog.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					deleteFeedback(deleteIndex);
					// The delete request is sent before the dialog closes; the list refresh comes
					// from deleteFeedback's callback.
					deleteConfirmDialog.cancel();
				}
			});
		}
		deleteConfirmDialog.show();
	}
	
	/**
	 * Looks up the row's "id" before sending, then fetches the whole list again instead of
	 * removing the row locally. The index must therefore still match feedbackList when the request
	 * is built.
	 */
	public void deleteFeedback(int index){
        String url = RequestUrl.FEEDBACK_STUDENT_DEL.getFullUrl();
        Log.i("url = :", url);
        HashMap paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        paramMap.put("id", ((Map) feedbackList.get(index)).get("id"));
        Log.i("paramMap = :", paramMap.toString());
        HttpRequest.request(this, url, paramMap,new RequestCallBack() {

			@Override
			public void requestAfter(Map<String, Object> responseMap) {
				loadFeedbackList();
			}
		});
	}
	
	/**
	 * The first call inflates the popup, shows it below the add row and binds the four topic rows.
	 * Later calls only show it again.
	 */
	public void showFeedbackPopup(){
		if(feedbackPopup == null){
		    feedbackPopupView = LayoutInflater.from(this).inflate(R.layout.popuwindow_student_feedback,null);
		    // The final true makes the popup focusable, so it takes input while it is showing.
		    feedbackPopup = new PopupWindow(feedbackPopupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,true);
		    feedbackPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_f1f1f1)));
		    feedbackPopup.showAsDropDown(feedbackAddLayout, 0, 0);
		    // The rows are found in the inflated view, so these lookups work whether or not the
		    // popup is showing.
		    feedbackOneLayout = (LinearLayout) feedbackPopupView.findViewById(R.id.id_student_feedback_one);
		    feedbackTwoLayout = (LinearLayout) feedbackPopupView.findViewById(R.id.id_student_feedback_two);
		    feedbackThreeLayout = (LinearLayout) feedbackPopupView.findViewById(R.id.id_student_feedback_three);
		    feedbackFourLayout = (LinearLayout) feedbackPopupView.findViewById(R.id.id_student_feedback_four);
		    feedbackOneLayout.setOnClickListener(new 
                    OnClickListener() {
			
						@Override
						public void onClick(View v) {
						startAddFeedback("课程反馈");
						}
					}
                    );
		    feedbackTwoLayout.setOnClickListener(new 
                    OnClickListener() {
						@Override
						public void onClick(View v) {
						startAddFeedback("日常互动");
						}
					}
                    );
		
			feedbackThreeLayout.setOnClickListener(new 
                    OnClickListener() {
					@Override
					public void onClick(View v) {
					startAddFeedback("定期总结");
					}
				}
                    );
			feedbackFourLayout.setOnClickListener(new 
                    OnClickListener() {
					@Override
					public void onClick(View v) {
					startAddFeedback("其他");
					}	
				}
                    );
		}else{
			feedbackPopup.showAsDropDown(feedbackAddLayout, 0, 0);
		}
	}
	
	/**
	 * Started with requestAddFeedback, so a RESULT_OK return reloads the feedback list.
	 */
	public void startAddFeedback(String feedbackTopic){
			Intent intent = new Intent(StudentInfoActivity.this,StudentCoupleBackAddActivity.class);
			intent.putExtra("studentid", studentId);
			// Uses the name from the loaded details once they arrive, else the intent extra.
			intent.putExtra("studentname",studentName);
			//"其他"类型的反馈不带班级信息
			if("其他".equals(feedbackTopic)){
				intent.putExtra("topic", feedbackTopic);
			}else{
				intent.putExtra("topic", feedbackTopic);
				intent.putExtra("calendarclassid", calendarClassId);
				intent.putExtra("classname", className);
			}
			startActivityForResult(intent,requestAddFeedback);
	}
	
	//初始化学员操作权限Layout和设置权限
	private void initPermissionLayouts(){
		
		signatureLayout=(LinearLayout) findViewById(R.id.id_custom_record_detail_signature_layout); 
		tryRowLayout=(LinearLayout) findViewById(R.id.id_custom_record_detail_tryrow_layout); 
		rowOfStudentLayout=(LinearLayout) findViewById(R.id.id_custom_record_detail_rowofstudent_layout);
		leaveClassLayout=(LinearLayout) findViewById(R.id.id_custom_record_detail_leaveclass_layout);
		contractLayout=(LinearLayout) findViewById(R.id.id_custom_record_detail_contract_layout);
		
		// All action rows start hidden; UserRightUtil.applyVisibility then decides each row from
		// its right key.
		signatureLayout.setVisibility(View.GONE);
		tryRowLayout.setVisibility(View.GONE);
		rowOfStudentLayout.setVisibility(View.GONE);
		leaveClassLayout.setVisibility(View.GONE);
		contractLayout.setVisibility(View.GONE);
		
		// Each row is paired with its right key. The list order differs from the field order, with
		// rowOfStudent matched to "arrange" and tryRow to "arrangedemo".
		List list = new ArrayList();
		list.add(new UserRightUtil.ViewHolder(signatureLayout,"sys_b_right_daily_signature"));
		list.add(new UserRightUtil.ViewHolder(rowOfStudentLayout,"sys_b_right_daily_arrange"));
		list.add(new UserRightUtil.ViewHolder(tryRowLayout ,"sys_b_right_daily_arrangedemo"));
		list.add(new UserRightUtil.ViewHolder(leaveClassLayout ,"sys_b_right_daily_leave"));
		list.add(new UserRightUtil.ViewHolder(contractLayout ,"sys_b_right_daily_signcontract"));
		UserRightUtil.applyVisibility(list);
		
		//点名
		signatureLayout.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
	                    Intent intent=new Intent(StudentInfoActivity.this,TodaySignatureClassActivity.class);
	                    // Both extras are null if the screen was opened without them.
	                    intent.putExtra("calendarclassid", calendarClassId);
	                    intent.putExtra("classname", className);
						startActivity(intent);
					}
				}
                );
		//排课
		rowOfStudentLayout.setOnClickListener(new 
               OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(StudentInfoActivity.this,RowOfStudentActivity.class);
						 // This screen gets the class id under the key "classid", not
						 // "calendarclassid".
						 intent.putExtra("classid", calendarClassId);
						startActivity(intent);
					}
				}
               );
		//试排
		tryRowLayout.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(StudentInfoActivity.this,TryRowClassActivity.class);
						intent.putExtra("studentid",studentId);
						startActivity(intent);
					}
				}
                );
		//签订合同
		contractLayout.setOnClickListener(new 
               OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(StudentInfoActivity.this,ContractNewActivity.class);
						intent.putExtra("studentid",studentId);
						startActivity(intent);
					}
				}
               );

		//请假
		leaveClassLayout.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(StudentInfoActivity.this,StudentLeaveActivity.class);
						intent.putExtra("studentid",studentId);
						// Requests fresh details before the leave screen opens. onActivityResult
						// reloads the details again on return, so each leave visit sends two
						// detail requests.
						loadStudentInfo();
						startActivityForResult(intent,requestUnused);
					}
				}
                );

	}
}

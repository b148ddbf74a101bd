/*
 * Shows the sign-in sheet for one scheduled class: a header card with grade, class, classroom,
 * time range and a computed not-started, in-class or ended status, plus three tabs for contract
 * students, trial students and teachers with their counts. onCreate reads the permission flag, the
 * colors and the calendarclassid and today extras, builds the views and may preselect the trial
 * tab from an action extra. Each onResume re-requests the class data through ClassListCallback,
 * and updateClassInfo renders the header from classInfo and the list fields. selectTab stores the
 * chosen tab in currentTab, and refreshListVisibility makes the lists and indicators match it.
 */
package com.seldavan.activity.daily.signature;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.http.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodaySignatureClass_1Activity extends com.seldavan.BaseActivity{
	
	private ListView studentListView;//学生列表
	private ListView teacherListView;//老师列表
	private TopCountText studentAdapter;//学生适配器
	
	LoadingMore teacherAdapter;//老师适配器
	
	List contractStudents;
	List contractStudentList;//上课学生列表
	List tryStudentList;//体验学生列表
	List teacherList;//老师列表

	Map classInfo;//班级信息
	String calendarClassId;//日程班ID
	private String today;//当前日期
	/**
	 * Set once in onCreate from the sign-student right. When true, gotoStudentInfoClick opens any
	 * student's details without checking the row's own type or permissions.
	 */
	boolean canSign;//是否能签到
	Map studentInfo;
	
	private int colorSigned;	//未开始状态的字体颜色
	private int colorActive;	//选中选项卡及上课中状态的字体颜色
	private int colorGray;		//已结束状态的字体颜色
	private int colorDark;		//未选中选项卡的字体颜色
	
	private View layoutContractStudent;//上课学生选项卡按钮
	private View layoutTryStudent;//体验学生选项卡按钮
	private View layoutTeach;//老师选项卡按钮
	private View viewOne;//选项卡底部对应的视图
	private View viewTwo;//选项卡底部对应的视图
	private View viewThree;//选项卡底部对应的视图
	
	private TextView tipContractStudent;
	private TextView tipTryStudent;
	private TextView tipTeach;
	private TextView tvContractStudent;//上课学生选项卡
	private TextView tvTryStudent;//体验学生选项卡
	private TextView tvTeach;//老师选项卡
	private TextView tvClassStatus;//班级状态
	
	private TextView tvGrade;//年级
	private TextView tvPeriodTime;//上课时间
	private TextView tvCalendarClass;//班级
	private TextView tvClassroom;//教室
	
	TextView tvStudentCount;//学生数,上课学生数
	TextView tvTeachCount;//老师数
	TextView tvNoSignatureCount;//未签到人数
	TextView tvHadSignatureCount;//已签到人数
	TextView tvLeaveCount;//请假人数
	
	private final String statusNotStarted="未开始";
	private final String statusInClass="上课中";
	private final String statusEnded="已结束";
	
	//切换Tab
	private final int tabContract=1101;
	/**
	 * Together with tabContract, these stay final with constant initializers so
	 * refreshListVisibility can use them as switch case labels. Computed values would no longer
	 * compile there.
	 */
	private final int tabTry=1102;
	private final int tabTeach=1103;
	
	/**
	 * Starts on the contract tab. Only selectTab changes it, and refreshListVisibility reads it to
	 * pick the list and the indicator.
	 */
	int currentTab=tabContract;
	/**
	 * Sent unchanged as the remind parameter of every remindStudent request. remindTeacher does
	 * not send it.
	 */
	String remindFlag="1";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_today_signature_class_1);
		canSign=com.seldavan.util.common.UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_sign_student.getCode());
		colorSigned=getResources().getColor(R.color.color_73c45a);//绿色
		colorActive=getResources().getColor(R.color.color_f09125);//橙色
		colorGray=getResources().getColor(R.color.color_666666);//灰色
		colorDark=getResources().getColor(R.color.color_333333);//深灰色

		// calendarClassId goes into every request. today must be a yyyyMMdd string, or
		// updateClassStatus leaves the status text unchanged.
		calendarClassId=getIntent().getStringExtra("calendarclassid");
		today=getIntent().getStringExtra("today");
		initViews();
		bindClickListeners();
		handleIntentAction();
	}

	@Override
	public void onResume(){
		super.onResume();
		// Loading here rather than in onCreate refreshes the sheet each time the activity returns
		// to the foreground, including after coming back from CustomStudentInfoActivity.
		loadClassList();//获取班级信息
	}

	private void initViews() {
		setupTitleOnly("课程签到表");

		// Both adapters start with null data. refreshListVisibility later fills the student
		// adapter from the list of the current tab.
		studentAdapter=new TopCountText(this, null, new NetworkChecker(this));
		teacherAdapter=new LoadingMore(this, null, new LoadTimeLayout(this));

		layoutContractStudent=findViewById(R.id.id_signatrue_contract_student_layout);
		layoutTryStudent=findViewById(R.id.id_signatrue_try_student_layout);
		layoutTeach=findViewById(R.id.id_signatrue_teach_layout);
		viewOne=findViewById(R.id.id_one_view);
		viewTwo=findViewById(R.id.id_two_view);
		viewThree=findViewById(R.id.id_three_view);

		tipContractStudent=(TextView)findViewById(R.id.id_signatrue_contract_student_tip_tv);
		tvContractStudent=(TextView)findViewById(R.id.id_signatrue_contract_student_tv);
		tipTryStudent=(TextView)findViewById(R.id.id_signatrue_try_student_tip_tv);
		tvTryStudent=(TextView)findViewById(R.id.id_signatrue_try_student_tv);
		tipTeach=(TextView)findViewById(R.id.id_signatrue_teach_tip_tv);
		tvTeach=(TextView)findViewById(R.id.id_signatrue_teach_tv);

		tvClassStatus = (TextView) findViewById(R.id.id_class_status_tv);

		tvPeriodTime = (TextView) findViewById(R.id.id_signature_periodtime_textview);
		tvGrade = (TextView) findViewById(R.id.id_signature_grade_textview);
		tvCalendarClass = (TextView) findViewById(R.id.id_signature_calendarclass_textview);
		tvClassroom = (TextView) findViewById(R.id.id_signature_classroom_textview);

		tvStudentCount = (TextView) findViewById(R.id.id_student_count_tv);
		tvTeachCount = (TextView) findViewById(R.id.id_teach_count_tv);
		tvNoSignatureCount = (TextView) findViewById(R.id.id_today_no_signatrue_count_tv);
		tvHadSignatureCount = (TextView) findViewById(R.id.id_today_had_signatrue_count_tv);
		tvLeaveCount = (TextView) findViewById(R.id.id_today_leave_count_tv);

		studentListView = (ListView) findViewById(R.id.id_today_signatrue_student_listview);
		teacherListView = (ListView) findViewById(R.id.id_today_signatrue_teach_listview);

		LinearLayout classInfoCard = (LinearLayout) findViewById(R.id.id_class_info_card);
		classInfoCard.setOnClickListener(new ClassInfoClickListener(this));

		// An empty BitmapDrawable has no bitmap to draw, so rows show no press or selection
		// highlight.
		studentListView.setSelector(new BitmapDrawable());
		studentListView.setAdapter(studentAdapter);
		teacherListView.setAdapter(teacherAdapter);

		com.seldavan.util.component.font.FontHelper.applyFont(tvPeriodTime, tvGrade, tvClassStatus);
	}

	/**
	 * The confirm and cancel listeners both receive the same student type and ID, so either choice
	 * can act on that student.
	 */
	final void showResendNoticeDialog(final String studentType, final String studentId) {
		new com.seldavan.util.component.dailog.DeleteTipDialog(this, "是否重新发送签到通知给家长，确认后立即发送",
				new ResendConfirmListener(TodaySignatureClass_1Activity.this, studentType, studentId),
				new ResendCancelListener(TodaySignatureClass_1Activity.this, studentType, studentId)).showDialog();
	}

	private void bindClickListeners() {
		// One listener instance serves all three tab layouts, so any per-tab behavior has to come
		// from the clicked view passed to it.
		TabClickListener tabClickListener = new TabClickListener(TodaySignatureClass_1Activity.this);
		layoutContractStudent.setOnClickListener(tabClickListener);
		layoutTryStudent.setOnClickListener(tabClickListener);
		layoutTeach.setOnClickListener(tabClickListener);
	}

	/**
	 * 点击后到达学员资料界面
	 * @param view
	 */
	public void gotoStudentInfoClick(View view){
		Intent intent=new Intent();
		// The row's tag must be a Map. String.valueOf lets both Integer 1 and String "1" match,
		// and a missing studenttype becomes "null", which takes the trial branch. permissions is
		// cast, so it must be a String or absent.
		Map map=(Map) view.getTag();
		String studenttype=String.valueOf(map.get("studenttype"));
		String permissions=(String) map.get("permissions");
		// Users with the sign right skip the per-student checks. The class name is read from
		// studentInfo, which must already be set at this point.
		if(canSign){
			intent.putExtra("studentid",(String) map.get("studentid"));
			intent.putExtra("classname", (String) studentInfo.get("classname"));//班级名称
			intent.putExtra("calendarclassid", calendarClassId);//日程班Id
			intent.setClass(view.getContext(), CustomStudentInfoActivity.class);
			startActivity(intent);
			return;
		}
		// Without the sign right, only a formal student (studenttype "1") whose row has
		// permissions "1" is opened. Formal rows without that permission, and every trial row, get
		// the same no-permission toast.
		if("1".equals(studenttype)){//正式
			if("1".equals(permissions)){//有权限
				intent.putExtra("studentid",(String) map.get("studentid"));
				intent.putExtra("classname", (String) studentInfo.get("classname"));//班级名
				intent.putExtra("calendarclassid", calendarClassId);//日程班Id
				intent.setClass(view.getContext(), CustomStudentInfoActivity.class);
				startActivity(intent);
			}else{//无权限
				showToast("您无权限对该学员进行操作!");
			}
		}else{//体验
			showToast("您无权限对该学员进行操作!");
		}
	}

	/**
	 * 获取班级相关信息
	 */
	final void loadClassList(){
		// App.requestParams is copied into a new map first, so adding calendarclassid does not
		// change the shared map.
		String url= RequestUrl.CALENDAR_CLASS_LIST_STAFF.getFullUrl();
		HashMap params=new HashMap<>();
		params.putAll(App.requestParams);
		params.put("calendarclassid", calendarClassId);
		HttpRequest.request(TodaySignatureClass_1Activity.this,url,params,new ClassListCallback(TodaySignatureClass_1Activity.this));
	}

	private void handleIntentAction() {
		String action = getIntent().getStringExtra("action");//判断是否带有跳转过来的动作
		// Only the actions "nosign" and "sign" switch to the trial-student tab. Any other or
		// missing action keeps the default contract tab.
		if(!StringUtil.isBlank(action)&&("nosign".equals(action)||"sign".equals(action))){//根据动作赋值tab
			selectTab(R.id.id_signatrue_try_student_layout);
		}
	}

	/**
	 * 发送上课提醒给学生
	 * @param remindUrl
	 * @param studentid
	 */
	final void remindStudent(String remindUrl,String studentid){
		// The common parameters are copied into a new map, so the per-call keys do not change
		// App.requestParams.
		HashMap params=new HashMap<>(App.requestParams);
		params.put("calendarclassid", calendarClassId);//日程班ID
		params.put("studentid", studentid);//学生ID
		params.put("remind", remindFlag);
		HttpRequest.request(TodaySignatureClass_1Activity.this,remindUrl,params,new RemindStudentCallback(TodaySignatureClass_1Activity.this));
	}
	
	/**
	 * 发送上课提醒给老师
	 * @param remindUrl
	 * @param teacherid
	 */
	final void remindTeacher(String remindUrl,String teacherid){
		// Builds the same parameters as remindStudent, but with teacherid in place of studentid
		// and without the remind flag.
		HashMap params=new HashMap<>();
		params.putAll(App.requestParams);
		params.put("calendarclassid", calendarClassId);//日程班ID
		params.put("teacherid", teacherid);
		HttpRequest.request(TodaySignatureClass_1Activity.this,remindUrl,params,new RemindTeacherCallback(TodaySignatureClass_1Activity.this));
	}

	/**
	 * update 更新
	 * update class information 更新 班级信息
	 */
	public  void updateClassInfo() {
		// classInfo must already be set. The casts expect CharSequence values such as String.
		tvGrade.setText((CharSequence) classInfo.get("gradename"));//年级
		tvCalendarClass.setText((CharSequence) classInfo.get("classname"));//,班级
		tvClassroom.setText((CharSequence) classInfo.get("classroomname"));


		String date=(String) classInfo.get("date");
		String startTime=(String) classInfo.get("periodstarttime");
		String endTime=(String) classInfo.get("periodendtime");

		// Both times must be HHmm strings, so a start of "0830" and an end of "1000" show
		// "08:30-10:00". A null or one-character time throws here, outside the try block of
		// updateClassStatus.
		String timeRange=formatTime((String) classInfo.get("periodstarttime"))+"-"+formatTime((String) classInfo.get("periodendtime"));
		tvPeriodTime.setText(timeRange);

		// A list that is still null leaves its tab count at the previous value.
		if(teacherList!=null) tvTeach.setText(teacherList.size()+"");
		if(contractStudentList!=null) tvContractStudent.setText(contractStudentList.size()+"");
		if(tryStudentList!=null) tvTryStudent.setText(tryStudentList.size()+"");

		// The status is computed from the today extra, not from the date field of classInfo.
		updateClassStatus(tvClassStatus,today, startTime, endTime);
	}
	
	/**
	 * 根据时间判断班级状态
	 * 显示上课状态，包含有3种 未开始 上课中 已结束
	 * @param tvClassStatus
	 * @param today
	 * @param startTime
	 * @param endTime
	 */
	private void updateClassStatus(TextView tvClassStatus,String today,String startTime,String endTime){
		try {
			// today is split as yyyyMMdd, and one is taken off the month because Calendar months
			// start at 0. Any parse or substring failure, including a null argument, is swallowed
			// by the empty catch and leaves the previous status text.
			int y=Integer.parseInt(today.substring(0, 4));
			int m=Integer.parseInt(today.substring(4, 6))-1;
			int d=Integer.parseInt(today.substring(6, 8));
			// Times are split as HHmm: a start of "0830" gives hs 8 and s 30, and an end of "1000"
			// gives he 10 and e 0.
			int hs=Integer.parseInt(startTime.substring(0,2));
			int s=Integer.parseInt(startTime.substring(2,4));
			int he=Integer.parseInt(endTime.substring(0,2));
			int e=Integer.parseInt(endTime.substring(2,4));
			
			Calendar calendar=Calendar.getInstance();
			Date classEnd ;
			Date now ;
			
			// The formatter only serves the debug prints to standard output. The comparisons use
			// the Date millisecond values.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy年 MM月 dd日 EEEE HH时 mm分 ss秒");
			calendar.set(y, m, d, hs, s, 0);//上课日期及时间
			System.out.println("开始时间 "+sdf.format(calendar.getTime()));

			Date classStart = calendar.getTime();//上课开始时间
			
			// The same calendar is reused. The start time must be read into classStart before this
			// set() overwrites it.
			calendar.set(y, m, d, he, e, 0);//下课日期及时间
			classEnd= calendar.getTime();//上课结束时间
			System.out.println("结束时间 "+sdf.format(calendar.getTime()));
			
			Calendar nowCalendar=Calendar.getInstance();//现在的时间
			
			now=nowCalendar.getTime();
			System.out.println(" 现在时间 "+sdf.format(now));
			
			// The three states are set by comparing the current time with the start time (classStart)
			// and end time (classEnd). A class that starts exactly now, or ends exactly now, counts
			// as in class, because the boundaries use >= and <=.
			if((now.getTime()-classStart.getTime())<0){//未开始
				System.out.println("未开始");
				tvClassStatus.setText(statusNotStarted);
				tvClassStatus.setTextColor(colorSigned);//改标题颜色
			}
			
			// The first check sits outside this else-if chain, but for a class whose end is not
			// before its start, only one status is set. For a class from 08:30 to 10:00, 08:29
			// shows not started in green, 09:00 shows in class in orange, and 10:01 shows ended in
			// gray.
			if((now.getTime()-classStart.getTime())>=0&&(now.getTime()-classEnd.getTime())<=0){//上课中
				System.out.println("上课中");
				tvClassStatus.setText(statusInClass);
				tvClassStatus.setTextColor(colorActive);
			}else if((now.getTime()-classEnd.getTime())>0){//已结束
				tvClassStatus.setText(statusEnded);
				tvClassStatus.setTextColor(colorGray);
				System.out.println("已结束");
			}
			
		} catch (Exception e) {
		}
	}
	
	
	
	private String formatTime(String time){
		// Inserts a colon after the first two characters, so "0830" becomes "08:30". Input shorter
		// than two characters throws StringIndexOutOfBoundsException.
		return time.substring(0, 2)+":"+time.substring(2);
	}
	
	/**
	 * 选择选项卡
	 * @param id
	 */
	void selectTab(int id) {
		// All three titles are reset to dark first, so only the selected one ends up orange. Each
		// case sets the color of all three numbers. An id that matches no case leaves every title
		// dark, keeps currentTab and still refreshes the lists.
		tipContractStudent.setTextColor(colorDark);
		tipTryStudent.setTextColor(colorDark);
		tipTeach.setTextColor(colorDark);
		
		switch (id) {
		case R.id.id_signatrue_contract_student_layout://上课学生,涉及到 标题,数字
			tvContractStudent.setTextColor(colorActive);//数字为橙色
			tipContractStudent.setTextColor(colorActive);//标题为橙色
			
			tvTryStudent.setTextColor(colorDark);
			tvTeach.setTextColor(colorDark);
			
			currentTab=tabContract;
			break;
		case R.id.id_signatrue_try_student_layout: //体验学生,涉及到 标题,数字
			tvContractStudent.setTextColor(colorDark);
			
			tipTryStudent.setTextColor(colorActive);
			tvTryStudent.setTextColor(colorActive);
			
			tvTeach.setTextColor(colorDark);
			
			currentTab=tabTry;
			break;
		case R.id.id_signatrue_teach_layout: //老师,涉及到 标题,数字
			tvContractStudent.setTextColor(colorDark);
			tvTryStudent.setTextColor(colorDark);
			
			tvTeach.setTextColor(colorActive);
			tipTeach.setTextColor(colorActive);
			
			currentTab=tabTeach;
			break;
		}
		// Runs last, so the lists follow the currentTab value that was just assigned.
		refreshListVisibility();
	}
	
	/**
	 * 刷新列表可见性
	 */
	void refreshListVisibility(){
		// The student list is visible by default and is hidden only for the teacher tab. Both
		// student tabs share one adapter and only swap its data.
		studentListView.setVisibility(View.VISIBLE);//上课学生 与体验学生 学生列表可见性
		teacherListView.setVisibility(View.GONE);//老师列表不可见
		
		switch (currentTab) {
		case tabContract:
			studentAdapter.setData(contractStudentList);
			
			// The indicators use INVISIBLE rather than GONE, so each keeps its layout space and
			// the tab row does not shift.
			viewOne.setVisibility(View.VISIBLE);
			viewTwo.setVisibility(View.INVISIBLE);
			viewThree.setVisibility(View.INVISIBLE);
			
			break;
		case  tabTry:
			studentAdapter.setData(tryStudentList);
			
			viewOne.setVisibility(View.INVISIBLE);
			viewTwo.setVisibility(View.VISIBLE);
			viewThree.setVisibility(View.INVISIBLE);
			
			break;
		// The teacher tab gives no new data to teacherAdapter here. It only switches which list is
		// visible.
		case tabTeach:
			viewOne.setVisibility(View.INVISIBLE);
			viewTwo.setVisibility(View.INVISIBLE);
			viewThree.setVisibility(View.VISIBLE);
			
			studentListView.setVisibility(View.GONE);
			teacherListView.setVisibility(View.VISIBLE);
			
			break;
		}
		
	}
}

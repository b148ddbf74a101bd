/*
 * Shows the sign-in sheet of one calendar class, named by the calendarclassid extra, and lets
 * staff sign, unsign, record leave for and adjust the fee of its students. onResume calls
 * loadSignDetail, whose SignDetailCallback hands the reply to bindDetail; that fills the header
 * and rebinds the student list for whichever tab is visible. A student action goes through
 * handleStudentClick to showSignDialog, which creates leaveDialog and then requests the leave
 * rules that bindLeaveInfo applies to it. The dialog's confirm comes back to onDetermine, which
 * picks approveLeave or applyLeave by signType. detailMap, the two student lists, studentId,
 * signType and leaveDialog are the state these steps share.
 */
package com.seldavan.activity.workbench.endingclass;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SignStudentAdapter;
import com.seldavan.activity.adapter.TryStudentAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.LeaveDialogManager;
import com.seldavan.util.component.dailog.LeaveDialogManager.IDetermine;
import com.seldavan.util.component.scrollview.ScrollHeadView;
import com.seldavan.util.component.swipemenulistview.SwipeMenuListView2;
import com.seldavan.util.component.font.FontHelper;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements IDetermine because showSignDialog passes this activity to LeaveDialogManager, whose
 * confirm then calls onDetermine.
 */
public class EndingClassInfo extends BaseActivity implements IDetermine {

	private LinearLayout themeLayout;
	private TextView teachersText;
	ImageView clearIcon;
	private TextView gradeText;
	private TextView classroomText;
	private RelativeLayout clearLayout;
	private TextView attendanceText;
	private TextView studentCountText;
	private TextView timeText;
	private TextView classNameText;
	private TextView operatorText;
	private TextView dateText;
	EditText searchEdit;
	private TextView themeText;
	private SwipeMenuListView2 studentListView;
	private TextView normalTab;
	private TextView tryTab;
	View normalView;
	private View tryView;
	String studentId;
	/**
	 * Set in onDetermine together with dialogView, so the dialog and its view stay reachable after
	 * the leave request has been sent.
	 */
	Dialog dialog;
	private ImageView statusIcon;
	Context context;
	LinearLayout cardHeadLayout;
	LinearLayout leftLayout;
	RelativeLayout coverLayout;
	ScrollHeadView scrollView;
	View dividerView;

	String filter;
	String signType;
	String pendingValue;
	/**
	 * When "1", handleStudentClick skips the dialog for non-"2" statuses and applies leave at
	 * once.
	 */
	String adjustFlag;
	boolean canSignStudent;
	private boolean canSuperModify;
	View dialogView;
	/**
	 * Replaced by a new manager on each showSignDialog; bindLeaveInfo and onDetermine always act
	 * on the latest one.
	 */
	LeaveDialogManager leaveDialog;
	String calendarClassId;
	String source = "";
	List demoStudents;
	Map detailMap;
	/**
	 * Starts empty so a standard-list bind before any reply has a list; bindDetail later replaces
	 * it with the extracted list, which the tab label code allows to be null.
	 */
	List standardStudents = new ArrayList();
	private String isClose;
    private String classHourTypeId;
	private String action;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ending_class_info);
		this.context = this;
		// Rights are read once at creation, so a change in rights shows only when the screen is
		// opened again.
		canSignStudent = UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_sign_student.getCode());
		canSuperModify = UserRightUtil.hasRight(FunctionCodeUtil.right_super_modi.getCode());
		// getExtras() must not be null here, so the starting intent has to carry extras.
		calendarClassId = getIntent().getExtras().getString("calendarclassid");
		isClose=getIntent().getExtras().getString("isclose");
		classHourTypeId=getIntent().getExtras().getString("classhourtypeid");
		action=getIntent().getStringExtra("action");
		source = getIntent().getExtras().getString("source");
		initViews();
		initTopBar();
	}



	@Override
	public void onResume() {
		super.onResume();
		// The detail is reloaded on every resume, which also repaints the lists after any action
		// taken on another screen.
		loadSignDetail();
	}

	private Handler handler = new Handler();

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Every focus change, gained or lost, posts a WindowFocusRunnable for this activity 50 ms
		// later on the handler.
		handler.postDelayed(new WindowFocusRunnable(this), 50);
	}

	boolean isLoaded = false;

	// 设置控件信息

	private void initViews() {
		gradeText = (TextView) findViewById(R.id.id_ending_class_info_grade);
		classroomText = (TextView) findViewById(R.id.id_ending_class_info_classroom);
		teachersText = (TextView) findViewById(R.id.id_ending_class_info_teachers);
		timeText = (TextView) findViewById(R.id.id_ending_class_info_time);
		operatorText = (TextView) findViewById(R.id.id_auto_text);
		classNameText = (TextView) findViewById(R.id.id_ending_class_info_classname);
		dateText = (TextView) findViewById(R.id.id_ending_class_info_date);
		cardHeadLayout = (LinearLayout) findViewById(R.id.id_card_head_layout);
		leftLayout = (LinearLayout) findViewById(R.id.id_left_item);
		coverLayout = (RelativeLayout) findViewById(R.id.id_cover_layout);
		themeLayout = (LinearLayout) findViewById(R.id.id_theme_layout);
		themeText = (TextView) findViewById(R.id.id_ending_class_theme_text);
		attendanceText = (TextView) findViewById(R.id.id_ending_class_sign_message);
		studentCountText = (TextView) findViewById(R.id.id_ending_class_student_count);
		statusIcon = (ImageView) findViewById(R.id.id_course_status);
		scrollView = (ScrollHeadView) findViewById(R.id.id_scroll_view);

		// The search box, its clear button and the divider live in the head view of
		// ScrollHeadView, not in the activity layout, so they are looked up through headView.
		View headView = scrollView.getHeadView();
		searchEdit = (EditText) headView.findViewById(R.id.id_custom_search_edittext);
		clearLayout = (RelativeLayout) headView.findViewById(R.id.id_clear_layout);
		clearIcon = (ImageView) headView.findViewById(R.id.id_custom_search_clear_iamgeview);
		dividerView = headView.findViewById(R.id.id_divider_view);
		LinearLayout searchLayout = (LinearLayout) headView.findViewById(R.id.id_search_layout);
		ImageView serachIv = (ImageView) headView.findViewById(R.id.id_serach_iv);
		scrollView.setonRefreshListener(new RefreshHeadListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this, serachIv));
		clearLayout.setOnClickListener(new SearchClearClickListener(this));
		searchLayout.setOnClickListener(new SearchLayoutClickListener(this));

		studentListView = (SwipeMenuListView2) findViewById(R.id.id_ending_class_info_student_list);
		StudentSwipeMenuCreator creator = new StudentSwipeMenuCreator(this);
		studentListView.setMenuCreator(creator);
		studentListView.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));
		normalTab = (TextView) findViewById(R.id.id_normal_text);
		tryTab = (TextView) findViewById(R.id.id_try_text);
		normalView = findViewById(R.id.id_normal_view);
		tryView = findViewById(R.id.id_try_view);
		coverLayout.setOnClickListener(new CoverClickListener(this));
		normalTab.setOnClickListener(new NormalTabClickListener(this));
		tryTab.setOnClickListener(new TryTabClickListener(this));
		cardHeadLayout.setOnClickListener(new CardHeadClickListener(this));
		// Selecting the trial tab here sets tryView visible before any detail arrives; bindDetail
		// then keeps binding the trial list because it follows normalView's visibility.
		if("tadaytry".equals(action)){
			switchTab(1);
		}
		FontHelper.applyFont(gradeText);
	}

	// 0 shows the standard students tab, anything else the trial students tab
	void switchTab(int type) {
		if (type == 0) {
			normalTab.setTextColor(getResources().getColor(R.color.color_70bf41));
			tryTab.setTextColor(getResources().getColor(R.color.color_666666));
			normalView.setVisibility(View.VISIBLE);
			tryView.setVisibility(View.INVISIBLE);
			bindStandardList();
		} else {
			normalTab.setTextColor(getResources().getColor(R.color.color_666666));
			tryTab.setTextColor(getResources().getColor(R.color.color_70bf41));
			normalView.setVisibility(View.INVISIBLE);
			tryView.setVisibility(View.VISIBLE);
			bindDemoList();
		}
	}

	private void initTopBar() {
		setupTitleWithRightImage("课程签到表", R.mipmap.ic_confirm_clock,
				new TopBarRightClickListener(this));
	}

	@SuppressWarnings("unchecked")
	void bindDetail(JSONObject result) {
		Map detail = new HashMap();
		detail.put("calendarclassid", "calendarclassid");
		detail.put("startstatus", "startstatus");
		detail.put("status", "status");
		detail.put("gradeid", "gradeid");
		detail.put("gradename", "gradename");
		detail.put("classid", "classid");
		detail.put("classname", "classname");
		detail.put("classroomname", "classroomname");
		detail.put("periodstarttime", "periodstarttime");
		detail.put("periodendtime", "periodendtime");
		detail.put("date", "date");
		detail.put("theme", "theme");
		detail.put("toarchivetime", "toarchivetime");
		detail.put("operatetime", "operatetime");
		detail.put("operator", "operator");
		detail.put("standardstudentcount", "standardstudentcount");
		detail.put("demostudentcount", "demostudentcount");
		detail.put("signaturecount", "signaturecount");
		detail.put("unsignaturecount", "unsignaturecount");
		detail.put("leavecount", "leavecount");
		detail.put("teachers", Arrays.asList(new String[] { "teachername" }));
		detail.put("standardstudents", Arrays.asList(new String[] {
				"studentid", "studentname", "studenttype", "remind",
				"studentstatus", "classfeeremain", "classfee", "sex",
				"birthday", "isclose", "operatetime", "operator",
				"operate", "leavetime" }));
		detail.put("demostudents", Arrays.asList(new String[] { "studentid",
				"studentname", "studenttype", "remind", "studentstatus",
				"sales", "permissions" }));
		detailMap = JsonUtils.extractMap(result, detail);
		List teachers = (List) detailMap.get("teachers");
		standardStudents = (List) detailMap.get("standardstudents");
		demoStudents = (List) detailMap.get("demostudents");
		normalTab.setText(standardStudents == null ? "正式学员 0" : "正式学员 "
				+ standardStudents.size());
		tryTab.setText(demoStudents == null ? "试听学员 0" : "试听学员 "
				+ demoStudents.size());
		String gradeName = (String) detailMap.get("gradename");
		String theme = (String) detailMap.get("theme");
        String startStatus = (String) detailMap.get("startstatus");
        String status = (String) detailMap.get("status");
		String standardStudentCount = (String) detailMap
				.get("standardstudentcount");
		String demoStudentCount = (String) detailMap.get("demostudentcount");
		String signatureCount = (String) detailMap.get("signaturecount");
		String unsignatureCount = (String) detailMap.get("unsignaturecount");
		String leaveCount = (String) detailMap.get("leavecount");
		String classroomName = (String) detailMap.get("classroomname");
		String className = (String) detailMap.get("classname");
		String calendarClassDate = (String) detailMap.get("date");
		String operateTime = (String) detailMap.get("operatetime");
		String operator = (String) detailMap.get("operator");
		// Period times arrive as HHmm, so "0930" and "1100" become "09:30" and "11:00" and the
		// time line reads "09:30-11:00".
		String startTime = DateFormatUtil.convertDateFormat(
				(String) detailMap.get("periodstarttime"), "HHmm", "HH:mm");
		String endTime = DateFormatUtil.convertDateFormat((String) detailMap.get("periodendtime"),
				"HHmm", "HH:mm");
		Date calendarClassTime = DateFormatUtil.parseDate(calendarClassDate, "yyyyMMdd");
		// The class date arrives as yyyyMMdd and is shown as yyyy-MM-dd followed by its short
		// weekday name in parentheses.
		String date = DateFormatUtil.convertDateFormat(calendarClassDate,
				"yyyyMMdd", "yyyy-MM-dd");
		String week = DateFormatUtil.getWeekShortName(calendarClassTime);
		String timeText = String.format("%s-%s", startTime, endTime);
		// Teacher names are joined with "/", so two teachers A and B give "A/B"; the teachers list
		// has to be present, because its size is read directly.
		int len = teachers.size();
		String teachersText = "";
		for (int i = 0; i < len; i++) {
			if (i != 0) {
				teachersText = teachersText + "/";
			}
			teachersText = teachersText
					+ ((Map) teachers.get(i)).get("teachername");
		}
		// The demo count is added only when the standard count is present: "12" and "3" give 15,
		// while a blank standard count gives 0 whatever the demo count is; a non-numeric count
		// makes parseInt throw.
		int studentCount = 0;
		if (!StringUtil.isBlank(standardStudentCount)) {
			studentCount = studentCount + Integer.parseInt(standardStudentCount);
			if (!StringUtil.isBlank(demoStudentCount)) {
				studentCount = studentCount + Integer.parseInt(demoStudentCount);
			}
		}

		if (StringUtil.isBlank(theme)) {
			themeLayout.setVisibility(View.GONE);
		} else {
			themeLayout.setVisibility(View.VISIBLE);
			themeText.setText(theme);
		}
		attendanceText.setText("缺席:" + unsignatureCount + "/已签到:" + signatureCount
				+ "/请假:" + leaveCount);
		// Status "1" and "2" each show their own course icon; any other value, null included,
		// hides it.
		if ("1".equals(status)) {
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setBackgroundResource(R.mipmap.ic_stop_course);
        } else if ("2".equals(status)) {
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setBackgroundResource(R.mipmap.ic_adjust_course);
        } else {
            statusIcon.setVisibility(View.GONE);
        }
		// operatetime arrives as yyyyMMddHHmmss and is shown minute-precise, followed by a space
		// and the operator.
		String operateTimeText = DateFormatUtil.convertDateFormat(operateTime,
				"yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
		operatorText.setText(operateTimeText + " " + operator);
		gradeText.setText(gradeName);
		studentCountText.setText(studentCount+"人");
		classroomText.setText(classroomName);
		this.teachersText.setText(teachersText);
		this.timeText.setText(timeText);
		dateText.setText(date + "(" + week + ")");
		classNameText.setText(className);
		// Rebinding by visibility keeps the selected tab across reloads instead of falling back to
		// the standard list.
		if(normalView.getVisibility()==View.VISIBLE){
			bindStandardList();
		}else {
			bindDemoList();
		}
	}

	/**
	 * A new SignStudentAdapter is built on each bind; class name and start status are set only
	 * once detailMap exists, and sign, unsign and leave taps route back to this activity.
	 */
	private void bindStandardList() {
		final SignStudentAdapter adapter = new SignStudentAdapter(this,
				standardStudents);
		if(detailMap!=null){
			adapter.setClassInfo(calendarClassId, (String) detailMap.get("classname"));
			adapter.setStartStatus((String) detailMap.get("startstatus"));
		}
		adapter.setSignListener(new StandardStudentSignListener(this));
		adapter.setUnsignListener(new StandardStudentUnsignListener(this));
		adapter.setLeaveListener(new StandardStudentLeaveListener(this));
		studentListView.setAdapter(adapter);
	}
	
	/**
	 * Same as bindStandardList but over demoStudents, and without an unsign listener, so trial
	 * rows can only be signed or given leave.
	 */
	private void bindDemoList() {
		final TryStudentAdapter adapter = new TryStudentAdapter(this, demoStudents);
		if(detailMap!=null){
			adapter.setClassInfo(calendarClassId, (String) detailMap.get("classname"));
			adapter.setStartStatus((String) detailMap.get("startstatus"));
		}
		adapter.setSignListener(new TryStudentSignListener(this));
		adapter.setLeaveListener(new TryStudentLeaveListener(this));
		studentListView.setAdapter(adapter);
	}

	/**
	 * Sends the class id with the current filter field, so the returned lists match whatever
	 * filter holds at call time.
	 */
	final void loadSignDetail() {
		String url = RequestUrl.CALENDAR_CLASS_LIST_SIGNATURE_DETAIL.getFullUrl();
		Map map = new HashMap(App.requestParams);
		map.put("calendarclassid", calendarClassId);
		map.put("filter", filter);
		HttpRequest.request(this, url, map, new SignDetailCallback(this));
	}

	/**
	 * Signing sends remind "2", while unsignStudent sends "0" for the same class and student;
	 * replies go to SignCallback and UnsignCallback.
	 */
	void signStudent(String studentId) {
		String url = RequestUrl.SIGNATURE_STUDENT_SIGN.getFullUrl();
		Map map = new HashMap(App.requestParams);
		map.put("calendarclassid", calendarClassId);
		map.put("studentid", studentId);
		map.put("remind", "2");
		HttpRequest.request(context, url, map, new SignCallback(this));
	}

	final void unsignStudent(String studentId) {
		String url = RequestUrl.SIGNATURE_STUDENT_UNSIGN.getFullUrl();
		Map map = new HashMap(App.requestParams);
		map.put("calendarclassid", calendarClassId);
		map.put("studentid", studentId);
		map.put("remind", "0");
		HttpRequest.request(context, url, map, new UnsignCallback(this));
	}

	/**
	 * Status "2" opens the dialog with type "1". Other statuses open it with type "0", unless
	 * adjustFlag is "1", which sends leave at once with "-3". That direct path reads the studentId
	 * field, not this parameter.
	 */
	final void handleStudentClick(String status, String studentId) {
		if ("2".equals(status)) {
			showSignDialog(calendarClassId, studentId, "1");
		} else {
			if ("1".equals(adjustFlag)) {
				applyLeave(calendarClassId, "-3");
			} else {
				showSignDialog(calendarClassId, studentId, "0");
			}
		}
	}

	/**
	 * The dialog is created and shown before requestLeaveInfo, so leaveDialog already exists when
	 * the reply reaches bindLeaveInfo. deductEnabled follows the signType field, while the
	 * signType parameter only goes to the dialog constructor.
	 */
	private void showSignDialog(String calendarClassId, String studentId,
			String signType) {
		leaveDialog = new LeaveDialogManager(this, this, signType);
		leaveDialog.show();
		leaveDialog.setClassTime(studentId);
		if ("2".equals(this.signType)) {
			leaveDialog.deductEnabled = false;
		} else {
			leaveDialog.deductEnabled = true;
		}
		requestLeaveInfo(calendarClassId);
	}

	/**
	 * Uses the studentId field, not a parameter, so the field must name the student before this is
	 * called.
	 */
	public void requestLeaveInfo(String calendarClassId) {
		String url = RequestUrl.LEAVE_LIST_LEAVE_INFO.getFullUrl();
		Map map = new HashMap(App.requestParams);
		map.put("calendarclassid", calendarClassId);
		map.put("studentid", studentId);
		HttpRequest.request(this, url, map, false, new LeaveInfoCallback(this));
	}

	@SuppressWarnings("unchecked")
	void bindLeaveInfo(JSONObject result) {
		Map param = new HashMap();
		param.put("leavetimelimit", "leavetimelimit");
		param.put("leavecountlimit", "leavecountlimit");
		param.put("leavecount", "leavecount");
		param.put("calendarclasstime", "calendarclasstime");
		param.put("timestatus", "timestatus");
		param.put("countstatus", "countstatus");
		param.put("classfee", "classfee");
		param.put("enable", "enable");
		Map map = JsonUtils.getStringMap(result,
				new String[] { "enable" });
		// Leave rules apply only when enable is "1"; otherwise the dialog gets action 1.
		if ("1".equals(map.get("enable"))) {
			Map leaveMap = JsonUtils.getStringMap(result, new String[] {
					"leavetimelimit", "leavecountlimit", "leavecount",
					"calendarclasstime", "timestatus", "countstatus",
					"classfee" });
			String leavetimelimit = "" + (String) leaveMap.get("leavetimelimit");
			String leavecountlimit = "" + (String) leaveMap.get("leavecountlimit");
			String leavecount = (String) leaveMap.get("leavecount");
			String classfee = "" + (String) leaveMap.get("classfee");
			if (StringUtil.isBlank(classfee)) {
				classfee = "0.0";
			}
			String timestatus = "" + (String) leaveMap.get("timestatus");
			String countstatus = "" + (String) leaveMap.get("countstatus");
			// Action 4 means both the time limit and the count limit are hit, 2 only the count
			// limit, 3 only the time limit, and 1 neither. Except when signType is "2", each limit
			// case also puts classfee on the dialog.
			if ("1".equals(timestatus) && "1".equals(countstatus)) {
				leaveDialog.setAction(4);
				leaveDialog.setTimeTipOne("1.距离上课时间已不足" + leavetimelimit + "小时")
						.setTimeTipTwo("2.本次课程请假已满" + leavecountlimit + "次");
				if (!"2".equals(signType)) {
					leaveDialog.setClassTime(classfee);
				}
			} else if ("1".equals(countstatus)) {
				leaveDialog.setAction(2);
				leaveDialog.setTimeTipTwo("本次课程请假已满" + leavecountlimit + "次");
				if (!"2".equals(signType)) {
					leaveDialog.setClassTime(classfee);
				}
			} else if ("1".equals(timestatus)) {
				leaveDialog.setAction(3);
				leaveDialog.setTimeTipTwo("距离上课时间已不足" + leavetimelimit + "小时");
				if (!"2".equals(signType)) {
					leaveDialog.setClassTime(classfee);
				}
			} else {
				leaveDialog.setAction(1);
			}
		} else {
			leaveDialog.setAction(1);
		}
	}

	@Override
	public void onDetermine(Dialog dialog, View view, String lessonFee) {
		this.dialog = dialog;
		this.dialogView = view;
		leaveDialog.setConfirmEnabled(false);
		if ("2".equals(this.signType)) {
			approveLeave(calendarClassId, lessonFee);
		} else {
			applyLeave(calendarClassId, lessonFee);
		}
	}

	// classfee is sent in cents
	private void approveLeave(String calendarClassId, String lessonFee) {
		String url = RequestUrl.LEAVE_APPROVE.getFullUrl();
		List calendarclassstudents = new ArrayList();
		Map params = new HashMap();
		params.putAll(App.requestParams);
		Map map = new HashMap();
		map.put("calendarclassid", calendarClassId);
		map.put("studentid", studentId);
		// Math.round absorbs float error: "12.5" gives 1250, and "0.29" gives about 28.999998
		// before rounding to 29; a non-numeric fee makes Float.valueOf throw.
		map.put("classfee", Math.round(Float.valueOf(lessonFee) * 100));
		calendarclassstudents.add(map);
		params.put("calendarclassstudents", calendarclassstudents);
		HttpRequest.request(context, url, params, false, new LeaveApproveCallback(this));
	}

	// "-3" means no class fee is sent with the leave request
	private void applyLeave(String calendarClassId, String lessonFee) {
		String url = RequestUrl.LEAVE_APPLY.getFullUrl();
		List calendarclassstudents = new ArrayList();
		Map params = new HashMap();
		params.putAll(App.requestParams);

		// Leave is applied for one student of this class, using the studentId field, with a fixed
		// sourceid and an empty reason.
		params.put("sourceid", "channel_b");
		Map map = new HashMap();
		map.put("calendarclassid", calendarClassId);
		map.put("studentid", studentId);
		if (!"-3".equals(lessonFee)) {
			map.put("classfee", Math.round(Float.valueOf(lessonFee) * 100));
		}
		map.put("leavereason", "");
		calendarclassstudents.add(map);
		params.put("calendarclassstudents", calendarclassstudents);
		HttpRequest.request(this, url, params, new LeaveApplyCallback(this));
	}

	/**
	 * Unlike the leave methods, this one uses the studentId parameter; classhour is passed through
	 * StringUtil.formatNumber before sending, and the reply goes to AdjustFeeCallback.
	 */
	final void adjustClassFee(String studentId, String classhour) {
		String url = RequestUrl.CALENDAR_CLASS_MODI_STUDENT_CLASSFEE.getFullUrl();
		Map params = new HashMap();
		params.putAll(App.requestParams);
		params.put("calendarclassid", calendarClassId);
		params.put("studentid", studentId);
		params.put("classhour", StringUtil.formatNumber(classhour));

		HttpRequest.request(context, url, params, true,
				new AdjustFeeCallback(this));
	}
}

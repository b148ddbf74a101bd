/*
 * Shows the sign-in sheet of one scheduled class that is not yet archived, and lets staff sign
 * students in, undo sign-ins, record or approve leave, and edit class fees. Each resume, search,
 * pull-to-refresh and successful undo or leave request reloads the class detail from the server.
 * renderDetail then fills the header card, splits standard students into confirmed and unconfirmed
 * by their isclose flag, and rebuilds the list adapter. Two tabs share one swipe list, and the
 * visibility of the standard-tab indicator decides which student list, adapter and swipe actions
 * apply. Signing redraws only the touched row, while leave goes through LeaveDialogManager, whose
 * onDetermine callback sends either an apply or an approve request.
 */
package com.seldavan.activity.workbench.endingclass;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.EndClassStudent_1_Adapter;
import com.seldavan.activity.adapter.EndClassStudent_2_Adapter;
import com.seldavan.activity.daily.classcalendar.CalendarClassDetailActivity;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.activity.util.SharedPreferenceUtil;
import com.seldavan.databinding.ActivityWaitEndingClassInfoBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.DowmLoadChannelUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.LeaveDialogManager;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.component.swipemenulistview.SwipeMenu;
import com.seldavan.util.component.swipemenulistview.SwipeMenuAdapter;
import com.seldavan.util.component.swipemenulistview.SwipeMenuCreator;
import com.seldavan.util.component.swipemenulistview.SwipeMenuLayout;
import com.seldavan.util.component.swipemenulistview.SwipeMenuUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未归档课时的数据查看确认
 */
public class WaitEndingClassInfoActivity extends BaseActivity<ActivityWaitEndingClassInfoBinding> implements LeaveDialogManager.IDetermine {

	/**
	 * Class id taken from the launching intent; it is sent with every request and passed on to the
	 * detail, record and student screens.
	 */
	private String calendarClassId;
	/**
	 * Optional intent extra; the value "tadaytry" opens the trial-student tab when the user may
	 * see both tabs.
	 */
	private String action;
	/**
	 * Replaced by each renderDetail. While the standard tab is shown, positions in swipe and
	 * adapter callbacks index this list.
	 */
	private List<Map<String, Object>> standardStudents = new ArrayList<Map<String, Object>>();//正式学员
	/**
	 * Assigned only in renderDetail, so it stays null until the first successful load.
	 */
	private List<Map<String, Object>> demoStudents;//试听学员
	/**
	 * Both lists are cleared and refilled from standardStudents on every render, using isclose
	 * equal to "1" as confirmed; only their sizes are displayed.
	 */
	private final List<Map<String, Object>> unconfirmedStudents = new ArrayList<Map<String, Object>>();//未确认学员
	private final List<Map<String, Object>> confirmedStudents = new ArrayList<Map<String,Object>>();//已确认学员列表
	/**
	 * Whole extracted response of the last load; null before the first one, which is why
	 * refreshList checks it.
	 */
	private Map<String, Object> classDetail;
	/**
	 * True from a pull gesture until the next successful load, so onRefreshComplete is called for
	 * pulls and not for other reloads.
	 */
	private boolean refreshing = false;
	/**
	 * Current search box text, sent as the filter parameter of every load; null until the user
	 * types.
	 */
	private String searchFilter;
	
	/**
	 * Most recently created leave dialog; applyLeaveInfo, onDetermine and the apply error path all
	 * act on it.
	 */
	private LeaveDialogManager leaveDialog;
	/**
	 * Saved by onDetermine so a successful apply or approve response can dismiss the dialog that
	 * was confirmed.
	 */
	private Dialog pendingDialog;
	/**
	 * Confirm button from the leave dialog, re-enabled by applyLeave's error path.
	 */
	private View leaveConfirmView;
	/**
	 * Set from the swiped row before any leave request. loadLeaveInfo, applyLeave and approveLeave
	 * read it instead of taking the student as a parameter, so the swipe handler must run first.
	 */
	private String currentStudentId;
	/**
	 * Status of the swiped row; "2" turns the leave flow into approval and disables deduction in
	 * the dialog.
	 */
	private String studentStatus;
	private EditText searchEditText;
	private ImageView searchClearView;
	private View searchDividerView;
	/**
	 * isclose flag of the swiped row; "1" makes handleLeave skip the dialog and apply leave at
	 * once.
	 */
	private String isClose;
	/**
	 * Version code read in updateCoverLayout and stored when the guide cover is dismissed, so the
	 * cover shows once per version.
	 */
	private String guideVersion;
	/**
	 * These three rights are read once in onCreate; together they decide which tabs exist and
	 * whether a confirmed student can be signed again.
	 */
	private boolean canSign;
	private boolean canModify;//是否有修改学员的权限
	private boolean canLeave;//是否有操作请假的权限
	/**
	 * Main-thread handler used to delay the header measurement until layout has run.
	 */
	private final Handler handler = new Handler();

	/**
	 * Rights and intent extras are read before the init calls because initSearchHeader picks the
	 * visible tabs from them. No data is loaded here; onResume does that, including on first
	 * start.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		canSign = UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_sign_student.getCode());
		canModify = UserRightUtil.hasRight(FunctionCodeUtil.right_super_modi.getCode());
		canLeave = UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_leave.getCode());
		calendarClassId = getIntent().getExtras().getString("calendarclassid");
		action = getIntent().getStringExtra("action");
		initActionBar();
		initSearchHeader();
		initCountClicks();
	}
	
	/**
	 * Reloads on every resume, so changes made in screens opened from here appear on return.
	 */
	@Override
	protected void onResume(){
		super.onResume();
		loadSignatureDetail();
	}
	
	/**
	 * Posts with a 50 ms delay so the header card has its measured height when the list margin is
	 * computed; this runs on every focus change, gained or lost.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		handler.postDelayed(this::updateCoverLayout, 50);
	}
	
	/**
	 * Moves the list below the header card: the card height converted to dp, plus 99 dp on the
	 * standard tab, which also shows the confirm bar, or plus 74 dp otherwise. A 120 dp card on
	 * the standard tab gives a 219 dp top margin, converted back to pixels.
	 */
	private void updateCoverLayout(){
		int height = binding.idCardHeadLayout.getHeight();
		int heightDp = DensityUtil.px2dip(context, height);
		RelativeLayout.LayoutParams leftItemParams = (RelativeLayout.LayoutParams) binding.idLeftItem.getLayoutParams();
		if(binding.idWaitendingNoconfirmView.getVisibility() == View.VISIBLE){
			leftItemParams.topMargin = DensityUtil.dip2px(context, heightDp + 99);
		} else {
			leftItemParams.topMargin = DensityUtil.dip2px(context, heightDp + 74);
		}
		binding.idLeftItem.requestLayout();
		// The guide cover stays visible until the VERSIONGUIDE preference equals the current
		// version code; dismissCover stores it.
		guideVersion = DowmLoadChannelUtil.getVersionCode(context);
		String vercode = SharedPreferenceUtil.getString("VERSIONGUIDE");
		if (!guideVersion.equals(vercode)) {
			binding.idCoverLayout.setVisibility(View.VISIBLE);
		} else {
			binding.idCoverLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化搜索头部
	 */
	private void initSearchHeader(){
		// The search views live in the scroll view's head view rather than in the binding, so they
		// are looked up by id there.
		View headView = binding.idScrollView.getHeadView();
		searchEditText = (EditText) headView.findViewById(R.id.id_custom_search_edittext);
		RelativeLayout idClearLayout = (RelativeLayout) headView.findViewById(R.id.id_clear_layout);
		searchClearView = (ImageView) headView.findViewById(R.id.id_custom_search_clear_iamgeview);
		searchDividerView = headView.findViewById(R.id.id_divider_view);
		LinearLayout idSearchLayout = (LinearLayout) headView.findViewById(R.id.id_search_layout);
		final ImageView idSerachIv = (ImageView) headView.findViewById(R.id.id_serach_iv);
		binding.idScrollView.setonRefreshListener(this::onPullRefresh);
		searchEditText.setOnEditorActionListener(this::onSearchEditorAction);
		// Clearing the text reloads at once with the blank filter, while typing only switches the
		// icons; a non-empty search waits for the search key or the search button.
		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				searchFilter = searchEditText.getText().toString();
				if (StringUtil.isBlank(searchFilter)) {
					searchClearView.setVisibility(View.GONE);
					searchDividerView.setVisibility(View.GONE);
					idSerachIv.setBackgroundResource(R.mipmap.ic_search_gray);
					loadSignatureDetail();
				} else if(searchFilter.length() > 0){
					searchClearView.setVisibility(View.VISIBLE);
					searchDividerView.setVisibility(View.VISIBLE);
					idSerachIv.setBackgroundResource(R.mipmap.ic_search_white);
				}
			}
		});
		// Setting empty text fires afterTextChanged, which then performs the reload.
		idClearLayout.setOnClickListener(this::clearSearchText);
		idSearchLayout.setOnClickListener(this::performSearch);
		// The swipe menu creator and click listener must be set before the first adapter is
		// attached by selectCountTab below.
		SwipeMenuCreator creator = this::onCreateSwipeMenu;
		binding.idEndingWaitList.setMenuCreator(creator);
		binding.idEndingWaitList.setOnMenuItemClickListener(this::onSwipeMenuItemClick);
		binding.idCoverLayout.setOnClickListener(this::dismissCover);
		binding.idCardHeadLayout.setOnClickListener(this::openClassDetail);
		TextViewUtil.makeBold(binding.idEndingClassInfoGrade);
		// Both tabs appear with the modify right, or with both the leave and sign rights;
		// otherwise only the trial count is shown and the trial tab is forced. selectCountTab also
		// builds the first adapter, before any data has arrived.
		if (canModify || (canLeave && canSign)){
			binding.idNormalTryLayout.setVisibility(View.VISIBLE);
			binding.idLineLayout.setVisibility(View.VISIBLE);
			binding.idConfirmLayout.setVisibility(View.VISIBLE);
			binding.idTryOnlyLayout.setVisibility(View.GONE);
			if ("tadaytry".equals(action)){
				selectCountTab(binding.idTryCount);
			} else {
				selectCountTab(binding.idNormalCount);
			}
		} else{
			binding.idNormalTryLayout.setVisibility(View.GONE);
			binding.idLineLayout.setVisibility(View.GONE);
			binding.idConfirmLayout.setVisibility(View.GONE);
			binding.idTryOnlyLayout.setVisibility(View.VISIBLE);
			selectCountTab(binding.idTryCount);
		}
	}
	
	/**
	 * Marks the load as a pull so the success callback ends the refresh animation.
	 */
	private void onPullRefresh(){
		refreshing = true;
		loadSignatureDetail();
	}
	
	/**
	 * Consumes only the IME search action, hiding the keyboard and loading with the current
	 * filter; other actions return false and keep their default handling.
	 */
	private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event){
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			KeyboardUtils.hideKeyboard(searchEditText);
			loadSignatureDetail();
			return true;
		}
		return false;
	}
	
	private void clearSearchText(View v){
		searchEditText.setText("");
	}
	
	private void performSearch(View v){
		KeyboardUtils.hideKeyboard(searchEditText);
		loadSignatureDetail();
	}
	
	/**
	 * The item set depends on the row's view type from the adapter; types 0 to 6 are passed
	 * through to SwipeMenuUtil unchanged, and any other type gets no items.
	 */
	private void onCreateSwipeMenu(SwipeMenu menu){
		switch (menu.getViewType()) {
		case 0:
			SwipeMenuUtil.addMenuItems(this, 0, menu);
			break;
		case 1:
			SwipeMenuUtil.addMenuItems(this, 1, menu);
			break;
		case 2:
			SwipeMenuUtil.addMenuItems(this, 2, menu);
			break;
		case 3:
			SwipeMenuUtil.addMenuItems(this, 3, menu);
			break;
		case 4:
			SwipeMenuUtil.addMenuItems(this, 4, menu);
			break;
		case 5:
			SwipeMenuUtil.addMenuItems(this, 5, menu);
			break;
		case 6:
			SwipeMenuUtil.addMenuItems(this, 6, menu);
			break;
		}
	}
	
	/**
	 * The row map comes from the list of the visible tab, so the position must index that list.
	 * The row's id, status and isclose go into fields used later by the leave flow. Per view type,
	 * index 0 and 1 mean: type 1, sign over a parent's leave request, then leave; 2, leave, then
	 * undo sign; 4, sign, then leave; 3, leave only; 5, undo only; 0, sign a trial student, asking
	 * first when its status is "4". Type 6 does nothing here.
	 */
	private boolean onSwipeMenuItemClick(int position, SwipeMenu menu, int index){
		Map<String, Object> itemMap;
		if (binding.idWaitendingNoconfirmView.getVisibility() == View.VISIBLE) {
			itemMap = standardStudents.get(position);
		} else {
			itemMap = demoStudents.get(position);
		}
		currentStudentId = (String) itemMap.get("studentid");
		String studentstatus = (String) itemMap.get("studentstatus");
		studentStatus = studentstatus;
		isClose = (String) itemMap.get("isclose");
		String classfee = (String) itemMap.get("classfee");
		String leaveTime = (String) itemMap.get("leavetime");
		// Leave time arrives as yyyyMMddHHmmss and is shown as month and day in the prompt.
		String dateDesc = DateFormatUtil.convertDateFormat(leaveTime, "yyyyMMddHHmmss", "MM月dd日");
		switch (menu.getViewType()) {
		case 1:
			if(index == 0){
				DeleteTipDialog tipDialog = new DeleteTipDialog(context, "该学员家长在"+dateDesc+"提交请假是否改为签到？", view -> signAfterTipConfirm(position, view));
				tipDialog.showDialog();
			} else {
				handleLeave(studentstatus, classfee);
			}
			break;
		case 2:
			if(index == 0){
				handleLeave(studentstatus, classfee);
			} else {
				confirmCancelSign(currentStudentId);
			}
			break;
		case 4:
			if(index == 0){
				signStudent(currentStudentId, position);
			} else {
				handleLeave(studentstatus, classfee);
			}
			break;
		case 3:
			if(index == 0){
				handleLeave(studentstatus, classfee);
			} 
			break;
		case 5:
			if(index == 0){
				confirmCancelSign(currentStudentId);
			} 
			break;
		case 0:
			if (index == 0) {
				if ("4".equals(studentstatus)) {
					DeleteTipDialog tipDialog = new DeleteTipDialog(context, "该学员家长在"+dateDesc+"提交请假是否改为签到？", view -> signAfterTipConfirmDemo(position, view));
					tipDialog.showDialog();
				} else {
					signStudent(currentStudentId, position);
				}
			}
			break;
		}
		return false;
	}
	
	/**
	 * Runs when the leave-to-sign prompt is confirmed; the student comes from currentStudentId,
	 * set by the swipe that opened the prompt.
	 */
	private void signAfterTipConfirm(int position, View view){
		signStudent(currentStudentId, position);
	}
	
	/**
	 * Same as signAfterTipConfirm, used for the trial-student prompt.
	 */
	private void signAfterTipConfirmDemo(int position, View view){
		signStudent(currentStudentId, position);
	}
	
	/**
	 * Hides the guide and stores the current version, so updateCoverLayout keeps it hidden until
	 * the version changes.
	 */
	private void dismissCover(View v){
		binding.idCoverLayout.setVisibility(View.GONE);
		SharedPreferenceUtil.putString("VERSIONGUIDE", guideVersion);
	}
	
	private void openClassDetail(View v){
		Intent intent = new Intent(context, CalendarClassDetailActivity.class);
		intent.putExtra("calendarclassid", calendarClassId);
		startActivity(intent);
	}
	
	/**
	 * Both count labels share one handler, which tells them apart by view identity.
	 */
	private void initCountClicks(){
		binding.idNormalCount.setOnClickListener(this::selectCountTab);
		binding.idTryCount.setOnClickListener(this::selectCountTab);
	}
	
	/**
	 * Hides both tab indicators and greys both labels, then highlights the tapped one. The
	 * indicator visibility is the tab state that refreshList, updateCoverLayout and
	 * onSwipeMenuItemClick read. The confirm bar shows only on the standard tab. Any other view
	 * leaves both indicators invisible, which those readers treat as the trial tab.
	 */
	private void selectCountTab(View curView){
		binding.idWaitendingNoconfirmView.setVisibility(View.INVISIBLE);
		binding.idWaitendingView.setVisibility(View.INVISIBLE);
		binding.idNormalCount.setTextColor(getResources().getColor(R.color.color_515567));
		binding.idTryCount.setTextColor(getResources().getColor(R.color.color_515567));
		if(curView == binding.idNormalCount){
			binding.idWaitendingNoconfirmView.setVisibility(View.VISIBLE);
			binding.idNormalCount.setTextColor(getResources().getColor(R.color.color_70bf41));
			binding.idConfirmLayout.setVisibility(View.VISIBLE);
		} else if(curView == binding.idTryCount){
			binding.idWaitendingView.setVisibility(View.VISIBLE);
			binding.idTryCount.setTextColor(getResources().getColor(R.color.color_70bf41));
			binding.idConfirmLayout.setVisibility(View.GONE);
		}
		refreshList();
	}

	/**
	 * The right-hand image in the title opens the confirmation record of this class.
	 */
	private void initActionBar(){
		setupTitleWithRightImage("课程签到表", R.mipmap.ic_confirm_clock, this::openEnsureRecord);
	}
	
	private void openEnsureRecord(View v){
		Intent intent = new Intent(this, StudentEnsureRecordActivity.class);
		intent.putExtra("calendarclassid", calendarClassId);
		startActivity(intent);
	}
	
	/**
	 * keyMap tells JsonUtils.extractMap which response fields to keep; a list value names the
	 * fields kept for each element of that array, matching the list-of-maps casts below.
	 */
	private void renderDetail(JSONObject resp){
		Map<String, Object> keyMap = new ArrayMap<String, Object>();
		keyMap.put("calendarclassid", "calendarclassid");
		keyMap.put("startstatus", "startstatus");
		keyMap.put("status", "status");
		keyMap.put("gradeid", "gradeid");
		keyMap.put("gradename", "gradename");
		keyMap.put("classid", "classid");
		keyMap.put("classname", "classname");
		keyMap.put("classroomname", "classroomname");
		keyMap.put("periodstarttime", "periodstarttime");
		keyMap.put("periodendtime", "periodendtime");
		keyMap.put("date", "date");
		keyMap.put("theme", "theme");
		keyMap.put("toarchivetime", "toarchivetime");
		keyMap.put("committime", "committime");
		keyMap.put("commitoperator", "commitoperator");
		keyMap.put("standardstudentcount", "standardstudentcount");
		keyMap.put("demostudentcount", "demostudentcount");
		keyMap.put("signaturecount", "signaturecount");
		keyMap.put("unsignaturecount", "unsignaturecount");
		keyMap.put("leavecount", "leavecount");
		keyMap.put("teachers", Collections.singletonList("teachername"));
		keyMap.put("standardstudents", Arrays.asList(new String[] {
			"studentid", "studentname", "studenttype",
			"remind", "studentstatus",
			"classfeeremain", "classfee",
			"sex", "birthday", "isclose", "operatetime", "operator", "operate", "leavetime" }));
		keyMap.put("demostudents", Arrays.asList(new String[] { 
					"studentid", "studentname", "studenttype",
					"remind", "studentstatus",
					"sales", "permissions" }));
		classDetail = JsonUtils.extractMap(resp, keyMap);
		List<Map<String, Object>> teacherInfoList = (List<Map<String, Object>>) classDetail.get("teachers");
		standardStudents = (List<Map<String, Object>>) classDetail.get("standardstudents");
		demoStudents = (List<Map<String, Object>>) classDetail.get("demostudents");
		
		// A missing list is shown as a count of 0.
		binding.idNormalCount.setText(standardStudents == null ? "正式学员 0" : "正式学员 "+standardStudents.size());
		binding.idTryCount.setText(demoStudents == null ? "试听学员 0" : "试听学员 "+demoStudents.size());
		binding.idTryOnlyCount.setText(demoStudents == null ? "0" : ""+demoStudents.size());

		String gradeName = (String) classDetail.get("gradename");
		String theme = (String) classDetail.get("theme");
		String startstatus = (String) classDetail.get("startstatus");
		String status = (String) classDetail.get("status");
		String standardstudentcount = (String) classDetail.get("standardstudentcount");
		String demostudentcount = (String) classDetail.get("demostudentcount");
		String signaturecount = (String) classDetail.get("signaturecount");
		String unsignaturecount = (String) classDetail.get("unsignaturecount");
		String leavecount = (String) classDetail.get("leavecount");
		String classroomName = (String) classDetail.get("classroomname");
		String className = (String) classDetail.get("classname");
		String dateStr = (String) classDetail.get("date");
		String toupdatetime = String.valueOf(classDetail.get("toarchivetime"));
		String committime = (String) classDetail.get("committime");
		String commitoperator = (String) classDetail.get("commitoperator");
		String periodStartTime = (String) classDetail.get("periodstarttime");
		String periodEndTime = (String) classDetail.get("periodendtime");

		periodStartTime = DateFormatUtil.convertDateFormat(periodStartTime, "HHmm", "HH:mm");
		periodEndTime = DateFormatUtil.convertDateFormat(periodEndTime, "HHmm", "HH:mm");
		String classDateStr = DateFormatUtil.convertDateFormat(dateStr, "yyyyMMdd", "yyyy-MM-dd");
		String weekDay = DateFormatUtil.getWeekShortName(dateStr, "yyyyMMdd");
		
		String timeStr = String.format("%s-%s", periodStartTime, periodEndTime);
		String teachers = StringUtil.joinByKey(teacherInfoList, "teachername", "/");
		
		// The total adds the trial count only when the standard count is present: "12" and "3"
		// give 15人, and a blank standard count gives 0 whatever the trial count.
		int studentCount = 0;		
		if (!StringUtil.isBlank(standardstudentcount)) {
			int standCount = Integer.parseInt(standardstudentcount);
			studentCount += standCount;
			if (!StringUtil.isBlank(demostudentcount)) {
				int demoCount = Integer.parseInt(demostudentcount);
				studentCount += demoCount;
			}
		}
		if (StringUtil.isBlank(theme)) {
			binding.idThemeLayout.setVisibility(View.GONE);
		} else {
			binding.idThemeLayout.setVisibility(View.VISIBLE);
			binding.idEndingClassThemeText.setText(theme);
		}
		// With startstatus "2", unsigned students are labelled absent instead of not signed.
		if ("2".equals(startstatus)) {//结束签到,补录到缺席
			binding.idEndingClassSignMessage.setText("缺席:" + unsignaturecount + "/已签到:" + signaturecount + "/请假:" + leavecount);
		} else {
			binding.idEndingClassSignMessage.setText("未签到:" + unsignaturecount + "/已签到:" + signaturecount + "/请假:" + leavecount);
		}
		// status "1" shows the suspended badge, "2" shows the rescheduled badge, and any other
		// value hides it.
		if ("1".equals(status)) {//暂停上课
			binding.idCourseStatus.setVisibility(View.VISIBLE);
			binding.idCourseStatus.setBackgroundResource(R.mipmap.ic_stop_course);
		} else if ("2".equals(status)) {//调课
			binding.idCourseStatus.setVisibility(View.VISIBLE);
			binding.idCourseStatus.setBackgroundResource(R.mipmap.ic_adjust_course);
		} else {
			binding.idCourseStatus.setVisibility(View.GONE);
		}
		binding.idEndingClassInfoGrade.setText(gradeName);
		binding.idEndingClassStudentCount.setText(studentCount + "人");
		binding.idEndingClassInfoClassroom.setText(classroomName);
		binding.idEndingClassInfoTeachers.setText(teachers);
		binding.idEndingClassInfoTime.setText(timeStr);
		binding.idEndingClassInfoDate.setText(classDateStr + "("+weekDay+")");
		binding.idEndingClassInfoClassname.setText(className);
		// toarchivetime is split by 1440 and 60 into days, hours and minutes; -2 hides the
		// countdown and shows the expand text instead. For example 1570 gives 1 day, 2 hours, 10
		// minutes, and only days and hours are shown; 130 gives 2 hours 10 minutes; 0 shows that
		// the system will archive.
		if (!StringUtil.isBlank(toupdatetime)) {
			binding.idAutoEndclassLayout.setVisibility(View.VISIBLE);
			int updatetime = Integer.parseInt(toupdatetime);
			if (updatetime != -2) {
				int days = updatetime / (24 * 60);
				int hour = (updatetime % (24 * 60))/60;
				int min = (updatetime % (24 * 60)) % 60;
				if (days != 0) {
					if (hour == 0) {
						binding.idSubmitText.setText("签到表将于"+days+"天后自动归档");
					} else {
						binding.idSubmitText.setText("签到表将于"+days+"天"+hour+"小时后自动归档");
					}
				} else {
					if (hour != 0) {
						if (min != 0) {
							binding.idSubmitText.setText("签到表将于"+hour+"小时"+min+"分钟后自动归档");
						} else {
							binding.idSubmitText.setText("签到表将于"+hour+"个小时后自动归档");
						}
					} else {
						if (min == 0) {
							binding.idSubmitText.setText("系统将自动归档");
						} else {
							binding.idSubmitText.setText("签到表将于"+min+"分钟后自动归档");
						}
					}
				}
			} else {
				binding.idAutoEndclassLayout.setVisibility(View.GONE);
				binding.idExpand.setVisibility(View.VISIBLE);
			}
		} else {
			binding.idAutoEndclassLayout.setVisibility(View.GONE);
			binding.idExpand.setVisibility(View.VISIBLE);
		}
		// Commit time arrives as yyyyMMddHHmmss and is shown with its operator in the expand text.
		String operateDate = DateFormatUtil.convertDateFormat(committime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
		binding.idExpandText.setText(operateDate+" "+commitoperator+"开放签到表");
		confirmedStudents.clear();
		unconfirmedStudents.clear();
		for(int i=0;i<standardStudents.size();i++){
			Map<String, Object> map = standardStudents.get(i);
			String isconfirm = (String) map.get("isclose");
			if ("1".equals(isconfirm)) {
				confirmedStudents.add(map);
			} else {
				unconfirmedStudents.add(map);
			}
		}
		binding.idWaitendingNoconfirmTexview.setText("未确认: "+unconfirmedStudents.size());
		binding.idWaitendingTexview.setText("已确认: "+confirmedStudents.size());
		// Rebuilds the adapter for the active tab so it uses the newly loaded lists.
		refreshList();
	}
	
	/**
	 * A new adapter is created on each call. The standard adapter gets detail, sign and class-fee
	 * callbacks; the trial adapter gets the sign callback and the class id and name. startstatus
	 * reaches the adapter only after a load, since classDetail is null before.
	 */
	private void refreshList(){
		if (binding.idWaitendingNoconfirmView.getVisibility() == View.VISIBLE) {
			EndClassStudent_1_Adapter studentAdapter = new EndClassStudent_1_Adapter(WaitEndingClassInfoActivity.this, standardStudents);
			studentAdapter.setStudentDetailClickListener(this::openStudentInfo);
			studentAdapter.setStudentSignClickListener(this::onStudentSignRequest);
			studentAdapter.setStudentClassFeeClickListener(this::onClassFeeChanged);
			if (classDetail != null) {
				studentAdapter.setStartStatus((String) classDetail.get("startstatus"));
			}
			binding.idEndingWaitList.setAdapter(studentAdapter);
		} else {
			EndClassStudent_2_Adapter studentAdapter = new EndClassStudent_2_Adapter(WaitEndingClassInfoActivity.this, demoStudents);
			studentAdapter.setStudentSignClickListener(this::onStudentSignRequestDemo);
			if (classDetail != null) {
				studentAdapter.setStartStatus((String) classDetail.get("startstatus"));
				studentAdapter.setCalendarClass(calendarClassId, (String) classDetail.get("classname"));
			}
			binding.idEndingWaitList.setAdapter(studentAdapter);
		}
	}
	
	/**
	 * Reads the class name from classDetail, so it relies on a completed load.
	 */
	private void openStudentInfo(String studentid){
		Intent intent = new Intent(this, CustomStudentInfoActivity.class);
		intent.putExtra("studentid", studentid);
		intent.putExtra("calendarclassid", calendarClassId);
		intent.putExtra("classname", (String)classDetail.get("classname"));
		startActivity(intent);
	}
	
	/**
	 * A standard student is signed only with the sign right; one already confirmed (isclose "1")
	 * also needs the modify right.
	 */
	private void onStudentSignRequest(String requestCode, String studentid, int position, boolean firstsign){
		String isclose = (String) standardStudents.get(position).get("isclose");
		if (canSign) {
			if ("1".equals(isclose)) {
				if (canModify) {
					signStudent(studentid, position);
				}
			} else {
				signStudent(studentid, position);
			}
		}
	}
	
	/**
	 * Updates the row map first so the list shows the formatted value, then sends the change to
	 * the server.
	 */
	private void onClassFeeChanged(int position, String studentid, String classhour){
		Map<String, Object> itemMap = standardStudents.get(position);
		itemMap.put("classfee", StringUtil.formatNumber(classhour));
		updateClassFee(studentid, classhour);
	}
	
	/**
	 * Trial students are signed without the right checks applied to standard students.
	 */
	private void onStudentSignRequestDemo(String requestCode, String studentid, int position, boolean firstsign){
		signStudent(studentid, position);
	}
	
	/**
	 * 获取签到的详细数据
	 */
	private void loadSignatureDetail(){
		// The shared App.requestParams map is copied so the per-call keys stay out of it.
		String url = RequestUrl.CALENDAR_CLASS_LIST_SIGNATURE_DETAIL.getFullUrl();
		ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>(App.requestParams);
		paramsMap.put("calendarclassid", calendarClassId);
		paramsMap.put("filter", searchFilter);
		
		PostRequestManager.postWithLoading(this, url, paramsMap, new SimplePostRequestJsonListener(){
			@Override
			public void onSuccess(JSONObject resp) {
				// The pull state is cleared and the detail rendered only when handleResponse
				// reports code 0.
				RespCodeAndMsg respCodeAndMsg = handleResponse(resp);
				if (respCodeAndMsg.getCode() == 0) {
					if (refreshing) {
						binding.idScrollView.onRefreshComplete();
						refreshing = false;
					}
					renderDetail(resp);
				}
			}});
	}
	
	/**
	 * 签到,补录到签到
	 * @param studentid
	 */
	private void signStudent(final String studentid, final int position){
		// Shows the adapter's loading view on the row, if it is on screen, before the request goes
		// out.
		closeSwipeMenu(position);
		String url = RequestUrl.SIGNATURE_STUDENT_SIGN.getFullUrl();
		ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>(App.requestParams);
		paramsMap.put("calendarclassid", calendarClassId);
		paramsMap.put("studentid", studentid);
		
		PostRequestManager.post(context, url, paramsMap, false, new SimplePostRequestJsonListener(){
			@Override
			public void onSuccess(JSONObject resp) {
				RespCodeAndMsg respCodeAndMsg = handleResponse(resp);
				switch (respCodeAndMsg.getCode()) {
				case 0:
					// The row is read again from the adapter at the same position and checked
					// against the student id before being changed to status "1" with the classfee
					// from the response. That map is shared with the list, so refreshItemView
					// shows the change.
					Map<String, Object> item = (Map<String, Object>) binding.idEndingWaitList.getAdapter().getItem(position);
					if (item != null && studentid.equals(item.get("studentid"))) {
						item.put("studentstatus", "1");
						try {
							String classfee = resp.getString("classfee");
							item.put("classfee", classfee);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				// This code is answered with a warning that sign-in is not allowed for classes
				// after tomorrow.
				case 124000004:
					new SimpleWarningDialog(WaitEndingClassInfoActivity.this).showWarning(null, "不能对明天之后的课日程执行签到操作");
					break;
				}
				// Redraws the row whatever the code, so the view reflects the row map after the
				// request.
				refreshItemView(position);
			}
		});
	}
	
	/**
	 * 确定撤销签到
	 * @param studentid
	 */
	private void confirmCancelSign(final String studentid){
		// Asks for confirmation; cancelSign runs only when the dialog is confirmed.
		new DeleteTipDialog(context, "确定撤销签到？", view -> cancelSign(studentid, view)).showDialog();
	}
	
	/**
	 * 撤销签到
	 * @param studentid
	 */
	private void cancelSign(String studentid, View dialog){
		// Sends remind "0" with the undo request and reloads the whole sheet on success rather
		// than patching the row.
		String url = RequestUrl.SIGNATURE_STUDENT_UNSIGN.getFullUrl();
		ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>(App.requestParams);
		paramsMap.put("calendarclassid", calendarClassId);
		paramsMap.put("studentid", studentid);
		paramsMap.put("remind", "0");
		
		PostRequestManager.postWithLoading(context, url, paramsMap, new SimplePostRequestJsonListener(){
			@Override
			public void onSuccess(JSONObject resp) {
				RespCodeAndMsg respCodeAndMsg = handleResponse(resp);
				if (respCodeAndMsg.getCode() == 0) {
					loadSignatureDetail();
				}
			}
		});
	}
	
	/**
	 * Status "2" opens the dialog in mode "1". Otherwise a confirmed row (isClose "1" from the
	 * swipe) applies leave at once with "-3", which makes applyLeave send no classfee; other rows
	 * open the dialog in mode "0".
	 */
	private void handleLeave(String studentstatus, String classfee){
		if ("2".equals(studentstatus)) {
			showLeaveDialog(calendarClassId, classfee, "1");
		} else {
			if ("1".equals(isClose)) {
				applyLeave(calendarClassId, "-3");
			} else {
				showLeaveDialog(calendarClassId, classfee, "0");
			}
		}
	}
	
	/**
	 * The dialog is shown with the row's class fee before the info request returns; applyLeaveInfo
	 * later sets the action, tips and possibly the server's fee. Deduction is enabled unless the
	 * student status is "2".
	 */
	private void showLeaveDialog(String calendarclassid, String classfee, String status){
		leaveDialog = new LeaveDialogManager(this, this, status);
		leaveDialog.show();
		leaveDialog.setClassTime(classfee);
		leaveDialog.deductEnabled = !"2".equals(studentStatus);
		loadLeaveInfo(calendarclassid);
	}
	
	/**
	 * Asks the server for the leave limits of currentStudentId in this class; the dialog is
	 * updated only when JsonUtils.isSuccess accepts the response.
	 */
	private void loadLeaveInfo(String calendarclassid){
		String url = RequestUrl.LEAVE_LIST_LEAVE_INFO.getFullUrl();
		ArrayMap<String, Object> parameterMap = new ArrayMap<String, Object>(App.requestParams);
		parameterMap.put("calendarclassid", calendarclassid);
		parameterMap.put("studentid", currentStudentId);
		PostRequestManager.post(this, url, parameterMap, false, new SimplePostRequestJsonListener(){
			@Override
			public void onSuccess(JSONObject resp) {
				if (JsonUtils.isSuccess(resp)){
					applyLeaveInfo(resp);
				}
			}});
	}
    
    /**
     * When enable is not "1" the action is 1. Otherwise timestatus and countstatus choose it: both
     * "1" gives 4 with two tips, only countstatus gives 2, only timestatus gives 3, neither gives
     * 1. App.leaveType 1 chooses the wording of the count tips. Except for status "2", actions 2
     * to 4 also show the server's classfee, with a blank one replaced by "0.0".
     */
    private void applyLeaveInfo(JSONObject resp){
    	Map<String, String> enabelMap = JsonUtils.getStringMap(resp, new String[]{"enable"});
    	String enable = enabelMap.get("enable");
    	if ("1".equals(enable)) {
    		Map<String, String> leaveMap = JsonUtils.getStringMap(resp, new String[]{"leavetimelimit", "leavecountlimit", "leavecount", "calendarclasstime", "timestatus", "countstatus", "classfee"});
			String leavetimelimit = ""+leaveMap.get("leavetimelimit");
			String leavecountlimit = ""+leaveMap.get("leavecountlimit");
			String classfee = ""+leaveMap.get("classfee");
			if(StringUtil.isBlank(classfee)){
				classfee = "0.0";
			}
			String timestatus = ""+leaveMap.get("timestatus");
			String countstatus = ""+leaveMap.get("countstatus");
			if ("1".equals(timestatus) && "1".equals(countstatus)) {
				leaveDialog.setAction(4);
				leaveDialog.setTimeTipOne("1.距离上课时间已不足"+leavetimelimit+"小时");
				leaveDialog.setTimeTipTwo((App.leaveType == 1 ? "2.本次课程请假已满" : "2.本合同请假已满")+leavecountlimit+"次");
				if(!"2".equals(studentStatus)){
					leaveDialog.setClassTime(classfee);
				}
			} else if ("1".equals(countstatus)) {
				leaveDialog.setAction(2);
				// A count limit of "0" is shown as leave always deducting classes, instead of a
				// limit reached.
				if ("0".equals(leavecountlimit)) {
					leaveDialog.setTimeTipTwo((App.leaveType == 1 ? "本合同请假一律扣课" : "本期课程请假一律扣课"));
				} else {
					leaveDialog.setTimeTipTwo((App.leaveType == 1 ? "本合同请假已满" : "本次课程请假已满")+leavecountlimit+"次");
				}
				if(!"2".equals(studentStatus)){
					leaveDialog.setClassTime(classfee);
				}
			} else if ("1".equals(timestatus)) {
				leaveDialog.setAction(3);
				leaveDialog.setTimeTipTwo("距离上课时间已不足"+leavetimelimit+"小时");
				if(!"2".equals(studentStatus)){
					leaveDialog.setClassTime(classfee);
				}
			} else {
				leaveDialog.setAction(1);
			}
    	} else {
    		leaveDialog.setAction(1);
    	}
    }

	/**
	 * Disables confirm until a response arrives, so one confirmation sends one request. Status "2"
	 * approves, any other status applies; the time argument is passed on as the class fee.
	 */
	@Override
	public void onDetermine(Dialog dialog, View view, String time) {
		pendingDialog = dialog;
		leaveConfirmView = view;
		leaveDialog.setConfirmEnabled(false);
		if(!"2".equals(studentStatus)){
			applyLeave(calendarClassId, time);
		} else {
			approveLeave(calendarClassId, time);
		}
	}

	/**
	 * The fee text is sent in hundredths: "1.5" becomes Math.round(150.0), that is 150. The
	 * request carries a list holding one student.
	 */
	private void approveLeave(String calendarclassid, String classfee){
		String url = RequestUrl.LEAVE_APPROVE.getFullUrl();
		List<Map<String, Object>> leaveList = new ArrayList<Map<String, Object>>();
		ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>(App.requestParams);
		Map<String, Object> studentMap = new ArrayMap<String, Object>();
		studentMap.put("calendarclassid", calendarclassid);
		studentMap.put("studentid", currentStudentId);
		int classhour = Math.round(Float.parseFloat(classfee)*100);
		studentMap.put("classfee", classhour);
		leaveList.add(studentMap);
		paramsMap.put("calendarclassstudents", leaveList);
		
		PostRequestManager.post(context, url, paramsMap, false, new SimplePostRequestJsonListener(){
			@Override
			public void onSuccess(JSONObject resp) {
				RespCodeAndMsg respCodeAndMsg = handleResponse(resp);
				if(respCodeAndMsg.getCode() == 0){
					// Dismisses only the dialog saved by onDetermine, and only if it is still
					// showing, then reloads the sheet.
					if(pendingDialog != null && pendingDialog.isShowing()){
						pendingDialog.dismiss();
					}
					loadSignatureDetail();
				}
			}});
	}
	
	/**
	 * Sends a one-student list with source channel_b and an empty leave reason. "-3" leaves
	 * classfee out; any other value is sent in hundredths, so "2" becomes 200.
	 */
	private void applyLeave(String calendarclassid, String classfee){
		String url = RequestUrl.LEAVE_APPLY.getFullUrl();
		List<Map<String, Object>> leaveList = new ArrayList<Map<String, Object>>();
		ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>(App.requestParams);
		paramsMap.put("sourceid", "channel_b");
		Map<String, Object> studentMap = new ArrayMap<String, Object>();
		studentMap.put("calendarclassid", calendarclassid);
		studentMap.put("studentid", currentStudentId);
		if (!"-3".equals(classfee)) {
			int classhour = Math.round(Float.parseFloat(classfee)*100);
			studentMap.put("classfee", classhour);
		}
		studentMap.put("leavereason", "");
		leaveList.add(studentMap);
		paramsMap.put("calendarclassstudents", leaveList);
		
		PostRequestManager.postWithLoading(this, url, paramsMap, new SimplePostRequestJsonListener(){
			@Override
			public void onSuccess(JSONObject resp) {
				RespCodeAndMsg respCodeAndMsg = handleResponse(resp);
				switch (respCodeAndMsg.getCode()) {
				case 0:
					if(pendingDialog != null && pendingDialog.isShowing()){
						pendingDialog.dismiss();
					}
					loadSignatureDetail();
					break;
				// This code is reported with a toast that the class schedule is already confirmed.
				case 125005002:
					WaitEndingClassInfoActivity.this.showToast("课日程已确认");
					break;
				}
			}
			
			// On a network error, if the dialog is still open, its confirm button is enabled again
			// and gets its green background back.
			@Override
			public void onError(VolleyError error) {
				if(leaveDialog != null && leaveConfirmView != null && leaveDialog.isDialogShowing()){
					leaveConfirmView.setEnabled(true);
					leaveConfirmView.setBackground(getResources().getDrawable(R.drawable.shape_bg_70bf41));
				}
			}
		});
	}
	
	/**
	 * 修改排课后课时
	 * @param studentid
	 * @param classhour
	 */
	private void updateClassFee(String studentid, String classhour){
		// Sends the class hours through StringUtil.formatNumber, the same formatting used for the
		// local row in onClassFeeChanged.
		String url = RequestUrl.CALENDAR_CLASS_MODI_STUDENT_CLASSFEE.getFullUrl();
		ArrayMap<String, Object> paramMap = new ArrayMap<String, Object>(App.requestParams);
		paramMap.put("calendarclassid", calendarClassId);
		paramMap.put("studentid", studentid);
		paramMap.put("classhour", StringUtil.formatNumber(classhour));
		PostRequestManager.post(context, url, paramMap, true, new SimplePostRequestJsonListener(){
			@Override
			public void onSuccess(JSONObject resp) {
			}
		});
	}
	
	/**
	 * Works only for a row on screen. The list adapter is a SwipeMenuAdapter wrapping the student
	 * adapter: the row's menu is refreshed first, then the content view inside a SwipeMenuLayout
	 * is bound again by the adapter of the active tab.
	 */
	private void refreshItemView(int index){
		View itemView = getItemView(index);
		if (itemView != null) {
			((SwipeMenuAdapter) binding.idEndingWaitList.getAdapter()).refreshMenu(itemView, index);
			View contentView = itemView;
			if(itemView instanceof SwipeMenuLayout){
				contentView = ((SwipeMenuLayout)itemView).getContentView();
			}
			ListAdapter adapter = ((SwipeMenuAdapter) binding.idEndingWaitList.getAdapter()).getWrappedAdapter();
			if(adapter instanceof EndClassStudent_1_Adapter){
				((EndClassStudent_1_Adapter)adapter).bindItemView(contentView, index);
			} else if(adapter instanceof EndClassStudent_2_Adapter){
				((EndClassStudent_2_Adapter)adapter).bindItemView(contentView, index);
			}
		}
	}
	
	/**
	 * 关闭侧滑条目
	 * @param index
	 */
	private void closeSwipeMenu(int index){
		View itemView = getItemView(index);
		if(itemView != null){
			View contentView = itemView;
			if(itemView instanceof SwipeMenuLayout){
				contentView = ((SwipeMenuLayout)itemView).getContentView();
			}
			// Finds the student adapter behind the swipe wrapper, because showLoading belongs to
			// the student adapters.
			ListAdapter adapter = ((SwipeMenuAdapter) binding.idEndingWaitList.getAdapter()).getWrappedAdapter();
			if (adapter instanceof EndClassStudent_1_Adapter) {
				((EndClassStudent_1_Adapter)adapter).showLoading(contentView);
			} else if(adapter instanceof EndClassStudent_2_Adapter){
				((EndClassStudent_2_Adapter)adapter).showLoading(contentView);
			}
		}
	}
	
	/**
	 * ListView keeps children only for visible rows, so the child index is position minus the
	 * first visible position: position 7 with first visible 5 is child 2. A position above the
	 * screen returns null here, and one below it gets null from getChildAt.
	 */
	private View getItemView(int index){
		// first visiable in screen position
		int firstListItemPosition = binding.idEndingWaitList.getFirstVisiblePosition();
		if (index - firstListItemPosition >= 0) {
			return binding.idEndingWaitList.getChildAt(index - firstListItemPosition);
		}
		return null;
	}

}

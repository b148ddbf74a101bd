/*
 * Shows the sign-in sheet for one class session that is not yet closed. It fetches the session
 * detail and renders the header, counters and countdowns, and lists regular and trial students in
 * two tabs; each row's swipe menu signs a student in, cancels a sign-in or records leave. Every
 * fetch runs getCalendarClassDetail → bindCalendarClassDetail → bindDetail, which reloads both
 * student lists from detailMap and rebuilds both adapters. While calendarClassStatus is 3, menu
 * actions only edit the in-memory student maps and re-render, and the bottom button later sends
 * normalStudentList in one archive request. In any other status each action posts to the server
 * and then refetches or leaves the page.
 */
package com.seldavan.activity.workbench.endingclass;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.NoEndClassStudentAdapter;
import com.seldavan.activity.adapter.NoEndClassTeacherAdapter;
import com.seldavan.activity.daily.classcalendar.CalendarClassDetailActivity;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.activity.util.SharedPreferenceUtil;
import com.seldavan.databinding.ActivityNoEndingClassInfoBinding;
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
import com.seldavan.util.component.swipemenulistview.SwipeMenuCreator;
import com.seldavan.util.component.swipemenulistview.SwipeMenuUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements LeaveDialogManager.IDetermine so the leave dialog created in showLeaveDialog can hand
 * its confirmed value back to onDetermine.
 */
public class NoEndingClassInfoActivity extends BaseActivity<ActivityNoEndingClassInfoBinding> implements LeaveDialogManager.IDetermine {

	/**
	 * Read from the launching intent; sent with every request here and passed to every activity
	 * this page opens.
	 */
	private String calendarClassId;
	/**
	 * Set from each response in bindDetail. The value 3, labelled 已过期, switches the submit button
	 * to archiving and turns every student action into a local edit.
	 */
	private  int calendarClassStatus;
	/**
	 * Copied from the chosen row's "isclose" entry in doMenuListener; the value "1" makes
	 * handleLeaveBtnClick record leave without opening the dialog.
	 */
	private String isClose;
	/**
	 * The "action" extra; "tadaytry" selects the trial tab at start for users with full rights.
	 */
	private String action;
	/**
	 * These three rights flags are read once in onCreate, before initUI uses them to choose which
	 * layouts are shown.
	 */
	private boolean hasSuperRight;
	private boolean hasSignRight;
	private boolean hasLeaveRight;
	/**
	 * The current search text. It is null until the field is first edited and is sent unchanged
	 * with every detail request, so refreshes and onResume also apply it.
	 */
	private String filter;
	/**
	 * The student whose swipe menu was last used. The leave requests and the expired-mode loops
	 * read it later, so doMenuListener must set it first.
	 */
	private String studentId;
	/**
	 * The confirm dialog and button are saved in onDetermine so the leave requests can dismiss the
	 * dialog on success or re-enable the button after a network error.
	 */
	private Dialog confirmDialog;
	private View confirmButtonView;
	/**
	 * Fields extracted from the last successful detail response; null until the first one arrives.
	 */
	private Map<String,Object> detailMap;
	/**
	 * Starts empty so that code iterating it before the first fetch finds nothing. bindDetail
	 * replaces it with the list taken from detailMap, which may be null.
	 */
	private List<Map<String,Object>> normalStudentList = new ArrayList<>();
	/**
	 * Null until the first successful fetch; after that it holds whatever list detailMap contains.
	 */
	private List<Map<String,Object>> tryStudentList;
	/**
	 * Created again by each showLeaveDialog call; applyLeaveSuccess and onDetermine always act on
	 * the most recent one.
	 */
	private LeaveDialogManager leaveManager;
	private EditText editText;
	private ImageView clearIamge;
	private View divider;
	/**
	 * Set to "1" just before the page finishes after a successful open-sign-in or archive.
	 */
	private String submitResult;
	/**
	 * The chosen row's status; "2" is treated as already on leave by the leave dialog logic.
	 */
	private String studentstatus;
	/**
	 * The app version code, compared with and stored under the "VERSIONGUIDE" preference to decide
	 * whether the guide cover shows.
	 */
	private String guideVersionCode;
	/**
	 * Created with the activity, so delayed layout work runs on that thread's looper.
	 */
	private final Handler handler = new Handler();

	/**
	 * The "source" extra, passed to the regular-student adapter as its start status.
	 */
	private String source = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hasSignRight = UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_sign_student.getCode());
		hasSuperRight = UserRightUtil.hasRight(FunctionCodeUtil.right_super_modi.getCode());
		hasLeaveRight = UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_leave.getCode());
		// The intent must carry extras with "calendarclassid"; getExtras() is dereferenced
		// directly.
		calendarClassId = getIntent().getExtras().getString("calendarclassid");
		getIntent().getExtras().getString("isclose");
		action = getIntent().getStringExtra("action");
		source = getIntent().getExtras().getString("source");
		initTitleBar();
		initUI();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The detail is fetched here and not in onCreate, so it also reloads after the user
		// returns from the sign-in record, the student page or the session detail.
		getCalendarClassDetail();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Posted on every focus change, whether focus is gained or lost. The 50 ms delay lets the
		// header finish layout, so its measured height is not zero.
		handler.postDelayed(() -> layoutLeftItemAndGuide(), 50L);
	}

	/**
	 * 根据头部高度调整左侧栏位置，并决定是否显示引导层
	 */
	private void layoutLeftItemAndGuide() {
		// The header height is converted to dp, 74 dp is added, and the sum is converted back to
		// px. At a density of 2, a 200 px header gives 100 dp, then 174 dp, then a top margin of
		// about 348 px.
		int headHeightPx = binding.idCardHeadLayout.getHeight();
		int headHeightDp = DensityUtil.px2dip(context, headHeightPx);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.idLeftItem.getLayoutParams();
		layoutParams.topMargin = DensityUtil.dip2px(context, headHeightDp + 74);
		binding.idLeftItem.requestLayout();
		// The cover shows whenever this version code differs from the stored "VERSIONGUIDE" value,
		// which includes the case where nothing has been stored yet.
		guideVersionCode = DowmLoadChannelUtil.getVersionCode(context);
		String vercode = SharedPreferenceUtil.getString("VERSIONGUIDE");
		// The guide cover shows until the current version code is stored, which happens when the
		// cover is tapped. After that it stays hidden until the version changes.
		if(!guideVersionCode.equals(vercode)){
			binding.idCoverLayout.setVisibility(View.VISIBLE);
		}else{
			binding.idCoverLayout.setVisibility(View.GONE);
		}
	}

	private void initUI(){
		// One creator serves both lists. Menu items depend on each row's view type, which is the
		// same value doMenuListener switches on.
		SwipeMenuCreator swipeMenuCreator = menu -> SwipeMenuUtil.addMenuItems(NoEndingClassInfoActivity.this,menu.getViewType(),menu);
		//  操作栏初始化
		binding.idEndingClassInfoStudentList.setMenuCreator(swipeMenuCreator);
		binding.idEndingClassInfoTryList.setMenuCreator(swipeMenuCreator);
		// Both lists send clicks to doMenuListener, which uses the visible tab to decide which
		// list the position indexes into.
		binding.idEndingClassInfoTryList.setOnMenuItemClickListener((position, menu, index) -> {
			doMenuListener(position,menu,index);
			return false;
		});
		binding.idEndingClassInfoStudentList.setOnMenuItemClickListener((position, menu, index) -> {
			doMenuListener(position,menu,index);
			return false;
		});

		/**
		 * 设置搜索
		 */
		View view = binding.idScrollView.getHeadView();
		editText = (EditText)view.findViewById(R.id.id_custom_search_edittext);
		RelativeLayout clearLayout = (RelativeLayout)view.findViewById(R.id.id_clear_layout);
		clearIamge = (ImageView)view.findViewById(R.id.id_custom_search_clear_iamgeview);
		divider = view.findViewById(R.id.id_divider_view);
		LinearLayout search = (LinearLayout)view.findViewById(R.id.id_search_layout);
		final ImageView serachIamge = (ImageView)view.findViewById(R.id.id_serach_iv);

		//上拉下滑
		binding.idScrollView.setonRefreshListener(() -> onRefresh());
		//引导弹框
		binding.idCoverLayout.setOnClickListener(v -> {
			// Hiding the cover and storing the version together keeps it hidden on later focus
			// changes until the version code changes.
			binding.idCoverLayout.setVisibility(View.GONE);
			SharedPreferenceUtil.putString("VERSIONGUIDE", guideVersionCode);
		});
		//开放签到或归档
		binding.idSubmitBtn.setOnClickListener(v -> {
			// Status 3 archives the sheet; any other status opens parent sign-in. Both paths ask
			// for confirmation first.
			if(calendarClassStatus == 3){
				NoEndingClassInfoActivity.this.showArchiveConfirm();
			}else{
				NoEndingClassInfoActivity.this.showCloseConfirm();
			}
		});

		//搜索点击事件
		editText.setOnEditorActionListener((v, actionId, event) -> {
			// Only the keyboard's search action triggers a fetch; other actions are reported as
			// unhandled.
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				KeyboardUtils.hideKeyboard(editText);
				getCalendarClassDetail();
				return true;
			}
			return false;
		});
		//监听搜索输入
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The filter is updated on every edit, but a fetch happens here only when the text
				// becomes blank. That happens when the user deletes the text or taps the clear
				// button, and it reloads the unfiltered list at once; non-blank text waits for a
				// search tap.
				filter = editText.getText().toString();
				if (StringUtil.isBlank(filter)) {
					clearIamge.setVisibility(View.GONE);
					divider.setVisibility(View.GONE);
					serachIamge.setBackgroundResource(R.mipmap.ic_search_gray);
					getCalendarClassDetail();
				}else if(filter.length() > 0){
					clearIamge.setVisibility(View.VISIBLE);
					divider.setVisibility(View.VISIBLE);
					serachIamge.setBackgroundResource(R.mipmap.ic_search_white);
				}
			}
		});

		//清空输入框并刷新页面
		clearLayout.setOnClickListener(v -> editText.setText(""));
		//搜索
		search.setOnClickListener(v ->{
			// Does the same as the keyboard search action: hides the keyboard and fetches with the
			// current filter.
			KeyboardUtils.hideKeyboard(editText);
			getCalendarClassDetail();
		} );
		

		// The tab headers only switch which list is visible; the list data is left as it is.
		binding.idWaitendingNoconfirmTexview.setOnClickListener(v -> {
			parseStudents(v);
		});
		binding.idWaitendingTexview.setOnClickListener(v -> {
			parseTry(v);
		});
		binding.idCardHeadLayout.setOnClickListener(v -> {
			Intent intent = new Intent(context, CalendarClassDetailActivity.class);
			intent.putExtra("calendarclassid", calendarClassId);
			startActivity(intent);
		});

		//有课程超级编辑权限或 签到 、 请假 二者同时权限
		if(hasSuperRight || (hasSignRight && hasLeaveRight)){
			// Full rights show the submit button and both tabs. The regular tab stays selected
			// unless the action extra is "tadaytry".
			binding.idSubmitBtn.setVisibility(View.VISIBLE);
			binding.idNormalTryLayout.setVisibility(View.VISIBLE);
			binding.idLineLayout.setVisibility(View.VISIBLE);
			binding.idTryOnlyLayout.setVisibility(View.GONE);
			if("tadaytry".equals(action)){
				parseTry(binding.idWaitendingTexview);
			}
		}else{
			// 无权限
			binding.idSubmitBtn.setVisibility(View.GONE);
			// Without full rights only the trial list and its count are shown. parseTry selects
			// the trial tab so that doMenuListener indexes into tryStudentList.
			binding.idNormalTryLayout.setVisibility(View.GONE);
			binding.idLineLayout.setVisibility(View.GONE);
			binding.idTryOnlyLayout.setVisibility(View.VISIBLE);
			parseTry(binding.idWaitendingTexview);
		}
		//设置班级粗体
		TextViewUtil.makeBold(binding.idEndingClassInfoGrade);
	}
	/**
	 * 标题
	 */
	private void initTitleBar() {
		// The title's right image opens the sign-in record for this session.
		setupTitleWithRightImage("课程签到表", R.mipmap.ic_confirm_clock, view -> openSignRecord(view));

	}

	//打开 签到记录
	private void openSignRecord(View view){
		Intent intent = new Intent(this,StudentEnsureRecordActivity.class);
		intent.putExtra("calendarclassid",calendarClassId);
		startActivity(intent);
	}

	/**
	 * 获取课日程签到详情
	 */
	private void getCalendarClassDetail() {
		String url = RequestUrl.CALENDAR_CLASS_LIST_SIGNATURE_DETAIL.getFullUrl();
		// Each request copies the shared App.requestParams into a new map, so the per-request keys
		// added here never change the shared map.
		ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
		paramsMap.put("calendarclassid", calendarClassId);
		paramsMap.put("filter", filter);
		SimplePostRequestJsonListener listener = new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) {
				RespCodeAndMsg respCodeAndMsg = handleResponse(result);
				// Only code 0 binds the response. isrefresh is cleared only here, so after a
				// failure the pull-to-refresh indicator is not completed by this listener.
				if(respCodeAndMsg.getCode() == 0){
					if(isrefresh){
						binding.idScrollView.onRefreshComplete();
						isrefresh =false;
					}
					bindCalendarClassDetail(result);
				}
			}
		};
		PostRequestManager.postWithLoading(this, url,paramsMap, listener);
	}

	// 开放家长签到 接口
	private void submitCloseSignature() {
		String url = RequestUrl.CALENDAR_CLASS_MOD_SIGNATURE_STATUS.getFullUrl();
		ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
		paramsMap.put("calendarclassid", calendarClassId);
		// Sends isclose "1" for this session, which the confirm message describes as letting
		// parents who have not been marked sign in themselves.
		paramsMap.put("isclose","1");
		SimplePostRequestJsonListener listener = new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) {
				RespCodeAndMsg respCodeAndMsg = handleResponse(result);
				int code = respCodeAndMsg.getCode();
				String msg = respCodeAndMsg.getMsg();
				// On success the page returns RESULT_OK and finishes, so the caller can reload.
				// One specific error code shows a warning dialog, and any other code shows the
				// server message.
				if(0 == code){
					showToast("提交成功");
					submitResult = "1";
					Intent intent = new Intent();
					setResult(RESULT_OK,intent);
					NoEndingClassInfoActivity.this.finish();
				}else if(123014002 == code){
					new SimpleWarningDialog(NoEndingClassInfoActivity.this).showWarning(null,"不能对明天之后的课日程执行通知操作");
				}else {
					showToast(msg);
				}
			}
		};
		PostRequestManager.postWithLoading(this,url,paramsMap,listener);
	}

	private void submitArchiveClass() {
		String url = RequestUrl.CALENDAR_CLASS_ARCHIVE_CLASS.getFullUrl();
		ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
		paramsMap.put("calendarclassid",calendarClassId);
		// Builds one entry per regular student with id, signature and fee; trial students are not
		// sent.
		List<Map<String,Object>> data = new ArrayList<>();
		for (Map<String, Object> studentMap : normalStudentList) {
			Map<String,Object> calendarStudent = new ArrayMap<>();
			calendarStudent.put("studentid", studentMap.get("studentid"));
			// A local status of "3", set by onDetermine in expired mode, is sent as signature "2";
			// every other status is sent unchanged. For example "3" becomes "2", "1" stays "1",
			// and a missing status stays null.
			calendarStudent.put("signature",
					"3".equals(studentMap.get("studentstatus")) ? "2" : studentMap.get("studentstatus"));
			calendarStudent.put("classfee",studentMap.get("classfee"));
			data.add(calendarStudent);
		}
		paramsMap.put("calendarstudents",data);
		SimplePostRequestJsonListener listener = new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) {
				RespCodeAndMsg respCodeAndMsg = handleResponse(result);
				int code = respCodeAndMsg.getCode();
				if(code == 0){
					showToast("提交成功");
					submitResult = "1";
					Intent intent = new Intent();
					setResult(RESULT_OK,intent);
					NoEndingClassInfoActivity.this.finish();
				}else{
					showToast(respCodeAndMsg.getMsg());
				}
			}
		};
		PostRequestManager.postWithLoading(this,url,paramsMap,listener);
	}

	/**
	 * 点击签到
	 */
	private void signInStudent(String studentid) {
		String url = RequestUrl.SIGNATURE_STUDENT_SIGN.getFullUrl();
		ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
		paramsMap.put("calendarclassid", calendarClassId);
		paramsMap.put("studentid", studentid);
		// Sign-in sends remind "2", while cancelling a sign-in sends "0".
		paramsMap.put("remind", "2");
		SimplePostRequestJsonListener listener = new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) {

				RespCodeAndMsg respCodeAndMsg = handleResponse(result);
				int code = respCodeAndMsg.getCode();
				// On success the page switches to WaitEndingClassInfoActivity and this one
				// finishes.
				if(code == 0){
					Intent intent = new Intent(NoEndingClassInfoActivity.this,WaitEndingClassInfoActivity.class);
					intent.putExtra("calendarclassid",calendarClassId);
					startActivity(intent);
					NoEndingClassInfoActivity.this.finish();
				}else if(code == 124000004){
					new SimpleWarningDialog(NoEndingClassInfoActivity.this).showWarning(null,"不能对明天之后的课日程执行签到操作");
				}
			}
		};
		PostRequestManager.postWithLoading(context, url,paramsMap, listener);
	}

	/**
	 * 取消签到
	 */
	private void signOutStudent(String studentid) {
		String url = RequestUrl.SIGNATURE_STUDENT_UNSIGN.getFullUrl();
		ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
		paramsMap.put("calendarclassid", calendarClassId);
		paramsMap.put("studentid", studentid);
		paramsMap.put("remind", "0");
		SimplePostRequestJsonListener listener = new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) {

				RespCodeAndMsg respCodeAndMsg = handleResponse(result);
				if(respCodeAndMsg.getCode() == 0){
					// After a cancelled sign-in the page stays open and refetches, so the lists
					// and counters show the change.
					getCalendarClassDetail();
				}
			}
		};
		PostRequestManager.postWithLoading(context, url,paramsMap, listener);
	}


	/**
	 * 获取请假相关信息
	 * @param calednarClassId
	 */
	private void requestLeaveInfo(String calednarClassId){
		String url = RequestUrl.LEAVE_LIST_LEAVE_INFO.getFullUrl();
		ArrayMap<String, Object> parameterMap = new ArrayMap<>(App.requestParams);
		parameterMap.put("calendarclassid",calednarClassId);
		// Uses the studentId field, so this must run after doMenuListener has stored the chosen
		// row.
		parameterMap.put("studentid",studentId);
		SimplePostRequestJsonListener listener = new SimplePostRequestJsonListener() {

			@Override
			public void onSuccess(JSONObject result) {

				if(JsonUtils.isSuccess(result)){
					applyLeaveSuccess(result);
				}
			}
		};
		PostRequestManager.post(this, url, parameterMap,false,listener);
	}

	private void applyLeaveSuccess(JSONObject result) {
		// If "enable" is not "1", the dialog is set to action 1 and the limits are ignored.
		Map<String,String> enabelMap = JsonUtils.getStringMap(result,new String[]{"enable"});
		if("1".equals(enabelMap.get("enable"))){
			Map<String,String> leaveMap = JsonUtils.getStringMap(result,new String[]{"leavetimelimit","leavecountlimit","leavecount",
					"calendarclasstime","timestatus","countstatus","classfee"});
			String timelimit = "" + leaveMap.get("leavetimelimit");
			String countlimit = "" + leaveMap.get("leavecountlimit");
			String classfee = "" + leaveMap.get("classfee");
			// A blank fee becomes "0.0" before it is used to prefill the dialog.
			if(StringUtil.isBlank(classfee)){
				classfee = "0.0";
			}
			String timestatus = "" + leaveMap.get("timestatus");
			String countstatus = "" + leaveMap.get("countstatus");
			// Picks the dialog action from the two limit flags: both set gives 4, only the count
			// flag gives 2, only the time flag gives 3, and neither gives 1. For example
			// timestatus "1" with countstatus "0" gives action 3 and a tip naming the hour limit.
			if("1".equals(timestatus) && "1".equals(countstatus)){
				leaveManager.setAction(4);
				leaveManager.setTimeTipOne("1.距离上课时间已不足" + timelimit + "小时");
				String tip = App.leaveType == 1?"2.本次课程请假已满":"2.本合同请假已满";
				leaveManager.setTimeTipTwo(tip + countlimit + "次");
				// The fee is prefilled only when the student is not already on leave ("2"), which
				// matches deductEnabled in showLeaveDialog.
				if(!"2".equals(studentstatus)){
					leaveManager.setClassTime(classfee);
				}
			}else if("1".equals(countstatus)){
				leaveManager.setAction(2);
				// A count limit of "0" gets a tip without a count; any other limit appends it, for
				// example "…已满3次".
				if("0".equals(countlimit)){
					String countTip = App.leaveType == 1?"本合同请假一律扣课":"本期课程请假一律扣课";
					leaveManager.setTimeTipTwo(countTip);
				}else{
					String countTip = App.leaveType == 1?"本合同请假已满":"本次课程请假已满";
					leaveManager.setTimeTipTwo(countTip + countlimit + "次");
				}
				if(!"2".equals(studentstatus)){
					leaveManager.setClassTime(classfee);
				}
			}else if("1".equals(timestatus)){
				leaveManager.setAction(3);
				leaveManager.setTimeTipTwo("距离上课时间已不足" + timelimit + "小时");
				if(!"2".equals(studentstatus)){
					leaveManager.setClassTime(classfee);
				}
			}else{
				leaveManager.setAction(1);
			}

		}else{
			leaveManager.setAction(1);
		}

	}


	private void bindCalendarClassDetail(JSONObject result){
		// Plain entries map a response key to itself. List entries name the fields to keep for
		// each element of the teachers, standardstudents and demostudents arrays.
		Map<String,Object> keyMap = new ArrayMap<>();
		keyMap.put("calendarclassid","calendarclassid");
		keyMap.put("startstatus","startstatus");
		keyMap.put("status","status");
		keyMap.put("gradeid","gradeid");
		keyMap.put("gradename","gradename");
		keyMap.put("classid","classid");
		keyMap.put("classname","classname");
		keyMap.put("classroomname","classroomname");
		keyMap.put("periodstarttime","periodstarttime");
		keyMap.put("periodendtime","periodendtime");
		keyMap.put("date","date");
		keyMap.put("theme","theme");
		keyMap.put("tocommittime","tocommittime");
		keyMap.put("toarchivetime","toarchivetime");
		keyMap.put("operatetime","operatetime");
		keyMap.put("operator","operator");
		keyMap.put("standardstudentcount","standardstudentcount");
		keyMap.put("demostudentcount","demostudentcount");
		keyMap.put("signaturecount","signaturecount");
		keyMap.put("unsignaturecount","unsignaturecount");
		keyMap.put("leavecount","leavecount");
		keyMap.put("teachers", Collections.singletonList("teachername"));
		keyMap.put("standardstudents", Arrays.asList("studentid","studentname","studenttype","remind","studentstatus","classfeeremain",
				"classfee","sex","birthday","isclose","operatetime","operator","operate","leavetime"));
		keyMap.put("demostudents", Arrays.asList("studentid","studentname","studenttype","remind","studentstatus","sales","permissions"));
		keyMap.put("calendarclassstatus", "calendarclassstatus");
		// detailMap is replaced as a whole, so local edits made in expired mode are lost on the
		// next successful fetch.
		detailMap = JsonUtils.extractMap(result,keyMap);
		bindDetail();
	}

	private void bindDetail(){
		// Missing student arrays leave the lists null; the tab labels and counts then show 0.
		List<Map<String, Object>> teacherInfoList = (List<Map<String,Object>>) detailMap.get("teachers");
		normalStudentList = (List<Map<String,Object>>)detailMap.get("standardstudents");
		tryStudentList = (List<Map<String,Object>>)detailMap.get("demostudents");

		binding.idWaitendingNoconfirmTexview.setText(normalStudentList == null ? "正式学员 0":"正式学员 " + normalStudentList.size() );
		binding.idWaitendingTexview.setText(tryStudentList == null ?"试听学员 0":"试听学员 " + tryStudentList.size());
		binding.idTryOnlyCount.setText(tryStudentList == null ?"0":"" + tryStudentList.size());
		// The response must carry a numeric calendarclassstatus, because parseInt throws
		// otherwise.
		calendarClassStatus =  Integer.parseInt((String)detailMap.get("calendarclassstatus"));
		// 状态
		if(calendarClassStatus == 3){
			binding.idEndingClassInfoCalendarClassStatus.setText("已过期");
			binding.idSubmitBtn.setText("确认归档");
		}else{
			binding.idEndingClassInfoCalendarClassStatus.setText("未开放");
			binding.idSubmitBtn.setText("开放家长签到");
		}
		String gradename = (String)detailMap.get("gradename");
		String theme = (String)detailMap.get("theme");
		// 状态为2 课程调整
		String status = (String)detailMap.get("status");
		String standardstudentcount = (String)detailMap.get("standardstudentcount");
		String demostudentcount = (String)detailMap.get("demostudentcount");
		String signaturecount = (String)detailMap.get("signaturecount");
		String unsignaturecount = (String)detailMap.get("unsignaturecount");
		String leavecount = (String)detailMap.get("leavecount");
		String classroomname = (String)detailMap.get("classroomname");
		String classname = (String)detailMap.get("classname");
		String date = (String)detailMap.get("date");
		String tocommittime = String.valueOf(detailMap.get("tocommittime"));
		String toarchivetime = String.valueOf(detailMap.get("toarchivetime"));
		String periodstarttime = (String)detailMap.get("periodstarttime");
		String periodendtime = (String)detailMap.get("periodendtime");

		// 时间解析
		periodstarttime = DateFormatUtil.convertDateFormat(periodstarttime,"HHmm","HH:mm");
		// Period times arrive as HHmm, so "0930" is shown as "09:30". The date arrives as yyyyMMdd
		// and is shown as yyyy-MM-dd together with its short weekday name.
		periodendtime = DateFormatUtil.convertDateFormat(periodendtime,"HHmm","HH:mm");
		Date datedate = DateFormatUtil.parseDate(date,"yyyyMMdd");
		String datestr = DateFormatUtil.convertDateFormat(date,"yyyyMMdd","yyyy-MM-dd");
		// 星期
		String dayofweek = DateFormatUtil.getWeekShortName(datedate);
		String timeduration = String.format("%s－%s",periodstarttime,periodendtime);
		// 展示老师列表
		String teachers =  StringUtil.joinTeacherNames(teacherInfoList,"/");

		// 课程状态 1彻底停 2调课
		if("1".equals(status)){
			binding.idCourseStatus.setVisibility(View.VISIBLE);
			binding.idCourseStatus.setBackgroundResource(R.mipmap.ic_stop_course);
		}else if("2".equals(status)){
			binding.idCourseStatus.setVisibility(View.VISIBLE);
			binding.idCourseStatus.setBackgroundResource(R.mipmap.ic_adjust_course);
		}else{
			binding.idCourseStatus.setVisibility(View.GONE);
		}

		// 班级名称
		binding.idEndingClassInfoGrade.setText(gradename);
		// 学生总数
		int studentnums = 0;

		// The trial count is added only when the regular count is present. "12" and "3" give 15; a
		// blank regular count gives 0 even if the trial count is "3".
		if(!StringUtil.isBlank(standardstudentcount)){
			studentnums += Integer.parseInt(standardstudentcount);
			if(!StringUtil.isBlank(demostudentcount)){
				studentnums += Integer.parseInt(demostudentcount);
			}
		}
		 if(StringUtil.isBlank(theme)){
		 	binding.idThemeLayout.setVisibility(View.GONE);
		 }else{
			binding.idThemeLayout.setVisibility(View.VISIBLE);
		 	binding.idEndingClassThemeText.setText(theme);
		 }
		// The sign message joins the unsigned, signed and leave counts exactly as the response
		// gives them.
		binding.idEndingClassSignMessage.setText("未签到:"+ unsignaturecount + "/已签到:" + signaturecount + "/请假:" + leavecount );
		binding.idEndingClassStudentCount.setText(studentnums + "人");
		binding.idEndingClassInfoClassroom.setText(classroomname);
		binding.idEndingClassInfoTeachers.setText(teachers);
		binding.idEndingClassInfoTime.setText(timeduration);
		binding.idEndingClassInfoDate.setText(datestr + "(" + dayofweek + ")");
		binding.idEndingClassInfoClassname.setText(classname);
		// tocommittime 距离自动提交的时间
		if(StringUtil.isBlank(tocommittime) || calendarClassStatus == 3){
			// The auto-open countdown is hidden when there is no value or the session has status
			// 3.
			binding.idAutoSubmitLayout.setVisibility(View.GONE);
		}else{
			binding.idAutoSubmitLayout.setVisibility(View.VISIBLE);
			// The value is in minutes, and -2 hides the countdown. 1530 splits into 1 day, (1530 %
			// 1440) / 60 = 1 hour, and 90 % 60 = 30 minutes.
			int time = Integer.parseInt(tocommittime);
			if(time != -2){
				int day = time / 1440;
				int hour = time % 1440 / 60;
				int minute = time % 1440 % 60;
				// When at least one day remains the minutes are dropped, so 1530 is shown as
				// 1天1小时. Under one hour only minutes are shown, and exactly 0 says the system will
				// open sign-in automatically.
				if(day != 0){
					if(hour == 0){
						binding.idSubmitText.setText("签到表将于" + day + "天" + "后自动开放家长签到");
					}else{
						binding.idSubmitText.setText("签到表将于" + day + "天"+hour + "小时后自动开放家长签到");
					}
				}else if(hour == 0){
						if(minute == 0){
							binding.idSubmitText.setText("系统将自动开放家长签到");
						}else{
							binding.idSubmitText.setText("签到表将于" + minute + "分钟后自动开放家长签到");
						}
				}else if(minute == 0){
					binding.idSubmitText.setText("签到表将于" + hour + "个小时后自动开放家长签到");
				}else{
					binding.idSubmitText.setText("签到表将于" + hour + "小时"+minute+"分钟后自动开放家长签到");
				}
			}else{
				binding.idAutoSubmitLayout.setVisibility(View.GONE);
			}
		}
		//距离自动归档的时间
		if (!StringUtil.isBlank(toarchivetime) && calendarClassStatus != 3){
			// Same minute split and wording rules as the open countdown. When the value is blank
			// or the status is 3, idAutoFileText keeps whatever visibility it already had.
			int time = Integer.parseInt(toarchivetime);
			if(time != -2){
				binding.idAutoFileText.setVisibility(View.VISIBLE);
				int day = time / 1440;
				int hour = time % 1440 / 60;
				int minute = time % 1440 % 60;
				if(day != 0){
					if(hour == 0){
						binding.idAutoFileText.setText("签到表将于" + day + "天" + "后自动归档");
					}else{
						binding.idAutoFileText.setText("签到表将于" + day + "天"+hour + "小时后自动归档");
					}
				}else if(hour == 0){
					if(minute == 0){
						binding.idAutoFileText.setText("系统即将自动归档");
					}else{
						binding.idAutoFileText.setText("系统将于" + minute + "分钟后自动归档");
					}
				}else if(minute == 0){
					binding.idAutoFileText.setText("签到表将于" + hour + "小时后自动归档");
				}else{
					binding.idAutoFileText.setText("签到表将于" + hour + "小时"+minute+"分钟后自动归档");
				}
			}else{
				binding.idAutoFileText.setVisibility(View.GONE);
			}
		}
		//都没有时间 或不显示状态
		if(binding.idAutoFileText.getVisibility() == View.GONE
				&& binding.idAutoSubmitLayout.getVisibility() == View.GONE){
			// The divider is hidden only when both countdown lines are hidden.
			binding.idDivider.setVisibility(View.GONE);
		}else{
			binding.idDivider.setVisibility(View.VISIBLE);
		}
		// Both adapters are rebuilt on every bind, which is how expired-mode edits to the maps
		// appear at once.
		bindNormalStudents();
		bindTryList();
	}
	/**
	 * 绑定试听学生
	 */
	private void bindTryList() {
		// A new adapter is built on each bind, around the list that bindDetail just loaded.
		NoEndClassTeacherAdapter adapter = new NoEndClassTeacherAdapter(this,tryStudentList);
		if(detailMap != null){
			adapter.setStartStatus((String)detailMap.get("startstatus"));
			adapter.setCalendarClass(calendarClassId,(String)detailMap.get("classname"));
		}
		adapter.setCalendarClassId(calendarClassId);
		// Trial sign taps are not checked against the sign right, unlike regular sign taps. In
		// expired mode the status is set to "1" locally; otherwise the server sign-in runs.
		adapter.setStudentSignClick((studentid, index) -> {
			if(calendarClassStatus == 3){	// 已过期
				Map<String,Object> map = tryStudentList.get(index);
				map.put("studentstatus","1");
				bindDetail();
			}else{							// 未到期操作
				signInStudent(studentid);
			}
		});
		binding.idEndingClassInfoTryList.setAdapter(adapter);
	}

	/**
	 * 绑定正式学生
	 */
	private void bindNormalStudents() {
		NoEndClassStudentAdapter adapter = new NoEndClassStudentAdapter(this,normalStudentList);
		adapter.setStartStatus(source);
		// The formatted fee is written into the row map first. In expired mode the page
		// re-renders; otherwise the fee is posted, and the list is not re-rendered here.
		adapter.setStudentClassFeeClick((index, studentid, classfee) -> {
			Map<String,Object> map = normalStudentList.get(index);
			map.put("classfee", StringUtil.formatNumber(classfee));
			if(calendarClassStatus == 3){
				bindDetail();
			}else{
				modifyStudentClassFee(studentid,classfee);
			}

		});
		adapter.setStudentDetailClick(studentid -> openStudentInfo(studentid));
		if(detailMap != null){
			adapter.setStartStatus((String)detailMap.get("startstatus"));
		}
		adapter.setStudentSignClick((url, studentid, index, isSignIn) -> {
			// Regular sign taps do nothing without the sign right.
			if(hasSignRight){
				if(calendarClassStatus == 3){
					Map<String,Object> map = normalStudentList.get(index);
					map.put("studentstatus","1");
					bindDetail();
				}else{
					signInStudent(studentid);
				}
			}
		});
		binding.idEndingClassInfoStudentList.setAdapter(adapter);
	}

	/**
	 * 编辑学生单节费信息
	 * @param studentId
	 * @param classhour
	 */
	private void modifyStudentClassFee(String studentId, String classhour) {
		String url = RequestUrl.CALENDAR_CLASS_MODI_STUDENT_CLASSFEE.getFullUrl();
		ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
		paramMap.put("calendarclassid",calendarClassId);
		paramMap.put("studentid",studentId);
		// The fee is formatted before sending, and the response is not inspected.
		paramMap.put("classhour",StringUtil.formatNumber(classhour));
		SimplePostRequestJsonListener listener = new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) {

			}
		};
		PostRequestManager.post(context, url,paramMap,true,listener);
	}

	/**
	 * 打开学生个人课日程页面
	 * @param studentid
	 */
	private void openStudentInfo(String studentid) {
		Intent intent = new Intent(NoEndingClassInfoActivity.this, CustomStudentInfoActivity.class);
		intent.putExtra("studentid",studentid);
		intent.putExtra("calendarclassid",calendarClassId);
		// Needs detailMap; the adapter that calls this exists only after a bind.
		intent.putExtra("classname",(String)detailMap.get("classname"));
		startActivity(intent);
	}

	/**
	 * Selects the trial tab. doMenuListener reads the regular tab's underline visibility, so this
	 * also routes menu positions to tryStudentList.
	 */
	private void parseTry(View view) {
		binding.idWaitendingNoconfirmTexview.setTextColor(getResources().getColor(R.color.color_666666));
		binding.idWaitendingTexview.setTextColor(getResources().getColor(R.color.color_70bf41));
		binding.idWaitendingView.setVisibility(View.VISIBLE);
		binding.idWaitendingNoconfirmView.setVisibility(View.INVISIBLE);
		binding.idEndingClassInfoTryList.setVisibility(View.VISIBLE);
		binding.idEndingClassInfoStudentList.setVisibility(View.GONE);
	}

	/**
	 * Selects the regular tab; its visible underline makes doMenuListener index into
	 * normalStudentList.
	 */
	private void parseStudents(View view) {
		binding.idWaitendingNoconfirmTexview.setTextColor(getResources().getColor(R.color.color_70bf41));
		binding.idWaitendingTexview.setTextColor(getResources().getColor(R.color.color_666666));
		binding.idWaitendingNoconfirmView.setVisibility(View.VISIBLE);
		binding.idWaitendingView.setVisibility(View.INVISIBLE);
		binding.idEndingClassInfoStudentList.setVisibility(View.VISIBLE);
		binding.idEndingClassInfoTryList.setVisibility(View.GONE);
	}
	
	
	/**
	 * 点击上拉下滑时
	 */
	private boolean isrefresh = false;
	/**
	 * The flag is set before fetching so that a successful response completes the pull-to-refresh
	 * indicator.
	 */
	private void onRefresh() {
		isrefresh = true;
		getCalendarClassDetail();
		
	}
	
	//////////////////////////////
	////////操作列表
	//////////////////////////////
	private void doMenuListener(int position, SwipeMenu menu, int index) {
		Map<String, Object> studentMap;
		// The menu position is taken from the list whose tab underline is visible.
		if(binding.idWaitendingNoconfirmView.getVisibility() == View.VISIBLE){
			studentMap = normalStudentList.get(position);
		}else{
			studentMap = tryStudentList.get(position);
		}
		// The row's id, status and isclose value are stored in fields for the leave dialog and the
		// requests that may follow.
		studentId = (String)studentMap.get("studentid");
		studentstatus = (String)studentMap.get("studentstatus");
		isClose = (String)studentMap.get("isclose");
		String classfee = (String)studentMap.get("classfee");
		// The leave time arrives as yyyyMMddHHmmss and is shortened to month and day for the
		// confirmation message.
		String leavetime = DateFormatUtil.convertDateFormat((String)studentMap.get("leavetime"),"yyyyMMddHHmmss","MM月dd日");
		// Handling depends on the row's menu view type and the tapped index. Combinations not
		// handled below do nothing.
		switch (menu.getViewType()){
		// Type 5: index 0 cancels the sign-in, locally in expired mode and on the server
		// otherwise.
		case 5:
			if(index == 0){
				if(calendarClassStatus == 3){
					// 取消签到
					studentMap.put("studentstatus","0");
					bindDetail();
				}else{
					signOutStudent(studentId);
				}
			}
			break;
		// Type 4: index 0 signs the student in; any other index opens the leave handling.
		case 4:
			if(index == 0){
				if(calendarClassStatus == 3){
					// 签到
					studentMap.put("studentstatus","1");
					bindDetail();
				}else{
					signInStudent(studentId);
				}
			}else{
				handleLeaveBtnClick(studentstatus,classfee);
			}
			break;
		// Type 3: only index 0 is handled, and it opens the leave handling.
		case	3:
			if(index == 0){
				handleLeaveBtnClick(studentstatus,classfee);
			}
			break;
		// Type 2: index 0 opens the leave handling; any other index cancels the sign-in.
		case	2:
			if(index == 0){
				handleLeaveBtnClick(studentstatus,classfee);
			}else{
				if(calendarClassStatus == 3){
					// 取消签到
					studentMap.put("studentstatus","0");
					bindDetail();
				}else{
					signOutStudent(studentId);
				}
			}
			break;
		// Type 1: index 0 asks whether to turn the parent's leave into a sign-in; any other index
		// opens the leave handling.
		case	1:
			if(index == 0){
				String message = "该学员家长在" + leavetime + "提交请假是否改为签到？";
				DeleteTipDialog deleteTipDialog =  new DeleteTipDialog(context, message, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(calendarClassStatus == 3){	// 已过期
							// 签到
							studentMap.put("studentstatus","1");
							bindDetail();
						}else{							// 未到期操作
							signInStudent(studentId);
						}
					}
				});
				deleteTipDialog.showDialog();


			}else{
				handleLeaveBtnClick(studentstatus,classfee);
			}

			break;
		// Type 0: index 0 signs the student in.
		case	0:
			if(index == 0){
				// Status "4" asks for confirmation with the leave date first; other statuses sign
				// in directly.
				if("4".equals(studentstatus)){
					String message = "该学员家长在" + leavetime + "提交请假是否改为签到？";
					DeleteTipDialog deleteTipDialog =  new DeleteTipDialog(context, message, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(calendarClassStatus == 3){	// 已过期
								// 签到
								studentMap.put("studentstatus","1");
								bindDetail();
							}else{							// 未到期操作
								signInStudent(studentId);
							}
						}
					});
					deleteTipDialog.showDialog();

				}else{
					if(calendarClassStatus == 3){	// 已过期
						// 签到
						studentMap.put("studentstatus","1");
						bindDetail();
					}else{							// 未到期操作
						signInStudent(studentId);
					}
				}
			}
			break;
		}
	}

	/**
	 * 请假按钮点击
	 */
	private void handleLeaveBtnClick(String studentstatus, String classfee) {
		// A student already on leave opens the dialog as type "1". Otherwise isClose decides
		// between recording leave directly and opening the dialog as type "0".
		if("2".equals(studentstatus)){	// 已请假 消除 请假
			showLeaveDialog(calendarClassId,classfee,"1");
		}else{
			if("1".equals(isClose)){
				// 已停止签到 直接请假状态改变
				if(calendarClassStatus == 3){	// 已过期
					// Only the regular list is searched, so in expired mode this local leave edit
					// changes only regular students.
					for (Map<String, Object> studentMap : normalStudentList) {
						if(!StringUtil.isBlank(studentId) && studentId.equals(studentMap.get("studentid"))){
							studentMap.put("studentstatus","2");
						}
					}
					bindDetail();
				}else{
					// "-3" tells applyLeave to send no classfee at all.
					applyLeave(calendarClassId,"-3");
				}
			}else{
				showLeaveDialog(calendarClassId,classfee,"0");
			}
		}

	}

	/**
	 * 展示请假界面
	 */
	private void showLeaveDialog(String calednarClassId,String classhour,String type) {
		// A new manager and dialog are made for each tap. Its action is set later, when
		// requestLeaveInfo answers.
		leaveManager = new LeaveDialogManager(this,this,type);
		leaveManager.show();
		leaveManager.setClassTime(classhour);
		// Deduction is turned off for a student already on leave ("2").
		leaveManager.deductEnabled = !"2".equals(studentstatus);
		// The leave limits are fetched after the dialog is shown, and applyLeaveSuccess then
		// adjusts the open dialog.
		requestLeaveInfo(calednarClassId);
	}

	@Override
	public void onDetermine(Dialog confirmDialog, View confirmButton, String time) {
		this.confirmDialog = confirmDialog;
		this.confirmButtonView = confirmButton;
		// The confirm button is disabled at once; in this class only applyLeave's network-error
		// path turns it back on.
		leaveManager.setConfirmEnabled(false);
		// In expired mode the regular student gets status "3" and the entered fee, the page
		// re-renders and the dialog closes. Archiving later sends that status "3" as signature
		// "2".
		if(calendarClassStatus == 3){	// 已过期
			for (Map<String, Object> studentMap : normalStudentList) {
				if(!StringUtil.isBlank(studentId) && studentId.equals(studentMap.get("studentid"))){
					studentMap.put("studentstatus","3");
					studentMap.put("classfee", StringUtil.formatNumber(time));
				}
			}
			bindDetail();
			if (confirmDialog != null && confirmDialog.isShowing()) {
				confirmDialog.dismiss();
			}
		}else{
			// Online, a student already on leave is approved with the new fee; any other student
			// applies for leave.
			if("2".equals(studentstatus)){	//	已请假
				approveLeave(calendarClassId,time);
			}else{							// 未请假
				applyLeave(calendarClassId,time);
			}
		}

	}

	/**
	 * 审批请假
	 * @param calendarclassid
	 * @param classfee
	 */
	private void approveLeave(String calendarclassid, String classfee) {
		String url = RequestUrl.LEAVE_APPROVE.getFullUrl();
		List<Map<String,Object>> leavelist	 = new ArrayList<Map<String,Object>>();
		ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
		Map<String,Object> studentMap = new ArrayMap<>();
		studentMap.put("calendarclassid", calendarclassid);
		studentMap.put("studentid",studentId);
		// The entered value is sent in hundredths, rounded to the nearest: "1.5" becomes 150. A
		// value that does not parse as a float throws NumberFormatException here.
		int classhour =Math.round(Float.parseFloat(classfee) * 100);
		studentMap.put("classfee", classhour);
		leavelist.add(studentMap);


		// The request carries a list with only the chosen student's entry.
		paramsMap.put("calendarclassstudents", leavelist);
		SimplePostRequestJsonListener listener = new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) {

				RespCodeAndMsg respCodeAndMsg = handleResponse(result);
				if(respCodeAndMsg.getCode() == 0){
					if (confirmDialog != null && confirmDialog.isShowing()) {
						confirmDialog.dismiss();
					}
					getCalendarClassDetail();
				}else{
					showToast(respCodeAndMsg.getMsg());
				}

			}
		};
		PostRequestManager.post(context, url,paramsMap,false,listener);
	}


	/**
	 * 点击请假
	 * @param classfee
	 */
	private void applyLeave(String calendarclassid, String classfee){
		String url = RequestUrl.LEAVE_APPLY.getFullUrl();
		List<Map<String,Object>> leavelist	 = new ArrayList<Map<String,Object>>();
		ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
		// Every leave application is sent with the constant sourceid "channel_b".
		paramsMap.put("sourceid", "channel_b");
		Map<String,Object> studentMap = new ArrayMap<>();
		studentMap.put("calendarclassid", calendarclassid);
		studentMap.put("studentid",studentId);
		// Any value other than "-3" must parse as a float and is sent in hundredths, so "2"
		// becomes 200 and "0.25" becomes 25.
		if(!"-3".equals(classfee)){
			int classhour =Math.round(Float.parseFloat(classfee) * 100);
			studentMap.put("classfee", classhour);
		}
		// The leave reason is always sent as an empty string.
		studentMap.put("leavereason", "");
		leavelist.add(studentMap);
		
		
		paramsMap.put("calendarclassstudents", leavelist);
		SimplePostRequestJsonListener listener = new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) {

				RespCodeAndMsg respCodeAndMsg = handleResponse(result);
				int code = respCodeAndMsg.getCode();
				if(code == 0){
					if (confirmDialog != null && confirmDialog.isShowing()) {
						confirmDialog.dismiss();
					}
					getCalendarClassDetail();
					showToast("请假成功!!!");
				}else if(code == 125005002){
					showToast("课日程已确认");
				}


			}

			@Override
			public void onError(VolleyError error) {
				// After a network error the confirm button is enabled again and its green
				// background restored, but only while the leave dialog is still showing.
				if(leaveManager != null && confirmButtonView != null && leaveManager.isDialogShowing()){
					confirmButtonView.setEnabled(true);
					confirmButtonView.setBackground(getResources().getDrawable(R.drawable.shape_bg_70bf41));
				}
			}
		};
		PostRequestManager.postWithLoading(this, url,paramsMap,listener);
		
	}

	//////////////////////////////
	////////关闭签到，归档点击事件
	//////////////////////////////
	private void onCloseClick(View view) {
		submitCloseSignature();
	}

	private void showCloseConfirm() {
		// Opening parent sign-in runs only after the user confirms in the tip dialog.
		new DeleteTipDialog(context,"开放后，系统将通知并允许未考勤的家长自行签到，是否继续？",this::onCloseClick).showDialog();
	}
	//归档操作

	private void onArchiveClick(View view) {
		submitArchiveClass();
	}

	/**
	 * Archiving runs only after confirmation and sends the locally edited regular-student list.
	 */
	private void showArchiveConfirm() {
		new DeleteTipDialog(context,"是否确认归档？",this::onArchiveClick).showDialog();
	}

}

/*
 * Shows a searchable, pageable list of students and passes the picked one on according to the
 * "comefrom" extra: to the leave screen, to a server call that adds the student to a grade, or
 * back to the caller as a result. onCreate reads the user's rights and the intent extras, and
 * loads are triggered by onResume and by every search, pull or retry action. Each load builds its
 * request from the shared fields searchKeyword, studentType, gradeId and calendarClassId, drops
 * students listed in "removelist" and fills the adapter. For "LEAVE" only, a timeout manager
 * switches between the loading, timeout and list views around each request.
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ChooseStudentAdapter;
import com.seldavan.activity.daily.contract.ContractNewActivity;
import com.seldavan.activity.daily.leave.StudentLeaveActivity;
import com.seldavan.activity.house.RowOfStudentActivity;
import com.seldavan.activity.house.custom.CustomAddActivity;
import com.seldavan.databinding.ActivityChooseStudentBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseStudentActivity extends BaseActivity<ActivityChooseStudentBinding> {

	private final ChooseStudentAdapter studentAdapter = new ChooseStudentAdapter(context);
	/**
	 * 0 lists all students and 1 lists students with a sign status; any other value makes
	 * loadStudents return without sending a request.
	 */
	private int studentType = 0;
	private String gradeId = "";
	private String calendarClassId;
	private String comeFrom;
	private PopupWindow popupWindow;
	/**
	 * Students to hide from every loaded page, matched by studentid; null when the intent has no
	 * "removelist" extra.
	 */
	private List<Map<String,Object>> removedStudents;
	/**
	 * Exists only for "LEAVE" callers and is replaced on each load, with the previous instance
	 * marked finished first.
	 */
	private TimeOutManager_2 timeOutManager;
	private boolean hasParentRight;
	/**
	 * Last submitted search text; it also decides whether the empty view offers an add shortcut.
	 */
	private String searchKeyword = "";
	private boolean canAddContract;
	private boolean canArrangeClass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enableReconnect(new IReconnectListener.Reconnect());
		hasParentRight = UserRightUtil.hasAnyRight(new String[]{
				FunctionCodeUtil.right_parent_add.getCode(),
				FunctionCodeUtil.right_parent_modify.getCode()});
		canAddContract = UserRightUtil.hasRight(FunctionCodeUtil.right_contract_add.getCode());
		canArrangeClass = UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class.getCode());
		studentType = getIntent().getIntExtra("studenttype", 0);
		comeFrom = getIntent().getStringExtra("comefrom");
		gradeId = getIntent().getStringExtra("gradeid");
		calendarClassId = getIntent().getStringExtra("calendarclassid");
		removedStudents = (List<Map<String, Object>>) getIntent().getSerializableExtra("removelist");
		initView();
		initListView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page 1 is fetched on every resume, so the list is fetched again on returning from a
		// screen opened from here.
		loadStudents(false);
	}

	private void initView(){
		if(hasParentRight){
			setupTitleWithRightImage("选择学员", R.mipmap.ic_house_motify, v -> showAddPopup(v));
		}else{
			setupTitleOnly("选择学员");
		}
		// The right image is shown only for workplatform or contract callers, even when
		// hasParentRight has set it up.
		if("workplatform".equals(comeFrom) || "contract".equals(comeFrom)){
			topRightView.setVisibility(View.VISIBLE);
		}else{
			topRightView.setVisibility(View.GONE);
		}
		binding.idSearchLayout.setOnClickListener(this::onSearchLayoutClick);
		binding.idChooseStudentSearchview.setOnEditorActionListener(this::onSearchEditorAction);
		binding.idChooseStudentSearchview.setOntextChangeListener(this::onSearchTextChanged);
		binding.loadEmptyBinding.idNoConnectTipIv.setOnClickListener(this::onEmptyViewClick);
	}

	private void onSearchLayoutClick(View view) {
		KeyboardUtils.hideKeyboard(ChooseStudentActivity.this);
		searchKeyword = binding.idChooseStudentSearchview.getText().toString();
		loadStudents(false);
	}

	private boolean onSearchEditorAction(TextView view, int i, KeyEvent event) {
		if (i == EditorInfo.IME_ACTION_SEARCH) {
			KeyboardUtils.hideKeyboard(ChooseStudentActivity.this);
			searchKeyword = binding.idChooseStudentSearchview.getText().toString();
			loadStudents(false);
			return true;
		}
		return false;
	}

	/**
	 * Reloads only when the box is cleared to blank, which brings back the unfiltered list; typed
	 * text waits for an explicit search.
	 */
	private void onSearchTextChanged() {
		if (StringUtil.isBlank(binding.idChooseStudentSearchview.getText().toString().trim())) {
			searchKeyword = binding.idChooseStudentSearchview.getText().toString();
			loadStudents(false);
		}
	}

	/**
	 * The empty-state image acts as a shortcut only while no search is active. Type 0 opens
	 * customer add when the user has a parent right. Type 1 from "LEAVE" opens class arranging,
	 * and any other type 1 caller opens a new contract. Each case needs its matching right.
	 */
	private void onEmptyViewClick(View view) {
		if (studentType == 0) {
			if (hasParentRight && StringUtil.isBlank(searchKeyword)) {
				Intent intent = new Intent(context, CustomAddActivity.class);
				startActivity(intent);
			}
		} else if (studentType == 1) {
			if ("LEAVE".equals(comeFrom)) {
				if (canArrangeClass && StringUtil.isBlank(searchKeyword)) {
					Intent intent = new Intent(context, RowOfStudentActivity.class);
					intent.putExtra("from", "choosestudent");
					startActivity(intent);
				}
			} else {
				if (canAddContract && StringUtil.isBlank(searchKeyword)) {
					Intent intent = new Intent(context, ContractNewActivity.class);
					intent.putExtra("from", "choosestudent");
					startActivity(intent);
				}
			}
		}
	}

	private void initListView(){
		studentAdapter.setSource(comeFrom);
		binding.idSaleSearchListview.setAdapter(studentAdapter);
		binding.idSaleSearchListview.setOnItemClickListener(this::onStudentItemClick);
		PullToRefreshUtil.applyRefreshLabels(binding.pullRefreshScrollview);
		// BOTH lets a pull down reload page 1 and a pull up fetch the next page.
		binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.BOTH);
		binding.pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				loadStudents(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				loadStudents(true);
			}
		});
	}

	/**
	 * Callers other than LEAVE and WAIT get the picked row back as the result. Numeric fields go
	 * through String.valueOf, so a missing value arrives as the text "null".
	 */
	private void onStudentItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<String, Object> item = studentAdapter.getItem(position);
		if ("LEAVE".equals(comeFrom)) {
			Intent intent = new Intent(ChooseStudentActivity.this, StudentLeaveActivity.class);
			intent.putExtra("studentid", (String) item.get("studentid"));
			intent.putExtra("studentname", (String) item.get("studentname"));
			startActivity(intent);
		} else if ("WAIT".equals(comeFrom)) {
			String studentid = (String) item.get("studentid");
			String studentname = (String) item.get("studentname");
			addStudentToGrade(studentid, studentname);
		} else {
			Intent intent = new Intent();
			intent.putExtra("studentid", (String) item.get("studentid"));
			intent.putExtra("studentname", (String) item.get("studentname"));
			intent.putExtra("customname", (String) item.get("customname"));
			intent.putExtra("mobileno", (String) item.get("mobileno"));
			intent.putExtra("classfeeremain", String.valueOf(item.get("classfeeremain")));
			intent.putExtra("attendrate", String.valueOf(item.get("attendrate")));
			intent.putExtra("issign", String.valueOf(item.get("issign")));
			intent.putExtra("sex", (String) item.get("sex"));
			intent.putExtra("birthday", (String) item.get("birthday"));
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Does nothing unless comeFrom is "LEAVE", which is why only "LEAVE" responses call
	 * setFinished. It shows the loading layout, and its callbacks then switch to the timeout
	 * layout or back to the list.
	 */
	private void initTimeOut(){
		if(!"LEAVE".equals(comeFrom)){
			return ;
		}
		binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(this::onTimeOutRetryClick);
		if(timeOutManager != null){
			timeOutManager.setFinished(true);
		}
		timeOutManager = new TimeOutManager_2(this);
		binding.loadingLayout.setVisibility(View.VISIBLE);
		binding.idLoadeTimelayout.setVisibility(View.GONE);
		timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
			@Override
			public void onTimeOut() {
				binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
				binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
				binding.idSaleSearchListview.setVisibility(View.GONE);
				binding.loadingLayout.setVisibility(View.GONE);

			}

			@Override
			public void onFinished() {
				binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
				binding.idLoadeTimelayout.setVisibility(View.GONE);
				binding.idSaleSearchListview.setVisibility(View.VISIBLE);
				binding.loadingLayout.setVisibility(View.GONE);
			}
		});
		timeOutManager.startTimer();
	}

	private void onTimeOutRetryClick(View view) {
		loadStudents(false);
	}

	private void showAddPopup(View view) {
		if (popupWindow == null) {
			View view_pop = LayoutInflater.from(context).inflate(R.layout.choose_student_popwindow, null);
			popupWindow = new PopupWindow(view_pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			view_pop.findViewById(R.id.ic_custom_record_add_event_layout).setOnClickListener(this::onAddCustomClick);
		}
		// One popup is built on the first tap and reused; it drops below the anchor, offset by -12
		// px horizontally and 2 px vertically.
		popupWindow.showAsDropDown(view, -12,2);
	}

	private void onAddCustomClick(View view) {
		Intent intent = new Intent(ChooseStudentActivity.this, CustomAddActivity.class);
		startActivity(intent);
		popupWindow.dismiss();
	}

	/**
	 * Works in place: for each removed entry it deletes the first student with the same studentid.
	 * The break ends the index loop right after a removal, so the shifted elements are not walked
	 * over. Example: students A, B, C with removed [B] leaves A, C. Nothing changes when either
	 * list is empty or null.
	 */
	private void filterRemovedStudents(List<Map<String,Object>> studentList){
		if(CollectionUtils.isNotEmpty(studentList) && CollectionUtils.isNotEmpty(removedStudents)){
			for (Map<String, Object> removed : removedStudents) {
				for(int index = 0; index<studentList.size(); index++){
					Map<String,Object> student = studentList.get(index);
					if(StringUtil.isEqual((String) removed.get("studentid"), (String) student.get("studentid"))){
						studentList.remove(index);
						break;
					}
				}
			}
		}
	}

	/**
	 * Pull up sets pageNum to the next page and a fresh search or pull down resets it to 1.
	 * Example: after pages 1 and 2, a pull up asks for 3, and an error moves it back to 2.
	 */
	private void loadStudents(final boolean loadMore){
		initTimeOut();
		pager.pageNum = loadMore ? pager.pageNum+1 : 1;
		String url ;
		if(studentType == 0){
			url = RequestUrl.STUDENT_LIST_ALL.getFullUrl();
		}else if(studentType == 1){
			url = RequestUrl.STUDENT_LIST_BY_PAGE.getFullUrl();
		}else{
			return;
		}
		// The base request params are copied into a new map, so the keys added per call stay out
		// of App.requestParams.
		ArrayMap<String,Object> argsMap = new ArrayMap<String,Object>(App.requestParams);
		argsMap.put("filter",searchKeyword);
		argsMap.put("page", pager.pageNum);
		if(!StringUtil.isBlank(gradeId)){
			argsMap.put("gradeid", gradeId);
		}
		if(!StringUtil.isBlank(calendarClassId)){
			argsMap.put("calendarclassid", calendarClassId);
		}
		// Type 1 sends sign status 2 for "LEAVE" and 1 otherwise. Type 0 sends a type code chosen
		// by the caller, and other callers send no type.
		if(studentType == 1){
			if("LEAVE".equals(comeFrom)){
				argsMap.put("signstatus", 2);
			}else{
				argsMap.put("signstatus", 1);
			}
		}else if(studentType ==0){
			if("workplatform".equals(comeFrom)){
				argsMap.put("type", "1");
			}else if("contract".equals(comeFrom)){
				argsMap.put("type", "0");
			}else if("storage".equals(comeFrom)){
				argsMap.put("type", "2");
			}
		}
		PostRequestManager.post(context,url,argsMap,false, new SimplePostRequestJsonListener(){
			@Override
			public void onSuccess(JSONObject result) {
				if("LEAVE".equals(comeFrom)){
					// timeOutManager is set on this path because initTimeOut always builds it
					// before a "LEAVE" request.
					timeOutManager.setFinished(true);
				}
				List<Map<String,Object>> studentListTmp = JsonUtils.getDataList(result);
				// Filtering happens before the adapter call, so removed students never reach
				// either setData or addData.
				filterRemovedStudents(studentListTmp);
				if(loadMore){
					studentAdapter.addData(studentListTmp);
				}else{
					studentAdapter.setData(studentListTmp);
				}
				studentAdapter.notifyDataSetChanged();
				binding.pullRefreshScrollview.onRefreshComplete();

				// The empty image depends on the search state. Without a search it depends on the
				// caller and the matching right, and that image is also the tap target handled by
				// onEmptyViewClick. With a search it shows the no-match picture.
				if(studentAdapter.isEmpty()){
					binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
					if (searchKeyword == null || "".equals(searchKeyword)) {
						if ("LEAVE".equals(comeFrom)) {
							if (canArrangeClass) {
								binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_arrange_student);
							} else {
								binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_add_sign_student);
							}
						} else if (canAddContract) {
							binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_add_sign_student);
						} else {
							binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_add_sign_student);
						}
					} else {
						binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_add_student);
					}
				}else {
					binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
				}
				// A load-more that returns no rows shows the end-of-list toast.
				if(loadMore && CollectionUtils.isEmpty(studentListTmp)){
					PullToRefreshUtil.showCustomToast(ChooseStudentActivity.this);
				}

			}

			@Override
			public void onError(VolleyError error) {
				if("LEAVE".equals(comeFrom)){
					timeOutManager.setFinished(true);
				}
				if(loadMore){
					// Undoes the page increment, so the next pull up asks for the same page again.
					pager.pageNum--;
				}
				binding.pullRefreshScrollview.onRefreshComplete();
				showToast("加载失败，请稍后重试");
			}
		});
	}

	/**
	 * Posts with a loading indicator to put the student into gradeId with status 1. Any errcode
	 * other than 0 and the two handled codes matches no case, so the screen stays open with no
	 * message.
	 */
	private void addStudentToGrade(String studentid,String studentname){
		String url = RequestUrl.STUDENT_ADD_GRADE.getFullUrl();
		ArrayMap<String,Object> requestParameter = new ArrayMap<String,Object>(App.requestParams);
		requestParameter.put("studentid",studentid);
		requestParameter.put("gradeid",gradeId);
		requestParameter.put("status", 1);
		PostRequestManager.postWithLoading(context, url, requestParameter, new SimplePostRequestJsonListener(){
			@Override
			public void onSuccess(JSONObject result) throws JSONException {
				// errcode 117000003：学员已在班级中；117000004：等位学员已转为在读学员
				Integer repCode = (Integer) result.get("errcode");
				switch (repCode){
					case 117000004:
						new SimpleWarningDialog(ChooseStudentActivity.this).showWarning(this::onGradeAddConfirmed, "学员已从等位学员升级为在读学员");
						break;
					case 117000003:
						new SimpleWarningDialog(ChooseStudentActivity.this).showWarning(v -> {}, "学员已在该班级中");
						break;
					case 0:
						// Without data the add is complete and the screen closes. With a non-empty
						// list, the first row's date is shown converted from yyyyMMdd to
						// yyyy-MM-dd, followed by an ellipsis when more rows follow.
						if(!result.has("data")){
							setResult(RESULT_OK);
							finish();
						}else{
							List<Map<String,Object>> rowClass = JsonUtils.getDataList(result);
							if(rowClass.size() > 0){
								String str = "排课成功，"+studentname+" 学员" +
										"在" + DateFormatUtil.convertDateFormat((String) rowClass.get(0).get("date"), "yyyyMMdd", "yyyy-MM-dd");
								if(rowClass.size() > 1){
									str += "...";
								}
								str += "已排试听/临时课程，其他日期为正式学员。";
								showToast(str);
								// The result is set and the screen closed only when the dialog is
								// confirmed, through onRowClassConfirmed.
								new SimpleWarningDialog(ChooseStudentActivity.this).showWarning(this::onRowClassConfirmed, str);
							}else{
								setResult(RESULT_OK);
								finish();
							}
						}
						break;
				}
			}

			private void onGradeAddConfirmed(View v) {
				setResult(RESULT_OK);
				finish();
			}

			private void onRowClassConfirmed(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
	}

}

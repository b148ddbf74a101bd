/*
 * Shows a paged, searchable list of students and lets the user tick students to add to a calendar
 * class, then posts the new picks to the server and hands the full selection back to the caller.
 * Intent extras fix the query type, class and grade, the students to hide, and any already-chosen
 * students. Loading runs through loadStudents on resume, on search, on pull-to-refresh and after
 * returning from certain screens. Each response is filtered by handleEmptyState before the adapter
 * shows it. Item clicks edit chosenStudents, a list the adapter shares, and the confirm button
 * posts it through submitStudents before returnResult finishes the screen.
 */
package com.seldavan.activity.daily.classcalendar;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ChooseStudentCheckBoxAdapter_1;
import com.seldavan.activity.daily.contract.ContractNewActivity;
import com.seldavan.activity.house.custom.CustomAddActivity;
import com.seldavan.databinding.ActivityChooseStudent1Binding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChooseStudentByCalendarActivity extends BaseActivity<ActivityChooseStudent1Binding> {
	/**
	 * removedStudents are hidden from every loaded page; chosenStudents is the live selection.
	 * Both come from the Intent and may arrive null.
	 */
	private List<Map<String, Object>> removedStudents, chosenStudents;
	private int initialChosenCount;  // 初始选中数量
	private ChooseStudentCheckBoxAdapter_1 adapter;
	private int studentType = 0; // 0 查询所有学生，1 查询已报名学生
	private int lastClickedPosition = -1;
	/**
	 * gradeId and calendarClassId are sent only when non-blank; searchKeyword holds the filter
	 * text last applied, not what is currently typed.
	 */
	private String gradeId = "", calendarClassId, searchKeyword = "";
	/**
	 * hasAddRight needs either parent-add or parent-modify; hasContractAddRight is checked
	 * separately and only affects the signed-student empty state.
	 */
	private boolean hasAddRight, hasContractAddRight;
	// 键盘状态监听器
	private final WindowUtil softInputUtil = new WindowUtil(new WindowUtil.OnSoftInputChangeListener() {
		@Override
		public void onSoftInputShow() {
			// While the soft keyboard is up the confirm button is hidden; onSoftInputHide shows it
			// again.
			binding.idSelectStudentOkBtn.setVisibility(View.GONE);
		}

		@Override
		public void onSoftInputHide() {
			binding.idSelectStudentOkBtn.setVisibility(View.VISIBLE);
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enableReconnect(new IReconnectListener.Reconnect());
		// 1. 权限判断
		hasAddRight = UserRightUtil.hasAnyRight(new String[]{
				FunctionCodeUtil.right_parent_add.getCode(),
				FunctionCodeUtil.right_parent_modify.getCode()
		});
		hasContractAddRight = UserRightUtil.hasRight(FunctionCodeUtil.right_contract_add.getCode());
		// 2. 初始化Intent参数
		studentType = getIntent().getIntExtra("studenttype", 0);
		gradeId = getIntent().getStringExtra("gradeid");
		calendarClassId = getIntent().getStringExtra("calendarclassid");
		removedStudents = (List<Map<String, Object>>) getIntent().getSerializableExtra("removelist");
		chosenStudents = (List<Map<String, Object>>) getIntent().getSerializableExtra("chosestudent");
		// This baseline keeps the confirm button disabled until more students are chosen than were
		// passed in.
		initialChosenCount = chosenStudents != null ? chosenStudents.size() : 0;
		// 3. 初始化监听/适配器
		setupListeners();
		setupAdapter();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading starts here rather than in onCreate, so page 1 is fetched on first display and
		// again whenever the screen returns to the front.
		loadStudents(false);
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 100:
			case 101:
			case 102:
				// Results for these three request codes also reload page 1, which drops any pages
				// loaded by pulling up.
				loadStudents(false);
				break;
			default:
				break;
		}
	}

	/**
	 * A refresh resets the page counter to 1 and replaces the adapter data; load-more bumps it and
	 * appends. For example, two pull-ups after a refresh request page 3.
	 */
	private void loadStudents(boolean isLoadMore) {
		// 分页
		pager.pageNum = isLoadMore ? pager.pageNum + 1 : 1;

		// 2. 按类型处理
		String url;
		// A studentType other than 0 or 1 sends no request, so the list stays as it was.
		if (studentType == 0) {
			url = RequestUrl.STUDENT_LIST_ALL.getFullUrl();
		} else if (studentType == 1) {
			url = RequestUrl.STUDENT_LIST_BY_PAGE.getFullUrl();
		} else {
			return;
		}

		// 3. 参数构建
		ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
		// The filter is the saved searchKeyword, so typing alone does not change what is fetched.
		argMap.put("filter", searchKeyword);
		argMap.put("page", pager.pageNum);

		// 4. 公共参数（非空才传）
		if (!StringUtil.isBlank(calendarClassId)) argMap.put("calendarclassid", calendarClassId);
		if (!StringUtil.isBlank(gradeId)) argMap.put("gradeid", gradeId);

		// 5. 类型特有参数
		if (studentType == 0) {
			argMap.put("type", "1");
		} else if (studentType == 1) {
			argMap.put("signstatus", "1");
		}

		// The false flag here and the true flag in submitStudents are the only difference between
		// the two calls to PostRequestManager.post.
		PostRequestManager.post(context, url, argMap, false, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject response) {
				List<Map<String, Object>> pageRows = JsonUtils.getDataList(response);
				// pageRows is filtered in place first, so hidden students never reach the adapter.
				handleEmptyState(pageRows);
				// The empty check below uses the adapter's whole contents, not just this page. A
				// load-more page that comes back empty leaves earlier rows showing.
				if (isLoadMore) adapter.addData(pageRows);
				else adapter.setData(pageRows);
				adapter.notifyDataSetChanged();
				binding.pullRefreshScrollview.onRefreshComplete();
				// This runs after handleEmptyState and removes any click listener it put on the
				// tip layout.
				binding.loadEmptyBinding.idNoConnectTipLayout.setOnClickListener(null);
				// 签约学生空状态
				if (studentType == 1) {
					if (adapter.isEmpty()) {
						binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
						if (searchKeyword != null && !"".equals(searchKeyword)) {
							binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_add_student);
						} else if (hasContractAddRight) {
							binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_add_sign_student);
						} else {
							binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_add_sign_student);
						}
					} else {
						binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	private void setupListeners() {
		setupTitleOnly("选择学员");
		topRightView.setVisibility(View.GONE);
		// Tapping the search area and pressing the keyboard's search action both hide the keyboard
		// and reload page 1 with the current text.
		binding.idSearchLayout.setOnClickListener(this::onSearchClick);
		binding.idChooseStudentSearchview.setOnEditorActionListener(this::onSearchEditorAction);
		binding.idChooseStudentSearchview.setOntextChangeListener(this::onSearchTextChanged);
		binding.loadEmptyBinding.idNoConnectTipIv.setOnClickListener(this::onEmptyTipClick);
		binding.idSelectStudentOkBtn.setOnClickListener(this::onOkClick);
		// 键盘状态监听
		binding.idLayout.addOnLayoutChangeListener(softInputUtil);
	}

	private void onSearchClick(View v) {
		KeyboardUtils.hideKeyboard(this);
		searchKeyword = binding.idChooseStudentSearchview.getText().toString();
		loadStudents(false);
	}

	private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only IME_ACTION_SEARCH is consumed; returning false leaves other actions to the default
		// handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			KeyboardUtils.hideKeyboard(this);
			searchKeyword = binding.idChooseStudentSearchview.getText().toString();
			loadStudents(false);
			return true;
		}
		return false;
	}

	private void onSearchTextChanged() {
		String content = binding.idChooseStudentSearchview.getText().toString().trim();
		// A reload happens only when the box becomes blank, which brings back the unfiltered list.
		// The untrimmed text is saved, so "  " is sent as the filter.
		if (StringUtil.isBlank(content)) {
			searchKeyword = binding.idChooseStudentSearchview.getText().toString();
			loadStudents(false);
		}
	}

	private void onEmptyTipClick(View v) {
		// The tip image opens the contract screen for type 1 or the student-add screen for type 0,
		// each only with its own right. Otherwise the tap does nothing.
		if (studentType == 1) { // 签约学员
			if (hasContractAddRight) { // 有添加签约学员权限
				Intent contractAdd = new Intent(this, ContractNewActivity.class);
				startActivity(contractAdd);
			}
		} else if (studentType == 0) { // 全部学员
			if (hasAddRight) { // 有添加全部学员权限
				Intent customAdd = new Intent(this, CustomAddActivity.class);
				startActivity(customAdd);
			}
		}
	}

	private void onOkClick(View v) {
		submitStudents();
	}

	private void setupAdapter() {
		// The adapter gets this same list object, so edits made in onItemClick are visible to it
		// without copying.
		if (chosenStudents == null) chosenStudents = new ArrayList<>();
		adapter = new ChooseStudentCheckBoxAdapter_1(context, chosenStudents);
		binding.idSaleSearchListview.setAdapter(adapter);
		binding.idSaleSearchListview.setOnItemClickListener(this::onItemClick);
		// 下拉刷新配置
		PullToRefreshUtil.applyRefreshLabels(binding.pullRefreshScrollview);
		// BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page.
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

	private void onItemClick(AdapterView parent, View v, int position, long id) {
		// 1. 如果学生的 ID 在选中集合中则将该学生删除，如果不在则添加

		Map<String, Object> map = adapter.getItem(position);
		// With students already chosen (also those passed in), the click toggles the student by
		// studentid; with none chosen it simply adds.
		if(!chosenStudents.isEmpty()){
			// If the loop finds no matching studentid, index ends equal to the list size, and that
			// is the signal to add the row.
			int index=0;
			int lenght = chosenStudents.size();
			for (; index < lenght; index++) {
				if(StringUtil.isEqual((String)map.get("studentid") , (String) chosenStudents.get(index).get("studentid"))) {
					// remove(Object) deletes the first element equal to the clicked row's map. The
					// loop then breaks, so the add branch is skipped.
					chosenStudents.remove(map);
					ImageView imageView = (ImageView)v.findViewById(R.id.id_simple_imageview);
					imageView.setImageResource(R.mipmap.simple_noselect);
					break;
				}
			}
			if(index == lenght) {
				chosenStudents.add(map);
				ImageView imageView = (ImageView)v.findViewById(R.id.id_simple_imageview);
				imageView.setImageResource(R.mipmap.ic_right_green);
			}
		}else{
			// 2. 无已选学生时直接选中
			chosenStudents.add(map);
			ImageView imageView = (ImageView)v.findViewById(R.id.id_simple_imageview);
			imageView.setImageResource(R.mipmap.ic_right_green);
		}
		// The checkmark icon is set directly on the clicked view above. The adapter gets the list
		// for rows it draws later.
		adapter.setSelectedList(chosenStudents);

		// 3.判断是否有学生选中 (选中的学生数,与之前已选中加入到课消中的学生个数比较,大于才开放确认按钮)
		if (chosenStudents.size() - initialChosenCount > 0) {
			binding.idSelectStudentOkBtn.setBackgroundResource(R.drawable.shape_bg_cricle_green);
			binding.idSelectStudentOkBtn.setTextColor(getResources().getColor(R.color.white));
			binding.idSelectStudentOkBtn.setEnabled(true); // 有学生则可以点击
		} else {
			binding.idSelectStudentOkBtn.setBackgroundResource(R.drawable.shape_bg_b2dc9a);
			binding.idSelectStudentOkBtn.setTextColor(getResources().getColor(R.color.color_999999));
			binding.idSelectStudentOkBtn.setEnabled(false);
		}
		// The last clicked position is recorded; whether a click toggles depends on chosenStudents.
		lastClickedPosition = position;
	}

	/**
	 * Drops hidden students from the page, then shows or hides the empty tip and picks its image
	 * and click behaviour. For example, with studentid A in removedStudents, a page of A and B
	 * leaves only B.
	 */
	private void handleEmptyState(List<Map<String, Object>> studentList) {
		if (CollectionUtils.isNotEmpty(studentList) && CollectionUtils.isNotEmpty(removedStudents)) {
			for (Map<String, Object> removedStudent : removedStudents) {
				for (int i = 0; i < studentList.size(); i++) {
					Map<String, Object> student = studentList.get(i);
					// Only the first row matching each hidden studentid is removed, because of the
					// break.
					if (StringUtil.isEqual((String) removedStudent.get("studentid"), (String) student.get("studentid"))) {
						studentList.remove(i);
						break;
					}
				}
			}
		}
		// Setting the image's listener to null in the branches below drops the onEmptyTipClick
		// handler set in setupListeners.
		if (CollectionUtils.isEmpty(studentList)) {
			binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
			if (searchKeyword != null && !"".equals(searchKeyword)) {
				binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_add_student);
				binding.loadEmptyBinding.idNoConnectTipIv.setOnClickListener(null);
			} else {
				if (hasAddRight) {
					if (studentType == 1) { // 签约学员
						binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_add_sign_student);
					} else {
						binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_add_student);
					}
					binding.loadEmptyBinding.idNoConnectTipLayout.setOnClickListener(this::onEmptyAddClick);
				} else {
					binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_add_student);
					binding.loadEmptyBinding.idNoConnectTipIv.setOnClickListener(null);
				}
			}
		} else {
			binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
		}
	}

	private void onEmptyAddClick(View v) {
		Intent intent = new Intent(v.getContext(), CustomAddActivity.class);
		startActivity(intent);
	}

	private void returnResult() {
		Intent data = new Intent();
		// Every chosen student goes back under "chooselist", including those that were passed in.
		data.putExtra("chooselist", (Serializable) chosenStudents);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * 将已选的学生添加到今日课消
	 */
	private void submitStudents() {
		String url = RequestUrl.CALENDAR_CLASS_STUDENT_ADD.getFullUrl();

		ArrayMap<String, Object> requestparamter = new ArrayMap<String, Object>(App.requestParams);

		// 日历ID通过跳转对象获取
		if (!StringUtil.isBlank(calendarClassId)) {
			requestparamter.put("calendarclassid", calendarClassId);
		}

		// Only chosen entries with a blank "studenttype" are posted. choosetype "1" sends them as
		// type "2" and choosetype "2" as type "1"; any other value posts an empty list.
		String chooseType = getIntent().getStringExtra("choosetype");

		List<Map<String, Object>> allStudent = new ArrayList<Map<String, Object>>();
		if ("1".equals(chooseType)) {
			for (int i = 0; i < chosenStudents.size(); i++) {
				Map<String, Object> student = new ArrayMap<String, Object>();
				if (StringUtil.isBlank((String) chosenStudents.get(i).get("studenttype"))) {
					student.put("studenttype", "2");
					student.put("studentid", chosenStudents.get(i).get("studentid"));
					allStudent.add(student);
				}
			}
		} else if ("2".equals(chooseType)) {
			for (int i = 0; i < chosenStudents.size(); i++) {
				Map<String, Object> student = new ArrayMap<String, Object>();
				if (StringUtil.isBlank((String) chosenStudents.get(i).get("studenttype"))) {
					student.put("studenttype", "1");
					student.put("studentid", chosenStudents.get(i).get("studentid"));
					allStudent.add(student);
				}
			}
		}
		requestparamter.put("students", allStudent);
		PostRequestManager.post(context, url, requestparamter , true, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject response) {
				// A code of 0 means success, which returns the selection and closes the screen.
				RespCodeAndMsg respCodeAndMsg = handleResponse(response);
				if (respCodeAndMsg.getCode() != 0){
					// When the server rejects the request, the selection is kept, so the user can
					// change it and submit again.
					showToast(respCodeAndMsg.getMsg());
				} else {
					returnResult();
				}
			}
		});
	}

}

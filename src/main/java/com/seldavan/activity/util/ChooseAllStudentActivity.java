/*
 * Lets the user pick a student from a paged, pull-to-refresh list fetched from the server,
 * narrowed by grade, by search text and by the calling screen. onCreate reads the user's rights
 * and the intent extras, builds the views and the adapter, then calls resetList, which clears the
 * list and loads page 1. loadNextPage requests the current page through loadByType and advances
 * pageIndex, and RequestStudentsCallback receives each response. The isLoading and needReload
 * flags record whether a request went out or was deferred. Returning from a launched screen with
 * request code 100, 101 or 102 reloads from the first page.
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.StaffAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.ConnectLoader;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.searchview.SearchView;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAllStudentActivity extends BaseActivity {

	RelativeLayout noConnectLayout;
	ImageView noConnectImage;
	/**
	 * Comes from the intent and decides whether the top-right view is shown and which type
	 * parameter is sent.
	 */
	private String source;
	/**
	 * Students passed in by the caller as "removelist"; removeRemovedStudents takes entries with a
	 * matching studentid out of studentList.
	 */
	private List removeList;
	String comeFrom;
	
	PullToRefreshScrollView refreshScrollView;
	
	MyListView listView;
	StaffAdapter studentAdapter;

	SearchView searchView;
	
	boolean canAddParent;
	boolean canAddContract;
	boolean canArrangeClass;

	PopupWindow popupWindow;

	private LinearLayout searchLayout;

	private RelativeLayout topRightView;

	// 学员类型
	int studentType = 0;
	// 搜索字段
	private String searchKey = "";
	/**
	 * Sent as gradeid only when it is neither null nor empty.
	 */
	private String gradeId = "";

	/**
	 * Page number for the next request; resetList sets it to 1 and loadNextPage raises it after
	 * each request it issues.
	 */
	private int pageIndex = 1;

	/**
	 * Sent as the filter parameter on every page request.
	 */
	String filterKeyword = "";
	
	
	List studentList = new ArrayList();

	/**
	 * Set when loadNextPage is called while isLoading is true, and cleared when a request is
	 * issued.
	 */
	boolean needReload = false;
	
	@Deprecated
	private int unusedPage = 1;

	ConnectLoader connectLoader;

	private boolean firstLoad = true;

	// 是否正在加载
	boolean isLoading;

	// 初始完成
	boolean initialized = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_student);
		// Adding parents needs either the add right or the modify right; the contract and class
		// rights are single checks.
		canAddParent = UserRightUtil.hasAnyRight(new String[] { FunctionCodeUtil.right_parent_add.getCode(), FunctionCodeUtil.right_parent_modify.getCode() });
		canAddContract = UserRightUtil.hasRight(FunctionCodeUtil.right_contract_add.getCode());
		
		canArrangeClass = UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class.getCode());
		// 打开连接自动重连的机制
		enableReconnect(new IReconnectListener.Reconnect());

		Intent intent = getIntent();
		comeFrom = intent.getStringExtra("comefrom");
		gradeId = intent.getStringExtra("gradeid");
		source = intent.getStringExtra("source");
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String studentTypeText = extras.getString("studenttype");
			// A missing studenttype defaults to "0", which loadByType turns into a student
			// request; a non-numeric value makes parseInt throw NumberFormatException.
			if(studentTypeText == null) {
				studentTypeText = "0";
			}
			studentType = Integer.parseInt(studentTypeText);
			removeList = (List) extras.getSerializable("removelist");
		}
		
		initViews();
		
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		
		listView = (MyListView) findViewById(R.id.id_sale_search_listview);

		// setupList uses refreshScrollView and listView, so both lookups must come first;
		// resetList runs last so that the first page loads into the adapter just bound.
		setupList(true);
		
		resetList();
		
		initialized = false;
		firstLoad = false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews() {
		if(canAddParent) {
			// The right-hand icon is offered only with parent rights; whether that view is visible
			// is then decided separately by source.
			setupTitleWithRightImage("选择学员", R.mipmap.ic_house_motify, new TopRightClickListener(this));	
		} else {
			setupTitleOnly("选择学员");
		}
		topRightView = (RelativeLayout) this.findViewById(R.id.id_top_right_view);
		
		// Only the workplatform and contract sources show the top-right view; any other source,
		// including none, hides it.
		if("workplatform".equals(source) || "contract".equals(source)) {
			topRightView.setVisibility(View.VISIBLE);
		} else {
			topRightView.setVisibility(View.GONE);
		}
		
		searchLayout = (LinearLayout) findViewById(R.id.id_search_layout);
		searchLayout.setOnClickListener(new SearchLayoutClickListener(this));
		
		searchView = (SearchView) findViewById(R.id.id_choose_student_searchview);
		searchView.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchView.setOntextChangeListener(new SearchTextChangeListener(this));
		noConnectLayout = (RelativeLayout) findViewById(R.id.id_no_connect_tip_layout);
		noConnectImage = (ImageView) findViewById(R.id.id_no_connect_tip_iv);
		noConnectImage.setOnClickListener(new NoConnectClickListener(this));
	}

	final void showPopup() {
		// The popup is inflated and configured on the first call only, and later calls just show
		// the same instance again; the add-event row's click listener is attached only when the
		// popup is created.
		if (popupWindow == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(this);
			View popupView = layoutInflater.inflate(R.layout.choose_student_popwindow, null);
			popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

			ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
			// 点击外部关闭
			popupWindow.setBackgroundDrawable(cd);
			popupWindow.showAsDropDown(topRightView, 0, 2);
			
			LinearLayout ic_custom_record_add_event_layout = (LinearLayout) popupView.findViewById(R.id.ic_custom_record_add_event_layout);
			ic_custom_record_add_event_layout.setOnClickListener(new AddEventClickListener(this));
		} else {
			popupWindow.showAsDropDown(topRightView, 0, 2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 100, 101 and 102 all reload from page 1; any other code is ignored.
		switch (requestCode) {
		case 100:
		case 102:
			resetList();
			break;
		case 101:
			resetList();
			break;
		default:
			break;
		}
	}

	final void removeRemovedStudents() {
		// Returns early when either list is null or empty; otherwise each removed entry's
		// studentid is compared with every loaded student's by calling equals on the loaded
		// student's value.
		if (studentList == null || studentList.size() == 0) {
			return;
		}
		if (removeList == null || removeList.size() == 0) {
			return;
		}
		for (int i = 0; i < removeList.size(); i++) {
			Map removedStudent = (Map) removeList.get(i);
			for (int j = 0; j < studentList.size(); j++) {
				Map student = (Map) studentList.get(j);
				if (student.get("studentid").equals(removedStudent.get("studentid"))) {
					studentList.remove(j);
				}
			}
		}
	}

	// 根据类型加载
	public void loadByType() {
		// Only type 0 sends a request; any other type does nothing.
		switch (studentType) {
		case 0:
			requestStudents();
			break;
		default:
			
			break;
		}
	}

	public void resetList() {
		// 是否正在刷新
		this.isLoading = false;
		this.pageIndex = 1;
		studentList.clear();
		loadNextPage();
	}

	private void requestStudents() {
		// initConnect shows the loading layout and starts the connection loader before the HTTP
		// request is sent.
		initConnect();
		String url = RequestUrl.STUDENT_LIST_BY_PAGE.getFullUrl();
		// Works on a copy of the shared parameters, so the page-specific keys added below leave
		// App.requestParams unchanged.
		Map<String, String> paramMap = new HashMap<String, String>(App.requestParams);
		paramMap.put("filter", filterKeyword);
		paramMap.put("page", pageIndex + "");
		if(gradeId != null && !"".equals(gradeId)) {
			paramMap.put("gradeid", gradeId);
		}
		// workplatform sends type 1 and contract sends type 0; other sources send no type.
		if("workplatform".equals(source)) {
			paramMap.put("type", "1");
		}
		if("contract".equals(source)) {
			paramMap.put("type", "0");
		}
		
		HttpRequest.request(this, url, paramMap, false, new RequestStudentsCallback(this));
	}

	

	// 加载下一页
	public void loadNextPage() {
		// 是否正在刷新
		if (!this.isLoading) {
			this.needReload = false;
			// The request uses the current page and pageIndex is raised afterwards, e.g. right
			// after resetList the request sends page 1 and pageIndex becomes 2.
			loadByType();
			this.pageIndex++;
		} else {
			this.needReload = true;
		}
		// When a request was deferred, a LoadNextPageTask is started with this activity.
		if (isLoading) {
			new LoadNextPageTask(ChooseAllStudentActivity.this).execute();
		}
	}



	final void setupList(boolean fullSetup) {
		// BOTH lets the scroll view be pulled from the top and from the bottom; fullSetup is
		// handed to the adapter as its full mode.
		refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		PullToRefreshUtil.applyRefreshLabels(refreshScrollView);
		studentAdapter = new StaffAdapter(this, studentList);
		studentAdapter.setSource(source);
		studentAdapter.setFullMode(fullSetup);
		
		listView.setAdapter(studentAdapter);
		
		listView.setOnItemClickListener(new ItemClickListener(this));
		refreshScrollView.setOnRefreshListener(new RefreshListener(this));

	}

	@Override
	public void finish() {
		// Hides the keyboard and dismisses any dialog still showing before the activity
		// unregisters itself from App and finishes.
		KeyboardUtils.hideKeyboard(searchView);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		((App) getApplication()).unregisterActivity(this);
		super.finish();
	}

	/**
	 * Each call reattaches the timeout button's listener and creates and starts a new
	 * ConnectLoader, showing the loading layout and hiding the timeout layout first.
	 */
	public void initConnect() {
		findViewById(R.id.id_load_timeout_btn).setOnClickListener(new LoadTimeoutClickListener(this));
		connectLoader = new ConnectLoader(this);
		findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.id_loade_timelayout).setVisibility(View.GONE);
		connectLoader.setCallback(new ConnectLoadListener(this));
		connectLoader.start();
	}
}

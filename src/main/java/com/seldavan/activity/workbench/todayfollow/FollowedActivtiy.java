/*
 * Shows a paged list of customers already followed up on a date, with pull-to-refresh at both
 * ends, a follow count request and a calendar popup. onCreate enables reconnect, binds the views
 * with the date set to today as yyyyMMdd, and attaches an adapter over dataList. Each onResume
 * requests the count and restarts paging from page 1. Every page request first shows a loading
 * layout driven by a new ConnectLoader. Responses go to callback objects that are given this
 * activity.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.connect.ConnectLoader;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.component.calendarutil.CalendarCardDef_popup;
import com.seldavan.util.component.calendarutil.CalendarHelper;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowedActivtiy extends BaseActivity {

	ListView listView;
	/**
	 * The page number the next loadFollowedPage will send. After a reset it is 1, and once that
	 * page is requested it becomes 2.
	 */
	public int pageIndex = 1;
	FollowedAdapter adapter;
	/**
	 * Shared with the adapter in initList, so changes to this list appear after
	 * notifyDataSetChanged.
	 */
	List dataList = new ArrayList<>();
	ConnectLoader loadTask;
	public boolean isLoading = false;
	Context context ;
	RelativeLayout noConnectLayout;
	ImageView noConnectImage;
	
	TextView detailTextView;
	//日历（时间）
	PopupWindow datePopup;CalendarCardDef_popup calendarPopup;
	/**
	 * date is the yyyyMMdd value sent as "date" in both the count and the page requests.
	 * selectedDate is the date marked in the calendar popup.
	 */
	String date;
	TextView dateTextView,weekTextView;
	 
	PullToRefreshScrollView refreshView ; 
	boolean pendingRefresh = false;
	View searchLayout;
	
	public Map requestParams;
	String selectedDate ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_followed_activtiy);
		context = this;
		// Reconnect is enabled before the views are bound.
		this.enableReconnect(new IReconnectListener.Reconnect());
		this.initViews();
		// Must run after initViews, which binds listView and refreshView. It must also run before
		// onResume, because resetAndReload uses the adapter created here.
		this.initList();
	}

	private void initViews() {
		RelativeLayout backspaceLayout = (RelativeLayout) findViewById(R.id.id_top_left_view);
		searchLayout = findViewById(R.id.id_user_search_layout);
		dateTextView = (TextView) findViewById(R.id.id_custom_date_textview);
		weekTextView = (TextView) findViewById(R.id.id_data_client_add_week);
		noConnectLayout = (RelativeLayout) findViewById(R.id.id_no_connect_tip_layout);
		noConnectImage = (ImageView) findViewById(R.id.id_no_connect_tip_iv);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.id_custom_pullToRefresh);
		listView = (ListView) findViewById(R.id.id_followed_listview);
		detailTextView = (TextView) findViewById(R.id.id_leave_need_detail_text);
		// Both fields start as today's date in yyyyMMdd form.
		this.selectedDate = this.date = DateFormatUtil.formatNow("yyyyMMdd");
		
		findViewById(R.id.id_load_timeout_btn).setOnClickListener(new TimeoutClickListener(this));
		backspaceLayout.setOnClickListener(new BackClickListener(this));
		searchLayout.setOnClickListener(new SearchClickListener(this));
		dateTextView.setText(DateFormatUtil.formatDate(Calendar.getInstance().getTime(), "yyyy年MM月dd日"));
		weekTextView.setText(DateFormatUtil.getWeekShortName(Calendar.getInstance().getTime()));
	}

	final void loadCustomDates() {
		String url = RequestUrl.CUSTOM_TO_BE_FOLLOW_DATE.getFullUrl();
		HashMap params = new HashMap();
		params.putAll(App.requestParams);
		HttpRequest.request(this, url, params,new DateCallback(this));
	}
	
	final void showCalendar() {
		// Every call builds a new calendar view and PopupWindow, replacing the previous ones. It
		// then reloads the count and restarts the list before marking selectedDate in the
		// calendar.
		calendarPopup = new CalendarCardDef_popup(this);
		datePopup = new DatePopupWindow(this,calendarPopup, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,true);
		datePopup.setAnimationStyle(R.style.timepopwindow_anim_style);
		datePopup.setBackgroundDrawable(new BitmapDrawable());
		CalendarHelper.setup(calendarPopup, new CalendarSelectListener(this),90);
		calendarPopup.init(1, null, this, new CalendarConfirmListener(this),null );
		this.loadFollowedCount();
		this.resetAndReload();
		this.pendingRefresh = false;
		calendarPopup.setDateShow(this.selectedDate, true);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		this.loadFollowedCount();
		this.resetAndReload();
		this.pendingRefresh = false;
	}
	
	/**
	 * 重置并重新加载列表	
	 */
	public void resetAndReload(){
		// Example: pageIndex is set to 1, loadNextPage requests page 1 and leaves pageIndex at 2,
		// and the adapter is notified right after the request is issued. dataList is not cleared
		// here.
		pageIndex = 1 ;
		this.loadNextPage();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 加载下一页
	 */
	public void loadNextPage(){
		// Requests the current pageIndex first and only then increments it. Two calls in a row
		// therefore request pages n and n+1.
		this.loadFollowedPage();
		pageIndex ++ ;
	}

	/**
	 * 初始化列表显示
	 */
	private void initList() {
		adapter = new FollowedAdapter(context, dataList, "1");
		listView.setAdapter(adapter);
		// BOTH enables pull-down and pull-up gestures, and RefreshListener handles both.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		PullToRefreshUtil.applyRefreshLabels(refreshView);
		listView.setOnItemClickListener(new ItemClickListener(this));
		refreshView.setOnRefreshListener(new RefreshListener(this));
	}

	/**开始加载界面*/
	public void startLoading() {
		// Each call creates a new ConnectLoader. The loading layout is shown and the timeout
		// layout hidden before the loader starts, and LoadCallback gets the result.
		loadTask = new ConnectLoader(this);
		findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.id_loade_timelayout).setVisibility(View.GONE);
		loadTask.setCallback(new LoadCallback(this));
		loadTask.start();
	}
	
	final void loadFollowedCount() {
		String url = RequestUrl.WORKBENCH_LIST_FOLLOWED_COUNT.getFullUrl();
		HashMap params = new HashMap();
		params.putAll(App.requestParams);
		// Sends date rather than selectedDate.
		params.put("date", date);
		HttpRequest.request(context, url, params,false, new CountCallback(this));
	}

	final void loadFollowedPage() {
		// Shows the loading view before the request is sent.
		startLoading();
		String url = RequestUrl.WORKBENCH_LIST_FOLLOWBYPAGE.getFullUrl();
		HashMap params = new HashMap(App.requestParams);
		params.putAll(App.requestParams);
		// Values go as strings, so pageIndex 2 becomes "2". rp is always "10".
		params.put("page", "" + pageIndex);
		params.put("rp", "10");
		params.put("date", date);
		if (dataList != null && dataList.size() == 0) {
		}
		HttpRequest.request(context, url, params, false,new PageCallback(this));
	}
}

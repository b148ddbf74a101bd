/*
 * Customer search screen: label buttons are loaded at start, and typed text or a chosen label
 * fetches results page by page inside a pull-to-refresh scroll view. page, totalPage, isRefresh
 * and dataList are shared by the paging methods and parseCustomList. reloadFirstPage restarts at
 * page 1 so the next response replaces dataList, while loadNextPage moves one page on so the next
 * response is appended. Both go through loadCustomList, whose response goes to
 * CustomListCallback2. parseCustomList reshapes each record's students, merges the page and calls
 * showResults, which binds a new adapter.
 */
package com.seldavan.activity.house;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.CustomListAdapter3;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.font.FontHelper;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSearchActivity extends BaseActivity {

	private View backButton;
	private ListView searchListView;
	private View noDataLayout;
	private ViewGroup labelFlowLayout;

	EditText searchEditText;
	private View searchRightLayout;

	/**
	 * True makes the next parsed page replace dataList and update totalPage; false appends the
	 * page.
	 */
	boolean isRefresh = true;
	/**
	 * Set only by loadNextPage; true when no further page was requested.
	 */
	boolean isLastPage = false;

	LinearLayout customSearchLayout;

	/**
	 * The first onResume follows onCreate, and this flag lets that one pass without searching.
	 */
	private boolean isFirstResume = true;
	View labelAllListLayout;
	LinearLayout userLabelLayout;
	PullToRefreshScrollView refreshScrollView;
	// 自主搜索-标签
	View customLabelLayout;
	List labelList;
	String label = "";

	private int page = 1;
	/**
	 * Starts at -1; reloadFirstPage sets it to 1, so loadNextPage cannot move on until a refresh
	 * response stores the server's totalpage.
	 */
	private int totalPage = -1;

	List dataList;

	View placeholderView;

	Button searchButton;

	TextView userLabelTip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_user_search_1);

		labelAllListLayout = findViewById(R.id.id_choose_label_all_list_flowLayout_layout);
		userLabelLayout = (LinearLayout) findViewById(R.id.id_user_label_linearlayout);
		customSearchLayout = (LinearLayout) findViewById(R.id.id_custom_search_layout);
		noDataLayout = findViewById(R.id.id_no_data_layout);
		backButton = findViewById(R.id.top_left_iv);
		searchListView = (ListView) findViewById(R.id.id_user_label_search_listview);
		customLabelLayout = findViewById(R.id.id_custom_label_layout);
		labelFlowLayout = (ViewGroup) findViewById(R.id.id_choose_label_all_list_flowLayout);
		searchEditText = (EditText) findViewById(R.id.id_user_search_edittext);
		searchRightLayout = findViewById(R.id.id_user_search_right_layout);
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.id_PullToRefreshScrollView);
		FontHelper.applyFont(
				(TextView) findViewById(R.id.id_label_top_tip),
				(TextView) findViewById(R.id.id_sreach_top_tip));
		userLabelTip = (TextView) findViewById(R.id.id_user_lable_tip);


		// BOTH enables pulling from the top and from the bottom; CustomRefreshListener receives
		// both.
		refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		PullToRefreshUtil.applyRefreshLabels(refreshScrollView);
		refreshScrollView.setOnRefreshListener(new CustomRefreshListener(this));

		loadLabels();
		bindListeners();
	}

	@Override
	public void onResume() {

		super.onResume();
		// On later resumes, page 1 is reloaded only when the search box holds non-blank text.
		if (!isFirstResume) {
			if (!StringUtil.isBlank(searchEditText.getText().toString())) {
				reloadFirstPage();
			}

		} else {
			isFirstResume = false;
		}
	}

	final void loadNextPage() {
		isRefresh = false;
		// With totalPage 3 and page 3 nothing is sent and isLastPage becomes true; with page 2 the
		// page becomes 3 and a request goes out.
		if (totalPage <= page) {
			isLastPage = true;
		} else {
			isLastPage = false;
			page++;
			loadCustomList();
		}
	}

	final void reloadFirstPage() {
		isRefresh = true;
		totalPage = 1;
		page = 1;
		loadCustomList();
	}

	public void bindListeners() {
		backButton.setOnClickListener(new SearchBackClickListener(this));
		searchRightLayout.setOnClickListener(new SearchRightClickListener(this));
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener2(this));
		
		searchEditText.addTextChangedListener(new SearchTextWatcher2(this));

		customLabelLayout.setOnClickListener(new CustomLabelClickListener(this));
	}

	public void resetSearch() {

		// 清除搜索结果
		clearSearch();
		// 清空搜索输入框
		searchEditText.setText("");
		// 重新显示标签列表
		userLabelLayout.setVisibility(View.VISIBLE);
		customSearchLayout.setVisibility(View.GONE);
	}

	private void loadLabels() {
		String url = RequestUrl.LABEL_LIST.getFullUrl();
		Log.i("url = :", url);

		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		Log.i("paramMap = :", paramMap.toString());

		HttpRequest.request(this, url, paramMap, true, new LabelsCallback(this));

	}

	public void loadCustomList() {

		String url = RequestUrl.CUSTOM_CUSTOM_LIST.getFullUrl();

		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		// The typed text is sent as the filter, with a '?' on each side, only while userLabelTip
		// is not visible.
		if (userLabelTip.getVisibility() != View.VISIBLE) {
			paramMap.put("filter", "?" + searchEditText.getText().toString() + "?");
		}

		// page goes as a string, the current label always goes (empty when none), and rp is fixed
		// at "10".
		paramMap.put("page", "" + page);
		paramMap.put("label", label);
		paramMap.put("rp", "10");

		HttpRequest.request(this, url, paramMap, true, new CustomListCallback2(this));
	}

	public void parseCustomList(JSONObject response) {

		Map jsonObjectInfo = new HashMap();
		jsonObjectInfo.put("customid", "customid");
		jsonObjectInfo.put("name", "name");
		jsonObjectInfo.put("mobileno", "contact");
		jsonObjectInfo.put("students", "students");
		jsonObjectInfo.put("issign", "issign");
		jsonObjectInfo.put("status", "status");
		jsonObjectInfo.put("followupstatus", "followupstatus");
		jsonObjectInfo.put("contractstatus", "contractstatus");

		try {
			List list = JsonUtils.extractList(response, jsonObjectInfo);
			// This looks only at the page just parsed, so an empty later page also shows the
			// no-data layout.
			if (list.size() == 0) {
				customSearchLayout.setVisibility(View.GONE);
				userLabelLayout.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			} else {
				noDataLayout.setVisibility(View.GONE);
			}
			for (Object obj : list) {
				Map map = (Map) obj;
				// A comma list becomes one map per name under "student", e.g. "Ann,Bob" gives two
				// maps; an empty string gives one map holding "".
				String[] studentStringArray = ((String) map.get("students")).split(",");
				List studentList = new ArrayList();
				map.put("students", studentList);		
				for (int i = 0; i < studentStringArray.length; i++) {
					Map studentMap = new HashMap();
					String name = studentStringArray[i];
					studentMap.put("student", name);
					studentList.add(studentMap);
				}
			}	
			// A null dataList is created here; on a refresh it is replaced by the parsed page.
			if (dataList == null) {
				dataList = new ArrayList();
				if (isRefresh) {
					// JSONObject.get throws JSONException when totalpage is absent, which the
					// catch below handles; a value that is not an Integer throws
					// ClassCastException, which it does not.
					totalPage = (Integer) response.get("totalpage");
					dataList = list;
				}
			} else {
				if (isRefresh) {
					dataList = list;
					totalPage = (Integer) response.get("totalpage");
				} else {
					dataList.addAll(list);
				}
			}

			showResults();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Clears dataList in place, which is the list the current adapter holds, then notifies that
	 * adapter so its rows disappear; the adapter is null before any results were shown.
	 */
	final void clearSearch() {
		noDataLayout.setVisibility(View.GONE);
		if (null != dataList && dataList.size() > 0) {
			dataList.clear();
		}
		label = "";
		BaseAdapter adapter = (BaseAdapter) searchListView.getAdapter();
		if (null != adapter) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * A new adapter is built on every call, in search mode with the current box text as its key;
	 * the results layout is only made visible, never hidden, here.
	 */
	public void showResults() {
		if (dataList.size() > 0) {
			customSearchLayout.setVisibility(View.VISIBLE);
		}
		System.out.println("dataList===== : " + dataList);
		CustomListAdapter3 adapter = new CustomListAdapter3(this, dataList);
		adapter.setSearchMode(true);
		adapter.setSearchKey(searchEditText.getText().toString());
		searchListView.setAdapter(adapter);
		userLabelLayout.setVisibility(View.GONE);
		searchListView.setOnItemClickListener(new CustomItemClickListener(this));
	}

	final void setSearchText(String nickName) {
		searchEditText.setText(nickName);
	}

	/**
	 * labelList must already be filled; each entry's "label" value becomes one button, in list
	 * order.
	 */
	final void refreshLabelButtons() {
		labelFlowLayout.removeAllViews();

		for (int i = 0; i < labelList.size(); i++) {
			String labelText = (String) ((Map) labelList.get(i)).get("label");
			BrandButton labelButton = createLabelButton(labelText);
			labelFlowLayout.addView(labelButton);
		}
	}

	/**
	 * One listener instance is shared by every label button; field initializers run before
	 * onCreate, so it exists before any button is made.
	 */
	View.OnClickListener labelClickListener = new LabelClickListener(this);

	public BrandButton createLabelButton(String text) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins are given in dp and converted to pixels: 6 on the left and 14 below.
		layoutParams.leftMargin = DensityUtil.dip2px(this, 6f);
		layoutParams.bottomMargin = DensityUtil.dip2px(this, 14f);
		BrandButton button = new BrandButton(this);
		button.setLayoutParams(layoutParams);
		button.setOnClickListener(labelClickListener);
		button.setText(text);
		button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

		button.setBackgroundResource(R.drawable.selector_label_button_normal);

		button.setTextColor(getResources().getColor(R.color.color_666666));

		return button;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent only receives touches no view consumed, so a tap on empty space
		// hides the keyboard.
		KeyboardUtils.hideKeyboard(this);
		return super.onTouchEvent(event);
	}

}

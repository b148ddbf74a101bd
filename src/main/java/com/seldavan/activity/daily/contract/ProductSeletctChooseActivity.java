/*
 * Shows a searchable, pull-to-refresh list of product packages, fetched ten per page. onCreate
 * finds the views and then builds the adapter, which needs the list view from initViews. Every
 * onResume calls reload, which resets paging and requests page 1 with the trimmed search text as
 * the filter. Pull gestures go to ProductRefreshListener and search input to several search
 * listeners; each receives this activity and can reach its package-visible paging fields.
 */
package com.seldavan.activity.daily.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshListView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSeletctChooseActivity extends BaseActivity {

	Context context;

	EditText searchEdit;
	ImageView searchClearView;
	View dividerView;
	private LinearLayout searchLayout;
	ImageView searchIconView;
	PullToRefreshListView refreshList;
	public ListView listView;
	ProductChooseAdapter adapter;

	/**
	 * page is sent with each request and reset to 1 by reload, which also resets hasMore to true;
	 * isLoading is public and is not changed in this class.
	 */
	int page = 1;
	boolean hasMore = true;
	public boolean isLoading = false;
	List searchResults = new ArrayList();
	List items = new ArrayList();
	
	String productId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product);
		context = this;
		initExtras();
		initViews();
		setupAdapter();
		// productId is still null while ProductChooseAdapter is constructed, because it is read
		// after setupAdapter.
		productId = getIntent().getStringExtra("id");

	}

	private void initExtras() {
	}

	@Override
	public void onResume() {
		super.onResume();
		reload();
	}

	public void setupAdapter() {

		adapter = new ProductChooseAdapter(this, context);
		listView.setAdapter(adapter);
		// Mode BOTH enables refresh gestures from both the top and bottom edges of the list.
		refreshList.setMode(PullToRefreshBase.Mode.BOTH);
		PullToRefreshUtil.applyRefreshLabels(refreshList);
		refreshList.setOnRefreshListener(new ProductRefreshListener(this));

	}

	public void reload() {
		page = 1;
		hasMore = true;
		loadData();
	}

	public void loadData() {

		requestProducts();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
			default:
				return;
		}
	}

	public void initViews() {

		findTopViews();
		// The top-right button works only for users holding the basedata-manage right; for
		// everyone else it is removed from the layout with GONE.
		if (UserRightUtil.hasRight(FunctionCodeUtil.right_basedata_manage.getCode())){
			topRightView.setOnClickListener(new RightTopClickListener(this));
		} else {
			topRightView.setVisibility(View.GONE);
		}

		topLeftView.setOnClickListener(new LeftTopClickListener(this));

		topMiddleText.setOnClickListener(new MiddleTopClickListener(this));
		searchEdit = (EditText) findViewById(R.id.id_custom_search_edittext);
		searchClearView = (ImageView) findViewById(R.id.id_custom_search_clear_iamgeview);
		dividerView = findViewById(R.id.id_divider_view);
		searchIconView = (ImageView) findViewById(R.id.id_serach_iv);
		searchLayout = (LinearLayout) findViewById(R.id.id_search_layout);
		refreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_scrollview);
		// listView is the inner list of the refresh view, so setupAdapter can only run after this
		// assignment.
		listView = refreshList.getRefreshableView();
		listView.setSelector(R.color.color_00000000);
		listView.setDivider(null);

		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchClearView.setOnClickListener(new SearchClearClickListener(this));
		searchLayout.setOnClickListener(new SearchLayoutClickListener(this));

	}

	private void requestProducts() {

		// The filter is the trimmed search text, so surrounding spaces never reach the request.
		String condition = searchEdit.getText().toString().trim();
		String requrl = RequestUrl.PRODUCT_LIST_DETAIL.getFullUrl();
		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("filter", condition);
		paramMap.put("name", "");
		// rp fixes the page size at 10 items per request.
		paramMap.put("rp", 10);
		paramMap.put("page", page);

		HttpRequest.request(this, requrl, paramMap, new ProductSearchCallback(this));

	}
}

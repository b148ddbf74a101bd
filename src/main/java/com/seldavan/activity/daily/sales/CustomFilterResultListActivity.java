/*
 * Shows the customers that match a set of filter choices and pages them in from the server into a
 * pull-to-refresh list. onCreate reads the filter lists, sale flag and age bounds from the Intent,
 * binds listeners, builds the adapter in initList, and then calls loadNextPage for the first page.
 * loadNextPage and requestCustomList share currentPage and totalPages: each request sends the
 * current page number, and the counter then moves on by one. Selected customers are kept in
 * selectedCustoms and matched by "customid". reset clears them and paging starts again.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.CustomListAdapter;
import com.seldavan.activity.util.ActivityHelper;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索条件之后的展示界面
 */
public class CustomFilterResultListActivity extends BaseActivity {
	
 	/**
 	 * Starts at 1, so the first loadNextPage call passes the currentPage <= totalPages test and
 	 * requests page 1.
 	 */
 	public int totalPages = 1;
 	/**
 	 * Holds the number of the next page to request, not the last one loaded, because loadNextPage
 	 * increments it right after sending a request.
 	 */
 	public int currentPage = 1;
 	public boolean noMorePages = false;
 	
 	List selectedCustoms  = new ArrayList();
 	/**
 	 * Matched in onActivityResult as this.requestCode, because that method's parameter has the
 	 * same name and hides this field.
 	 */
 	int requestCode = 965;
 	
 	boolean firstLoad = true;
 	TextView selectCountText;
 	private View selectCountLayout;
 	TextView quickSelectText;
 	List customList = new ArrayList();
 	private MyListView listView;
	private View noConnectTipLayout;
	private ImageView noConnectTipImageView;
	private ListView resultList;
	PullToRefreshScrollView refreshScrollView;
	ActivityHelper listHelper;
 	List selectedLabels;
 	List selectedPotentialClasses;
 	List selectedSales;
 	String startAge;
 	String endAge;
 	List selectedFollowStates;
 	List selectedSignStates;
 	CustomListAdapter resultAdapter;
 	String filterText;
	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_custom_filter_result_list);
		
		noConnectTipLayout = findViewById(R.id.id_no_connect_tip_layout);
		noConnectTipImageView = (ImageView) findViewById(R.id.id_no_connect_tip_iv);
		
		selectedDrawable = getResources().getDrawable(R.drawable.shape_top_bottom_right_f09125_btn);
		unselectedDrawable = getResources().getDrawable(R.drawable.shape_top_bottom_right_gray_btn);
		
		setupTitleOnly("搜索结果");
		
		listView = (MyListView) findViewById(R.id.id_sale_search_listview);
		
		// Any of these list extras may be absent and so null; requestCustomList checks each one
		// for null or empty before adding it to the request.
		selectedLabels = (List) getIntent().getSerializableExtra("selectLableList");
		
		selectedPotentialClasses = (List) getIntent().getSerializableExtra("selectPotentialClassList");
		
		selectedSales = (List) getIntent().getSerializableExtra("selectSalesList");
		
		selectedFollowStates = (List) getIntent().getSerializableExtra("selectFollowStateList");
		
		selectedSignStates = (List) getIntent().getSerializableExtra("selectSignStateList");
		
		
		quickSelectText = (TextView) findViewById(R.id.id_sales_custom_select_quick_textview);
		selectCountText = (TextView) findViewById(R.id.id_sales_custom_selectcount_textview);
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		resultList = (MyListView) findViewById(R.id.id_sale_search_listview);
		selectCountLayout = findViewById(R.id.id_sales_custom_select_count_layout);
		
		saleFlag = getIntent().getStringExtra("saleflag");
		
		startAge = getIntent().getStringExtra("startage");
		
		endAge = getIntent().getStringExtra("endage");
		
		// initList has to run before reset can be used, since reset pushes ids into resultAdapter,
		// which initList creates.
		bindClickListeners();
		initList();
		loadNextPage();
	}

	public void bindClickListeners(){
		quickSelectText.setOnClickListener(new QuickSelectClickListener(this));
		selectCountLayout.setOnClickListener(new SelectCountClickListener(this));
		
	}

	
	/** ************************业务方法**************************** */

	public boolean containsCustom(Map custom){
		// A null selection list is replaced with an empty one, so a null list reads as nothing
		// selected. equals is called on the argument's "customid", so that value must not be null.
		if(selectedCustoms == null){
			selectedCustoms = new ArrayList();
		}
		for(int i = 0;i<selectedCustoms.size();i++){
			Map customItem = (Map)selectedCustoms.get(i) ;
			if(custom.get("customid").equals(customItem.get("customid"))){
				return true;
			}
		}
		return false;
	} 
	
	
	/**
	 * Removes only the first entry with the same "customid" and stops; an id that isn't in the
	 * list leaves the list unchanged.
	 */
	public void removeCustom(Map custom){
		
		for(int i = 0;i<selectedCustoms.size();i++){
			Map customItem = (Map)selectedCustoms.get(i) ;
			if(custom.get("customid").equals(customItem.get("customid"))){
				selectedCustoms.remove(customItem);
				return ;
			}
		}
	} 
	
	/**
	 * Returns the ids in selection order, for example two selected maps give a two-element array,
	 * and an empty array for a null list.
	 */
	public String[] getCustomIds(){
		if( selectedCustoms == null ){
			return new String[0];
		}else{
			String[] ids = new String[selectedCustoms.size()];
			for(int i=0;i< selectedCustoms.size();i++){
				ids[i] = (String)((Map)selectedCustoms.get(i)).get("customid"); 
			}
			
			return ids;
		}
	}
	
	/**
	 * Clears the selection and gives the adapter an empty id array before the count text shows 0.
	 * totalPages goes back to 1 so that the loadNextPage call requests page 1.
	 */
	public void reset(){
		currentPage = 1;
		selectedCustoms.clear();
		resultAdapter.setSelectedIds(getCustomIds());
		selectCountText.setText(selectedCustoms.size()+"");
		totalPages = 1;
		loadNextPage();
		
	}

	// 加载下一页数据
	public void loadNextPage(){
		// Trace: with currentPage 1 and totalPages 1, page 1 is requested and currentPage becomes
		// 2. The next call finds 2 > 1 and sets noMorePages, unless totalPages has been raised in
		// between.
		if (currentPage <= totalPages) {
			requestCustomList();
			currentPage++;
		} else {
			noMorePages = true;
		}
		// Runs on every call while totalPages is 0, whether or not a request was sent just before.
		if (totalPages == 0) {
			LoadPageTask task = new LoadPageTask(this);
			task.execute(new Void[] {});
		}
		
	}

	//加载客户
	private void requestCustomList(){
		// 获取客户列表接口
		String url = RequestUrl.CUSTOM_LIST_FOR_SALES_BY_PAGE.getFullUrl();
		Log.i("url = :", url);
		// A new map is filled with the shared App.requestParams, so the puts below do not change
		// the shared map.
		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("page", currentPage + "");
		
		

		//标签列表类表
		if(selectedLabels != null && selectedLabels.size()>0){
			
			// Labels go to the server as received, while classes and sales are reshaped below.
			paramMap.put("labels", selectedLabels);
		
		}
		//意向班级列表
		if(selectedPotentialClasses != null && selectedPotentialClasses.size() >0){
			// Each selected class is sent under "classid". For example, {id: "12"} becomes
			// {classid: "12"}.
			List classList = new ArrayList();
			for(int j = 0; j < selectedPotentialClasses.size(); j++){
				Map selectedClass = (Map) selectedPotentialClasses.get(j);
				Map item = new HashMap();
				item.put("classid",(String)selectedClass.get("id"));
				classList.add(item);
			}
			paramMap.put("potentialclasses", classList);
		}
		//销售顾问
		if(selectedSales != null && selectedSales.size() >0){
			List saleList = new ArrayList();
			for(int j = 0; j < selectedSales.size(); j++){
				Map selectedSale = (Map) selectedSales.get(j);
				Map item = new HashMap();
				item.put("saleid",(String)selectedSale.get("id"));
				saleList.add(item);
			}
			paramMap.put("salelist", saleList);
		}
		
		
		//代表年龄从哪开始
		if(!StringUtil.isBlank(startAge)){
			
			paramMap.put("agefrom", startAge);
		}
		
		//代表年龄从哪结束
		if(!StringUtil.isBlank(endAge)){
			
			paramMap.put("ageto", endAge);
		}
		
		
		//加载前判断
		boolean firstLoad = customList == null || customList.size() == 0;
		
		
		//跟进状态
		paramMap.put("followupstatus", toTypeParams(selectedFollowStates,"followupstatus"));
		
		//签约状态
		paramMap.put("contractstatus", toTypeParams(selectedSignStates,"contractstatus"));
		paramMap.put("theversion","1");
		HttpRequest.request(this, url, paramMap, firstLoad,new PageResponseCallback(this));
		
	}

	//将选中的状态转成适合网络传输的数据类型
	private List toTypeParams(List list, String key){
		// Example: [{type: "3"}] with key "followupstatus" becomes [{followupstatus: 3}]. A type
		// that isn't numeric makes parseInt throw NumberFormatException.
		if(list == null || list.size()==0){
			return null;
		}
		List goalList = new ArrayList();
		for(int i=0;i<list.size();i++){
			Map item = new HashMap();
			item.put(key, Integer.parseInt((String)((Map)(list.get(i))).get("type")))  ;
			goalList.add(item);
		}
		return goalList;
	}

	String saleFlag;

	Drawable selectedDrawable;

	Drawable unselectedDrawable;
	
	public void initList(){
		
		if(customList == null){
			customList = new ArrayList();
		}
	
		// The adapter is built over customList and over an id array taken from the selection at
		// this moment.
		resultAdapter = new CustomListAdapter(getBaseContext(),customList,getCustomIds());
		resultList.setOnItemClickListener(new ResultItemClickListener(this));
		// BOTH allows pulling at the top and at the bottom, and ResultRefreshListener handles
		// both.
		refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		PullToRefreshUtil.applyRefreshLabels(refreshScrollView);
		refreshScrollView.setOnRefreshListener(new ResultRefreshListener(this));
		resultList.setAdapter(resultAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only an OK result for code 965 is handled. It sends back the "sales" string with an
		// empty selectList and closes this screen.
		if(resultCode ==  RESULT_OK && requestCode == this.requestCode){
					
			Intent intent = new Intent();
			intent.putExtra("sales", data.getStringExtra("sales"));
			intent.putExtra("selectList", new ArrayList());
			setResult(RESULT_OK, intent);
			finish();
		}
		
		
	}
}

/*
 * Shows new-signing sales statistics in a fragment: a three-page chart pager for week, month and
 * season, a two-row comparison list, and three circle indicators under the pager. onCreateView
 * builds the pages and sizes the chart area to the screen. It then sends two JSON POST requests,
 * one for the current page's chart series and one for the summary rows. The field curTimeType
 * starts as week to match page 0 and is the state these parts share. A swipe sets it in
 * changeCricleText before both requests run again, and it picks the URL, the page each chart
 * response lands on, and the extras sent when a list row or chart is tapped.
 */
package com.seldavan.activity.stat;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.StatCompareAdapter;
import com.seldavan.activity.adapter.StatPagerAdapter;
import com.seldavan.activity.sqllite.OptArcSetting;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.component.layout.DiscountLayout;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.CircleTextView;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesDataFragment extends Fragment {
	ViewPager id_opt_compare_viewpage;
	RelativeLayout id_opt_compare_layout;
	List<View> listViews = new ArrayList<View>();
	TextView id_middle_show_textview,id_left_show_textview,id_right_show_textview;
	CircleTextView id_left_cricle,id_right_cricle,id_middle_cricle;
	MyListView id_opt_stat_compare_listview;
	List<OptArcSetting> settingList;
	int imageClickCount=0;
	/**
	 * Two series titles, passed unchanged to every DiscountLayout.setParam call.
	 */
	String [] titleStr = new String [] {"新增签约","签约总额"};
	/**
	 * Rebuilt on each summary response. Row 0 holds counts and row 1 holds amounts, under the same
	 * key names so one adapter layout reads both.
	 */
	public  List<Map<String, Object>> listviewDataList = new ArrayList<Map<String, Object>>();
	/**
	 * Starts as week because page 0, the first item shown, is the week chart; only
	 * changeCricleText changes it, and only to week, month or season.
	 */
	private String curTimeType ="周";
	/**
	 * 新签营销数据统计
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_stat_market_data,
				container, false);
		id_opt_compare_layout = (RelativeLayout) view
				.findViewById(R.id.id_opt_compare_layout);
		id_opt_stat_compare_listview = (MyListView)view.findViewById(R.id.id_opt_stat_compare_listview);
		id_opt_compare_viewpage = (ViewPager) view
				.findViewById(R.id.id_opt_compare_viewpage);
		// initChart must run before initEvent, because initEvent adds click listeners to the pages
		// that initChart puts into listViews, and before that the list is empty. initChart and
		// initChartLoaction both need the views found above.
		initChart();
		initChartLoaction();
		initData();
		// 初始化Pager和底部光标
		initPagerViewState(view);

		initEvent();
		return view;
	}
	/**
	 * 初始化viewpage 的数据
	 */
	public void initPageViewData() {
		// Each page starts with an empty data list, so the charts stay blank until
		// initGraphDataList gets a response. The page order here (周, 月, 季) is the index order used
		// by changeCricleText and onSuccess.
		listViews = new ArrayList<View>();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		DiscountLayout chartLayout = new DiscountLayout(getActivity());
		chartLayout.setParam(new ArrayList<Map<String, Object>>(), null,"周",titleStr);
		chartLayout.setLayoutParams(layoutParams);
		chartLayout.setBackgroundResource(R.color.color_00000000);
		listViews.add(chartLayout);

		DiscountLayout chartLayout1 = new DiscountLayout(getActivity());
		chartLayout1.setLayoutParams(layoutParams);
		chartLayout1.setBackgroundResource(R.color.color_00000000);
		chartLayout1.setParam(new ArrayList<Map<String, Object>>(), null,"月",titleStr);
		listViews.add(chartLayout1);
		
		DiscountLayout chartLayout2 = new DiscountLayout(getActivity());
		chartLayout2.setParam(new ArrayList<Map<String, Object>>(), null,"季",titleStr);
		chartLayout2.setLayoutParams(layoutParams);
		chartLayout2.setBackgroundResource(R.color.color_00000000);
		listViews.add(chartLayout2);
		//绑定pageViewAdpter
		id_opt_compare_viewpage.setAdapter(new StatPagerAdapter(listViews));
		// setCurrentItem runs before the listener is registered, so it causes no changeCricleText
		// call while the indicator fields are still unset; initPagerViewState sets them later.
		id_opt_compare_viewpage.setCurrentItem(0);
         
		id_opt_compare_viewpage.setOnPageChangeListener(new MyOnPageChangeListener());
	
	}
	/**
	 * init Event
	 */
	public void initEvent(){
		// Row position maps to sourceType: position 0, the count row built in initData, sends "1",
		// and any other row sends "2". Date extras are added only for the three known time types.
		id_opt_stat_compare_listview.setOnItemClickListener( new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				Intent intent = new Intent(getActivity(), SalesCountPartitionActivity.class);
				intent.putExtra("timeType", curTimeType);
				if(position == 0){
					intent.putExtra("sourceType", "1");
				}else{
					intent.putExtra("sourceType", "2");
				}
				if("周".equals(curTimeType)){
					addWeekParaToIntent(intent);
				}else if("月".equals(curTimeType)){
					addMonthParaToIntent(intent);
				}else if("季".equals(curTimeType)){
					addReasonParaToIntent(intent);
				}
				startActivity(intent);
			}
		});
		// Each chart page opens the history screen with the time type current at click time, not
		// the page's own type; after a swipe the two agree because onPageSelected updates
		// curTimeType first.
		for(View v : listViews){
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(),SalesDataHistActivity.class);
					intent.putExtra("timetype", curTimeType);
					startActivity(intent);
				}
			});
		}
	}
	/**
	 * Puts the current month as yyyyMM for the request and as yy/MM for display.
	 */
	public void addMonthParaToIntent(Intent intent){
		Calendar cal = Calendar.getInstance();
		Date pDate = cal.getTime();
		String monthtime = DateFormatUtil.formatDate(pDate, "yyyyMM");
		String monthdesc = DateFormatUtil.formatDate(pDate, "yy/MM");
		intent.putExtra("monthtime",monthtime);
		intent.putExtra("monthdesc",monthdesc);
	}
	
	/**
	 * 加入季度参数
	 * @param intent
	 */
	public void addReasonParaToIntent(Intent intent){
		Calendar cal = Calendar.getInstance();
		Date pDate = cal.getTime();
		String year = DateFormatUtil.formatDate(pDate, "yyyy");
		String month = DateFormatUtil.formatDate(pDate, "MM");
		System.out.println("month === "+month);
		// Months 01-03 map to Q1, 04-06 to Q2 and 07-09 to Q3, and anything else maps to Q4.
		// seasondesc uses the last two year digits, so a May date gives seasontime yyyyQ2 and
		// seasondesc "Y" plus yy plus "Q2".
		if("01".equals(month) || "02".equals(month) || "03".equals(month)){
			intent.putExtra("seasontime",year+"Q1");
			intent.putExtra("seasondesc","Y"+year.substring(2)+"Q1");
		}else if("04".equals(month) || "05".equals(month) || "06".equals(month)){
			intent.putExtra("seasontime",year+"Q2");
			intent.putExtra("seasondesc","Y"+year.substring(2)+"Q2");
		}else if("07".equals(month) || "08".equals(month) || "09".equals(month)){
			intent.putExtra("seasontime",year+"Q3");
			intent.putExtra("seasondesc","Y"+year.substring(2)+"Q3");
		}else{
			intent.putExtra("seasontime",year+"Q4");
			intent.putExtra("seasondesc","Y"+year.substring(2)+"Q4");
		}
	}
	
	
	public void addWeekParaToIntent(Intent intent){
		Calendar cal = Calendar.getInstance();
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so this step moves to the Saturday of this
		// week and the next step goes back to its Sunday. On a Wednesday (4) it adds 3 to reach
		// Saturday, then subtracts 6 to reach the Sunday three days before. On a Sunday (1) it
		// adds 6 and then subtracts 6, returning the same day. The range sent is that Sunday to
		// today.
		cal.add(Calendar.DATE, 7 - cal.get(Calendar.DAY_OF_WEEK));
		cal.add(Calendar.DATE, -6);
		intent.putExtra("starttime", DateFormatUtil.formatDate(cal.getTime(),"yyyyMMdd"));
		intent.putExtra("endtime", DateFormatUtil.formatNow("yyyyMMdd"));
	}
	/**
	 * 根据屏幕大小，初始化图表的位置
	 */
	public void initChartLoaction(){
		WindowManager wm = (WindowManager) getActivity()
				.getSystemService(Context.WINDOW_SERVICE);

		int width = wm.getDefaultDisplay().getWidth();// 屏幕宽（像素，如：480px）
		int height = wm.getDefaultDisplay().getHeight();// 屏幕高（像素，如：800px）
		System.out.println("width: "+width+"  height: "+height);
		// Reserves 216, 40, 50 and 15 dp, 321 dp in all, for the surrounding views. The pager then
		// gets 30 dp less than its container, 351 dp below the screen height. Each dp value goes
		// through DensityUtil separately before it is subtracted, and no lower bound is applied to
		// the result.
		int chartLayoutHeight = height-DensityUtil.dip2px(getActivity(),216);
		//总标题高40
		chartLayoutHeight -= DensityUtil.dip2px(getActivity(),40);
		chartLayoutHeight -= DensityUtil.dip2px(getActivity(),50);
		chartLayoutHeight -= DensityUtil.dip2px(getActivity(),15);
		RelativeLayout.LayoutParams id_stat_calendar_class_layout_pp = (RelativeLayout.LayoutParams) id_opt_compare_layout
				.getLayoutParams();
		id_stat_calendar_class_layout_pp.height = chartLayoutHeight;
		id_opt_compare_layout.setLayoutParams(id_stat_calendar_class_layout_pp);
		
		chartLayoutHeight -= DensityUtil.dip2px(getActivity(),30);
		RelativeLayout.LayoutParams view_page_pp = (RelativeLayout.LayoutParams) id_opt_compare_viewpage
				.getLayoutParams();
		view_page_pp.height = chartLayoutHeight;
		id_opt_compare_viewpage.setLayoutParams(view_page_pp);

	}

	/**
	 * 初始化图表
	 */
	public void initChart() {
		/**  初始化Page Data */
		initPageViewData();
		/** 初始化图标数据 */
		initGraphDataList();
	}
	
	/**
	 * Requests the chart series for curTimeType. The URL stays empty only if curTimeType were none
	 * of the three types, and changeCricleText never sets such a value.
	 */
	public void initGraphDataList(){
		String url ="";
		if ("周".equals(curTimeType)) {
			url = RequestUrl.STAT_SALE_LIST_BY_WEEK.getFullUrl();
		} else if ("月".equals(curTimeType)) {
			url = RequestUrl.STAT_SALE_LIST_BY_MONTH.getFullUrl();
		}else if ("季".equals(curTimeType)) {
			url = RequestUrl.STAT_SALE_LIST_BY_SEASON.getFullUrl();
		}
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// Copies the shared App.requestParams into a new map so the added date keys don't change
		// it. starttime is a fixed constant, while endtime is today as yyyyMMdd.
		paramMap.putAll(App.requestParams);
		paramMap.put("starttime", "20150910");
		paramMap.put("endtime", DateFormatUtil.formatNow("yyyyMMdd"));
		Log.i("paramMap = :", paramMap.toString());
		// onError does nothing, so on failure the chart keeps its previous data.
		final String reqTimeType = curTimeType;
		IPostRequest.postJson(getActivity(), url,paramMap, false,new PostRequestJsonListener() {

					@Override
					public void onSuccess(JSONObject jsonObject) {
						// The page is chosen by the time type in effect when the request was
						// sent. Indexes 0/1/2 must match the week/month/season
						// order that initPageViewData adds.
						if ("周".equals(reqTimeType)) {
							DiscountLayout discountLayout = (DiscountLayout) listViews.get(0);
							discountLayout.setParam(initGraphDataList(jsonObject), null,"周",titleStr);
							discountLayout.invalidate();
						} else if ("月".equals(reqTimeType)) {
							DiscountLayout discountLayout = (DiscountLayout) listViews.get(1);
							discountLayout.setParam(initGraphDataList(jsonObject), null,"月",titleStr);
							discountLayout.invalidate();
						}else if ("季".equals(reqTimeType)) {
							DiscountLayout discountLayout = (DiscountLayout) listViews.get(2);
							discountLayout.setParam(initGraphDataList(jsonObject), null,"季",titleStr);
							discountLayout.invalidate();
						}
					}

					@Override
					public void onError(VolleyError e) {
					}
				});
	}
	
	
	/**
	 * Turns a chart response into DiscountLayout rows: newcount and date keep their names, while
	 * amount is stored as democount. It returns an empty list when JsonUtils returns null or
	 * throws JSONException, so the page is redrawn blank rather than left unchanged.
	 */
	public List<Map<String, Object>> initGraphDataList(JSONObject jsonObject){
		List<Map<String, Object>> dataList = new ArrayList<Map<String,Object>>();
		Map<String, String> keyMap = new HashMap<String, String>();
		keyMap.put("newcount", "newcount");
		keyMap.put("amount", "amount");
		keyMap.put("date", "date");
		try {
			List<Map<String, Object>> tempDataList = JsonUtils.extractList(jsonObject, keyMap);
			if(tempDataList !=null){
				for(Map<String, Object> tmpMap : tempDataList){
					Map<String, Object> dataMap = new HashMap<String, Object>();
					dataMap.put("newcount", tmpMap.get("newcount"));
					dataMap.put("democount", tmpMap.get("amount"));
					dataMap.put("date", tmpMap.get("date"));
					dataList.add(dataMap);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataList;
	}

	/**
	 * Requests the summary totals for curTimeType and shows them in the comparison list; only
	 * endtime, today as yyyyMMdd, is added to the shared params.
	 */
	public void initData(){
		String url ="";
		if ("周".equals(curTimeType)) {
			url = RequestUrl.STAT_QUERY_SALE_BY_WEEK.getFullUrl();
		} else if ("月".equals(curTimeType)) {
			url = RequestUrl.STAT_QUERY_SALE_BY_MONTH.getFullUrl();
		}else if ("季".equals(curTimeType)) {
			url = RequestUrl.STAT_QUERY_SALE_BY_SEASON.getFullUrl();
		}
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.putAll(App.requestParams);
		paramMap.put("endtime", DateFormatUtil.formatNow("yyyyMMdd"));
		Log.i("paramMap = :", paramMap.toString());
		IPostRequest.postJson(getActivity(), url,paramMap, false,new PostRequestJsonListener() {

					@Override
					public void onSuccess(JSONObject jsonObject) {
						String[] keys = new String[]{"newcount","expirecount","expireamount","amount","addrate","amountrate"};
						try {
							// Both rows use the keys newcount, expirecount and addrate. The first
							// row is filled from the count fields and the second from amount,
							// expireamount and amountrate, so StatCompareAdapter reads either row
							// the same way.
							Map<String, String> keyMap = JsonUtils.getStringMap(jsonObject, keys);
							Map<String, Object> newMap = new HashMap<String, Object>();
							newMap.put("newcount", keyMap.get("newcount"));
							newMap.put("expirecount", keyMap.get("expirecount"));
							newMap.put("addrate", keyMap.get("addrate"));
							newMap.put("name", "新增签约数");
							Map<String, Object> accessMap = new HashMap<String, Object>();
							accessMap.put("newcount", keyMap.get("amount"));
							accessMap.put("expirecount", keyMap.get("expireamount"));
							accessMap.put("addrate", keyMap.get("amountrate"));
							accessMap.put("name", "新增签约总额");
							// A fresh list and, through initListView, a fresh adapter each time,
							// so rows from an earlier response are replaced rather than appended.
							// Only RuntimeException is caught, and a failure before this point
							// leaves the previous list shown.
							listviewDataList = new ArrayList<Map<String,Object>>();
							listviewDataList.add(newMap);
							listviewDataList.add(accessMap);
							System.out.println(listviewDataList);
							initListView();
						} catch (RuntimeException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(VolleyError e) {
					}
				});
		
		
	}
	/**
	 * Binds whatever listviewDataList holds at call time; it is called after each summary response
	 * replaces that list.
	 */
	public void initListView(){
		StatCompareAdapter adapter = new StatCompareAdapter(getActivity(), listviewDataList);
		id_opt_stat_compare_listview.setAdapter(adapter);
	}
		
	/**
	 * Resets all three indicators to circle shown and label hidden. For position 0, 1 or 2 it then
	 * swaps the matching indicator to its label and sets curTimeType to week, month or season. Any
	 * other position leaves every circle shown and curTimeType unchanged.
	 */
	public void changeCricleText(int position) {
		id_middle_show_textview.setVisibility(View.GONE);
		id_left_show_textview.setVisibility(View.GONE);
		id_right_show_textview.setVisibility(View.GONE);
		id_left_cricle.setVisibility(View.VISIBLE);
		id_right_cricle.setVisibility(View.VISIBLE);
		id_middle_cricle.setVisibility(View.VISIBLE);
		switch (position) {
		case 0:
			curTimeType="周";
			id_left_show_textview.setVisibility(View.VISIBLE);
			id_left_cricle.setVisibility(View.GONE);
			break;

		case 1:
			id_middle_show_textview.setVisibility(View.VISIBLE);
			id_middle_cricle.setVisibility(View.GONE);
			curTimeType="月";
			break;
		case 2:
			id_right_show_textview.setVisibility(View.VISIBLE);
			id_right_cricle.setVisibility(View.GONE);
			curTimeType="季";
			break;
		default:
			break;
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * changeCricleText must run first, because initData and initGraphDataList read curTimeType
		 * to choose their URLs and target page.
		 */
		public void onPageSelected(int position) {
			changeCricleText(position);
			initData();
			initGraphDataList();
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageScrollStateChanged(int arg0) {
		}

	}

	/**
	 * Must run before any page change, because changeCricleText uses these six fields;
	 * onCreateView calls it before the view is returned, so no swipe can come earlier. All three
	 * circles get the same gray fill.
	 */
	public void initPagerViewState(View view) {
		id_left_cricle = (CircleTextView) view.findViewById(R.id.id_left_cricle);
		id_right_cricle =  (CircleTextView) view.findViewById(R.id.id_right_cricle);
		id_middle_cricle =  (CircleTextView) view.findViewById(R.id.id_middle_cricle);
		id_middle_show_textview = (TextView) view.findViewById(R.id.id_middle_show_textview);
		id_left_show_textview =  (TextView) view.findViewById(R.id.id_left_show_textview);
		id_right_show_textview =  (TextView) view.findViewById(R.id.id_right_show_textview);
		id_left_cricle.setfillColor(R.color.color_c1c1c1);
		id_left_cricle.invalidate();
		id_right_cricle.setfillColor(R.color.color_c1c1c1);
		id_right_cricle.invalidate();
		id_middle_cricle.setfillColor(R.color.color_c1c1c1);
		id_middle_cricle.invalidate();
	}
	
}

/*
 * Shows customer statistics for a chosen time span (week, month or quarter) as a swipeable pager
 * of three charts above a two-row comparison list. curTimeType is the shared state: the selected
 * page sets it, and it picks the request URLs and the extras passed to the detail screens.
 * onCreateView builds the chart pages, sizes the chart area from the screen height, requests the
 * summary, binds the page indicators and attaches click handlers. Each page switch updates the
 * indicators and sends both requests again. Their replies replace the list adapter and the chart
 * data of the page that asked.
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

public class MarketDataFragment extends Fragment {

	TextView id_middle_show_textview;
	TextView id_left_show_textview;
	TextView id_right_show_textview;
	CircleTextView id_left_cricle;
	CircleTextView id_middle_cricle;
	CircleTextView id_right_cricle;
	ViewPager id_opt_compare_viewpage;
	RelativeLayout id_opt_compare_layout;
	/**
	 * Holds the three chart pages in week, month, quarter order, so pager position and list index
	 * both stand for a time type.
	 */
	List<View> listViews = new ArrayList<View>();
	int imageClickCount = 0;
	List<OptArcSetting> settingList;
	/**
	 * Series titles passed to every chart page on each setParam call.
	 */
	String[] titleStr = {"新增客户","到访客户"};

	MyListView id_opt_stat_compare_listview;
	/**
	 * Rebuilt as a new two-element list on each successful summary reply, then handed to a fresh
	 * adapter.
	 */
	public List<Map<String, Object>> listviewDataList = new ArrayList<Map<String,Object>>();
	/**
	 * Starts on the week label to match pager position 0, and changeCricleText updates it on each
	 * page switch.
	 */
	private String curTimeType = "周";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_stat_market_data, container, false);

		id_opt_compare_layout = (RelativeLayout)view.findViewById(R.id.id_opt_compare_layout);
		id_opt_stat_compare_listview = (MyListView)view.findViewById(R.id.id_opt_stat_compare_listview);
		id_opt_compare_viewpage = (ViewPager)view.findViewById(R.id.id_opt_compare_viewpage);

		// initChart must run before initEvent, because initEvent attaches click listeners to the
		// pages that initPageViewData puts in listViews.
		initChart();
		initChartLoaction();
		initData();
		// Binds the indicator views that changeCricleText needs. No page-change callback fires
		// before this, because the listener is attached only after setCurrentItem(0).
		initPagerViewState(view);
		initEvent();
		return view;
	}

	/**
	 * Creates each page with an empty data list so the pager shows empty charts until
	 * initGraphDataList fills the page for the current time type.
	 */
	public void initPageViewData(){
		listViews = new ArrayList<View>();
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		DiscountLayout discountLayout = new DiscountLayout(getActivity());
		discountLayout.setParam(new ArrayList<Map<String,Object>>(),null,"周",titleStr);
		
		discountLayout.setLayoutParams(mParams);
		discountLayout.setBackgroundResource(R.color.color_00000000);

		listViews.add(discountLayout);
		
		DiscountLayout discountLayout2 = new DiscountLayout(getActivity());
		discountLayout2.setLayoutParams(mParams);
		discountLayout2.setBackgroundResource(R.color.color_00000000);
		discountLayout2.setParam(new ArrayList<Map<String,Object>>(),null,"月",titleStr);
		
		listViews.add(discountLayout2);
		
		DiscountLayout discountLayout3 = new DiscountLayout(getActivity());
		discountLayout3.setParam(new ArrayList<Map<String,Object>>(),null,"季",titleStr);
		discountLayout3.setLayoutParams(mParams);
		discountLayout3.setBackgroundResource(R.color.color_00000000);
		
		listViews.add(discountLayout3);

		// setCurrentItem runs before the listener is set, so the first page is selected without
		// calling onPageSelected.
		id_opt_compare_viewpage.setAdapter(new StatPagerAdapter(listViews));
		id_opt_compare_viewpage.setCurrentItem(0);
		id_opt_compare_viewpage.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	
	/**
	 * List rows and chart pages both open detail screens, and both read curTimeType at click time
	 * rather than when the listener is created.
	 */
	public void initEvent(){
		id_opt_stat_compare_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(),ContractCustomNewCountPartitionActivity.class);
				intent.putExtra("timeType", curTimeType);
				// Row 0 is the new-customer row built in initData, so it sends source type 1 and
				// every other row sends 2.
				if(position==0){
					intent.putExtra("sourceType", "1");
				}else{
					intent.putExtra("sourceType", "2");
				}
				
				if("周".equals(curTimeType))
					addWeekParaToIntent(intent);
				else if("月".equals(curTimeType))
					addMonthParaToIntent(intent);
				else if("季".equals(curTimeType))
					addReasonParaToIntent(intent);
				
				startActivity(intent);
			}
		});
		
		// Covers only the views in listViews at the moment this loop runs.
		for(View v:listViews){
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent  = new Intent(getActivity(),MarketDataHistActivity.class);
					intent.putExtra("timetype", curTimeType);
					startActivity(intent);
				}
			});
		}
		
	}
	
	/**
	 * Sends the current month twice: "yyyyMM" as the query key and "yy/MM" as a display label.
	 */
	public void addMonthParaToIntent(Intent intent){
		Calendar cal = Calendar.getInstance();
		Date pDate = cal.getTime();
		String monthtime =  DateFormatUtil.formatDate(pDate, "yyyyMM");
		String monthdesc =  DateFormatUtil.formatDate(pDate, "yy/MM");
		
		intent.putExtra("monthtime", monthtime);
		intent.putExtra("monthdesc", monthdesc);
		
	}
	
	/**
	 * Maps the current month to its quarter and sends it as year plus "Q1".."Q4", along with a
	 * short label of "Y", the last two year digits and the same quarter.
	 */
	public void addReasonParaToIntent(Intent intent){
		
		Calendar cal = Calendar.getInstance();
		Date pDate = cal.getTime();
		String year =  DateFormatUtil.formatDate(pDate, "yyyy");
		String month = DateFormatUtil.formatDate(pDate, "MM");
		// Compares the zero-padded "MM" text, so for example "08" matches the third branch and
		// gives the suffix Q3.
		if("01".equals(month)||"02".equals(month)||"03".equals(month)){
			intent.putExtra("seasontime", year+"Q1");
			intent.putExtra("seasondesc", "Y"+year.substring(2)+"Q1");
		}else if("04".equals(month)||"05".equals(month)||"06".equals(month)){
			intent.putExtra("seasontime", year+"Q2");
			intent.putExtra("seasondesc", "Y"+year.substring(2)+"Q2");
		}else if("07".equals(month)||"08".equals(month)||"09".equals(month)){
			intent.putExtra("seasontime", year+"Q3");
			intent.putExtra("seasondesc", "Y"+year.substring(2)+"Q3");
		}else{
			intent.putExtra("seasontime", year+"Q4");
			intent.putExtra("seasondesc", "Y"+year.substring(2)+"Q4");
		}
		
		
	}
	
	/**
	 * Sends a range from the Sunday that starts the current week up to today, both as "yyyyMMdd".
	 */
	public void addWeekParaToIntent(Intent intent){
		Calendar  cal = Calendar.getInstance();
		// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so this moves to the Saturday of this
		// week. On a Wednesday (4) it adds 3 days.
		cal.add(Calendar.DATE, 7 - cal.get(Calendar.DAY_OF_WEEK));
		// Going back 6 days from that Saturday lands on the Sunday that starts the same week.
		cal.add(Calendar.DATE, -6);
		intent.putExtra("starttime", DateFormatUtil.formatDate(cal.getTime(), "yyyyMMdd"));
		// The end is today, not the Saturday computed above.
		intent.putExtra("endtime", DateFormatUtil.formatNow("yyyyMMdd"));
	}


	/**
	 * Fits the chart area to the screen: its height is the display height minus 321 dp of other
	 * content (216 + 40 + 50 + 15), each step converted with DensityUtil.dip2px.
	 */
	public void initChartLoaction(){
		WindowManager wm  = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		System.out.println("width: "+width+"  height: "+height);

		int chartLayoutHeight = height-DensityUtil.dip2px(getActivity(), 216);
		chartLayoutHeight -= DensityUtil.dip2px(getActivity(), 40);
		chartLayoutHeight -= DensityUtil.dip2px(getActivity(), 50);
		chartLayoutHeight -= DensityUtil.dip2px(getActivity(), 15);
		RelativeLayout.LayoutParams id_stat_calendar_class_layout_pp = (RelativeLayout.LayoutParams) id_opt_compare_layout.getLayoutParams();
		id_stat_calendar_class_layout_pp.height = chartLayoutHeight;
		id_opt_compare_layout.setLayoutParams(id_stat_calendar_class_layout_pp);
		
		// The pager inside is 30 dp shorter than its container.
		chartLayoutHeight -= DensityUtil.dip2px(getActivity(), 30);
		RelativeLayout.LayoutParams view_page_pp = (RelativeLayout.LayoutParams)id_opt_compare_viewpage.getLayoutParams();
		view_page_pp.height = chartLayoutHeight;
		id_opt_compare_viewpage.setLayoutParams(view_page_pp);
	}

	public void initChart(){
		initPageViewData();
		initGraphDataList();
	}
	

	/**
	 * Loads the series for the current time type only. The reply goes to listViews index 0, 1 or 2
	 * for week, month or quarter.
	 */
	public void initGraphDataList(){
		String url = "";
		if("周".equals(curTimeType))
			url = RequestUrl.STAT_MARKET_LIST_BY_WEEK.getFullUrl();
		else if("月".equals(curTimeType))
			url = RequestUrl.STAT_MARKET_LIST_BY_MONTH.getFullUrl();
		else if("季".equals(curTimeType))
			url = RequestUrl.STAT_MARKET_LIST_BY_SEASON.getFullUrl();
		
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// Starts from the app-wide request parameters, then adds or overwrites the time range
		// keys.
		paramMap.putAll(App.requestParams);
		paramMap.put("starttime", "20150910");
		final String reqTimeType = curTimeType;
		paramMap.put("endtime", DateFormatUtil.formatNow("yyyyMMdd"));
		
		Log.i("paramMap = :", paramMap.toString());
		
		// The reply arrives asynchronously, so the page switch that triggered this call may
		// already have changed curTimeType.
		IPostRequest.postJson(getActivity(), url, paramMap,false, new PostRequestJsonListener(){
			

			@Override
			public void onSuccess(JSONObject jsonObject) {
				
				// The time type is taken when the request is sent, so the data goes to the page
				// that asked for it even if the user switches pages before a reply comes back.
				if("周".equals(reqTimeType)){
					
					DiscountLayout discountLayout = (DiscountLayout)listViews.get(0);
					discountLayout.setParam(initGraphDataList(jsonObject), null, "周", titleStr);
					discountLayout.invalidate();
				}else if("月".equals(reqTimeType)){
					DiscountLayout discountLayout = (DiscountLayout)listViews.get(1);
					discountLayout.setParam(initGraphDataList(jsonObject), null, "月", titleStr);
					discountLayout.invalidate();
				}else if("季".equals(reqTimeType)){
					DiscountLayout discountLayout = (DiscountLayout)listViews.get(2);
					discountLayout.setParam(initGraphDataList(jsonObject), null, "季", titleStr);
					discountLayout.invalidate();
				}
			}

			@Override
			public void onError(VolleyError e) {

			}
		}); 
	}
	
	/**
	 * Copies the newcount, democount and date fields from the reply into a list of maps through
	 * JsonUtils. If a JSONException is thrown, the empty list is returned and the chart is cleared
	 * rather than left unchanged.
	 */
	public List<Map<String, Object>> initGraphDataList(JSONObject jsonObject){
		
		List<Map<String,Object>> dataList = new ArrayList<Map<String,Object>>();
		Map<String,String> keyMap = new HashMap<String, String>();
		keyMap.put("newcount", "newcount");
		keyMap.put("democount", "democount");
		keyMap.put("date", "date");
		try {
			dataList = JsonUtils.extractList(jsonObject, keyMap);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return dataList;
	}

	/**
	 * Requests the summary totals for the current time type and turns them into the two rows of
	 * the comparison list.
	 */
	public void initData(){
		String url = "";
		if("周".equals(curTimeType))
			url = RequestUrl.STAT_QUERY_MARKET_BY_WEEK.getFullUrl();
		else if("月".equals(curTimeType))
			url = RequestUrl.STAT_QUERY_MARKET_BY_MONTH.getFullUrl();
		else if("季".equals(curTimeType))
			url = RequestUrl.STAT_QUERY_MARKET_BY_SEASON.getFullUrl();
		
		// Unlike the chart request, this sends only an end time.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.putAll(App.requestParams);
		paramMap.put("endtime", DateFormatUtil.formatNow("yyyyMMdd"));
		
		Log.i("paramMap = :", paramMap.toString());
		
		IPostRequest.postJson(getActivity(), url, paramMap,false, new PostRequestJsonListener(){

			@Override
			public void onSuccess(JSONObject jsonObject) {
				
				// The six fields read from the reply: counts and a rate for new customers, then
				// the same three for visits.
				String[] keys={
						"newcount","expirecount","nowdemocount","expiredemocount","addrate","demorate"
				};
				
				Map<String,String> keyMap;
				try {
					keyMap = JsonUtils.getStringMap(jsonObject, keys);
					Map<String,Object> newMap = new HashMap<String,Object>();
					newMap.put("newcount", keyMap.get("newcount"));
					newMap.put("expirecount", keyMap.get("expirecount"));
					newMap.put("addrate", keyMap.get("addrate"));
					newMap.put("name", "新增客户数");
					
					// The visit figures go under the same keys as the new-customer row so the
					// adapter reads both rows the same way. Only the display name differs.
					Map<String,Object> accessMap = new HashMap<String,Object>();
					accessMap.put("newcount", keyMap.get("nowdemocount"));
					accessMap.put("expirecount", keyMap.get("expiredemocount"));
					accessMap.put("addrate", keyMap.get("demorate"));
					accessMap.put("name", "到访客户数");
					
					// A new list instead of clearing the old one, so the adapter built on the
					// previous list is not changed underneath it.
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
	 * A new adapter on each call, so the list always shows the last list assigned to
	 * listviewDataList.
	 */
	public void initListView(){
		StatCompareAdapter adapter = new StatCompareAdapter(getActivity(), listviewDataList);
		id_opt_stat_compare_listview.setAdapter(adapter);
	}

	/**
	 * Only page selection matters here. Scroll callbacks are left empty.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
		@Override
		public void onPageSelected(int position) {
			// Must run first, because it sets curTimeType and both requests below pick their URLs
			// from it.
			changeCricleText(position);
			initData();
			initGraphDataList();
		}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}
		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}
	}

	/**
	 * Resets all three indicators (labels hidden, circles shown), then swaps the circle for the
	 * label at the selected position and sets curTimeType: left for week, middle for month, right
	 * for quarter.
	 */
	public void changeCricleText(int position){
		id_middle_show_textview.setVisibility(View.GONE);
		id_left_show_textview.setVisibility(View.GONE);
		id_right_show_textview.setVisibility(View.GONE);
		id_left_cricle.setVisibility(View.VISIBLE);
		id_right_cricle.setVisibility(View.VISIBLE);
		id_middle_cricle.setVisibility(View.VISIBLE);
		switch (position) {

		case 0:
			curTimeType = "周";
			id_left_show_textview.setVisibility(View.VISIBLE);
			id_left_cricle.setVisibility(View.GONE);
			break;
		case 1:
			id_middle_show_textview.setVisibility(View.VISIBLE);
			id_middle_cricle.setVisibility(View.GONE);
			curTimeType = "月";
			break;
		case 2:
			id_right_show_textview.setVisibility(View.VISIBLE);
			id_right_cricle.setVisibility(View.GONE);
			curTimeType = "季";
			break;
		// For a position outside 0..2, all three circles stay visible and curTimeType keeps its
		// old value.
		default:
			break;
		}
	}


	/**
	 * Looks up the six indicator views in the inflated layout and gives all three circles the same
	 * grey fill.
	 */
	public void initPagerViewState(View view){
		id_left_cricle = (CircleTextView)view.findViewById(R.id.id_left_cricle);
		id_right_cricle = (CircleTextView)view.findViewById(R.id.id_right_cricle);
		id_middle_cricle = (CircleTextView)view.findViewById(R.id.id_middle_cricle);

		id_middle_show_textview = (TextView)view.findViewById(R.id.id_middle_show_textview);
		id_left_show_textview = (TextView)view.findViewById(R.id.id_left_show_textview);
		id_right_show_textview = (TextView)view.findViewById(R.id.id_right_show_textview);

		// Each circle is invalidated after its fill color changes so it redraws with the new
		// color.
		id_left_cricle.setfillColor(R.color.color_c1c1c1);
		id_left_cricle.invalidate();
		id_right_cricle.setfillColor(R.color.color_c1c1c1);
		id_right_cricle.invalidate();
		id_middle_cricle.setfillColor(R.color.color_c1c1c1);
		id_middle_cricle.invalidate();
	}

}

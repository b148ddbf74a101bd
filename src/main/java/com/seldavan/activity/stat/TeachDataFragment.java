/*
 * Shows teaching statistics as three swipeable chart pages (week, month, season) above a two-row
 * comparison list. onCreateView binds the views, builds the chart pages and asks for chart data,
 * sizes the chart area from the screen height, asks for the list data, binds the page indicator
 * circles, and then attaches click handlers. curTimeType is the state they share. Selecting a page
 * changes it in changeCricleText, and the two request methods read it to pick their URL. The click
 * handlers also read it to choose the extras for the activities they open. Every page selection
 * repeats both requests.
 */
package com.seldavan.activity.stat;

import android.app.Fragment;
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
import com.seldavan.util.common.DataWaroUtil;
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

public class TeachDataFragment extends Fragment{

	RelativeLayout id_opt_compare_layout;
	ViewPager id_opt_compare_viewpage;
	/**
	 * Holds the chart pages in week, month, season order. It is replaced in initPageViewData, and
	 * initEvent attaches listeners to whatever it holds at that moment.
	 */
	List<View> listViews = new ArrayList<View>();
	MyListView id_opt_stat_compare_listview;
	CircleTextView id_left_cricle,id_right_cricle,id_middle_cricle;
	TextView id_left_show_textview,id_right_show_textview,id_middle_show_textview;
	List<OptArcSetting> settingList;
	int imageClickCount = 0;
	/**
	 * Passed as the titles to every chart page. These are the same two strings used as the row
	 * names built in initData.
	 */
	String[] titleStr = new String[]{
			"课时消耗","过期学员"
	};
	/**
	 * Replaced with a new two-row list on each successful summary reply. Row 0 is built from class
	 * counts and row 1 from student counts.
	 */
	public List<Map<String,Object>> listviewDataList = new ArrayList<Map<String,Object>>();
	/**
	 * Holds one of "周", "月" or "季". It starts at "周" to match page 0, which the pager shows first.
	 */
	private String curTimeType = "周";
	
	@Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stat_market_data,container,false);
		id_opt_compare_layout = (RelativeLayout) view.findViewById(R.id.id_opt_compare_layout);
		id_opt_stat_compare_listview = (MyListView) view.findViewById(R.id.id_opt_stat_compare_listview);
		id_opt_compare_viewpage = (ViewPager) view.findViewById(R.id.id_opt_compare_viewpage);
		// Needs id_opt_compare_viewpage, which is looked up just above, because initPageViewData
		// sets its adapter.
		initChart();
		initChartLoaction();
		initData();
		// Binds the circle and text fields that changeCricleText uses, so it must run before any
		// page change can fire.
		initPagerViewState(view);
		// Runs after initChart because it puts click listeners on the pages that initChart
		// created.
		initEvent();
         return view;
    }
	
	/**
	 * Builds three empty chart pages. Index 0 is week, 1 is month and 2 is season, which is the
	 * order onSuccess in initGraphDataList and changeCricleText rely on.
	 */
	public void initPageViewData(){
		listViews = new ArrayList<View>();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		DiscountLayout weekchartLayout = new DiscountLayout(getActivity());
		weekchartLayout.setParam(new ArrayList<Map<String,Object>>(),null,"周",titleStr);
		weekchartLayout.setLayoutParams(layoutParams);
		weekchartLayout.setBackgroundResource(R.color.color_00000000);
		listViews.add(weekchartLayout);
		
		DiscountLayout monthlayout = new DiscountLayout(getActivity());
		monthlayout.setLayoutParams(layoutParams);
		monthlayout.setBackgroundResource(R.color.color_00000000);
		monthlayout.setParam(new ArrayList<Map<String,Object>>(), null,"月", titleStr);
		listViews.add(monthlayout);
		
		DiscountLayout yearchartLayout = new DiscountLayout(getActivity());
		yearchartLayout.setParam(new ArrayList<Map<String,Object>>(), null,"季", titleStr);
		yearchartLayout.setLayoutParams(layoutParams);
		yearchartLayout.setBackgroundResource(R.color.color_00000000);
		listViews.add(yearchartLayout);

		
     
        // The adapter receives the same list that onSuccess in initGraphDataList later indexes by
        // position.
        id_opt_compare_viewpage.setAdapter(new StatPagerAdapter(listViews));
        id_opt_compare_viewpage.setCurrentItem(0);
        // Attached after setCurrentItem(0), so the first page being shown does not trigger a data
        // reload.
        id_opt_compare_viewpage.setOnPageChangeListener(new MyOnPageChangeListener());
        
	}
	
	public void initEvent(){
		id_opt_stat_compare_listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(TeachDataFragment.this.getActivity(),TeachCountPartitionActivity.class);
				intent.putExtra("timeType", curTimeType);
				// The row position maps to sourceType: row 0 (class counts) gives "1" and any
				// other row gives "2".
				if(position == 0){
					intent.putExtra("sourceType", "1");
				}else{
					intent.putExtra("sourceType", "2");
				}
				// Adds the period extras that match the current page. If curTimeType held any
				// other value, only timeType and sourceType would be sent.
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
		
		// Tapping any chart page opens the history screen. The extra key here is all lower case,
		// unlike "timeType" in the row handler.
		for(View v:listViews){
			v.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(TeachDataFragment.this.getActivity(),TeachDataHistActivity.class);
					intent.putExtra("timetype",curTimeType);
					startActivity(intent);
				}
				
			});
		}
	}
	
	public void addMonthParaToIntent(Intent intent){
		Calendar cal = Calendar.getInstance();
		Date pDate = cal.getTime();
		// For a timestamp in May, the "yyyyMM" pattern ends in "05" and the "yy/MM" pattern ends
		// in "/05".
		String monthtime = DateFormatUtil.formatDate(pDate, "yyyyMM");
		String monthdesc = DateFormatUtil.formatDate(pDate, "yy/MM");
		intent.putExtra("monthtime", monthtime);
		intent.putExtra("monthdesc",monthdesc);
		
	}
	
	public void addReasonParaToIntent(Intent intent){
		Calendar cal = Calendar.getInstance();
		Date pDate = cal.getTime();
		String year = DateFormatUtil.formatDate(pDate, "yyyy");
		String month = DateFormatUtil.formatDate(pDate, "MM");
		// Maps the two-digit month to its quarter, for example "08" to Q3. Any month that none of
		// the three checks match falls through to Q4.
		if("01".equals(month)||"02".equals(month)||"03".equals(month)){
			intent.putExtra("seasontime", year+"Q1");
			// The description uses "Y", then the last two digits of the four-digit year, then the
			// quarter.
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
	public void addWeekParaToIntent(Intent intent){
		Calendar cal = Calendar.getInstance();
		// Counted from DAY_OF_WEEK, so the Saturday is the same whatever the locale's first day of week.
		cal.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - cal.get(Calendar.DAY_OF_WEEK));
		// With Calendar.SUNDAY as 1 and SATURDAY as 7, going back six days from this week's
		// Saturday lands on this week's Sunday. On a Wednesday (4) the first step adds 3 and this
		// step takes away 6, so the start is three days before today. On a Sunday the start is
		// today itself.
		cal.add(Calendar.DAY_OF_MONTH, -6);
		intent.putExtra("starttime", DateFormatUtil.formatDate(cal.getTime(), "yyyyMMdd"));
		// The range ends today, not on the Saturday used to find the start.
		intent.putExtra("endtime", DateFormatUtil.formatNow("yyyyMMdd"));
	}
	public void initChartLoaction(){
		WindowManager wm = (WindowManager)getActivity().getSystemService(getActivity().WINDOW_SERVICE);
		// These are the display size in pixels, read through the older Display getters.
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		System.out.println("width: "+width+"  height: "+height);
		// The next four lines subtract 216 + 40 + 50 + 15 = 321 dp in total from the screen
		// height, each converted to pixels.
		height = height - DensityUtil.dip2px(getActivity(), 216);
		height = height - DensityUtil.dip2px(getActivity(), 40);
		height = height - DensityUtil.dip2px(getActivity(), 50);
		height = height - DensityUtil.dip2px(getActivity(), 15);
		RelativeLayout.LayoutParams id_stat_calendar_class_layout_pp = (android.widget.RelativeLayout.LayoutParams) id_opt_compare_layout.getLayoutParams();
		id_stat_calendar_class_layout_pp.height = height;
		id_opt_compare_layout.setLayoutParams(id_stat_calendar_class_layout_pp);
		// The pager is made 30 dp shorter than the container that holds it.
		height = height - DensityUtil.dip2px(getActivity(), 30);
		RelativeLayout.LayoutParams view_page_pp = (android.widget.RelativeLayout.LayoutParams) id_opt_compare_viewpage.getLayoutParams();
		view_page_pp.height = height;
		id_opt_compare_viewpage.setLayoutParams(view_page_pp);
	}
	public void initChart(){
		// The pages must exist before the chart request is sent, because its reply handler reads
		// listViews by index.
		initPageViewData();
		initGraphDataList();
	}
	
	public void initGraphDataList(){
		// If curTimeType is not one of the three values, the URL stays empty.
		String url = "";
		if("周".equals(curTimeType)){
			url = RequestUrl.STAT_TEACH_LIST_BY_WEEK.getFullUrl();
		}else if("月".equals(curTimeType)){
			url = RequestUrl.STAT_TEACH_LIST_BY_MONTH.getFullUrl();
		}else if("季".equals(curTimeType)){
			url = RequestUrl.STAT_TEACH_LIST_BY_SEASON.getFullUrl();
		}
		HashMap<String , String> paramMap = new HashMap<String , String>();
		// Starts from the shared request parameters in App.requestParams and adds this request's
		// own range on top.
		paramMap.putAll(App.requestParams);
		// The start of the range is a fixed value, and the end is today.
		paramMap.put("starttime", "20150910");
		paramMap.put("endtime", DateFormatUtil.formatNow("yyyyMMdd"));
		Log.i("paramMap = :", paramMap.toString());
		// Captures the time type at the moment of sending, so the reply is matched to the page
		// that asked for it.
		final String reqTimeType = curTimeType;
		IPostRequest.postJson(getActivity(),url, paramMap,false,new PostRequestJsonListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				// The page follows the time type of the request, so the data goes to the page that
				// asked for it even if the page changes before the reply comes back.
				if("周".equals(reqTimeType)){
					// Indexes 0, 1 and 2 match the order in which initPageViewData added the
					// pages.
					DiscountLayout discountLayout = (DiscountLayout) listViews.get(0);
					discountLayout.setParam(initGraphDataList(jsonObject), null,"周", titleStr);
					discountLayout.invalidate();
				}else if("月".equals(reqTimeType)){
					DiscountLayout discountLayout = (DiscountLayout) listViews.get(1);
					discountLayout.setParam(initGraphDataList(jsonObject), null, "月", titleStr);
					discountLayout.invalidate();
				}else if("季".equals(reqTimeType)){
					DiscountLayout discountLayout = (DiscountLayout) listViews.get(2);
					discountLayout.setParam(initGraphDataList(jsonObject), null,"季", titleStr);
					discountLayout.invalidate();
				}
				
			}

			// On failure nothing changes, so the page keeps its earlier data, which is empty at
			// first.
			@Override
			public void onError(VolleyError e) {
			}
		});
	}
	
	public List<Map<String,Object>> initGraphDataList(JSONObject jsonObject){
		List<Map<String,Object>> dataList = new ArrayList<Map<String,Object>>();
		// Each JSON field is mapped to a key with the same name for JsonUtils.extractList.
		Map<String,String> keyMap = new HashMap<String,String>();
		keyMap.put("classcount","classcount");
		keyMap.put("studentcount","studentcount");
		keyMap.put("date","date");
		try {
			List<Map<String,Object>> tempDataList = JsonUtils.extractList(jsonObject, keyMap);
			if(tempDataList!=null){
				for(Map<String,Object> tmpMap:tempDataList){
					Map<String,Object> dataMap = new HashMap<String,Object>();
					// Converts classcount with a second argument of 1, whereas initData passes 0.
					// The row is then renamed to the newcount, democount and date keys that the
					// chart page is given.
					dataMap.put("newcount", DataWaroUtil.div100Classhoure(String.valueOf(tmpMap.get("classcount")),1));
					dataMap.put("democount", tmpMap.get("studentcount"));
					dataMap.put("date", tmpMap.get("date"));
					dataList.add(dataMap);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return dataList;
	}

	public void initData(){
		String url = "";
		if("周".equals(curTimeType)){
			url = RequestUrl.STAT_QUERY_TEACH_BY_WEEK.getFullUrl();
		}else if("月".equals(curTimeType)){
			url = RequestUrl.STAT_QUERY_TEACH_BY_MONTH.getFullUrl();
		}else if("季".equals(curTimeType)){
			url = RequestUrl.STAT_QUERY_TEACH_BY_SEASON.getFullUrl();
		}
		
		HashMap<String , String> paramMap = new HashMap<String , String>();
		paramMap.putAll(App.requestParams);
		// Unlike the chart request, this one sends only an end date and no start date.
		paramMap.put("endtime", DateFormatUtil.formatNow("yyyyMMdd"));
		Log.i("paramMap = :", paramMap.toString());
		IPostRequest.postJson(getActivity(),url, paramMap,false,new PostRequestJsonListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				String[] keys = new String[]{
					"classcount",
					"expireclasscount",
					"classrate",
					"studentcount",
					"expirestudentcount",
					"studentrate"
				};
				
				try {
					Map<String,String> keyMap = JsonUtils.getStringMap(jsonObject, keys);
					Map<String, Object> newMap = new HashMap<String,Object>();
					// Class counts go through div100Classhoure, while student counts below are
					// passed on as the raw strings read from the reply.
					newMap.put("newcount", DataWaroUtil.div100Classhoure(String.valueOf(keyMap.get("classcount")),0));
					newMap.put("expirecount", DataWaroUtil.div100Classhoure(String.valueOf(keyMap.get("expireclasscount")),0));
					newMap.put("addrate",  keyMap.get("classrate"));
					newMap.put("name", "课时消耗");
					
					Map<String, Object> accessMap = new HashMap<String,Object>();
					accessMap.put("newcount", keyMap.get("studentcount"));
					accessMap.put("expirecount",keyMap.get("expirestudentcount"));
					accessMap.put("addrate",  keyMap.get("studentrate"));
					accessMap.put("name", "过期学员");
					// A new list is built on each reply, and the adapter is made from it in
					// initListView. The row order decides the sourceType chosen in initEvent.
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
			public void onError(VolleyError e) {}
		});
	}
	
	public void initListView() {
		// Makes a new adapter from the current list every time rather than updating the old one.
		StatCompareAdapter adapter = new StatCompareAdapter(getActivity(), listviewDataList);
		id_opt_stat_compare_listview.setAdapter(adapter);
	}
	
	public void changeCricleText(int position){
		// First resets all three slots to show their circle. The selected slot then swaps its
		// circle for its text.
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
		// For a position outside 0 to 2, all three circles stay shown and curTimeType is left
		// unchanged.
		default:
			break;
		}
	}
	
	public void initPagerViewState(View view){
	
		id_left_cricle = (CircleTextView) view.findViewById(R.id.id_left_cricle);
		id_right_cricle = (CircleTextView) view.findViewById(R.id.id_right_cricle);
		id_middle_cricle = (CircleTextView) view.findViewById(R.id.id_middle_cricle);
		
		id_middle_show_textview = (TextView) view.findViewById(R.id.id_middle_show_textview);
		id_left_show_textview = (TextView) view.findViewById(R.id.id_left_show_textview);
		id_right_show_textview = (TextView) view.findViewById(R.id.id_right_show_textview);
		
		// All three circles get the same fill color.
		id_left_cricle.setfillColor(R.color.color_c1c1c1);
		id_left_cricle.invalidate();
		id_right_cricle.setfillColor(R.color.color_c1c1c1);
		id_right_cricle.invalidate();
		id_middle_cricle.setfillColor(R.color.color_c1c1c1);
		id_middle_cricle.invalidate();
		
	}
	
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
             
        	// Must run before the two requests, because it updates curTimeType and they choose
        	// their URL from it.
        	changeCricleText(position);
        	// Each page selection asks for both the summary list and the chart data again.
        	initData();
        	initGraphDataList();
        	
			
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
           //arg0 :当前页面，及你点击滑动的页面；arg1:当前页面偏移的百分比；arg2:当前页面偏移的像素位置
        }
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
   }

	
}

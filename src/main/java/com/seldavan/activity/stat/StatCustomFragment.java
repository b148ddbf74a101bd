/*
 * Shows a fragment with a three-page chart pager and a two-row comparison list, all filled from
 * fixed in-memory rows. onCreateView finds the views, builds the week, month and quarter
 * DiscountLayout pages, sizes the chart area from the display height, fills the list and wires the
 * listeners, in that order. Tapping the config image steps curCompareType through 1, 2, 0 and
 * rebuilds every page, so the two reference lines switch between the average, minimum and maximum
 * variants. Selecting a page shows the text label of the matching left, middle or right indicator,
 * hides its circle, and records the period in curTimeType.
 */
package com.seldavan.activity.stat;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.adapter.StatCompareAdapter;
import com.seldavan.activity.adapter.StatPagerAdapter;
import com.seldavan.activity.sqllite.OptArcSetting;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.component.layout.DiscountLayout;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.CircleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//关系走势图Fragment
@Deprecated
public class StatCustomFragment extends Fragment {
	
	RelativeLayout id_opt_compare_layout;
	ViewPager id_opt_compare_viewpage;
	MyListView id_opt_stat_compare_listview;
	ImageView id_stat_config_imageview;
    CircleTextView id_left_cricle;
    TextView id_left_show_textview;
    CircleTextView id_right_cricle;
    TextView id_right_show_textview;
    CircleTextView id_middle_cricle;
    TextView id_middle_show_textview;
    /**
     * Pages handed to the pager adapter; initPageViewData replaces it with a new list on each
     * rebuild rather than clearing it.
     */
    List<View> listViews = new ArrayList<View>();
    /**
     * Counts taps on the config image; curCompareType is derived from it and it is never reset.
     */
    int imageClickCount = 0;
    /**
     * Selects the reference-line variant read by the three shade-line builders: 0 for the ones
     * labelled average, 1 for minimum, 2 for maximum; it starts at 0, so the first build shows
     * averages.
     */
    int curCompareType = 0;
    /**
     * Each call to initData clears this same list and then adds its two rows.
     */
    public List<Map<String, Object>> listviewDataList = new ArrayList<Map<String, Object>>();

	List<OptArcSetting> settingList;

    /**
     * Period of the selected page, one of 周, 月 or 季; it starts as 周 to match page 0, and within
     * this class only changeCricleText updates it.
     */
    private String curTimeType = "周";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.fragment_stat_custom, container,
				false);
		
		id_opt_compare_layout = (RelativeLayout)view.findViewById(R.id.id_opt_compare_layout);
        id_opt_stat_compare_listview = (MyListView)view.findViewById(R.id.id_opt_stat_compare_listview);
        
        id_opt_compare_viewpage = (ViewPager)view.findViewById(R.id.id_opt_compare_viewpage);
        id_stat_config_imageview = (ImageView)view.findViewById(R.id.id_stat_config_imageview);
        // The pager must be looked up before initChart, which sets its adapter, and
        // initChartLoaction needs the compare layout, pager and image found above.
        initChart();
        initChartLoaction();
        initData();
        // The indicator views are found only here, after the first page build; this works because
        // changeCricleText is reached only through the page listener, which initPageViewData
        // installs after setCurrentItem(0), so the still-null indicator fields are not touched
        // during creation.
        initPagerViewState(view);
        initEvent();
        
		return view;
	}
	
	/**
	 * Rebuilds all three chart pages from scratch, reading curCompareType through the shade-line
	 * builders, and installs a fresh StatPagerAdapter. Page order 0 week, 1 month, 2 quarter must
	 * match the positions handled in changeCricleText. The pager is sent back to page 0 on every
	 * call, so a rebuild after a tap shows the week chart.
	 */
	public void initPageViewData() {

        listViews = new ArrayList<View>();
        // One params object is shared by all three pages, and each page fills the pager.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final DiscountLayout chartLayout = new DiscountLayout(getActivity());
        // Each page gets its rows, its two reference lines, a period label and two series names.
        chartLayout.setParam(initWeekDataList(),initWeekShadeLine(),"周",new String[]{"test1","test2"});
        chartLayout.setLayoutParams(layoutParams);
        chartLayout.setBackgroundResource(R.color.color_00000000);
        listViews.add(chartLayout);

        final DiscountLayout chartLayout1 = new DiscountLayout(getActivity());
        chartLayout1.setLayoutParams(layoutParams);
        chartLayout1.setBackgroundResource(R.color.color_00000000);
		 chartLayout1.setParam(initMonthDataList(),initMonthShadeLine(),"月",new String[]{"test1","test2"});
        listViews.add(chartLayout1);

        final DiscountLayout chartLayout2 = new DiscountLayout(getActivity());
        chartLayout2.setParam(initQmonthDataList(),initQMonthShadeLine(),"季",new String[]{"test1","test2"});
        chartLayout2.setLayoutParams(layoutParams);
        chartLayout2.setBackgroundResource(R.color.color_00000000);
        listViews.add(chartLayout2);

        id_opt_compare_viewpage.setAdapter(new StatPagerAdapter(listViews));
        id_opt_compare_viewpage.setCurrentItem(0);
        // A new listener object is installed on every rebuild, replacing the previous one.
        id_opt_compare_viewpage.setOnPageChangeListener(new MyOnPageChangeListener());
    }
	
	public void initEvent() {
		id_stat_config_imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The count is bumped before the modulo, so successive taps give types 1, 2, 0, 1,
				// and so on; the remainder stays in 0..2 while the count is non-negative.
				imageClickCount++;
				curCompareType = imageClickCount % 3;
				// Only the pager is rebuilt here; the comparison list set up by initData is left
				// as it is.
				initPageViewData();
			}
		});
		
		id_opt_stat_compare_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Any row starts the same activity, and the intent carries no extras.
				Intent intent = new Intent(getActivity(),ContractCustomNewCountPartitionActivity.class);
				startActivity(intent);
			}
		});
		
	}
	
	/**
	 * Sizes the chart block from the full display height minus fixed dp offsets, then makes the
	 * pager 30 dp shorter and places the config image halfway down the pager. Each cast assumes
	 * the view's parent is a RelativeLayout; any other parent type would throw ClassCastException.
	 */
	public void initChartLoaction() {
        WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
  	  int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        System.out.println("width: " + width + "  height: " + height);
        
        // Each of the 216, 40, 50 and 15 dp offsets is converted on its own and then taken off the
        // display height.
        int chartLayoutHeight = height
  			  - DensityUtil.dip2px(getActivity(), 216);
        chartLayoutHeight = (chartLayoutHeight - DensityUtil.dip2px(getActivity(), 40) );
        chartLayoutHeight = (chartLayoutHeight - DensityUtil.dip2px(getActivity(), 50) );
        chartLayoutHeight = (chartLayoutHeight - DensityUtil.dip2px(getActivity(), 15) );
        int id_onther_index_height = chartLayoutHeight - DensityUtil.dip2px(getActivity(), 30);
        
        RelativeLayout.LayoutParams id_stat_calendar_class_layout_pp = (RelativeLayout.LayoutParams) id_opt_compare_layout.getLayoutParams();
        id_stat_calendar_class_layout_pp.height = chartLayoutHeight;
        id_opt_compare_layout.setLayoutParams(id_stat_calendar_class_layout_pp);
        
        RelativeLayout.LayoutParams view_page_pp = (RelativeLayout.LayoutParams) id_opt_compare_viewpage.getLayoutParams();
        view_page_pp.height = id_onther_index_height;
        id_opt_compare_viewpage.setLayoutParams(view_page_pp);
        
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)id_stat_config_imageview.getLayoutParams();
        // Example with 3 px per dp on a 1920 px display: 1920 - 648 - 120 - 150 - 45 = 957 px for
        // the block, 957 - 90 = 867 px for the pager, and 867 / 2 = 433 px top margin after
        // integer division; the right margin is 17 dp.
        params.setMargins(0, id_onther_index_height/2, DensityUtil.dip2px(getActivity(), 17), 0);
        id_stat_config_imageview.setLayoutParams(params);
		
	};


    /**
     * Builds the pager pages once, with curCompareType still 0 at creation.
     */
    public void initChart() {
    	initPageViewData();
    }


    /**
     * Six rows for the week page, each a map of date, newcount and expirecount held as strings;
     * none of the row builders depends on curCompareType.
     */
    public List<Map<String, Object>> initWeekDataList(){
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("date", "09/28");
        dataMap.put("newcount", "520");
		dataMap.put("expirecount", "580");
        dataList.add(dataMap);
        Map<String, Object> dataMap1 = new HashMap<String, Object>();
        dataMap1.put("date", "10/05");
        dataMap1.put("newcount", "220");
		dataMap1.put("expirecount", "780");
        dataList.add(dataMap1);
        Map<String, Object> dataMap2 = new HashMap<String, Object>();
        dataMap2.put("date", "10/12");
        dataMap2.put("newcount", "720");
		dataMap2.put("expirecount", "890");
        dataList.add(dataMap2);
        Map<String, Object> dataMap3 = new HashMap<String, Object>();
        dataMap3.put("date", "10/19");
        dataMap3.put("newcount", "220");
		dataMap3.put("expirecount", "2000");
        dataList.add(dataMap3);
        Map<String, Object> dataMap4 = new HashMap<String, Object>();
        dataMap4.put("date", "10/26");
        dataMap4.put("newcount", "880");
		dataMap4.put("expirecount", "1900");
        dataList.add(dataMap4);
        Map<String, Object> dataMap5 = new HashMap<String, Object>();
        dataMap5.put("date", "11/02");
        dataMap5.put("newcount", "1690");
		dataMap5.put("expirecount", "980");
        dataList.add(dataMap5);
    	return dataList;
    }
    
    /**
     * Six month rows in the same three-key shape as the week rows.
     */
    public List<Map<String, Object>> initMonthDataList(){
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("date", "15/11");
        dataMap.put("newcount", "2");
		dataMap.put("expirecount", "3");
        dataList.add(dataMap);
        Map<String, Object> dataMap1 = new HashMap<String, Object>();
        dataMap1.put("date", "15/10");
        dataMap1.put("newcount", "2");
		dataMap1.put("expirecount", "3");
        dataList.add(dataMap1);
        Map<String, Object> dataMap2 = new HashMap<String, Object>();
        dataMap2.put("date", "15/09");
        dataMap2.put("newcount", "5");
		dataMap2.put("expirecount", "3");
        dataList.add(dataMap2);
        Map<String, Object> dataMap3 = new HashMap<String, Object>();
        dataMap3.put("date", "15/08");
        dataMap3.put("newcount", "8");
		dataMap3.put("expirecount", "3");
        dataList.add(dataMap3);
        Map<String, Object> dataMap4 = new HashMap<String, Object>();
        dataMap4.put("date", "15/07");
        dataMap4.put("newcount", "4");
		dataMap4.put("expirecount", "5");
        dataList.add(dataMap4);
        Map<String, Object> dataMap5 = new HashMap<String, Object>();
        dataMap5.put("date", "15/06");
        dataMap5.put("newcount", "2");
		dataMap5.put("expirecount", "7");
        dataList.add(dataMap5);
    	return dataList;
    }
    
    /**
     * Six quarter rows in the same three-key shape as the week rows.
     */
    public List<Map<String, Object>> initQmonthDataList(){
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("date", "15/Q1");
        dataMap.put("newcount", "520");
		dataMap.put("expirecount", "580");
        dataList.add(dataMap);
        Map<String, Object> dataMap1 = new HashMap<String, Object>();
        dataMap1.put("date", "15/Q2");
        dataMap1.put("newcount", "220");
		dataMap1.put("expirecount", "780");
        dataList.add(dataMap1);
        Map<String, Object> dataMap2 = new HashMap<String, Object>();
        dataMap2.put("date", "15/Q3");
        dataMap2.put("newcount", "720");
		dataMap2.put("expirecount", "890");
        dataList.add(dataMap2);
        Map<String, Object> dataMap3 = new HashMap<String, Object>();
        dataMap3.put("date", "15/Q4");
        dataMap3.put("newcount", "220");
		dataMap3.put("expirecount", "2000");
        dataList.add(dataMap3);
        Map<String, Object> dataMap4 = new HashMap<String, Object>();
        dataMap4.put("date", "14/Q4");
        dataMap4.put("newcount", "880");
		dataMap4.put("expirecount", "1900");
        dataList.add(dataMap4);
        Map<String, Object> dataMap5 = new HashMap<String, Object>();
        dataMap5.put("date", "14/Q3");
        dataMap5.put("newcount", "1690");
		dataMap5.put("expirecount", "980");
        dataList.add(dataMap5);
    	return dataList;
    }
    
    /**
     * Returns two reference lines for the week chart: the first with type 1 and a same-period (同期)
     * value, the second with type 2 and a historical (历史) value, where curCompareType picks num
     * and name. For example, with curCompareType 1 it yields num 990 named 同期最小 and num 1200 named
     * 历史最小.
     */
    public List<Map<String, Object>> initWeekShadeLine() {
    	List<Map<String, Object>> avgList = new ArrayList<Map<String, Object>>();
    	Map<String, Object> map = new HashMap<String, Object>();
    	if(curCompareType == 0){
    		  map.put("num", "880");
              map.put("name", "同期平均");
    	}else if(curCompareType == 1) {
    		map.put("num", "990");
            map.put("name", "同期最小");
    	}else if(curCompareType == 2) {
    		map.put("num", "668");
            map.put("name", "同期最大");
    	}
        // type is put after the branch, so it is set even when curCompareType matches no branch.
        map.put("type", "1");
        avgList.add(map);
         // A fresh map is needed here; reusing the first would overwrite entries of the map
         // already added to the list.
         map = new HashMap<String, Object>();
        if(curCompareType == 0){
        	  map.put("num", "1800");
              map.put("name", "历史平均");
  	    }else if(curCompareType == 1) {
  	    	map.put("num", "1200");
            map.put("name", "历史最小");
  	    }else if(curCompareType == 2) {
  	    	map.put("num", "1990");
            map.put("name", "历史最大");
            map.put("type", "1");
  	    }
        // This put replaces any type set inside the branch, so the second map always ends with
        // type 2.
        map.put("type", "2");
        avgList.add(map);

    	return avgList;
    }
    
    /**
     * Same two-map shape as initWeekShadeLine, with month values; the first map ends with type 1
     * and the second with type 2.
     */
    public List<Map<String, Object>> initMonthShadeLine() {
    	List<Map<String, Object>> avgList = new ArrayList<Map<String, Object>>();
    	Map<String, Object> map = new HashMap<String, Object>();
    	if(curCompareType == 0){
    		  map.put("num", "5");
              map.put("name", "同期平均");
    	}else if(curCompareType == 1) {
    		map.put("num", "4");
            map.put("name", "同期最小");
    	}else if(curCompareType == 2) {
    		map.put("num", "8");
            map.put("name", "同期最大");
            map.put("type", "1");
    	}
        map.put("type", "1");
        avgList.add(map);
        map = new HashMap<String, Object>();
        if(curCompareType == 0){
        	  map.put("num", "1600");
              map.put("name", "历史平均");
  	    }else if(curCompareType == 1) {
  	    	map.put("num", "1200");
            map.put("name", "历史最小");
  	    }else if(curCompareType == 2) {
  	    	map.put("num", "1800");
            map.put("name", "历史最大");
            map.put("type", "1");
  	    }
        map.put("type", "2");
        avgList.add(map);
    	return avgList;
    }
    
    /**
     * Same two-map shape as initWeekShadeLine, with quarter values chosen by curCompareType.
     */
    public List<Map<String, Object>> initQMonthShadeLine() {
    	List<Map<String, Object>> avgList = new ArrayList<Map<String, Object>>();
    	Map<String, Object> map = new HashMap<String, Object>();
    	if(curCompareType == 0){
    		  map.put("num", "1300");
              map.put("name", "同期平均");
    	}else if(curCompareType == 1) {
    		map.put("num", "800");
            map.put("name", "同期最小");
    	}else if(curCompareType == 2) {
    		map.put("num", "1400");
            map.put("name", "同期最大");
            map.put("type", "1");
    	}
        map.put("type", "1");
        avgList.add(map);
        map = new HashMap<String, Object>();
        if(curCompareType == 0){
        	  map.put("num", "1600");
              map.put("name", "历史平均");
  	    }else if(curCompareType == 1) {
  	    	map.put("num", "1200");
            map.put("name", "历史最小");
  	    }else if(curCompareType == 2) {
  	    	map.put("num", "1800");
            map.put("name", "历史最大");
            map.put("type", "1");
  	    }
        map.put("type", "2");
        avgList.add(map);
    	return avgList;
    }
	
	/**
	 * Fills the comparison list with two rows, each holding name, num, max, min and avg strings,
	 * and installs a new StatCompareAdapter over listviewDataList on every call.
	 */
	public void initData() {
		listviewDataList.clear();
		Map<String, Object> itemMap = new HashMap<String, Object>();
		itemMap.put("name", "新增客户");
		itemMap.put("num", "50");
		itemMap.put("max", "90");
		itemMap.put("min", "20");
		itemMap.put("avg", "30");
		
        listviewDataList.add(itemMap);
        Map<String, Object> itemMap1 = new HashMap<String, Object>();
        itemMap1.put("name", "客户跟进");
		itemMap1.put("num", "50");
		itemMap1.put("max", "90");
		itemMap1.put("min", "20");
		itemMap1.put("avg", "30");
        listviewDataList.add(itemMap1);
        
        StatCompareAdapter adapter = new StatCompareAdapter(getActivity(),listviewDataList);
        id_opt_stat_compare_listview.setAdapter(adapter);

	}
	
	
    /**
     * Only onPageSelected acts; it forwards the new position to changeCricleText, and the other
     * two callbacks do nothing.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        //页面滚动后调用
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        //新的页面被选中时调用
        @Override
        public void onPageSelected(int position) {
           	changeCricleText(position);
        }

        //页面滚动状态改变时调用
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    
    /**
     * Resets all three indicators to circle shown and text hidden, then for positions 0, 1 and 2
     * swaps the left, middle or right one to text and records 周, 月 or 季. Any other position leaves
     * every circle showing and curTimeType unchanged.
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
		default:
			break;
		}
    }
    
 
	
    /**
     * Finds the six indicator views and gives each circle the same fill, calling invalidate so the
     * new fill is drawn. It must run before any page change, since changeCricleText reads these
     * fields.
     */
    public void initPagerViewState(View view) {
        id_left_cricle = (CircleTextView)view.findViewById(R.id.id_left_cricle);
        id_right_cricle = (CircleTextView)view.findViewById(R.id.id_right_cricle);
        id_middle_cricle = (CircleTextView)view.findViewById(R.id.id_middle_cricle);
        id_middle_show_textview = (TextView)view.findViewById(R.id.id_middle_show_textview);
        id_left_show_textview = (TextView)view.findViewById(R.id.id_left_show_textview);
        id_right_show_textview = (TextView)view.findViewById(R.id.id_right_show_textview);
        
        id_left_cricle.setfillColor(R.color.color_c1c1c1);
        id_left_cricle.invalidate();
        id_right_cricle.setfillColor(R.color.color_c1c1c1);
        id_right_cricle.invalidate();
        id_middle_cricle.setfillColor(R.color.color_c1c1c1);
        id_middle_cricle.invalidate();
    }
	 
}

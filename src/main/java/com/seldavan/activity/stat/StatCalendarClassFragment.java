/*
 * Builds a statistics screen with a fixed five-row comparison list, a three-page swipe chart area
 * sized from the screen height, and an overlay for choosing which three data items to chart.
 * onCreateView finds the views, then fills the list, lays out the chart area and pager, binds the
 * page markers and wires the settings clicks. Swiping to a page sets curTimeType, which picks the
 * saved selection. The config icon loads the saved selection for that time type into settingList.
 * Item taps toggle entries in settingList, and tapping the overlay replaces the stored rows.
 */
package com.seldavan.activity.stat;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.StatCalendarClassAdapter;
import com.seldavan.activity.adapter.StatPagerAdapter;
import com.seldavan.activity.adapter.StatWeekCompareAdapter;
import com.seldavan.activity.sqllite.OptArcSetting;
import com.seldavan.activity.sqllite.OptArcSettingDBManager;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.component.layout.OpeartionDataLayout;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.CircleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Deprecated
public class StatCalendarClassFragment extends Fragment {
	/**
	 * Pages for the ViewPager; rebuilt by initPageViewData.
	 */
	List<View> listViews = new ArrayList<View>();
 
	/**
	 * Row maps shared by the comparison list adapter and the settings adapter, so initListView
	 * must run before the settings overlay is opened.
	 */
	public List<Map<String, Object>> datList = new ArrayList<Map<String, Object>>();
	/**
	 * Current chart selection; stays null until the config icon is first clicked or an item is
	 * added.
	 */
	List<OptArcSetting> settingList ;
	
	public RelativeLayout id_opt_data_graph_layout ;
	public ViewPager id_stat_calendar_class_viewpage ;
	public MyListView id_opt_week_compare_listview ;
	ImageView id_stat_config_imageview;
	RelativeLayout id_stat_setting_layout;
	MyListView id_stat_setting_layout_listview;
	
	
	CircleTextView id_left_cricle;
	CircleTextView id_right_cricle;
	CircleTextView id_middle_cricle;
	
	TextView id_left_show_textview;
	TextView id_middle_show_textview;
	TextView id_right_show_textview;
	
	/**
	 * Key used to query, delete and store selections; page 0, 1 and 2 set it to "周", "月" and "季".
	 */
	private String curTimeType = "周" ; 
	

	public Fragment curShowFragment;
	
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_stat_calendar_class, container, false);
		id_opt_week_compare_listview = (MyListView) view.findViewById(R.id.id_opt_week_compare_listview);
		id_opt_data_graph_layout = (RelativeLayout) view.findViewById(R.id.id_opt_data_graph_layout);
		id_stat_calendar_class_viewpage = (ViewPager) view.findViewById(R.id.id_stat_calendar_class_viewpage);
		id_stat_config_imageview = (ImageView) view.findViewById(R.id.id_stat_config_imageview);
		id_stat_setting_layout = (RelativeLayout) view.findViewById(R.id.id_stat_setting_layout);
		id_stat_setting_layout_listview = (MyListView) view.findViewById(R.id.id_stat_setting_layout_listview);
		
		
		 
		// The pager listener set in initChartLoaction calls changeCricleText, which needs the
		// marker views bound by initPagerViewState; that binding happens here before any swipe can
		// occur.
		initListView();
		initChartLoaction();
		initPagerViewState(view);
		initSetting();
		return view;
	}

	// 自由排列底下各控件
	public void initChartLoaction() {
		
		WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		
		System.out.println("width: " + width + "  height: "  + height );
		 
		
		 
		// Removes 217 dp of fixed content from the screen height, then 40 and 50 dp more. If
		// dip2px multiplied by 3, a 1920 px screen gives 1920-651-120-150 = 999 px for the chart
		// layout.
		int chartLayoutHeight = height - DensityUtil.dip2px(getActivity(), 63f+128+26);
		
		 
		chartLayoutHeight = chartLayoutHeight - DensityUtil.dip2px(getActivity(), 40);
		
		chartLayoutHeight = chartLayoutHeight - DensityUtil.dip2px(getActivity(), 50);
		
		ViewGroup.LayoutParams pp= id_opt_data_graph_layout.getLayoutParams();
		
		pp.height = chartLayoutHeight;
		id_opt_data_graph_layout.setLayoutParams(pp);
		
		// A further 41 dp is excluded before centring, so with the same factor 999-123 = 876 px
		// remain.
		chartLayoutHeight = chartLayoutHeight - DensityUtil.dip2px(getActivity(), 41f);
		//先平分预留的高度
		int chartMarginTop = ( chartLayoutHeight- DensityUtil.dip2px(getActivity(), 88f+84+10))/2;
		 
		
		RelativeLayout.LayoutParams id_stat_calendar_class_layout_pp = (RelativeLayout.LayoutParams) id_stat_calendar_class_viewpage.getLayoutParams();
		
		id_stat_calendar_class_layout_pp.setMargins(0,chartMarginTop,0,0);
		 
		 
		id_stat_calendar_class_viewpage.setLayoutParams(id_stat_calendar_class_layout_pp);
		 
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) id_stat_config_imageview.getLayoutParams();
		
		
		System.out.println("chartMarginTop " + chartMarginTop);
		
		// Places the icon half of 181 dp below the pager's top margin, 17 dp in from the right
		// edge.
		params.setMargins(0,DensityUtil.dip2px(getActivity(), 181f)/2+chartMarginTop,DensityUtil.dip2px(getActivity(), 17f),0);
		
		id_stat_config_imageview.setLayoutParams(params);
		
		 
		// Builds the pager only after its top margin is set, so the three pages are created once
		// per onCreateView. listViews is cleared first, so each call leaves exactly three
		// pages.
		initPageViewData();
		
		 
	}

 // 初始化页签切换内容
	public void initPageViewData() {
		// Clearing first keeps repeated calls from piling up extra pages.
		listViews.clear();
		// One LayoutParams instance is reused for all three pages.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		OpeartionDataLayout opeartionDataLayout = new OpeartionDataLayout(getActivity());
		opeartionDataLayout.setLayoutParams(layoutParams);
		opeartionDataLayout.setBackgroundResource(R.color.color_00000000);
		listViews.add(opeartionDataLayout);
		// 页盘2
		
		 
		OpeartionDataLayout opeartionDataLayout2 = new OpeartionDataLayout(getActivity());
		opeartionDataLayout2.setLayoutParams(layoutParams);
		opeartionDataLayout2.setBackgroundResource(R.color.color_00000000);
		listViews.add(opeartionDataLayout2);
		// 页盘3
		OpeartionDataLayout opeartionDataLayout3 = new OpeartionDataLayout(getActivity());
		opeartionDataLayout3.setLayoutParams(layoutParams);
		opeartionDataLayout3.setBackgroundResource(R.color.color_00000000);
		listViews.add(opeartionDataLayout3);
		 

		// Page order matters: changeCricleText maps positions 0, 1 and 2 to the three time types.
		id_stat_calendar_class_viewpage.setAdapter(new StatPagerAdapter(
				listViews));
		id_stat_calendar_class_viewpage.setCurrentItem(0);
		id_stat_calendar_class_viewpage.setOnPageChangeListener(new MyOnPageChangeListener());

	}
	public void initListView(){
		
		// Cleared so a recreated view does not append the five rows twice.
		datList.clear();
		// Each row uses the keys ico, name, num, unit and compareval, with all values stored as
		// strings.
		Map<String, Object> itemMap = new HashMap<String, Object>();
		itemMap.put("ico", "2130903291");
		itemMap.put("name", "新增客户");
		itemMap.put("num", "50");
		itemMap.put("unit", "人");
		itemMap.put("compareval", "-27%"); 
		datList.add(itemMap);
		
		Map<String, Object> itemMap1 = new HashMap<String, Object>();
		itemMap1.put("ico", "2130903294");
		itemMap1.put("name", "客户跟进");
		itemMap1.put("num", "120");
		itemMap1.put("unit", "人");
		itemMap1.put("compareval", "-24%"); 
		datList.add(itemMap1);
		
		Map<String, Object> itemMap2 = new HashMap<String, Object>();
		itemMap2.put("ico", "2130903295");
		itemMap2.put("name", "会员新增");
		itemMap2.put("num", "32");
		itemMap2.put("unit", "人");
		itemMap2.put("compareval", "-14%"); 
		datList.add(itemMap2);
		
		
		Map<String, Object> itemMap3 = new HashMap<String, Object>();
		itemMap3.put("ico", "2130903296");
		itemMap3.put("name", "人均消课");
		itemMap3.put("num", "57");
		itemMap3.put("unit", "节");
		itemMap3.put("compareval", "+22%"); 
		datList.add(itemMap3);
		
		Map<String, Object> itemMap4 = new HashMap<String, Object>();
		itemMap4.put("ico", "2130903297");
		itemMap4.put("name", "课时新增");
		itemMap4.put("num", "180");
		itemMap4.put("unit", "节");
		itemMap4.put("compareval", "+51%"); 
		datList.add(itemMap4);
		
		
		// The adapter receives the same list object that later feeds the settings adapter.
		StatWeekCompareAdapter adapter = new StatWeekCompareAdapter(getActivity(),datList);
		
		id_opt_week_compare_listview.setAdapter(adapter);
		
	}
	
	public void initSetting(){
		id_stat_setting_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saving needs at least three chosen items; with fewer the overlay stays open and
				// only a toast appears.
				if(settingList == null || settingList.size() < 3){
					Toast.makeText(getActivity(), "请选择三个要显示的图形数据", Toast.LENGTH_SHORT).show();
				}else{
					// Hides the overlay that was tapped. Stored rows matching this business, user
					// and time type are deleted, then the current list is inserted in their place.
					v.setVisibility(View.GONE);
					OptArcSettingDBManager oasdb = new OptArcSettingDBManager(getActivity());
					System.out.println(settingList);
					OptArcSetting oas = new OptArcSetting();
					oas.setBid(App.businessId);
					oas.setTqid(App.userId);
					oas.setTimeType(curTimeType);
					oasdb.delete(oas);
					oasdb.addByList(settingList);
					
				}
				
			}
		});
		id_stat_config_imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows the overlay and reloads the selection for the current time type,
				// discarding any unsaved toggles from before.
				id_stat_setting_layout.setVisibility(View.VISIBLE);
				
				OptArcSettingDBManager oasdb = new OptArcSettingDBManager(getActivity());
				settingList = oasdb.query(App.userId, curTimeType);
				System.out.println(settingList);
				
				StatCalendarClassAdapter calendarClassAdapter = new StatCalendarClassAdapter(getActivity(),datList,settingList);
				id_stat_setting_layout_listview.setAdapter(calendarClassAdapter);
				// A fresh item listener is set on every open, so it always works on the list just
				// loaded.
				id_stat_setting_layout_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// query may have given null, so the list is created before toggling.
						if(settingList == null){
							settingList = new ArrayList<OptArcSetting>();
						}
						ImageView imageView = (ImageView) view.findViewById(R.id.id_opt_calendar_class_imageview);
						TextView textView = (TextView) view.findViewById(R.id.id_opt_week_compare_name_textview);
						// The row's name text is the key stored as the data type and used for
						// matching.
						String text = textView.getText().toString();
						int visibility = imageView.getVisibility();
						// A visible check mark means the item is selected, so the tap removes it.
						if(visibility == View.VISIBLE){
							imageView.setVisibility(View.GONE);
							
							removeSettingListItem(text);
							
							
						}else{
							// The three-item cap is enforced here, so the UI cannot select more
							// than three.
							if(settingList.size() < 3){
								imageView.setVisibility(View.VISIBLE);
								addSettingListItem(text);
							}else{
								Toast.makeText(getActivity(), "你只能选择三项数据显示", Toast.LENGTH_SHORT).show();
							}
						}
						
					}
				});
			}
			
			
		});
	}
	
	/**
	 * Adds a selection for the given name under the current business, user and time type, unless
	 * an entry with that data type is already present.
	 */
	public void addSettingListItem(String textView){
		if(settingList == null){
			settingList = new ArrayList<OptArcSetting>();
		}
		boolean existFlag = false;
		for(OptArcSetting setting : settingList){
			if(textView.equals(setting.getDataType())){
				existFlag = true;
				break;
			}
		}
		if(!existFlag){
			OptArcSetting cur = new OptArcSetting();
			cur.setBid(App.businessId);
			cur.setTqid(App.userId);
			cur.setDataType(textView);
			cur.setTimeType(curTimeType );
			settingList.add(cur);
		}
	}
	/**
	 * Removes every entry whose data type equals the given name. The iterator's remove allows
	 * deletion during the loop without a ConcurrentModificationException. A null list is replaced
	 * by an empty one.
	 */
	public void removeSettingListItem(String textView){
		if(settingList == null){
			settingList = new ArrayList<OptArcSetting>();
		}else{
			Iterator<OptArcSetting> it = settingList.iterator();
			
			while (it.hasNext()) {
				OptArcSetting setting = it.next();
				if(textView.equals(setting.getDataType())){
					it.remove();
				}
			}
		}
	}
	

	/**
	 * Only page selection is handled; scroll callbacks do nothing.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {

			changeCricleText(position);

		}

	}

	/**
	 * Replaces whatever is in the id_slide_content_fragment container through this fragment's
	 * manager and remembers the shown fragment. commit schedules the change rather than applying
	 * it at once.
	 */
	public void swarpFragment(Fragment curFragment) {
		Log.i("i", "SlideActivity： 执行显示 ");
		this.curShowFragment = curFragment;
		FragmentManager fm = getFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();

		transaction.replace(R.id.id_slide_content_fragment, curFragment);
		transaction.commit();
	}

	/**
	 * First resets all three markers to the circle state, then swaps the selected one for its text
	 * and sets the matching time type. Positions outside 0 to 2 leave every circle visible and
	 * curTimeType unchanged.
	 */
	public void changeCricleText(int position) {
 
		// 还原
		id_middle_show_textview.setVisibility(View.GONE);
		id_left_show_textview.setVisibility(View.GONE);
		id_right_show_textview.setVisibility(View.GONE);

		id_left_cricle.setVisibility(View.VISIBLE);
		id_right_cricle.setVisibility(View.VISIBLE);
		id_middle_cricle.setVisibility(View.VISIBLE);
		switch (position) {
		case 0:
			this.curTimeType = "周";
			id_left_show_textview.setVisibility(View.VISIBLE);
			id_left_cricle.setVisibility(View.GONE);
			break;
		case 1:
			id_middle_show_textview.setVisibility(View.VISIBLE);
			id_middle_cricle.setVisibility(View.GONE);
			this.curTimeType = "月";
			break;
		case 2:
			id_right_show_textview.setVisibility(View.VISIBLE);
			id_right_cricle.setVisibility(View.GONE);
			this.curTimeType = "季";
			break;
		default:
			break;
		}
	}

	/**
	 * Binds the page marker views and sets the circle fill colour, calling invalidate so each
	 * circle redraws with it.
	 */
	public void initPagerViewState(View view) {

		id_left_cricle = (CircleTextView) view.findViewById(R.id.id_left_cricle);
		id_right_cricle = (CircleTextView) view.findViewById(R.id.id_right_cricle);
		id_middle_cricle = (CircleTextView) view.findViewById(R.id.id_middle_cricle);

		id_middle_show_textview = (TextView) view.findViewById(R.id.id_middle_show_textview);
		id_left_show_textview = (TextView) view.findViewById(R.id.id_left_show_textview);
		id_right_show_textview = (TextView) view.findViewById(R.id.id_right_show_textview);

		id_left_cricle.setfillColor(R.color.color_c1c1c1);
		id_left_cricle.invalidate();
		id_right_cricle.setfillColor(R.color.color_c1c1c1);
		id_right_cricle.invalidate();
		id_middle_cricle.setfillColor(R.color.color_c1c1c1);
		id_middle_cricle.invalidate();
		
	}
}

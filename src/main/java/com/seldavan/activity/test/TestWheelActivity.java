/*
 * Test screen for two wheel pickers: a year-month time wheel opened from one text view, and a
 * three-level province, city and district picker opened from another. onCreate builds both pickers
 * and attaches selection and click listeners that each receive the activity. It then fills three
 * nested lists that must stay aligned by index and hands them to the options picker.
 */
package com.seldavan.activity.test;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.component.wheel.OptionsPickerDialog;
import com.seldavan.util.component.wheel.WheelType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TestWheelActivity extends Activity {

	TextView timeTextView;
	TextView optionsTextView;
	
	TimePopupWindow timeWheel;
	OptionsPickerDialog optionsWheel;
	
	/**
	 * Aligned by index: cities.get(i) holds the cities of provinces.get(i), and
	 * areas.get(i).get(j) holds the districts of city j in province i.
	 */
	ArrayList<String> provinces = new ArrayList<String>();
	ArrayList<ArrayList<String>> cities = new ArrayList<ArrayList<String>>();
	ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<ArrayList<ArrayList<String>>>();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_wheel);
		
		timeTextView = (TextView) findViewById(R.id.tvTime);
		optionsTextView = (TextView) findViewById(R.id.tvOptions);
		
		//年月时间滚轴
		timeWheel = new TimePopupWindow(this, WheelType.YEAR_MONTH);
		// The wheel opens at the current year and month.
		timeWheel.setTime(new Date()); 
		timeWheel.setOnTimeSelectListener(new TimeSelectListener(this));
		timeTextView.setOnClickListener(new TimeClickListener(this));
		
		//多选项滚轴
		optionsWheel = new OptionsPickerDialog(this);
		//初始化
		provinces.add("广东");
		provinces.add("湖南");
		
		ArrayList<String> guangdong = new ArrayList<String>();
		guangdong.add("广州");
		guangdong.add("佛山");
		guangdong.add("东莞");
		
		ArrayList<String> hunan = new ArrayList<String>();
		hunan.add("长沙");
		hunan.add("岳阳");
		
		// Cities are added in province order, Guangdong then Hunan, to match indexes 0 and 1 of
		// provinces.
		cities.add(guangdong);
		cities.add(hunan);
		
		ArrayList<ArrayList<String>> guangdong_areas = new ArrayList<ArrayList<String>>();
		ArrayList<ArrayList<String>> hunan_areas = new ArrayList<ArrayList<String>>();
		
		ArrayList<String> guangzhou_areas = new ArrayList<String>();
		guangzhou_areas.add("白云");
		guangzhou_areas.add("天河");
		guangzhou_areas.add("海珠");
		guangzhou_areas.add("越秀");
		
		// District lists are added in the same order as the cities of that province, so Guangzhou,
		// Foshan and Dongguan sit at indexes 0, 1 and 2 here.
		guangdong_areas.add(guangzhou_areas);
		ArrayList<String> foshan_areas = new ArrayList<String>();
		foshan_areas.add("南海");
		guangdong_areas.add(foshan_areas);
		ArrayList<String> dongguan_areas = new ArrayList<String>();
		dongguan_areas.add("常平");
		dongguan_areas.add("虎门");
		guangdong_areas.add(dongguan_areas);
		
		
		ArrayList<String> changsha_areas = new ArrayList<String>();
		changsha_areas.add("长沙1");
		hunan_areas.add(changsha_areas);
		ArrayList<String> yueyang_areas = new ArrayList<String>();
		yueyang_areas.add("岳1");
		hunan_areas.add(yueyang_areas);
	
		areas.add(guangdong_areas);
		areas.add(hunan_areas);
		
		// Supplies the three aligned levels; setSelectOptions(0, 0, 0) then preselects the first
		// province, its first city and that city's first district, which here is Guangdong,
		// Guangzhou and Baiyun.
		optionsWheel.setPicker(provinces, cities, areas, true);
		optionsWheel.setLabels("省","市","区");
		optionsWheel.setSelectOptions(0, 0, 0);
		optionsWheel.setOnOptionsSelectListener(new OptionsSelectListener(this));
		optionsTextView.setOnClickListener(new OptionsClickListener(this));
		
	}
	
    /**
     * Creates a new SimpleDateFormat on each call, using the default locale and time zone; e.g. 5
     * March 2016 at 09:07 gives "2016-03-05 09:07".
     */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }
	
}

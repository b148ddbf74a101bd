/*
 * Shows a week calendar card with the same layout and flow as the month card. init inflates the
 * card, attaches a CardPagerDefAdapterWeek to the ViewPager, and wires week page-change and
 * prev/next listeners that each receive this view. Each page is one week, at index initialPosition
 * plus the week offset from today, starting at 30. setDateShow steps the pager to the week of a
 * date and updates the title. The title shows the year and month of the day that many weeks from
 * today.
 */
package com.seldavan.util.component.calendar;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class CalendarCardDefWeek extends LinearLayout {
	private TextView titleView;
	private ImageView prevButton;
	private ImageView nextButton;
	ViewPager viewPager;
	CardPagerDefAdapterWeek adapter;
	Context context;
	View cardView;
	/**
	 * Current week page. initialPosition keeps 30 as the page of the current week.
	 */
	int currentPosition = 30;
	int initialPosition = currentPosition;
	int mode = 0;
	Map dataMap;
	int weekOffset=0;
	private Calendar calendar;

	public CalendarCardDefWeek(Context context) {
		super(context);
		this.context = context;
	}

	public CalendarCardDefWeek(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public CalendarCardDefWeek(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		this.context = context;
	}

	public int getCurrentPostion(){
		return currentPosition;
	}

	public void init(int mode,Map dataMap, Context context,ITimeCellClick dateSelectListener){
		if(dataMap==null){
			dataMap = new HashMap();
		}else{
			this.dataMap = dataMap;
		}

		this.mode = mode;
		cardView= LayoutInflater.from(context).inflate(R.layout.card_view_def,null,false);

		titleView = (TextView)cardView.findViewById(R.id.cardTitle);
		prevButton= (ImageView) cardView.findViewById(R.id.id_calendar_prov_imgbtn);
		nextButton= (ImageView) cardView.findViewById(R.id.id_calendar_next_imgbtn);
		viewPager = (ViewPager)cardView.findViewById(R.id.id_viewpager);


		if (calendar == null){
			calendar = Calendar.getInstance();
			this.setDateDisplay(currentPosition-initialPosition);
		}

		adapter =new CardPagerDefAdapterWeek(this.dataMap,this.context,currentPosition,this);
		adapter.setTimeCellClick(dateSelectListener);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(currentPosition,true);
		viewPager.setOnPageChangeListener(new WeekPageChangeListener(this));
		prevButton.setOnClickListener(new WeekPrevClickListener(this));
		nextButton.setOnClickListener(new WeekNextClickListener(this));
		this.addView(cardView, new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
	}

	public void setDateShow(String yyyyMMdd){

		// This local week offset from today shadows the field. For example, 3 with currentPosition
		// 30 advances to page 33 one setCurrentItem call at a time, and moving back stops at page
		// 0.
		int weekOffset = DateFormatUtil.weeksBetween(yyyyMMdd);
		if(currentPosition != (initialPosition+weekOffset)){
			if((initialPosition+weekOffset)>currentPosition){
				while(initialPosition+weekOffset-currentPosition>0){
					this.currentPosition += 1;
					viewPager.setCurrentItem(currentPosition,true);
				}
			}else if((initialPosition+weekOffset)<currentPosition){
				while(currentPosition-(initialPosition+weekOffset)>0 && currentPosition>0){
					if(currentPosition>0){
						this.currentPosition -= 1;
						viewPager.setCurrentItem(currentPosition,true);
					}

				}
			}
			// The title is recomputed only when the page changes. The adapter gets the date in
			// every case once init has created it.
			setDateDisplay(weekOffset);
		}
		if(adapter!=null){
			adapter.setCurrentDate(yyyyMMdd);
		}

	}

	public void setDateDisplay(int weekOffset){	
		Calendar displayCalendar = Calendar.getInstance();
		// A week offset becomes days: 2 weeks adds 14 days to today. The title shows that day's
		// year and one-based month, so a week spanning two months takes the month of the same
		// weekday as today.
		displayCalendar.add(Calendar.DAY_OF_MONTH,weekOffset*7);
		this.calendar = displayCalendar;
		titleView.setText(calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月");
	}
}

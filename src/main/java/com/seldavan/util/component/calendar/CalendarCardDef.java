/*
 * Shows a month calendar card. init inflates the card layout, binds a ViewPager to a
 * CardPagerDefAdapter1, and wires page-change and prev/next listeners that each receive this view.
 * Each pager page is one month, at index initialPosition plus the month offset from today, so page
 * 30 is the current month. setDateShow moves the pager one page at a time to a date's month and
 * rewrites the year-month title through setDateDisplay, which counts from today rather than from
 * the pager. init must run first, since setDateDisplay writes the title view that init looks up.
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
public class CalendarCardDef extends LinearLayout {
	private ImageView prevButton;
	private ImageView nextButton;
	private TextView titleView;
	ViewPager viewPager;
	CardPagerDefAdapter1 adapter;
	View cardView;
	/**
	 * Page index of the shown month. It starts at 30 so there are 30 earlier months to page back
	 * through, and initialPosition keeps that starting value as the page for today's month.
	 */
	int currentPosition = 30;
	int initialPosition = currentPosition;
	int mode = 0;
	public Map dataMap;
	private Calendar calendar;
	Context context;
	public CalendarCardDef(Context context) {
		super(context);
		this.context = context;
	}

	public CalendarCardDef(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public CalendarCardDef(Context context, AttributeSet attrs, int defStyle) {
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

		titleView = (TextView) cardView.findViewById(R.id.cardTitle);
		prevButton= (ImageView) cardView.findViewById(R.id.id_calendar_prov_imgbtn);
		nextButton= (ImageView) cardView.findViewById(R.id.id_calendar_next_imgbtn);
		viewPager = (ViewPager)cardView.findViewById(R.id.id_viewpager);


		// Runs only on the first init, where offset 0 titles the card with the current month. It
		// must follow the findViewById calls because setDateDisplay writes titleView.
		if (calendar == null){
			calendar = Calendar.getInstance();
			this.setDateDisplay(currentPosition-initialPosition);
		}

		adapter =new CardPagerDefAdapter1(this.dataMap,this.context,currentPosition,this);
		adapter.setTimeCellClick(dateSelectListener);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(currentPosition,true);
		viewPager.setOnPageChangeListener(new CardPageChangeListener(this));
		prevButton.setOnClickListener(new CardPrevClickListener(this));
		nextButton.setOnClickListener(new CardNextClickListener(this));
		this.addView(cardView, new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
	}
	public void setDateShow(String yyyyMMdd){
		if(viewPager!=null){
			// The target page is initialPosition + spaceMonth. For example, spaceMonth 2 with
			// currentPosition 30 steps to 31 and then 32. The downward loop stops at page 0
			// however far back the date is.
			int spaceMonth = DateFormatUtil.monthsBetween(yyyyMMdd);
			if(currentPosition != (initialPosition+spaceMonth)){
				if((initialPosition+spaceMonth)>currentPosition){
					while(initialPosition+spaceMonth-currentPosition>0){
						this.currentPosition += 1;
						viewPager.setCurrentItem(currentPosition,true);
					}
				}else if((initialPosition+spaceMonth)<currentPosition){
					while(currentPosition-(initialPosition+spaceMonth)>0 && currentPosition>0){
						if(currentPosition>0){
							this.currentPosition -= 1;
							viewPager.setCurrentItem(currentPosition,true);
						}

					}
				}
				this.setDateDisplay(spaceMonth);
			}
			adapter.setCurrentDate(yyyyMMdd);
		}

	}
	public void setDateDisplay(int offSetMonth){
		Calendar displayCalendar = Calendar.getInstance();
		displayCalendar.add(Calendar.MONTH,offSetMonth);
		this.calendar = displayCalendar;
		// Calendar.MONTH is zero-based, hence the +1. add() rolls the year, so offset -1 during
		// January gives December of the previous year.
		this.titleView.setText(calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月");
		this.titleView.invalidate();
	}
}

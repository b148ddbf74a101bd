/*
 * Calendar card header that pages a month ViewPager to the month holding a given date and shows
 * that month's year and month in a title view. setDateShow turns the date into a month offset and
 * steps the pager from currentPosition toward centerPosition plus that offset. It then refreshes
 * the title through setDateDisplay and notifies dateListener. currentPosition has to match the
 * pager's real page for the stepping to land on the right month.
 */
package com.seldavan.util.component.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.util.common.DateFormatUtil;

import java.util.Calendar;

public class CalendarCardDef extends LinearLayout {
	
	DateChangeListener dateListener;
	Context context;
	private ViewPager pager; //月视图
	// activity　上显示的年月
	private TextView titleView;
	private Calendar calendar;
	
	public CalendarCardDef(Context context) {
		super(context);
		this.context = context;
	}
	public CalendarCardDef(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	public CalendarCardDef(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	/**
	 * Page 30 is today's month, and the month n months away is page 30 + n, since setDateShow
	 * targets centerPosition + offset.
	 */
	int currentPosition = 30;
	int centerPosition = currentPosition;
	int offset = 0 ;	 //移动几个月
	
	public int getCurrentPostion(){
		return currentPosition;
	}
	
	/**
	 * 让日历控件显示指定的日期
	 * @param date 显示日期的值
	 */
	public void setDateShow(String date){
			int offset =DateFormatUtil.monthsBetween(date);
			// When the pager is already on the target page, the title is left unchanged, but the
			// listener below is still told.
			if(currentPosition==centerPosition+offset){
				
			}else{
			if(centerPosition+offset>currentPosition){
				// Moves one page per call with smooth scrolling. For example, from 30 with offset
				// 2 it goes to 31, then 32.
				while((centerPosition+offset-currentPosition)>0){
					currentPosition++;
					pager.setCurrentItem(currentPosition, true);
				}
			}else if(centerPosition+offset<currentPosition){
					while((currentPosition-(centerPosition+offset))>0){
						// Stops at page 0, so an offset below -30 leaves the pager at 0 while the
						// title still shows the requested month.
						if(currentPosition>0){
							currentPosition--;
							pager.setCurrentItem(currentPosition, true);
						}else{
							break;
						}
					}
			}
			setDateDisplay(offset);
			}
			dateListener.onDateSelected(date);
	}
	/**
	 * 修改日期
	 * @param offset 移动几个月，　比如1代表下为一个月，  -1代表上个月
	 */
	public void setDateDisplay(int offset){
		Calendar calendar = Calendar.getInstance();
		// Counts from today, not from the month shown before. Calendar.MONTH is zero-based, hence
		// the +1 in the title.
		calendar.add(Calendar.MONTH, offset);
		this.calendar=calendar;
		titleView.setText(this.calendar.get(Calendar.YEAR)+"年"+(this.calendar.get(Calendar.MONTH)+1)+"月");
		titleView.invalidate();
	}
}

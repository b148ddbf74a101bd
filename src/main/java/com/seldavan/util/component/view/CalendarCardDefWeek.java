/*
 * Week-paged variant of the calendar card. setDateShow converts a date into a week offset and
 * walks the ViewPager one page at a time from currentPosition to centerPosition plus that offset.
 * It then updates the year-month title through setDateDisplay and passes the date to weekListener.
 * currentPosition must stay in step with the pager's real page for the walk to end on the right
 * week.
 */
package com.seldavan.util.component.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.util.common.DateFormatUtil;

import java.util.Calendar;

public class CalendarCardDefWeek extends LinearLayout {
	
	DateChangeListener weekListener;
	Context context;
	private ViewPager pager;
	// activity　上显示的年月
	private TextView titleView;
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
		super(context, attrs, defStyle);
		this.context = context;
	}
	/**
	 * Page 30 is the week holding today, and page 30 + n is the week n weeks away.
	 */
	int currentPosition = 30;
	int centerPosition = currentPosition;
	int offset = 0 ;	 //移动几周
	int extraOffset = 0  ;
	
	public int getCurrentPostion(){
		return currentPosition;
	}
	
	/**
	 * 让日历控件显示指定的日期
	 * @param date 显示日期的值
	 */
	public void setDateShow(String date){
			int offset =DateFormatUtil.weeksBetween(date);
			// Nothing is paged or retitled when the pager is already on the target week, but
			// weekListener is still called.
			if(currentPosition==centerPosition+offset){
				
			}else{
			if(centerPosition+offset>currentPosition){
				while((centerPosition+offset-currentPosition)>0){
					currentPosition++;
					pager.setCurrentItem(currentPosition, true);
				}
			}else if(centerPosition+offset<currentPosition){
					// For example, at page 31 with offset -1 the target is 29, so the loop visits
					// 30, then 29. It halts at page 0.
					while((currentPosition-(centerPosition+offset))>0){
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
			
			weekListener.onDateSelected(date);
	}
	/**
	 * 修改日期
	 * @param offset 移动几个周，　比如1代表下为一个周,  -1代表上个周
	 */
	public void setDateDisplay(int offset){
		Calendar calendar = Calendar.getInstance();
		// Weeks become days (offset 2 adds 14), counted from today. The title shows the month of
		// that day, so crossing a month boundary changes it.
		calendar.add(Calendar.DAY_OF_MONTH, offset*7);
		this.calendar=calendar;
		titleView.setText(this.calendar.get(Calendar.YEAR)+"年"+(this.calendar.get(Calendar.MONTH)+1)+"月");
	}
}

/*
 * Supplies a ViewPager with an endless run of month pages, each a 6x7 grid of 42 day cells.
 * instantiateItem turns a pager position into a month offset from today's month, and getCellVew
 * moves to the 1st of that month. buildPage lists the days with their styles from modeStyleMap,
 * and genDayView turns them into rows of cells. Every cell goes into allTextViewMap under its
 * yyyyMMdd date, and curTextView holds the one selected cell. setCurrentDate and clicks move the
 * selection, and clicks report the date through timeCellClick.
 */
package com.seldavan.util.component.view;

import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.calendar.CalendarModeBean;
import com.seldavan.util.component.calendar.ITimeCellClick;
import com.seldavan.util.component.textview.CalendarTextView;
import com.seldavan.util.component.textview.GenTextViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CardPagerDefAdapter1 extends PagerAdapter{
    private Context mContext;
    /**
     * Pager position of the current month; position minus currentPostion is the month offset, so
     * position intiMonth+1 shows next month.
     */
    public int intiMonth;
    public int currentPostion;
    public CalendarCardDef calendarCardDef;
    /**
     * The cell drawn as selected: the last cell built for today, then whatever setCurrentDate or a
     * click picked; null until one is set.
     */
    public CalendarTextView curTextView;
    /**
     * Day style codes keyed by yyyyMMdd date; dates missing here get style "0".
     */
    Map<String, String> modeStyleMap;
    public ITimeCellClick timeCellClick;
    /**
     * Cells keyed by yyyyMMdd; leading and trailing days share dates with the neighbouring month's
     * page, so the page built last owns the entry for those dates.
     */
    Map<String,TextView> allTextViewMap = new HashMap<String,TextView>();

    public CardPagerDefAdapter1(Map<String, String> modeStyleMap,Context mContext, int intiMonth, CalendarCardDef calendarcard) {
        this.mContext = mContext;
        this.intiMonth = intiMonth;
        this.currentPostion = intiMonth;
        this.calendarCardDef = calendarcard;
        // A null map becomes an empty one, so buildPage's lookups need no null check.
        if(modeStyleMap==null){
            this.modeStyleMap = new HashMap<String, String>();
        }else{
            this.modeStyleMap=modeStyleMap;
        }
    }

	@Override
	public Object instantiateItem(View container, int position) {
        Calendar cal = Calendar.getInstance();
        System.out.println(position-currentPostion);
        cal.add(Calendar.MONTH, position-currentPostion);
        // The offset, not the raw position, picks the month: position intiMonth gives offset 0,
        // today's month.
        View card = this.getCellVew(position-currentPostion);
        ((ViewPager)container).addView(card, 0);
        // The view itself is the page key, which isViewFromObject matches by identity.
        return card;
	}
	
	/**
	 * Only the view is detached; its cells stay in allTextViewMap, and curTextView may still point
	 * at one.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
	       ((ViewPager)container).removeView((View)object);
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// Paging forward is practically unbounded; going back is limited to intiMonth months,
		// since position 0 is offset -intiMonth.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
        return view==(View)object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, and restoreState does nothing with what it gets.
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}
	
	/**
	 * The click handler calls this callback without a null check, so it must be set before any
	 * clickable cell is tapped.
	 */
	public void setTimeCellClick(ITimeCellClick timeCellClick){
		this.timeCellClick = timeCellClick;
	}

	private View getCellVew(int offset){
		Calendar cal = Calendar.getInstance();
        // The month moves first and the day is set to 1 after, so from 31 January an offset of 1
        // still yields 1 February.
        cal.add(Calendar.MONTH, offset);
        cal.set(Calendar.DAY_OF_MONTH,1);
        return buildPage(cal);
	}
	
    /**
     * Fills a 6x7 grid of 42 cells: leading days of the previous month, every day of this month,
     * then following days; cellCount counts cells so far.
     */
    public View buildPage(Calendar cal){
    	List<CalendarModeBean> calendarModeBeanList = new ArrayList<CalendarModeBean>();
    	// Days in cal's month, e.g. 28 or 29 for February, 31 for January.
    	int lastday = cal.getActualMaximum(Calendar.DATE);
    	Calendar cursor = (Calendar) cal.clone();
    	cursor.setFirstDayOfWeek(Calendar.MONDAY);
    	
    	// DAY_OF_WEEK counts Sunday as 1 whatever the first day of week is. The first day was just
    	// set to Monday, so the next branch runs, and the cursor moves +1 then -dayOfWeek, a net
    	// 1-dayOfWeek days, to the Sunday on or before the 1st. A month starting Wednesday (4)
    	// moves back 3 days; one starting Sunday (1) does not move and gets no leading days.
    	int dayOfWeek = cursor.get(Calendar.DAY_OF_WEEK);
    	if(cursor.getFirstDayOfWeek()==Calendar.MONDAY)
    	cursor.add(Calendar.DAY_OF_MONTH,  1);
    	cursor.add(Calendar.DAY_OF_MONTH,  -dayOfWeek);
    	// Counts cells toward the 42-cell limit; the leading loop adds dayOfWeek-1 of them, since
    	// cursor shares cal's time of day and stops exactly at the 1st.
    	int cellCount = 0;
    	// days of the previous month that fill the first row
    	while(cursor.compareTo(cal)<0){
        	CalendarModeBean bean = new CalendarModeBean();
        	// Each day's yyyyMMdd date serves as both the cell tag and the style lookup key.
        	bean.setDateTime(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(cursor.getTime()));
        	bean.setDay(cursor.get(Calendar.DAY_OF_MONTH));
        	String currDateString = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(cursor.getTime());  //格式化Ymd
            String currStye = modeStyleMap.get(currDateString);
            if(currStye==null){
          	  bean.setTextMode("0");
            }else{
          	  bean.setTextMode(currStye);
            }
        	cursor.add(Calendar.DAY_OF_MONTH,  1);
        	calendarModeBeanList.add(bean);
        	cellCount++;
    	}
    	
    	Calendar monthCursor =  (Calendar) cal.clone();
    	for(int i=1;i<=lastday;i++){
    		CalendarModeBean bean = new CalendarModeBean();
    		monthCursor.set(Calendar.DAY_OF_MONTH, i);
    		int index = i;
            // Appends a two-digit day to yyyyMM: day 7 gives "107", whose substring(1) is "07",
            // matching the yyyyMMdd keys of the other cells.
            String currDateString = new SimpleDateFormat("yyyyMM", Locale.getDefault()).format(monthCursor.getTime())+(""+(index+100)).substring(1);
            String currStye = modeStyleMap.get(currDateString);
            if(currStye==null){
          	  bean.setTextMode("0");
            }else{
          	  bean.setTextMode(currStye);
            }
            bean.setDay(i);
            bean.setDateTime(currDateString);
            calendarModeBeanList.add(bean);
            cellCount++;
    	}

    	// Trailing cells fill up to 42. A 31-day month starting Saturday has 6 leading cells plus
    	// 31 = 37, so 5 trailing cells follow; a 28-day February starting Sunday gets 14.
    	Calendar nextMonthCursor =  (Calendar) cal.clone();
    	// Starts on the last day and steps forward before each cell, so the first trailing cell is
    	// the 1st of next month.
    	nextMonthCursor.set(Calendar.DAY_OF_MONTH, lastday);
    	// days of the next month until the 6x7 grid is full
    	while(cellCount<42){
    		CalendarModeBean bean = new CalendarModeBean();
    		bean.setTextMode("0");
            nextMonthCursor.add(Calendar.DAY_OF_MONTH,  1);
            bean.setDay(nextMonthCursor.get(Calendar.DAY_OF_MONTH));
            String currDateString = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(nextMonthCursor.getTime());  //格式化Ymd
            String currStye = modeStyleMap.get(currDateString);
            if(currStye==null){
          	  bean.setTextMode("0");
            }else{
          	  bean.setTextMode(currStye);
            }
            bean.setDateTime(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(nextMonthCursor.getTime()));
            cellCount++;
            calendarModeBeanList.add(bean);
    	}

    	return genDayView(calendarModeBeanList);
    }
    
    /**
     * Starts a new row every seventh bean, so the 42 beans from buildPage give six rows of seven.
     */
    public View genDayView(List<CalendarModeBean> calendarModeBeanList){
        LinearLayout pagerViewLinearLyout = new LinearLayout(mContext);
        pagerViewLinearLyout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pagerViewLinearLyout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout rowLinearLayout =null;
        for(int i=0;i<calendarModeBeanList.size();i++){
        	CalendarModeBean bean = calendarModeBeanList.get(i);
        	if(i%7==0){
       		 rowLinearLayout = new LinearLayout(mContext);
       		 pagerViewLinearLyout.addView(rowLinearLayout);
       		 rowLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
       	 }
        	// The wrapper holds the day TextView as child 0, whose subclass depends on the style
        	// code.
        	LinearLayout cellLayout = GenTextViewUtil.getLinerLayoutTextView(mContext, bean.getTextMode());
        	TextView nomalTextView = (TextView)cellLayout.getChildAt(0);
        	// The date tag is what the click handler passes to timeCellClick.
        	nomalTextView.setTag(bean.getDateTime());
        	bindCellClick(nomalTextView, bean.getTextMode());
        	allTextViewMap.put(bean.getDateTime(), nomalTextView);
        	nomalTextView.setText(""+bean.getDay());
        	// Today can appear on two pages, in its own month and as a leading or trailing day of
        	// a neighbour; the page built last takes the selection.
        	if(DateFormatUtil.formatNow("yyyyMMdd").equals(bean.getDateTime())){
       		 curTextView = (CalendarTextView) nomalTextView;
       		 curTextView.setClick(true);
				 curTextView.invalidate();
       	 }
        	rowLinearLayout.addView(cellLayout);
        }
    	return pagerViewLinearLyout;
    }
    /**
     * Does nothing if the date has no built cell; otherwise clears the old selection, marks the
     * new cell and redraws both.
     */
    public void setCurrentDate(String dateStr){
    	 TextView textView = allTextViewMap.get(dateStr);
    	 if(textView!=null){
    		 if(curTextView!=null){
    			curTextView.setClick(false);
    			curTextView.invalidate();
    		 }
    		 curTextView = (CalendarTextView) textView;
    		 curTextView.setClick(true);
    		 curTextView.invalidate();
    	 }
    }
    public void bindCellClick(final TextView tv,final String viewMode){
		 // Styles "1" and "2" get no listener; every other code is clickable, including days of
		 // the neighbouring months shown in this grid.
		 if(!"1".equals(viewMode) && !"2".equals(viewMode)){
		 	   tv.setOnClickListener(new View.OnClickListener(){
		 		 @Override
		 			public void onClick(View view) {
		 			// The old selection, if any, is cleared before the tapped cell is marked, so
		 			// only one cell shows as selected.
		 			if(curTextView==null){
		 				curTextView = (CalendarTextView) view;
		 				curTextView.setClick(true);
		 				curTextView.invalidate();
		 			}else{
		 				curTextView.setClick(false);
		 				curTextView.invalidate();
		 				curTextView = (CalendarTextView) view;
		 				curTextView.setClick(true);
		 				curTextView.invalidate();
		 			}
		 			// Reports the tapped cell and its yyyyMMdd tag; timeCellClick must already be
		 			// set.
		 			timeCellClick.timeCellClick(view,view.getTag().toString());
		 			
		 		}
		 	});
		 }
	 }
}

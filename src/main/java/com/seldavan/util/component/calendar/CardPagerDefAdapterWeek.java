/*
 * Supplies a ViewPager with an endless run of one-row week pages. instantiateItem turns a pager
 * position into a week offset from today by subtracting currentPostion. getCellVew moves today by
 * that many weeks, buildPage lists the Sunday-to-Saturday days with their styles from
 * modeStyleMap, and genDayView turns them into cells. Every cell goes into allTextViewMap under
 * its yyyyMMdd date. curTextView holds the one selected cell, which setCurrentDate and cell clicks
 * move, and setTimeCellClick must be called before a clickable cell is tapped.
 */
package com.seldavan.util.component.calendar;

import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.textview.CalendarTextView;
import com.seldavan.util.component.textview.GenTextViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Pager of week pages; each page is the Sunday-based week a whole number of weeks from today's
 * week, and the page at position intiMonth shows the current week.
 */
public class CardPagerDefAdapterWeek extends PagerAdapter{
    private Context mContext;
    /**
     * Pager position of the current week; currentPostion starts equal to it, so position minus
     * currentPostion is the week offset, e.g. position intiMonth+2 shows the week two weeks ahead.
     */
    public int intiMonth;
    public int currentPostion;
    public CalendarCardDefWeek calendarCardDef;
    /**
     * The cell drawn as selected: today's cell when its page is built, then whichever cell
     * setCurrentDate or a click picked; null until one is set.
     */
    public CalendarTextView curTextView;
    /**
     * Day style codes keyed by yyyyMMdd date; dates missing here get style "0".
     */
    Map<String, String> modeStyleMap;
    public ITimeCellClick timeCellClick;
    /**
     * Cells of every built page keyed by yyyyMMdd date, so setCurrentDate can find a day's cell; a
     * later put for the same date replaces the earlier entry.
     */
    Map<String,TextView> allTextViewMap = new HashMap<>();

    public CardPagerDefAdapterWeek(Map<String, String> modeStyleMap,Context mContext, int intiMonth, CalendarCardDefWeek calendarcard) {
        this.mContext = mContext;
        this.intiMonth = intiMonth;
        this.currentPostion = intiMonth;
        this.calendarCardDef = calendarcard;
        // A null map becomes an empty one, so buildPage's lookups need no null check.
        if(modeStyleMap==null){
            this.modeStyleMap = new HashMap<>();
        }else{
            this.modeStyleMap=modeStyleMap;
        }
    }

	@Override
	public Object instantiateItem(View container, int position) {
        Calendar cal = Calendar.getInstance();
        System.out.println(position-currentPostion);
        cal.add(Calendar.DAY_OF_MONTH,(position-currentPostion)*7);
        // The offset, not the raw position, picks the week: position intiMonth gives offset 0,
        // today's week.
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
		// Paging forward is practically unbounded; going back is limited to intiMonth weeks, since
		// position 0 is offset -intiMonth.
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

	/**
	 * The argument is a week offset; adding it times 7 days keeps the weekday, so buildPage still
	 * finds the same Sunday-based week.
	 */
	private View getCellVew(int offset){
		Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH,offset*7);
        return buildPage(cal);
	}
	
    /**
     * Builds the seven days from Sunday to Saturday of the week holding cal; each day's style is
     * looked up by its yyyyMMdd key, defaulting to "0".
     */
    public View buildPage(Calendar cal){
    	List<CalendarModeBean> calendarModeBeanList = new ArrayList<CalendarModeBean>();
    	// Works on a clone so the caller's calendar is left where it was.
    	Calendar weekStart = (Calendar) cal.clone();
    	// Steps back to the Sunday that starts cal's week, as the month grid's rows do, whatever
    	// the calendar's locale first-day-of-week.
    	weekStart.add(Calendar.DAY_OF_MONTH,1-weekStart.get(Calendar.DAY_OF_WEEK));
    	// Each day starts from a fresh clone of weekStart, so day i is Sunday plus i; with cal on
    	// a Wednesday (DAY_OF_WEEK 4), weekStart moved by 1-4 = -3 days, and i=3 lands back on
    	// that Wednesday.
    	for(int i=0;i<7;i++){
    		CalendarModeBean bean = new CalendarModeBean();
    		Calendar day = (Calendar) weekStart.clone();
    		day.add(Calendar.DAY_OF_MONTH,i);
    		// The yyyyMMdd string is both the style lookup key and the tag later reported to
    		// timeCellClick.
    		String currDateString = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(day.getTime());  //格式化Ymd
    		  String currStye = modeStyleMap.get(currDateString);
              // A date with no entry falls back to "0", the default cell style in GenTextViewUtil.
              if(currStye==null){
            	  bean.setTextMode("0");
              }else{
            	  bean.setTextMode(currStye);
              }
              bean.setDay(day.get(Calendar.DAY_OF_MONTH));
              bean.setDateTime(currDateString);
              calendarModeBeanList.add(bean);
    	}
    	return genDayView(calendarModeBeanList);
    }
    
    /**
     * Starts a new horizontal row every seventh bean, so a week page gives one row and a 42-bean
     * list would give six.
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
        	 // Today's cell becomes the selected one; the cast expects the cell classes made by
        	 // GenTextViewUtil to be CalendarTextView.
        	 if(DateFormatUtil.formatNow("yyyyMMdd").equals(bean.getDateTime())){
        		 curTextView = (CalendarTextView) nomalTextView;
        		 curTextView.setClick(true);
 				 curTextView.invalidate();
        	 }
        	 bindCellClick(nomalTextView, bean.getTextMode());
        	 nomalTextView.setText(""+bean.getDay());
        	 allTextViewMap.put(bean.getDateTime(), nomalTextView);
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
	 // Styles "1" (TV_DISABLE) and "2" (TV_LINE) get no listener and ignore taps; every other
	 // code, unknown ones included, is clickable.
	 if(!"1".equals(viewMode) && !"2".equals(viewMode)){
	 	   tv.setOnClickListener(new View.OnClickListener(){
	 		 @Override
	 			public void onClick(View view) {
	 			// The old selection, if any, is cleared before the tapped cell is marked, so only
	 			// one cell shows as selected.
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
	 			// Reports the tapped cell and its yyyyMMdd tag; timeCellClick must already be set.
	 			timeCellClick.timeCellClick(view,view.getTag().toString());
	 			
	 		}
	 	});
	 }
    }
}

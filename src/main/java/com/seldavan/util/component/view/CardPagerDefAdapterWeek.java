/*
 * Builds a week strip for a ViewPager that can be swiped almost without end. Each page is one
 * Sunday-to-Saturday row of day cells, for the week that lies as many weeks from today as the page
 * lies from currentPostion. buildPage turns a date into seven day beans and takes each cell's mode
 * from modeStyleMap. genDayView turns those beans into a layout of cells. Every built cell is
 * recorded in allTextViewMap, and curTextView holds one selected cell shared by all pages, so
 * today's cell, setCurrentDate and clicks all move the same selection.
 */
package com.seldavan.util.component.view;

import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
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

/**
 * 定义卡片View和数据的转换
 * 
 */
public class CardPagerDefAdapterWeek extends PagerAdapter {

	/**
	 * Display mode per date, keyed by yyyyMMdd strings; dates without an entry use mode "0".
	 */
	Map<String, String> modeStyleMap;

	public int intiMonth = 0;
	/**
	 * Page index that shows the current week; it starts at the constructor's initMonth, so page
	 * initMonth + 1 shows next week.
	 */
	public int currentPostion=0;
	
	/**
	 * The selected cell across every page; a new selection replaces it.
	 */
	public CalendarTextView curTextView;
	public CalendarCardDefWeek calendarCardDef;
	public ITimeCellClick timeCellClick;

	/**
	 * Every cell built so far, keyed by its yyyyMMdd date; a page built later for the same date
	 * replaces the earlier entry.
	 */
	Map<String, TextView> allTextViewMap = new HashMap<String, TextView>();
	private Context mContext;
	
	/**
	 * 
	 * @param mondeStyleMap
	 * @param ctx
	 *            上下文
	 * @param initMonth
	 *            初始化
	 * @param calendarCardDef
	 */
	public CardPagerDefAdapterWeek(Map<String, String> mondeStyleMap,
			Context ctx, int initMonth, CalendarCardDefWeek calendarCardDef) {
		mContext = ctx;
		intiMonth = initMonth;
		currentPostion = intiMonth;
		this.calendarCardDef = calendarCardDef;
		// A null style map is replaced by an empty one so lookups in buildPage never throw.
		if(mondeStyleMap==null){
			this.modeStyleMap = new HashMap<String, String>();
		}else{
			this.modeStyleMap=mondeStyleMap;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.view.PagerAdapter#finishUpdate(android.view.View)
	 */
	public void finishUpdate(View container) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.
	 * View, int)
	 */
	public Object instantiateItem(View collection, int position) {
		Calendar cal = Calendar.getInstance();
		System.out.println(position - currentPostion);
		cal.add(Calendar.DAY_OF_MONTH, (position - currentPostion)*7);
		// The week offset is the distance from currentPostion: with currentPostion 500, position
		// 498 gives offset -2, a page two weeks before today. The card itself is returned as the
		// page object, which isViewFromObject relies on.
		View card = getCellVew( (position - currentPostion));
		((ViewPager) collection).addView(card, 0);
		return card;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.view.PagerAdapter#destroyItem(android.view.View, int,
	 * java.lang.Object)
	 */
	public void destroyItem(View collection, int position, Object view) {
		((ViewPager) collection).removeView((View) view);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	public int getCount() {
		// With a page count this large the user can swipe far in both directions around
		// currentPostion.
		return Integer.MAX_VALUE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.
	 * View, java.lang.Object)
	 */
	public boolean isViewFromObject(View view, Object object) {

		return view == ((View) object);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.view.PagerAdapter#restoreState(android.os.Parcelable,
	 * java.lang.ClassLoader)
	 */
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.view.PagerAdapter#saveState()
	 */
	public Parcelable saveState() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.view.PagerAdapter#startUpdate(android.view.View)
	 */
	public void startUpdate(View container) {

	}

	/**
	 * 设置点击事件监听
	 * 
	 * @param timeCellClick
	 */
	public void setTimeCellClick(ITimeCellClick timeCellClick) {
		this.timeCellClick = timeCellClick;
	}

	/**
	 * 获取对应周的界面数据
	 * 
	 * @param offset
	 *            偏移量，代表相对本周的周数位置（前一周为-1，后一周为1）
	 * @return
	 */
	private View getCellVew(int offset) {
		Calendar cal = Calendar.getInstance();
		// Moves today by whole weeks, e.g. offset 3 adds 21 days; buildPage then finds the week
		// that holds that date.
		cal.add(Calendar.DAY_OF_MONTH, offset*7);
		return buildPage(cal);
	}
	
	public View buildPage(Calendar cal){
		
		List<CalendarModeBean> calendarModeBeanList = new ArrayList<CalendarModeBean>();
		// Works on a clone so the caller's Calendar is left unchanged. Tracing the two adds: a
		// Wednesday has DAY_OF_WEEK 4, so it moves 2 - 4 = -2 days to Monday and then one more
		// back to Sunday; a Sunday has DAY_OF_WEEK 1, moves +1 to Monday and then back to the same
		// Sunday, so it starts its own row.
		Calendar weekStart = (Calendar) cal.clone();
        //定位到本周一的前一天，即从星期日开始
        weekStart.add(Calendar.DAY_OF_MONTH,Calendar.MONDAY-weekStart.get(Calendar.DAY_OF_WEEK));
        // Monday minus one day gives the Sunday that starts the row, whatever the locale's
        // first day of the week.
        weekStart.add(Calendar.DAY_OF_MONTH,-1);
		for (int i = 0; i < 7; i++) {
			CalendarModeBean bean = new CalendarModeBean();
			Calendar day = (Calendar) weekStart.clone();
			day.add(Calendar.DAY_OF_MONTH,i);
			// The same yyyyMMdd string is the style lookup key, the bean's date, the cell tag and
			// the allTextViewMap key, so all four must keep one format.
			String currDateString  = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(day.getTime());
			String currStye = modeStyleMap.get(currDateString);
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
	 * @Description: 生成每一个动态的TextView的布局
	 * @return View
	 */
	public View genDayView(List<CalendarModeBean> calendarModeBeanList) {
		LinearLayout pagerViewLinearLyout = new LinearLayout(mContext);
		pagerViewLinearLyout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		pagerViewLinearLyout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout rowLinearLayout = null;
		// Cells are grouped seven per row; a new row starts at indexes 0, 7, 14 and so on, so
		// buildPage's seven beans make exactly one row.
		for (int i = 0; i < calendarModeBeanList.size(); i++) {
			final CalendarModeBean bean = calendarModeBeanList.get(i);
			// 代表每一行的Layout,每行7个
			if (i % 7 == 0) {
				rowLinearLayout = new LinearLayout(mContext);
				pagerViewLinearLyout.addView(rowLinearLayout);
				rowLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			LinearLayout cellLayout = GenTextViewUtil.getLinerLayoutTextView(mContext,
					bean.getTextMode());
			// The first child of the cell layout must be a CalendarTextView, as the casts here and
			// in the click handling assume.
			TextView nomalTextView = (TextView) cellLayout.getChildAt(0);
			nomalTextView.setTag(bean.getDateTime());

			// Whenever a page that contains today is built, today's cell becomes the selected
			// cell.
			if (DateFormatUtil.formatNow("yyyyMMdd").equals(bean.getDateTime())) {
				// 当前日期显示
				curTextView = (CalendarTextView)nomalTextView;
				curTextView.setClick(true);
				curTextView.invalidate();
			}
			bindCellClick(nomalTextView, bean.getTextMode());
			nomalTextView.setText(bean.getDay()+"");
			allTextViewMap.put(bean.getDateTime(), nomalTextView);
			rowLinearLayout.addView(cellLayout);

		}

		return pagerViewLinearLyout;
	}

	/**
	 * // 改变当前点击的日期
	 * 
	 * @param dateStr
	 * @return void
	 */
	public void setCurrentDate(String dateStr) {
		// Only dates already built into some page can be selected; a date that was never built
		// changes nothing.
		TextView textView = allTextViewMap.get(dateStr);
		if (null != textView) {
			if (curTextView != null) {
				curTextView.setClick(false);
				curTextView.invalidate();
			}
			curTextView = (CalendarTextView) textView;
			curTextView.setClick(true);
			curTextView.invalidate();

		}
	}

	/**
	 * 事件绑定
	 * 
	 * @param tv
	 * @param viewMode
	 * @return void
	 */
	public void bindCellClick(final TextView tv, String viewMode) {
		// 模式1和2不绑定点击
		if (!"1".equals(viewMode) && !"2".equals(viewMode)) {
			tv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// The first click only marks the clicked cell; later clicks first clear the
					// previous cell, so the highlight moves.
					if (curTextView == null) {
						curTextView = (CalendarTextView) view;
						curTextView.setClick(true);
						curTextView.invalidate();
					} else {
						curTextView.setClick(false);
						curTextView.invalidate();
						curTextView = (CalendarTextView) view;
						curTextView.setClick(true);
						curTextView.invalidate();
					}
					// timeCellClick must be set through setTimeCellClick before an enabled cell is
					// clicked; it receives the clicked view and its yyyyMMdd tag.
					timeCellClick.timeCellClick(view, view.getTag().toString());
				}
			});
		}
	}


}

/*
 * Shows a popup week calendar built on BaseCalendarView. The first init inflates the popup layout,
 * sets up the top-right action, attaches a CalendarWeekAdapter seeded with today's yyyyMMdd to the
 * pager, and wires page-change and prev/next listeners that receive this view. Later init calls
 * only hand new data to the adapter. Each page is one week, at index 20000 plus the week offset
 * from today. setDateShow steps the pager to a date's week, and setDateDisplay records the shown
 * week in calendar, selectedDate and the title's tag. getDisplayRange derives its week bounds from
 * calendar.
 */
package com.seldavan.util.component.calendarutil;

import android.content.Context;
import androidx.core.util.Pair;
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

public class CalendarCardDefWeek_popup extends BaseCalendarView {
	
	private Context context;
	View popupView;
	TextView titleView;
	private TextView checkButton;
	private ImageView changeIcon;
	private View prevButton;
	private View nextButton;
	private View topLayout;
	MonthCalendarPopupWindow selectCallback;
	
	CalendarWeekAdapter adapter;
	int mode;
	Map dataMap;
	/**
	 * Page index of the shown week. 20000 leaves that many weeks to page back through, and
	 * initialPosition keeps it as the page for the current week.
	 */
	int currentPosition = 20000;
	int initialPosition = currentPosition;
	int weekIndex = 0;
	int visibleFlag = 0;
	private Calendar calendar;
	View.OnClickListener topClickListener = null;
	View.OnClickListener topClickListenerAlt = null;
	private int hideFlag;
	public int getCurrentPostion(){
		return currentPosition;
	}
	
	/**
	 * The argument must be a CalendarCardDef_popup or the cast throws ClassCastException. Returns
	 * this so calls can chain.
	 */
	public CalendarCardDefWeek_popup setPopupView(BaseCalendarView dayPopup){
		this.dayCalendar = (CalendarCardDef_popup)dayPopup;
		return this;
	}
	CalendarCardDef_popup dayCalendar ;
	private boolean initialized = false;
	public CalendarCardDefWeek_popup(Context context) {
		super(context);
		this.context = context;
	}

	public CalendarCardDefWeek_popup(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public CalendarCardDefWeek_popup(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		this.context = context;
	}
	/**
	 * Synchronized with the initialized flag, which is set only after the views, adapter and
	 * listeners are built. Any call after a completed first one goes to refreshData.
	 */
	public synchronized void init(int weekIndex,Map dataMap, Context context,CalendarCardDef_popup.OnCalendarItemCallBack dateSelectListener,CalendarCardDef_popup dayPopup){
		if(dataMap==null){
			dataMap = new HashMap();
			this.dataMap = dataMap;
		}else{
			this.dataMap = dataMap;
		}
		
		this.weekIndex = weekIndex;
		if(initialized){
			refreshData(dataMap);
		}else{
			this.dayCalendar = dayPopup;
			
			popupView= LayoutInflater.from(context).inflate(R.layout.popup_card_view_def,null,false);
			titleView = (TextView)popupView.findViewById(R.id.cardTitle);
			checkButton = (TextView) popupView.findViewById(R.id.id_calendar_week_cheack_btn);
			changeIcon = (ImageView)popupView.findViewById(R.id.id_calendar_week_change_iv);
			topLayout = popupView.findViewById(R.id.id_right_top_layout);
			// -8888 hides the top-right layout
			if(hideFlag == -8888){
				topLayout.setVisibility(View.GONE);
			}
			// An explicit topClickListener wins and shows the check button. Otherwise
			// topClickListenerAlt enables WeekTopClickListener with the change icon. With neither,
			// the layout's own visibility stays.
			if(topClickListener!=null){
				topLayout.setOnClickListener(topClickListener);
				checkButton.setVisibility(View.VISIBLE);
				changeIcon.setVisibility(View.GONE);
			}else if(topClickListenerAlt!=null){
				topLayout.setOnClickListener(new WeekTopClickListener(this));
				changeIcon.setVisibility(View.VISIBLE);
				checkButton.setVisibility(View.GONE);
			}
			prevButton= popupView.findViewById(R.id.id_calendar_prov_imgbtn);
			nextButton= popupView.findViewById(R.id.id_calendar_next_imgbtn);
			viewPager = (ViewPager)popupView.findViewById(R.id.id_viewpager);
			
			
			// First build only: this shows the current week (offset 0). It must follow the
			// titleView lookup, since setDateDisplay writes it.
			if (calendar == null){
				calendar = Calendar.getInstance();
				this.setDateDisplay(currentPosition-initialPosition);
			}
			
			adapter =new CalendarWeekAdapter(this.dataMap,this.context,currentPosition,this,DateFormatUtil.formatNow("yyyyMMdd"));
			adapter.setCallback(dateSelectListener);
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(currentPosition,true);
			viewPager.setOnPageChangeListener(new WeekPageChangeListener(this));
			prevButton.setOnClickListener(new PopupPrevClickListener(this));
			nextButton.setOnClickListener(new PopupNextClickListener(this));
			this.addView(popupView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));			
			// Queued on the view's message queue, so WeekPostLayoutRunnable runs on the UI thread
			// after init returns.
			post(((new WeekPostLayoutRunnable(this))));
			initialized = true;
		}
	}
	
	public void setDateShow(String yyyyMMdd,boolean init){
		if(viewPager!=null){
			// The target page is initialPosition + spaceWeek. For example, spaceWeek -1 from page
			// 20000 steps to 19999, and then setDateDisplay(-1) titles the previous week.
			int spaceWeek = DateFormatUtil.weeksBetween(yyyyMMdd);
			System.err.println("  spaceWeek =  "+spaceWeek);
			if(currentPosition != (initialPosition+spaceWeek)){
				if((initialPosition+spaceWeek)>currentPosition){
					while(initialPosition+spaceWeek-currentPosition>0){
						System.err.println("  >>> "+spaceWeek);
						this.currentPosition += 1;
						viewPager.setCurrentItem(currentPosition,true);
					}
				}else if((initialPosition+spaceWeek)<currentPosition){
					while(currentPosition-(initialPosition+spaceWeek)>0){
						System.err.println("  <<< "+spaceWeek);
						if(currentPosition>0){
							this.currentPosition -= 1;
							viewPager.setCurrentItem(currentPosition,true);
						}						
					}
				}
				this.setDateDisplay(spaceWeek);
			}
			if(adapter!=null){
				// Only a call with init true selects the date in the adapter. Otherwise the pager
				// and title move while the selection stays.
				if(init){
					adapter.selectDate(yyyyMMdd);
				}
			}
		}
	}
	public void setDateDisplay(int weekOffset){
		Calendar displayCalendar = Calendar.getInstance();
		displayCalendar.add(Calendar.DAY_OF_MONTH,weekOffset*7);
		this.calendar = displayCalendar;
		// selectedDate holds the shown week's date as yyyyMMdd, for use by BaseCalendarView.
		selectedDate = DateFormatUtil.formatDate(displayCalendar.getTime(),"yyyyMMdd");
		titleView.setTag(displayCalendar);
		titleView.setText(calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月");
	}
	public void refreshData(Map dataMap){
		adapter.refreshData(dataMap);
		post(new WeekPostRefreshRunnable(this));
	}
	public void setSeletDate(String date){
		adapter.setSelectedDate(date);
	}
	ImageView getId_calendar_week_change_iv() {
		return changeIcon;
	}
	TextView getId_calendar_week_cheack_btn() {
		return checkButton;
	}
	public String getThisDate() {
		System.err.println("--------->"+adapter.thisDate);
		return adapter.thisDate;
	}

	@Override
	public Pair<String, String> getDisplayRange() {
		// Null until init has set calendar. Otherwise this returns the start and end of the shown
		// week, as computed by DateFormatUtil.
		return calendar == null ? null : Pair.create(DateFormatUtil.getWeekStart(calendar), DateFormatUtil.getWeekEnd(calendar));
	}

	@Override
	protected int getPositionForDate(String date) {
		// Returns the week offset from today, not the pager index; the pager index is 20000 plus
		// this value.
		return DateFormatUtil.weeksBetween(date);
	}

	// init() builds the views and the adapter itself; setupCalendar is not used here.
	@Override
	protected void initChildViews() {
	}

	@Override
	protected void createContentView() {
	}

	@Override
	protected void createAdapter() {
	}
}

/*
 * Shows a popup month calendar built on BaseCalendarView and paired with the week popup. The first
 * init inflates the date window layout, sets up the top-right action, attaches a
 * CalendarDayAdapter seeded with today's yyyyMMdd and the pager, and wires page-change and
 * prev/next listeners that receive this view. Later calls only pass new data to the adapter. Each
 * page is one month, at index 5000 plus the month offset from today. setDateDisplay records the
 * shown month in calendar, selectedDate and the title's tag. It also resizes the pager to the
 * month's week-row count.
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
import com.seldavan.util.common.DensityUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CalendarCardDef_popup extends BaseCalendarView {
	
	
	private Context context;
	TextView titleView;
	private TextView checkButton;
	private View prevButton;
	private View nextButton;
	private ImageView changeIcon;
	View popupView;
	ViewPager viewPager;
	CalendarDayAdapter adapter;
	MonthCalendarPopupWindow selectCallback;
	/**
	 * Page of the shown month. initialPosition keeps 5000 as the current month's page.
	 */
	int currentPosition = 5000;
	int initialPosition = currentPosition;
	int mode;
	Map dataMap;
	int dayOffset;
	private Calendar calendar;
	CalendarCardDefWeek_popup weekPopup;
	View.OnClickListener topClickListener = null;
	View.OnClickListener topClickListenerAlt = null;
	int visibleFlag = 0;
	private View topLayout;
	public int getCurrentPostion(){
		return currentPosition;
	}
	
	/**
	 * Only a CalendarCardDefWeek_popup is accepted, or the cast throws. Returns this for chaining.
	 */
	public CalendarCardDef_popup setWeekPopup(BaseCalendarView weekPopup){
		this.weekPopup = (CalendarCardDefWeek_popup)weekPopup; 
		return this;
	}
	private boolean initialized = false;
	public CalendarCardDef_popup(Context context) {
		super(context);
		this.context = context;
	}
	
	public CalendarCardDef_popup(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	public CalendarCardDef_popup(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		this.context = context;
	}
	
	public void init(int mode,Map dataMap, Context context,OnCalendarItemCallBack dateSelectListener,CalendarCardDefWeek_popup weekPopup){
		if(dataMap==null){
			dataMap = new HashMap();
		}else{
			this.dataMap = dataMap;
		}
		
		// The mode argument is stored as visibleFlag, where -8888 hides the top-right layout
		// below.
		this.visibleFlag = mode;
		if(initialized){
			this.refreshData(dataMap);
		}else{
			this.weekPopup = weekPopup;
			// This is set before the views are built, so any later init goes to refreshData and
			// uses the adapter created here.
			initialized = true;
			popupView= LayoutInflater.from(context).inflate(R.layout.popupwindow_date_window,null,false);
			titleView = (TextView)popupView.findViewById(R.id.cardTitle);
			checkButton = (TextView) popupView.findViewById(R.id.id_calendar_cheack_btn);
			changeIcon = (ImageView)popupView.findViewById(R.id.id_calendar_change_iv);
			prevButton= popupView.findViewById(R.id.id_calendar_prov_imgbtn);
			nextButton= popupView.findViewById(R.id.id_calendar_next_imgbtn);
			viewPager = (ViewPager)popupView.findViewById(R.id.id_viewpager);
			this.topLayout = popupView.findViewById(R.id.id_right_top_layout);
			// -8888 hides the top-right layout
			if(this.visibleFlag == -8888){
				this.topLayout.setVisibility(View.GONE);
			}
			// topClickListener takes precedence and shows the check button. Otherwise
			// topClickListenerAlt installs DayTopClickListener and shows the change icon. With
			// neither, the layout's defaults stay.
			if(topClickListener!=null){
				this.topLayout.setOnClickListener(topClickListener);
				this.checkButton.setVisibility(View.VISIBLE);
				this.changeIcon.setVisibility(View.GONE);
			}else if(topClickListenerAlt!=null){
				this.topLayout.setOnClickListener(new DayTopClickListener(this));
				this.changeIcon.setVisibility(View.VISIBLE);
				this.checkButton.setVisibility(View.GONE);
			}
			if (calendar == null){
				calendar = Calendar.getInstance();
				this.setDateDisplay(currentPosition-initialPosition);
			}
			adapter =new CalendarDayAdapter(this.dataMap,this.context,currentPosition,this,DateFormatUtil.formatNow("yyyyMMdd"));
			adapter.setCallback(dateSelectListener);
			adapter.setViewPager(viewPager);
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(currentPosition,true);
			viewPager.setOnPageChangeListener(new DayPageChangeListener(this));
			prevButton.setOnClickListener(new DayPrevClickListener(this));
			nextButton.setOnClickListener(new DayNextClickListener(this));
			this.addView(popupView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		
	}
	public void setDateShow(String yyyyMMdd,boolean init){
		if(viewPager!=null){
			// Steps page by page to initialPosition + spaceMonth; for example, spaceMonth 3 from
			// 5000 goes to 5003. It then retitles and resizes via setDateDisplay, and with init
			// true it also selects the date in the adapter.
			int spaceMonth = DateFormatUtil.monthsBetween(yyyyMMdd);
			if(currentPosition != (initialPosition+spaceMonth)){
				if((initialPosition+spaceMonth)>currentPosition){
					while(initialPosition+spaceMonth-currentPosition>0){
						this.currentPosition += 1;
						viewPager.setCurrentItem(currentPosition,true);
					}
				}else if((initialPosition+spaceMonth)<currentPosition){
					while(currentPosition-(initialPosition+spaceMonth)>0){
						if(currentPosition>0){
							this.currentPosition -= 1;
							viewPager.setCurrentItem(currentPosition,true);
						}
						
					}
				}
				this.setDateDisplay(spaceMonth);
			}
			if(adapter!=null){
				if(init){
					adapter.selectDate(yyyyMMdd);
				}
			}
		}
	}
	public void setDateDisplay(int monthOffset){
		Calendar displayCalendar = Calendar.getInstance();
		displayCalendar.add(Calendar.MONTH,monthOffset);
		this.calendar = displayCalendar;
		selectedDate = DateFormatUtil.formatDate(displayCalendar.getTime(),"yyyyMMdd");
		this.titleView.setText(calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月");
		this.titleView.setTag(displayCalendar);
		this.titleView.invalidate();
		// The height follows the shown month's week rows, so this must run after calendar has been
		// replaced.
		adjustHeight(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH));
	}
	private void adjustHeight(int year, int month) {
		// Each week row takes 35dp, plus 10dp extra. So 5 rows give 185dp and 6 rows give 220dp,
		// converted to pixels for the device by DensityUtil.
		int rowCount = GenTextViewUtil.getWeekRowCount(year, month);
		float dp = rowCount*35.0F;
		if(viewPager!=null){
			viewPager.getLayoutParams().height = DensityUtil.dip2px(this.getContext(), dp+10);
		}
		viewPager.requestLayout();
		
	}
	public void refreshData(Map dataMap){
		adapter.refreshData(dataMap);
		// The adapter must already exist, so call this only after init. The refresh runnable is
		// posted to run after the adapter update.
		post(new DayPostRefreshRunnable(this));
	}
	ImageView getId_calendar_change_iv() {
		return this.changeIcon;
	}
	TextView getId_calendar_cheack_btn() {
		return this.checkButton;
	}
	public String getThisDate() {
		System.err.println("--------->"+adapter.thisDate);
		return adapter.thisDate;
	}

	@Override
	public Pair<String, String> getDisplayRange() {
		// Null before init. Otherwise this returns the first and last day of the shown month from
		// DateFormatUtil.
		return calendar == null ? null : Pair.create(DateFormatUtil.getMonthStart(calendar), DateFormatUtil.getMonthEnd(calendar));
	}

	@Override
	protected int getPositionForDate(String date) {
		// Returns the month offset from today, not the pager index; the pager index is 5000 plus
		// this value.
		return DateFormatUtil.monthsBetween(date);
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

	/** Gets the picked day as filterstartdate and filterenddate. */
	public interface OnCalendarItemCallBack {
		void onSelected(Map map);
	}

	public interface OnTodayButtonClickCallBack {
		void todayButtonClick(View view);
	}
}

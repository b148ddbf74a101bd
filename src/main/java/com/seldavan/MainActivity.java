/*
 * Hosts a test screen with a week calendar pager, a day calendar pager and buttons that open other
 * screens. onCreate binds the views first, then initDate gives both calendars one shared map and
 * click callbacks, then initEvent wires every click. Either calendar's callback stores the tapped
 * value in curTime. The toggle button passes that value to whichever calendar it is about to show,
 * so both display the same time. Each navigation button starts one activity through an explicit
 * Intent, and only the login button also finishes this one.
 */
package com.seldavan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.seldavan.activity.daily.signature.SignatureInfoActivity;
import com.seldavan.activity.daily.signature.SignatureInfoNewActivity;
import com.seldavan.activity.login.LoginActivity;
import com.seldavan.activity.stat.ContractCustomNewCountPartitionActivity;
import com.seldavan.activity.stat.StatCompareActivity;
import com.seldavan.activity.test.TestWheelActivity;
import com.seldavan.util.component.calendar.CalendarCardDef;
import com.seldavan.util.component.calendar.CalendarCardDefWeek;
import com.seldavan.util.component.calendar.ITimeCellClick;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class MainActivity extends Activity{
	Button id_main_menu_btn,id_main_test_btn, id_main_discount_btn,id_main_compare_btn;;
	CalendarCardDefWeek id_calendar_class_calendar_week_viewpager;
	CalendarCardDef id_calendar_class_calendar_day_viewpager;
	/**
	 * Holds the last value reported by either calendar's time cell callback. It is null until the
	 * first tap, and while it is null toggling only switches visibility without calling
	 * setDateShow.
	 */
	String curTime; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		id_main_menu_btn=(Button) findViewById(R.id.id_main_menu_btn);
		id_main_test_btn=(Button) findViewById(R.id.id_main_test_btn);
		id_main_discount_btn=(Button) findViewById(R.id.id_main_discount_btn);
		id_main_compare_btn=(Button) findViewById(R.id.id_main_compare_btn);
		
		id_calendar_class_calendar_week_viewpager=(CalendarCardDefWeek) findViewById(R.id.id_calendar_class_calendar_week_viewpager);
		id_calendar_class_calendar_day_viewpager=(CalendarCardDef) findViewById(R.id.id_calendar_class_calendar_day_viewpager);
		// Must follow the two calendar lookups above, because initDate calls init on those fields.
		initDate();
		final LinearLayout layout =  (LinearLayout) findViewById(R.id.id_testid);
		// On any touch the layout makes itself focusable and takes focus. Returning false leaves
		// the event unconsumed, so the view's normal touch handling still runs.
		layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                layout.setFocusable(true);
                layout.setFocusableInTouchMode(true);
                layout.requestFocus();
                return false;
            }
        });
		initEvent();
	}
	public void initDate() {
		// One map is shared by both calendars: eight-digit day strings mapped to string values
		// that are handed to init unchanged.
		final Map<String, String> timeModeMap = new HashMap<String, String>();
		timeModeMap.put("20151110", "4");
		timeModeMap.put("20151115", "4");
		timeModeMap.put("20151117", "5");
		timeModeMap.put("20151119", "5");
		timeModeMap.put("20151120", "5");
		timeModeMap.put("20151121", "5");
		timeModeMap.put("20151122", "3");
		timeModeMap.put("20151123", "3");
		id_calendar_class_calendar_week_viewpager.init(1, timeModeMap,getBaseContext(), new ITimeCellClick() {
			
			@Override
			public void timeCellClick(View v, String val) {
				
				curTime = val;
				System.out.println("click time"+val);
				
			}
		});
		id_calendar_class_calendar_day_viewpager.init(1, timeModeMap,getBaseContext(), new ITimeCellClick() {
				
				@Override
				public void timeCellClick(View v, String val) {
					System.out.println("click time"+val);
					
					curTime = val;
					
				}
			});
		
	}
	public void initEvent() {
		addClassHourTypeClickEvent();
	}
	
	
	public void addClassHourTypeClickEvent() {
		// Toggles between the two calendars. When the week view is GONE it is shown and the day
		// view hidden; otherwise the day view is shown and the week view hidden. A week view that
		// is INVISIBLE rather than GONE also takes the second branch.
		findViewById(R.id.id_calnedar_settingdate_btn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(id_calendar_class_calendar_week_viewpager.getVisibility() == View.GONE) {
					if(curTime != null) {
						id_calendar_class_calendar_week_viewpager.setDateShow(curTime);
					}
					id_calendar_class_calendar_week_viewpager.setVisibility(View.VISIBLE);
					id_calendar_class_calendar_day_viewpager.setVisibility(View.GONE);
				} else {
					if(curTime != null) {
						id_calendar_class_calendar_day_viewpager.setDateShow(curTime);
					}
				id_calendar_class_calendar_day_viewpager.setVisibility(View.VISIBLE);
				id_calendar_class_calendar_week_viewpager.setVisibility(View.GONE);
				}
			}
		});
		id_main_menu_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent  = new Intent();
				intent.setClass(MainActivity.this, MainMenuActivity.class);
				startActivity(intent);
			}

		});
		id_main_test_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent  = new Intent();
				intent.setClass(MainActivity.this, LoginActivity.class);
				startActivity(intent);
				// Finishing here takes this screen off the back stack, unlike the other buttons,
				// so Back from the login screen does not come back here.
				finish();
			}
				
		});
		id_main_discount_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent =new Intent();
				intent.setClass(MainActivity.this,SignatureInfoNewActivity.class);
				startActivity(intent);
			}
				
		});
		id_main_compare_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent =new Intent();
				intent.setClass(MainActivity.this,StatCompareActivity.class);
				startActivity(intent);
			}
				
		});
		findViewById(R.id.id_main_test_btn2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, ContractCustomNewCountPartitionActivity.class));
			}
		});
		findViewById(R.id.id_main_testwheel_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, TestWheelActivity.class));
			}
		});

		findViewById(R.id.id_main_horizontal_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, SignatureInfoActivity.class));
			}
		});
	}
	
}

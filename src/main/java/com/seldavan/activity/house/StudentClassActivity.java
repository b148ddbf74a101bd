/*
 * Shows a student's classes from today onward. onCreate reads "studentid" from the intent, formats
 * today as yyyyMMdd, sets up the title bar, the list and a calendar pager, and then requests the
 * class calendar filtered by that start date. loadClasses resets the classes list before each
 * request, and showClasses binds the current list through StudentClassAdapter. Both are
 * package-visible, so the list callback and the cell-click listener, which are built with this
 * activity, can call them.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.StudentClassAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.component.calendar.CalendarCardPager;
import com.seldavan.util.http.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentClassActivity extends Activity {

	String studentId;
	/**
	 * Eight digits: year, then month, then day, as sent in "filterstartdate".
	 */
	String date;

	ListView classListView;
	CalendarCardPager calendar;

	List classes;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_student_class);
		studentId = this.getIntent( ).getExtras( ).getString( "studentid" );
		// SimpleDateFormat uses the default time zone, so "today" is the device's local date.
		date = new SimpleDateFormat( "yyyyMMdd" ).format( new Date( ) );

		initTitleBar( );
		initViews( );

		loadClasses( );
	}

	final void showClasses( ) {
		StudentClassAdapter classAdapter = new StudentClassAdapter( this, classes );
		classListView.setAdapter( classAdapter );
	}

	final void loadClasses( ) {
		// Reset before the request, so a showClasses call made before results arrive shows an
		// empty list, not stale rows.
		classes = new ArrayList( );

		String url = RequestUrl.CALENDAR_CLASS_LIST_BY_STUDENT.getFullUrl();
		Map<String, Object> paramMap = new HashMap<String, Object>( );
		paramMap.putAll( App.requestParams );
		paramMap.put( "studentid", studentId );
		// This start-date filter is the only parameter that distinguishes this request from the
		// plain per-student calendar request.
		paramMap.put( "filterstartdate", date );
		HttpRequest.request( this, url,
				paramMap,
				new StudentClassListCallback( this ) );
	}

	private void initViews( ) {
		classListView = ( ListView ) findViewById( R.id.id_student_class_listview );

		calendar = ( CalendarCardPager ) findViewById( R.id.id_student_class_calendar );
		// The calendar's cell clicks are routed to a listener built with this activity.
		calendar.setOnCellItemClick( new StudentClassCellClickListener( this ) );

	}

	private void initTitleBar( ) {
		( ( ImageView ) findViewById( R.id.id_fragment_add_cancelBtn ) ).setOnClickListener( new StudentClassCancelListener( this ) );
		( ( TextView ) findViewById( R.id.id_fragment_add_title_textview ) ).setText( "今日课程" );
		( ( TextView ) findViewById( R.id.id_fragment_add_end_textview ) ).setVisibility( View.GONE );
	}
}

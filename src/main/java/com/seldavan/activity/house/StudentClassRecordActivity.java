/*
 * Shows a student's class records under a calendar pager. onCreate reads "studentid" from the
 * intent, sets up the title bar, the list and the calendar, and then requests the student's class
 * calendar using only the shared parameters and the student id. loadRecords resets records before
 * each request. showRecords binds the current list through StudentClassAdapter, the same adapter
 * type the daily class screen uses.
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

@Deprecated
public class StudentClassRecordActivity extends Activity {

	String studentId;
	String filterDate;
	String date;

	ListView recordListView;
	CalendarCardPager calendar;

	List records;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_student_class_record);
		// The intent must carry extras containing "studentid"; a missing bundle makes getExtras()
		// return null, and this line throws.
		studentId = this.getIntent( ).getExtras( ).getString( "studentid" );
		date = new SimpleDateFormat( "yyyyMMdd" ).format( new Date( ) );

		initTitleBar( );
		initViews( );

		loadRecords( );
	}

	final void showRecords( ) {
		StudentClassAdapter recordAdapter = new StudentClassAdapter( this, records );
		recordListView.setAdapter( recordAdapter );
	}

	final void loadRecords( ) {
		// A fresh empty list each time, so showRecords never shows rows from an earlier load.
		records = new ArrayList( );

		String url = RequestUrl.CALENDAR_CLASS_LIST_BY_STUDENT.getFullUrl();
		Map<String, Object> paramMap = new HashMap<String, Object>( );
		paramMap.putAll( App.requestParams );
		// No "filterstartdate" is added here, so the request is not narrowed to a start day.
		paramMap.put( "studentid", studentId );
		HttpRequest.request( this, url,
				paramMap,
				new StudentClassRecordListCallback( this ) );
	}

	private void initViews( ) {
		recordListView = ( ListView ) findViewById( R.id.id_student_class_record_listview );

		calendar = ( CalendarCardPager ) findViewById( R.id.id_student_class_record_calendar );
		// Cell clicks go to a listener built with this activity, which can call loadRecords and
		// showRecords because they are package-visible.
		calendar.setOnCellItemClick( new StudentClassRecordCellClickListener( this ) );
	}

	private void initTitleBar( ) {
		( ( ImageView ) findViewById( R.id.id_fragment_add_cancelBtn ) ).setOnClickListener( new StudentClassRecordCancelListener( this ) );
		( ( TextView ) findViewById( R.id.id_fragment_add_title_textview ) ).setText( "今日课程" );
		( ( TextView ) findViewById( R.id.id_fragment_add_end_textview ) ).setVisibility( View.GONE );
	}
}

/*
 * Shows a student's remaining class hours and the history of changes to them, in two ListViews
 * inside one ScrollView. The student map arrives serialized in the intent under "studentinfomap",
 * and its "id" is sent with each fee-list request. The request is sent from onResume, so it runs
 * on first display and again each time the screen comes back to the foreground. showSurplus and
 * showRecords each bind their list and then size the ListView. The add and minus buttons and
 * record clicks are handled by listener classes built with this activity.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.RecordClassfeeAdapter;
import com.seldavan.activity.adapter.SurplusClassfeeAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.component.rollview.ListViewUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学员课时相关信息查看
 */
@Deprecated
public class StudentClassfeeInfoActivity extends Activity {

	// 学员信息
	Map studentInfo;

	// 课时信息列表，分为课时和消费记录列表
	List surplusList;
	List recordList;
	SurplusClassfeeAdapter surplusAdapter;
	RecordClassfeeAdapter recordAdapter;

	// UI组件
	ListView surplusListView;
	ListView recordListView;
	ScrollView scrollView;

	Map unusedMap;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_student_classfee_info);
		// The extra must be a serialized Map containing "id"; a different type makes the cast
		// throw ClassCastException.
		studentInfo = ( Map ) this.getIntent( ).getExtras( ).getSerializable( "studentinfomap" );
		initTitleBar( );
		initViews( );
	}

	@Override
	protected void onResume( ) {
		super.onResume( );

		// Loading here rather than in onCreate refreshes both lists after returning from the add
		// or minus screens; the views it needs are already bound by onCreate.
		loadFeeList( );
	}

	final void showSurplus( ) {
		surplusAdapter = new SurplusClassfeeAdapter( this, surplusList );
		surplusListView.setAdapter( surplusAdapter );
		// Runs after setAdapter, so the sizing uses the new items.
		ListViewUtil.setListViewHeight(surplusListView);
	}

	final void showRecords( ) {
		recordAdapter = new RecordClassfeeAdapter( this, recordList );
		recordListView.setAdapter( recordAdapter );
		// The click listener is attached on every call, replacing the previous one.
		recordListView.setOnItemClickListener( new FeeItemClickListener( this ) );
		ListViewUtil.setListViewHeight(recordListView);
	}

	private void initViews( ) {
		scrollView = ( ScrollView ) findViewById( R.id.id_student_classfee_info_scrollview );

		surplusListView = ( ListView ) findViewById( R.id.id_student_classfee_info_surplus_listview );
		recordListView = ( ListView ) findViewById( R.id.id_student_classfee_info_record_listview );

		Button add = ( Button ) findViewById( R.id.id_student_classfee_info_add );
		add.setOnClickListener( new FeeAddClickListener( this ) );

		Button minus = ( Button ) findViewById( R.id.id_student_classfee_info_minus );
		minus.setOnClickListener( new FeeMinusClickListener( this ) );
	}

	private void loadFeeList( ) {
		String url = RequestUrl.CLASS_FEE_LIST_BY_STUDENT.getFullUrl();
		Map<String, Object> paramMap = new HashMap<String, Object>( );
		paramMap.putAll( App.requestParams );
		// The id is sent as the stored object, without conversion to a string.
		paramMap.put( "studentid", studentInfo.get( "id" ) );
		HttpRequest.request( this, url,
				paramMap,
				new FeeListCallback( this ) );
	}

	public void initTitleBar( ) {
		( ( ImageView ) findViewById( R.id.id_fragment_add_cancelBtn ) ).setOnClickListener( new FeeInfoCancelListener( this ) );
		( ( TextView ) findViewById( R.id.id_fragment_add_title_textview ) ).setText( "学员课时" );
		( ( TextView ) findViewById( R.id.id_fragment_add_end_textview ) ).setVisibility( View.GONE );
	}
}

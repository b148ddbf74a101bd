/*
 * Displays one class-hour change record, passed in the intent under "recordinfo". initViews uses
 * the record's "operate" code to choose which detail row is visible: the contract number, the
 * class name with its period, or a free-text reason. It puts a minus sign in front of the amount
 * for the two deducting codes and reformats the operation time. The title bar's cancel and end
 * text views are wired to listeners built with this activity.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;

import java.util.Map;

/**
 * 学员课时消费记录查看
 */
@Deprecated
public class StudentClassfeeRecordActivity extends Activity {

	// 课时变动记录单项
	Map recordInfo;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState);

		setContentView(R.layout.activity_student_classfee_record);
		// The map must hold "operate", "classfeetypename", "classfee", "operatortime" and
		// "operatorname", plus the keys used by its own case; any one missing makes toString throw
		// NullPointerException.
		recordInfo = ( Map ) this.getIntent( ).getExtras( ).getSerializable( "recordinfo" );
		initTitleBar( );
		initViews( );
	}

	private void initViews( ) {
		LinearLayout reasonLayout = ( LinearLayout ) findViewById( R.id.id_student_classfee_record_reasonlayout );
		LinearLayout classLayout = ( LinearLayout ) findViewById( R.id.id_student_classfee_record_classlayout );
		LinearLayout contractLayout = ( LinearLayout ) findViewById( R.id.id_student_classfee_record_contractlayout );

		TextView operatetype = ( TextView ) findViewById( R.id.id_student_classfee_record_operatetype );
		String operatetypeStr = recordInfo.get( "operate" ).toString( );
		// Starts empty, so a code outside "0" to "3" leaves the type label blank and all three
		// detail layouts at their XML visibility.
		String operatetypeString = new String( );

		TextView classfeetype = ( TextView ) findViewById( R.id.id_student_classfee_record_classtype );
		classfeetype.setText( recordInfo.get( "classfeetypename" ).toString( ) );

		TextView contractNum;
		TextView classNameTime;
		TextView reason;
		TextView classFeeTextView = ( TextView ) findViewById( R.id.id_student_classfee_record_classfee );
		String classFeeStr = recordInfo.get( "classfee" ).toString( );

		// Example: with operate "1", classfee "2", periodstarttime "090000" and periodendtime
		// "103000", the amount shows "-2" and the class row shows the class name followed by
		// 09:00-10:30.
		switch( operatetypeStr ) {
			case "0":
				// Code "0" shows the contract row with its contract number.
				reasonLayout.setVisibility( View.GONE );
				classLayout.setVisibility( View.GONE );
				contractLayout.setVisibility( View.VISIBLE );
				contractNum = ( TextView ) findViewById( R.id.id_student_classfee_record_contractnum );
				contractNum.setText( recordInfo.get( "contractno" ).toString( ) );
				operatetypeString = "签约购课";
				break;
			case "1":
				// Deductions are stored unsigned; the sign is added only for display.
				classFeeStr = "-" + classFeeStr;
				reasonLayout.setVisibility( View.GONE );
				classLayout.setVisibility( View.VISIBLE );
				contractLayout.setVisibility( View.GONE );
				classNameTime = ( TextView ) findViewById( R.id.id_student_classfee_record_classnametime );
				String starttimestr = DateFormatUtil.convertDateFormat( recordInfo.get( "periodstarttime" ).toString( ), "HHmmss", "HH:mm" );
				String endtimestr = DateFormatUtil.convertDateFormat( recordInfo.get( "periodendtime" ).toString( ), "HHmmss", "HH:mm" );
				// The class name and the start time are joined with no separator between them.
				classNameTime.setText( recordInfo.get( "classname" ).toString( ) + starttimestr + "-" + endtimestr );
				operatetypeString = "结课扣除";
				break;
			case "2":
				// Code "2" shows the reason row filled from "content".
				reasonLayout.setVisibility( View.VISIBLE );
				classLayout.setVisibility( View.GONE );
				contractLayout.setVisibility( View.GONE );
				reason = ( TextView ) findViewById( R.id.id_student_classfee_record_reason );
				reason.setText( recordInfo.get( "content" ).toString( ) );
				operatetypeString = "添加课时";
				break;
			case "3":
				// Like code "1", this code shows the amount as negative, but it explains it with
				// the reason row instead of the class row.
				classFeeStr = "-" + classFeeStr;
				reasonLayout.setVisibility( View.VISIBLE );
				classLayout.setVisibility( View.GONE );
				contractLayout.setVisibility( View.GONE );
				reason = ( TextView ) findViewById( R.id.id_student_classfee_record_reason );
				reason.setText( recordInfo.get( "content" ).toString( ) );
				operatetypeString = "扣减课时";
				break;

		}
		operatetype.setText( operatetypeString );
		classFeeTextView.setText( classFeeStr );

		TextView operateTimeTextView = ( TextView ) findViewById( R.id.id_student_classfee_record_operatetime );
		// The seconds are dropped: a value ending in 143005 shows as 14:30.
		String operateTimeStr = DateFormatUtil.convertDateFormat( recordInfo.get( "operatortime" ).toString( ), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm" );
		operateTimeTextView.setText( operateTimeStr );

		TextView operator = ( TextView ) findViewById( R.id.id_student_classfee_record_operator );
		operator.setText( recordInfo.get( "operatorname" ).toString( ) );

	}

	/**
	 * The end text view serves as the edit trigger here, rather than being hidden as on the other
	 * screens.
	 */
	public void initTitleBar( ) {
		( ( ImageView ) findViewById( R.id.id_fragment_add_cancelBtn ) ).setOnClickListener( new FeeRecordCancelListener( this ) );
		( ( TextView ) findViewById( R.id.id_fragment_add_title_textview ) ).setText( "课时记录详情" );
		( ( TextView ) findViewById( R.id.id_fragment_add_end_textview ) ).setOnClickListener( new FeeRecordEditListener( this ) );
	}

}

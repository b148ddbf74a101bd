/*
 * Form for changing one student's class hours. The intent supplies "operatetype", which is used as
 * both the title and the type label, and the serialized student map. initViews fills the student
 * header, builds the class-type list, and hooks up pickers for the operation type and the
 * class-hour type; the title bar's end text view is the submit trigger. modifyClassFee and
 * modifyClassFeeAgain send identical parameters to CLASSFEE_DEPOSIT_MODI and differ only in their
 * callback. loadClassHourTypes requests the choices from CLASS_HOUR_TYPE_LIST. classTypeInfo
 * starts empty and must receive an "id" before either submit method runs.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.util.ClassTypeAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class StudentClassfeeOperateActivity extends Activity {

	// 操作类型
	String operateType;
	Map studentInfo;

	TextView typeText;
	ClassTypeAdapter classTypeAdapter;
	List classTypes;
	List classHourTypes = new ArrayList( );

	Map classTypeInfo;
	TextView classTypeText;
	ClassTypeAdapter typeAdapter;

	EditText hourNumEdit;
	EditText detailEdit;

	TextView titleText;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_student_classfee_operate);
		// Used directly as display text, both for the title and for the type label.
		operateType = this.getIntent( ).getExtras( ).getString( "operatetype" );
		studentInfo = ( Map ) this.getIntent( ).getExtras( ).getSerializable( "studentinfomap" );
		// Both calls read operateType, so it has to be assigned first, as it is above.
		initTitleBar( );
		initViews( );
	}

	private void initViews( ) {
		// Starts with no "id". Both modify methods call toString on classTypeInfo.get("id"), so
		// submitting before a class-hour type is chosen throws NullPointerException.
		classTypeInfo = new HashMap( );

		TextView name = ( TextView ) findViewById( R.id.id_student_classfee_operate_name );
		// The map must contain "name" and "birthday", because both are converted with toString.
		name.setText( studentInfo.get( "name" ).toString( ) );

		TextView info = ( TextView ) findViewById( R.id.id_student_classfee_operate_info );
		// String concatenation shows a missing nickname as "null" rather than failing.
		info.setText( studentInfo.get( "nickname" ) + "," + DateFormatUtil.getAgeMsg( studentInfo.get( "birthday" ).toString( ) ) );

		ImageView image = ( ImageView ) findViewById( R.id.id_student_classfee_operate_image );

		TextView salesname = ( TextView ) findViewById( R.id.id_student_classfee_operate_salesname );

		// Built with this activity as its only argument.
		classTypes = new ClassTypeList( this );

		LinearLayout type = ( LinearLayout ) findViewById( R.id.id_student_classfee_operate_type );

		typeText = ( TextView ) findViewById( R.id.id_student_classfee_operate_typetext );
		// The label starts out showing the operation type from the intent.
		typeText.setText( operateType );
		type.setOnClickListener( new FeeTypeClickListener( this ) );

		LinearLayout classtype = ( LinearLayout ) findViewById( R.id.id_student_classfee_operate_classtype );
		classTypeText = ( TextView ) findViewById( R.id.id_student_classfee_operate_classtypetext );
		classtype.setOnClickListener( new FeeClassTypeClickListener( this ) );

		hourNumEdit = ( EditText ) findViewById( R.id.id_student_classfee_operate_classtimenum );

		detailEdit = ( EditText ) findViewById( R.id.id_student_classfee_operate_detailedit );
	}

	final void loadClassHourTypes( ) {
		// 请求要输入的课时类型
		String url = RequestUrl.CLASS_HOUR_TYPE_LIST.getFullUrl();
		Map<String, Object> paramMap = new HashMap<String, Object>( );
		paramMap.putAll( App.requestParams );
		HttpRequest.request( this, url,
				paramMap,
				new ClassHourTypeCallback( this ) );
	}

	public void initTitleBar( ) {
		( ( ImageView ) findViewById( R.id.id_fragment_add_cancelBtn ) ).setOnClickListener( new FeeOperateCancelListener( this ) );
		titleText = ( TextView ) findViewById( R.id.id_fragment_add_title_textview );
		titleText.setText( operateType );
		( ( TextView ) findViewById( R.id.id_fragment_add_end_textview ) ).setOnClickListener( new FeeOperateSubmitListener( this ) );
	}

	final void modifyClassFee( ) {
		String url = RequestUrl.CLASSFEE_DEPOSIT_MODI.getFullUrl();
		Map<String, Object> paramMap = new HashMap<String, Object>( );
		paramMap.putAll( App.requestParams );
		paramMap.put( "studentid", studentInfo.get( "id" ).toString( ) );
		// Requires that a class-hour type with an "id" has already been stored in classTypeInfo.
		paramMap.put( "classhourtypeid", classTypeInfo.get( "id" ).toString( ) );
		// The hour count is sent as raw text, without parsing, so an empty field is sent as an
		// empty string.
		paramMap.put( "classfee", hourNumEdit.getText( ).toString( ) );
		paramMap.put( "content", detailEdit.getText( ).toString( ) );
		HttpRequest.request( this, url,
				paramMap,
				new ModifyFeeCallback( this ) );
	}

	final void modifyClassFeeAgain( ) {
		// Same URL and parameters as modifyClassFee; only the callback differs, so the two can
		// react differently to the same request.
		String url = RequestUrl.CLASSFEE_DEPOSIT_MODI.getFullUrl();
		Map<String, Object> paramMap = new HashMap<String, Object>( );
		paramMap.putAll( App.requestParams );
		paramMap.put( "studentid", studentInfo.get( "id" ).toString( ) );
		paramMap.put( "classhourtypeid", classTypeInfo.get( "id" ).toString( ) );
		paramMap.put( "classfee", hourNumEdit.getText( ).toString( ) );
		paramMap.put( "content", detailEdit.getText( ).toString( ) );
		HttpRequest.request( this, url,
				paramMap,
				new ModifyFeeAgainCallback( this ) );
	}
}

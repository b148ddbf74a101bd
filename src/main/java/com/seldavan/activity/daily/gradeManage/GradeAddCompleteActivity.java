/*
 * Confirmation screen shown after a grade is added. It shows the grade name from the intent and
 * hands this activity to the cancel, continue and check listeners, which can read the
 * package-visible gradeId.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.seldavan.R;

@Deprecated
public class GradeAddCompleteActivity extends Activity{

	/**
	 * Set from the "gradeid" extra in initContentViews; null when the extra is absent.
	 */
	String gradeId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grade_add_complete);
		initTopBar();
		initContentViews();
	}
	
	private void initTopBar(){
		this.findViewById(R.id.id_fragment_list_cancelBtn).setOnClickListener( new GradeAddCompleteCancelListener(this) );
		TextView texView  = (TextView)findViewById(R.id.id_fragment_list_title_textview);
		texView.setText("添加班级");
	}
	
	private void initContentViews(){
		gradeId = getIntent().getStringExtra("gradeid");
		String gradeName = getIntent().getStringExtra("gradename");
		TextView textView = (TextView)findViewById(R.id.id_grade_add_complete_grade_name);
		textView.setText( buildCompleteText(gradeName) );
		findViewById(R.id.id_grade_add_complete_continue).setOnClickListener( new GradeAddCompleteContinueListener(this) );
		findViewById(R.id.id_grade_add_complete_check).setOnClickListener( new GradeAddCompleteCheckListener(this) );
	}
	
	
	
	/**
	 * Wraps the name in angle brackets before a fixed suffix, so "A1" gives "<A1>添加完成.". A null
	 * name prints as "null".
	 */
	private String buildCompleteText(String gradeName){
		StringBuilder stringBuilder = new StringBuilder("");
		stringBuilder.append("<").append(gradeName).append(">").append("添加完成.");
		return stringBuilder.toString();
	}
	
	
}

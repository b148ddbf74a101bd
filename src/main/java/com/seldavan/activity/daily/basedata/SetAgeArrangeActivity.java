/*
 * Age range input screen. onCreate prefills the start and end fields from the "age_from" and
 * "age_to" extras and attaches the button's click listener, which receives this activity.
 */
package com.seldavan.activity.daily.basedata;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.common.StringUtil;

public class SetAgeArrangeActivity extends BaseActivity {

	EditText startAgeEt;
	EditText endAgeEt;
	Button ageButton;
	String ageFrom;
	String ageTo;
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
	    	setContentView(R.layout.activity_set_age_arrange);
			setupTitleOnly("年龄");

			this.startAgeEt = (EditText) findViewById(R.id.id_custom_sales_start_textview);
			this.endAgeEt = (EditText) findViewById(R.id.id_custom_sales_end_textview);
			this.ageFrom = getIntent().getStringExtra("age_from");
			this.ageTo = getIntent().getStringExtra("age_to");
			// The field is filled only when StringUtil.isBlank returns false; otherwise it keeps
			// the layout's default content.
			if (!StringUtil.isBlank(ageFrom)){
				startAgeEt.setText(ageFrom);
			}
			if (!StringUtil.isBlank(ageTo)){
				endAgeEt.setText(ageTo);
			}
	     
			this.ageButton = (Button) findViewById(R.id.id_custom_age_btn);
			// Must come after ageButton is found, because setListeners dereferences it.
			setListeners();
	        
	    }

	public void setListeners(){
		ageButton.setOnClickListener(new AgeArrangeClickListener(this));
	}

}

/*
 * Form for adding a follow-up note for the customer passed in the "customid" and "customname"
 * extras. Listeners for content text, next follow, time, stop and the stop checkbox all receive
 * this activity. The follow method defaults to "电话跟进" and is replaced by a picker result under
 * request code 3. The next follow date defaults to tomorrow, and dialog id 0 offers a date picker
 * preset to tomorrow. The calendar field is shared between onCreate and onCreateDialog.
 * submitFollow posts customid, content, followtype and nexttime to the FOLLOWUP_CUSTOM_ADD URL and
 * hands the reply to SubmitFollowCallback.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CustomFollowNotesAddActivity extends BaseActivity {

	String customId;
	String customName;
	private EditText contentEditText;
	
	TextView customNameTextView;
	TextView contentSizeTextView;
	LinearLayout nextFollowLayout;
	LinearLayout timeLayout;
	LinearLayout stopLayout;
	TextView timeTextView;
	TextView methodTextView;
	CheckBox stopCheckBox;
	TextView timePromptTextView;
	
	boolean stopped = false;
	/**
	 * Held as yyyyMMdd, and set to tomorrow in onCreate so a note can be submitted without opening
	 * the date dialog.
	 */
	String nextTime = "";
	String selectedId = "";
	/**
	 * Sent as "followtype" until the method picker returns a different name.
	 */
	String followType = "电话跟进";
	 /**
	  * A compile-time constant so it can be used as a case label; it must match the request code
	  * used when the method picker is started.
	  */
	 private final int pickRequestCode = 3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_follow_notes_add);
		setupTitleWithRightText("添加跟进记录","完成",new FollowSubmitListener(CustomFollowNotesAddActivity.this));
		customId = this.getIntent().getStringExtra("customid");
		customName = this.getIntent().getStringExtra("customname");
		contentEditText = (EditText)findViewById(R.id.id_custom_follow_edit);
		contentSizeTextView = (TextView)findViewById(R.id.id_follow_content_size_textview);
		customNameTextView = (TextView)findViewById(R.id.id_custom_follow_notes_customname);
		customNameTextView.setText(customName);
		nextFollowLayout = (LinearLayout)findViewById(R.id.id_follow_nextfollow_layout);
		timeLayout = (LinearLayout)findViewById(R.id.id_follow_time_layout);
		stopLayout = (LinearLayout)findViewById(R.id.id_follow_stop_layout);
		timeTextView = (TextView)findViewById(R.id.id_follow_time_textview);
		methodTextView = (TextView)findViewById(R.id.id_follow_method_textview);
		stopCheckBox = (CheckBox)findViewById(R.id.id_follow_stop_checkbox);
		timePromptTextView = (TextView)findViewById(R.id.id_follow_time_prompt_textview);
		calendar = Calendar.getInstance();
		// Adding one day through Calendar rolls over month and year ends correctly before the date
		// is formatted.
		calendar.add(Calendar.DATE, 1);
		nextTime = DateFormatUtil.formatDate(calendar.getTime(), "yyyyMMdd");
		
		setListeners();
	}
	
	public void setListeners(){
		contentEditText.addTextChangedListener(new ContentTextWatcher(CustomFollowNotesAddActivity.this));
		nextFollowLayout.setOnClickListener(new NextFollowClickListener(CustomFollowNotesAddActivity.this));
		timeLayout.setOnClickListener(new TimeClickListener(CustomFollowNotesAddActivity.this));
		stopLayout.setOnClickListener(new StopClickListener(CustomFollowNotesAddActivity.this));
		stopCheckBox.setOnCheckedChangeListener(new StopCheckedListener(CustomFollowNotesAddActivity.this));
	}
	


	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	  Log.i("Tag===========:", "onActivityResultrequestCode" + requestCode  + "\n resultCode=" +resultCode);
	        super.onActivityResult(requestCode, resultCode, data);
			// Only an OK result with code 3 is used; the picker returns the method's "id" and
			// display "name" as extras.
			if (Activity.RESULT_OK ==resultCode) {
                 switch (requestCode) {
                     case pickRequestCode:
                    	    selectedId = data.getStringExtra("id");
                    	    followType = data.getStringExtra("name");
                    	    methodTextView.setText(followType);
                         break;
                     default:
                         break;
                 }
			}
	    }
	
	
	final void submitFollow(){
		String url = RequestUrl.FOLLOWUP_CUSTOM_ADD.getFullUrl();
        // The copy constructor gives a new map, so the put calls below do not change
        // App.requestParams.
        Map params = new HashMap(App.requestParams);
        //customid,content,nexttime,followtype
        params.put("customid", customId);
        String content = contentEditText.getText().toString();
        // Content longer than 100 characters only shows a toast, and no request is sent; exactly
        // 100 characters passes. length() counts UTF-16 units.
        if(content.length() > 100){
        	showToast("最多输入100个字符");
        }else{
        	params.put("content",content);
        	params.put("followtype", this.followType);
        	params.put("nexttime",nextTime);
        	 
        	 HttpRequest.request(CustomFollowNotesAddActivity.this, url,params,new SubmitFollowCallback(CustomFollowNotesAddActivity.this));
        }
    
    }

	/**
	 * Assigned in onCreate and assigned again each time dialog 0 is built.
	 */
	Calendar calendar = null;
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 0:
            	calendar = Calendar.getInstance();
            	calendar.add(Calendar.DATE, 1);
				// Calendar.MONTH is zero-based, which matches what DatePickerDialog expects, so no
				// adjustment is needed.
				dialog = new DatePickerDialog(CustomFollowNotesAddActivity.this, new DateSetListener(CustomFollowNotesAddActivity.this),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );
                break;
            default:
                break;
        }
        return dialog;
    }

   
 
}

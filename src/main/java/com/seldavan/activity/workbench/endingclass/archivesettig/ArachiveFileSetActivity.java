/*
 * Shows the preset delays after which an opened sign-in sheet is archived, plus a dialog for
 * entering a custom value. onCreate reads the current limit in minutes from the intent, and
 * check() maps it to a row of archiveOptions. The dialog's submit listener receives the input
 * field, the tapped row's tag and the dialog.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ArachiveFileSetActivity extends BaseActivity {
	Activity activity;
	String forwardLimit;
	private ListView listView;
	List archiveOptions;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_endclass_arachive_set);
		activity=this;
		forwardLimit=getIntent().getStringExtra("FORWARDLIMIT");
		initViews();
		loadOptions();
	}
	private void initViews(){
		setupTitleOnly("开放后归档时间");
		listView= (ListView) findViewById(R.id.id_time_set_listview); 
		listView.setOnItemClickListener(new FileItemClickListener(this));
	}

	 /**
	  * getLayoutParams is read only after setContentView, because a view inflated with a null root
	  * has no layout params until it is added. The dialog is then sized to the display width minus
	  * 80dp and centred.
	  */
	 final void showArchiveDialog(View v ){
			 final FileItemTag tag=(FileItemTag)v.getTag();
			 final Dialog dialog=new Dialog(activity);
			 View dialogView=LayoutInflater.from(activity).inflate(R.layout.dialog_arachive_commit, null,false);
			 Button close=(Button)dialogView.findViewById(R.id.id_close);
			 final EditText input=(EditText)dialogView.findViewById(R.id.id_input_edit);
			 input.addTextChangedListener(new TextWatcherAdapter(input));
			 Button submit=(Button)dialogView.findViewById(R.id.id_submit);
			 close.setOnClickListener(new FileCloseListener(this, dialog));
			 submit.setOnClickListener(new FileSubmitListener(this, input, tag, dialog));
			 dialog.show();
			 dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			 dialog.setContentView(dialogView);
			 FrameLayout.LayoutParams lp=(FrameLayout.LayoutParams)dialogView.getLayoutParams();
			 lp.width=activity.getWindow().getDecorView().getDisplay().getWidth()-DensityUtil.dip2px(this, 80);
			 lp.gravity=Gravity.CENTER;
	 }
	 
	/**
	 * These indices must match check(): 0 means no automatic archiving, 1 means immediately, 2 to
	 * 4 mean 12, 24 and 48 hours, and 5 is the custom "其他" row.
	 */
	private void loadOptions(){
		archiveOptions=new ArrayList();
		archiveOptions.add("不自动归档");
		archiveOptions.add("开放后立即归档");
		archiveOptions.add("开放12小时后自动归档");
		archiveOptions.add("开放24小时后自动归档");
		archiveOptions.add("开放48小时后自动归档");
		archiveOptions.add("其他");
		  
		FileItemAdapter adapter=new FileItemAdapter(this);
		listView.setAdapter(adapter);
	}
	
	/**
	 * A blank value or -2 gives row 0 and 0 gives row 1. The values 720, 1440 and 2880 (12, 24 and
	 * 48 hours in minutes) give rows 2 to 4, and anything else gives the custom row 5. Example:
	 * "1440.0" truncates to 1440 and returns 3.
	 */
	int check(){
		if(!StringUtil.isBlank(forwardLimit)){
			int pos=(int) Double.parseDouble(forwardLimit);
			switch(pos){
			case -2:
				return 0;
			case 0:
				return 1;
			case 720:
				return 2;
			case 1440:
				return 3;
			case 2880:
				return 4;
			default:
				return 5;
			}
		}
		return 0;
	}
	

}

/*
 * Shows a list of preset times for opening a sign-in sheet relative to a lesson, plus a dialog for
 * a custom adjustment. onCreate reads the commit type, the current limit in minutes and a result
 * string from the intent, then builds the list. check() maps the current limit to a row of
 * timeOptions, and formatLessonTime() turns a minute count into a label. The dialog's views are
 * kept in fields so the separate click listeners can reach the switch labels and the number input.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class ArachiveCommitSetActivity extends BaseActivity {
	Activity activity;
	String commitType;
	String forwardLimit;
	
	private String appSetting;
	TextView switchClassText;
	TextView switchTimeText;
	EditText adjustNumInput;
	private String result;
	private View switchClassView;
	private View switchTimeView;
	private View cancelView;
	private View ensureView;
	
	private ListView listView;
	List timeOptions;
	/**
	 * Both toggle flags start true, and nothing here resets them, so their values carry over from
	 * one opening of the dialog to the next.
	 */
	boolean switchClassChecked=true;
	boolean switchTimeChecked=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_endclass_time_commit);
		activity=this;
		// commitType "0" or "1" selects the wording in formatLessonTime() and the row mapping in
		// check(); FORWARDLIMIT is a minute count held as a string, which may include a decimal
		// part.
		commitType=getIntent().getStringExtra("committype");	 
		forwardLimit=getIntent().getStringExtra("FORWARDLIMIT");
		result=getIntent().getStringExtra("RESULT");
		           Log.e("TAG", "committype="+commitType+"//selectPos="+forwardLimit);
		appSetting=App.appSetting;
		initViews();
		loadOptions();
	}
	
	private void initViews(){
		setupTitleOnly("开放签到表时间");
		listView= (ListView) findViewById(R.id.id_time_set_listview); 
		listView.setOnItemClickListener(new TimeItemClickListener(this));
	}
	/**
	 * Each call inflates a fresh layout and overwrites the view fields, so code reading those
	 * fields sees the dialog shown most recently. The cancel and ensure listeners receive this
	 * dialog instance.
	 */
	void showAdjustDialog(View v){
		TimeItemTag tag=(TimeItemTag)v.getTag();
		View dialogView=LayoutInflater.from(this).inflate(R.layout.dialog_adjust_time_layout, null,false);
		final  Dialog dialog=new Dialog(this);
		this.switchClassView=dialogView.findViewById(R.id.id_dialog_switch_class);
		this.switchTimeView=dialogView.findViewById(R.id.id_dialog_switch_time);
		this.cancelView=dialogView.findViewById(R.id.id_dialog_cancel);
		this.ensureView=dialogView.findViewById(R.id.id_dialog_ensure);
		this.switchClassText=(TextView)dialogView.findViewById(R.id.id_dialog_switch_class_tv);
		this.switchTimeText=(TextView)dialogView.findViewById(R.id.id_dialog_switch_time_tv);
		this.adjustNumInput=(EditText)dialogView.findViewById(R.id.id_dialog_adjust_time_num);
		
		cancelView.setOnClickListener(new CancelClickListener(this, dialog));
		ensureView.setOnClickListener(new EnsureClickListener(this, dialog));
		switchClassView.setOnClickListener(new SwitchClassClickListener(this));
		switchTimeView.setOnClickListener(new SwitchTimeClickListener(this));
		// A tap outside the dialog does not dismiss it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
		dialog.setContentView(dialogView);
		DialogUtil.setDialogWidth(this, dialogView);
		
	}	
	/**
	 * Under 60 minutes only minutes are shown; otherwise the value is split into whole hours and
	 * leftover minutes, and the minute part is dropped when it is zero. commitType "0" gives the
	 * after-class-ends wording, and any other value gives the before-class-starts wording.
	 * Example: 90 gives hour 1.5, intHour 1 and miniter 30, so "上课1小时30分钟前提交" for a non-"0" type;
	 * 120 gives just "2小时".
	 */
	String formatLessonTime(int diffTimes){
			String str="";
			if(diffTimes<60){
				str="0".equals(commitType)?"下课"+diffTimes+"分钟后提交":"上课"+diffTimes+"分钟前提交";
			}else{
				double hour=Double.valueOf(diffTimes)/60;
				 int intHour=(int)hour;
				 int miniter=(int)((hour-(double)intHour)*60);
				 if(miniter==0){
					 str="0".equals(commitType)?"下课"+intHour+"小时后提交":"上课"+intHour+"小时前提交";
					 
				 }else{
					 str="0".equals(commitType)?"下课"+intHour+"小时"+miniter+"分钟后提交":"上课"+intHour+"小时"+miniter+"分钟前提交";
					 
				 }
			}
			return str;
	}
	/**
	 * The order of these ten entries matters because check() returns indices 0 to 9 into this
	 * list. Row 0 means no automatic opening and row 9 is the custom "其他" entry.
	 */
	private void loadOptions(){
		timeOptions=new ArrayList();
		timeOptions.add("不自动开放");
		timeOptions.add("上课时立即开放");
		timeOptions.add("上课15分钟前开放");
		timeOptions.add("上课30分钟前开放");
		timeOptions.add("上课1小时前开放");
		timeOptions.add("下课后立即开放");
		timeOptions.add("下课30分钟后开放");
		timeOptions.add("下课1小时后开放");
		timeOptions.add("下课2小时后开放");
		timeOptions.add("其他");
		 
		TimeItemAdapter adapter=new TimeItemAdapter(this);
		listView.setAdapter(adapter);
	}	
	/**
	 * Turns forwardLimit into a row of timeOptions. The string is parsed as a double and
	 * truncated; a blank value or -2 gives row 0. Type "1" maps 0, 15, 30 and 60 to rows 1 to 4,
	 * and other types map 0, 30, 60 and 120 to rows 5 to 8. Values with no preset row for the
	 * type, such as 45, give row 9. Example: "30.0" with type "1" becomes 30 and returns 3. A
	 * non-numeric string makes parseDouble throw NumberFormatException.
	 */
	int check(){
		if(!StringUtil.isBlank(forwardLimit)){
			int pos=(int) Double.parseDouble(forwardLimit);
			switch(pos){
			case -2:
				return 0;
			case 0:
				return "1".equals(commitType)?1:5;
			case 15:
				return "1".equals(commitType)?2:9;
			case 30:
				return "1".equals(commitType)?3:6;
			case 60:
				return "1".equals(commitType)?4:7;
			case 120:
				return "1".equals(commitType)?9:8;
			default:
				return 9;
			}
		}
		return 0;
	}
	 

	 

}

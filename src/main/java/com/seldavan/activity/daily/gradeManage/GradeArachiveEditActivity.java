/*
 * Edits a grade's end-of-class rule: how long before or after class the commit window opens, when
 * it is archived, how many class hours an absence deducts, and whether the rule is on. Starting
 * values come from intent extras. onActivityResult replaces the commit settings on request code 10
 * and the archive settings on code 20. The fee dialog's listeners read and write the
 * package-visible fields. updateLabels turns the stored minutes and fee into display text, and
 * saveRule sends the current values, choosing the fee by feeMode.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.font.FontHelper;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;

public class GradeArachiveEditActivity extends BaseActivity{

	//orignial data
	String commitType;
	/**
	 * Minutes held as a decimal string; saveRule parses it with Float.valueOf and updateLabels
	 * with Double.parseDouble.
	 */
	String commitMinute;
	String commitTimeLabel;
	String archiveMinute;
	private String archiveTimeLabel;
	/**
	 * Raw fee string from the intent, where "-2" or "-2.0" shows as not set; saveRule sends it
	 * back unchanged when feeMode is neither "setting" nor "nosetting".
	 */
	String absentClassFee;
	/**
	 * Snapshot of absentClassFeeValue taken each time showClassFeeDialog opens.
	 */
	double originalClassFee;
	String endClassRuleEnable;
	double absentClassFeeValue;//扣款课时
	/**
	 * Chooses what saveRule sends as classfee: "setting" sends absentClassFeeValue, "nosetting"
	 * sends "-2", and any other value resends absentClassFee as received.
	 */
	String feeMode = "nochange";//setting nosetting
	private Drawable ruleOpenIcon;
	private Drawable ruleCloseIcon;
	private View dialogDecView;
	private View dialogIncView;
	private View dialogCancelView;
	private View dialogEnsureView;
	TextView dialogNumView;
	
	//views
	private View advanceLeaveTimeLayout;
	private View countLeaveLayout;
	private View archiveCourseLayout;
	private ImageView ruleValidIcon;
	
	private TextView ruleTimeView;
	private TextView ruleCountView;
	private TextView topTipView;
	TextView archiveCourseView;
	
	/**
	 * Drives updateRuleIcon. It starts false and is separate from endClassRuleEnable, which sets
	 * the first icon in initListeners and is the flag saveRule sends.
	 */
	boolean ruleEnabled = false;
	
	//other
	int action;
	private String gradeId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grade_arachvie_rule_edit);
		
		ruleOpenIcon = getResources().getDrawable(R.mipmap.ic_rule_open);
		ruleCloseIcon = getResources().getDrawable(R.mipmap.ic_rule_close);
		
		commitType = getIntent().getStringExtra("committype");
		commitMinute = getIntent().getStringExtra("commitminute");
		archiveMinute = getIntent().getStringExtra("archiveminute");
		absentClassFee= getIntent().getStringExtra("absentclassfee");
		
		Log.e("TAG", "committype=="+commitType+"/commitminute=="+commitMinute+"/archiveminute"+archiveMinute+"/absentclassfee=="+absentClassFee);
		// Blank, "0" and "-2" all give 0 hours, so only absentClassFee tells a zero fee from an
		// unset one.
		if(StringUtil.isBlank( absentClassFee) || "0".equals(absentClassFee) || "-2".equals(absentClassFee)){
			absentClassFeeValue = 0d ;
		}else{
			absentClassFeeValue = Double.valueOf(StringUtil.formatNumber(absentClassFee));
		}

		gradeId = getIntent().getStringExtra("gradeid");
		action = getIntent().getIntExtra("action", -1);
		endClassRuleEnable = getIntent().getStringExtra("endclassruleenable");
		// A missing extra counts as "0", so the icon starts in the closed state.
		if(StringUtil.isBlank(endClassRuleEnable)){
			endClassRuleEnable = "0";
		}
		if("".equals(endClassRuleEnable)){}
		// Views must be bound before listeners are attached and labels written, because both read
		// the view fields.
		bindViews();
		initListeners();
		updateLabels();
	}
	
	private void initListeners(){
		advanceLeaveTimeLayout.setOnClickListener( new AdvanceLeaveTimeClickListener(this) );
		countLeaveLayout.setOnClickListener( new CountLeaveClickListener(this) );
		ruleValidIcon.setOnClickListener(new RuleValidClickListener(this) );
		archiveCourseLayout.setOnClickListener(new ArchiveCourseClickListener(this) );
		// The icon follows the intent's string flag here; later changes go through ruleEnabled and
		// updateRuleIcon.
		if("1".equals(endClassRuleEnable)){
			ruleValidIcon.setImageDrawable(ruleOpenIcon);
		}else{
			ruleValidIcon.setImageDrawable(ruleCloseIcon);
		}
	}
	
	
	
	
	final void showClassFeeDialog(){
		LayoutInflater logoutInflater = LayoutInflater.from(this);
		View dlgView = logoutInflater.inflate(R.layout.adjust_class_time_dialog_title, null ,false);
		Dialog dialog = new Dialog(this);
		dialogDecView = dlgView.findViewById(R.id.id_dialog_dec);
		dialogIncView = dlgView.findViewById(R.id.id_dialog_inc);
		dialogCancelView = dlgView.findViewById(R.id.id_dialog_cancel);
		dialogEnsureView = dlgView.findViewById(R.id.id_dialog_ensure);
		dialogNumView = (TextView)dlgView.findViewById(R.id.id_dialog_num);
		
		// Zero shows as "0" rather than the "0.0" the double would print; 1.5 shows as "1.5".
		if(absentClassFeeValue == 0){
			dialogNumView.setText("0");
		}else{
			dialogNumView.setText(""+absentClassFeeValue);
		}
		originalClassFee = absentClassFeeValue;
		dialogDecView.setOnClickListener( new ClassFeeDecClickListener(this) );
		dialogIncView.setOnClickListener( new ClassFeeIncClickListener(this) );
		dialogCancelView.setOnClickListener( new ClassFeeCancelClickListener(this ,dialog) );
		dialogEnsureView.setOnClickListener( new ClassFeeEnsureClickListener(this,dialog) );
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
		dialog.setContentView(dlgView);
		DialogUtil.setDialogWidth(this, dlgView);
	}
	
	
	
	public void updateRuleIcon(){
		if(this.ruleEnabled){
			ruleValidIcon.setImageDrawable( ruleOpenIcon );
		}else{
			ruleValidIcon.setImageDrawable( ruleCloseIcon );
		}
	}
	
	
	private void bindViews(){
		setupTitleWithRightText("设置", "完成",new ArchiveRuleSaveClickListener(this));
		topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
		ruleValidIcon = (ImageView)findViewById(R.id.id_grade_rule_isvalid_iv);
		advanceLeaveTimeLayout = findViewById(R.id.id_grade_advance_leave_time_layout);
		countLeaveLayout = findViewById(R.id.id_grade_count_leave_layout);
		archiveCourseLayout = findViewById(R.id.id_arachive_course_layout);
		ruleTimeView = (TextView)findViewById(R.id.id_rule_time);
		ruleCountView = (TextView)findViewById(R.id.id_rule_count);
		topTipView = (TextView)findViewById(R.id.id_grade_edit_top_tip);
		archiveCourseView = (TextView)findViewById(R.id.id_arachive_course_tv);
		FontHelper.applyFont( topTipView );
	}
	
	
	
final void saveRule(){
	String url = RequestUrl.GRADE_MODI_END_CLASS_RULE.getFullUrl();
	HashMap params = new HashMap(App.requestParams);
	params.put("gradeid", gradeId);
	params.put("committype", commitType);
	// Float.valueOf needs a numeric string, so both minute values must be present before saving.
	params.put("committime", Float.valueOf(commitMinute) );
	params.put("archivetime", Float.valueOf(archiveMinute));
	if("setting".equals(feeMode)){
		// The double passes through its string form, so 1.5 becomes "1.5" before
		// StringUtil.formatNumber.
		params.put("classfee", StringUtil.formatNumber(""+absentClassFeeValue) );
	}else if("nosetting".equals(feeMode)){
		params.put("classfee", "-2" );
	}else{
		params.put("classfee", absentClassFee );
	}
	params.put("enable", endClassRuleEnable);
	HttpRequest.request(this, url, params, true, new ArchiveRuleSaveCallback(this));
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Results other than RESULT_OK change nothing. Code 10 updates the commit type, minutes and
	// label, and code 20 updates only the archive minutes and label.
	if(resultCode == RESULT_OK){
		switch(requestCode){
			case 10:
				commitType = data.getStringExtra("committype");
				// The picker returns minutes under "FORWARDLIMIT" and ready-made text under
				// "RESULT", which is shown directly without going through updateLabels.
				commitMinute = data.getStringExtra("FORWARDLIMIT");
				commitTimeLabel = data.getStringExtra("RESULT");
				ruleTimeView.setText(commitTimeLabel);
				break;
			case 20:
				archiveMinute = data.getStringExtra("FORWARDLIMIT");
				archiveTimeLabel = data.getStringExtra("RESULT");
				ruleCountView.setText(archiveTimeLabel);
				break;	
		}
	}
}

public void updateLabels(){
	if(!StringUtil.isBlank( commitMinute) ){
		// Minutes are truncated to int before matching, so "30.5" hits case 30. commitType "0"
		// picks the after-class wording and any other value the before-class wording. Case 15 has
		// only the before-class text, and -2 means no automatic opening.
		switch ((int)Double.parseDouble(commitMinute)) {
		case 0:
			if("0".equals(commitType)){
				ruleTimeView.setText("下课后立即开放");
			}else{
				ruleTimeView.setText("上课时立即开放");
			}
			
			break;
		case 120:
			if("0".equals(commitType)){
				ruleTimeView.setText("下课2小时后开放");
			}else{
				ruleTimeView.setText("上课2小时前开放");
			}
			
			break;
		case 60:
			if("0".equals(commitType)){
				ruleTimeView.setText("下课1小时后开放");
			}else{
				ruleTimeView.setText("上课1小时前开放");
			}
			
			break;
		case 30:
			if("0".equals(commitType)){
				ruleTimeView.setText("下课30分钟后开放");
			}else{
				ruleTimeView.setText("上课30分钟前开放");
			}
			
			break;
		case 15:
			ruleTimeView.setText("上课15分钟前开放");	
			break;
		case -2:
			ruleTimeView.setText("不自动开放");
			break;
		default:
			String suffix = "";
			String pre = "";
			if("0".equals(commitType)){
				pre = "下课";
				suffix = "后开放";
			}else{
				pre = "上课";
				suffix = "前开放";
			}
			// Other values: "45" prints as given; "90" gives 1.5 hours, so hour 1 and minute 30;
			// "180" gives hour 3 and minute 0, so the minutes part is dropped.
			if((int)Double.parseDouble( commitMinute )<60){
				ruleTimeView.setText(pre+commitMinute+"分钟"+suffix);		
			}else{
				Double hours = Double.valueOf(commitMinute)/60;
				int hour = (int)hours.doubleValue();
				int minute = (int)((hours.doubleValue()-hour)*60);
				if(minute==0){
					ruleTimeView.setText(pre+hour+"小时"+suffix);
				}else{
					ruleTimeView.setText(pre+hour+"小时"+minute+"分钟"+suffix);
				}
			}
		}
	}
	
	if(!StringUtil.isBlank( archiveMinute) ){
		// Matches exact strings, so both the integer and the ".0" form are listed. Any other value
		// is parsed and shown as hours, so "360" gives 6.0.
		switch(archiveMinute){
			case "0":
			case "0.0":
				ruleCountView.setText("开放后立即归档");
				break;
				
			case "720":
			case "720.0":
				ruleCountView.setText("开放12小时后自动归档");
				break;
				
			case "1440":
			case "1440.0":
				ruleCountView.setText("开放24小时后自动归档");
				break;
				
			case "2880":
			case "2880.0":
				ruleCountView.setText("开放48小时后自动归档");
				break;	

			case "-2":
			case "-2.0":
				ruleCountView.setText("不自动归档");
				break;	
				
			default:
				double minutes = Double.parseDouble( archiveMinute);
				ruleCountView.setText("开放"+minutes/60+"小时后自动归档");
				break;	
		}	
	}
	// "-2" in either form and a blank value both show the not-set text. Other values show
	// absentClassFeeValue, with 0 as "0" and 2.5 as "2.5".
	if("-2".equals(absentClassFee) || "-2.0".equals(absentClassFee)){
		//不设置
		archiveCourseView.setText("不设置");
	}else if(!StringUtil.isBlank( absentClassFee) ){
		if(this.absentClassFeeValue == 0){
			archiveCourseView.setText("默认扣0课时");
		}else{
			archiveCourseView.setText("默认扣"+absentClassFeeValue+"课时");
		}
		
	}else{
		//不设置
		archiveCourseView.setText("不设置");
		
	}
}


}

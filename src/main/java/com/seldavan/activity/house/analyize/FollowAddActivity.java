/*
 * Collects one follow-up record for the customer whose id arrives in the launching intent, posts
 * it to the server and closes the screen on success. On creation it sets the next visit to
 * tomorrow at 10:00 and asks the server whether follow-up is stopped for this customer. That
 * answer sets followupStopped, followupStop, the priority flag and the tags on the stop and
 * priority icons. The stop toggle, the keep-or-reset dialog and the date, time and style pickers
 * then change those fields, and submitFollowup reads the icon tags, follow type, date and time to
 * build the request. Quick-follow text chosen on another screen comes back through
 * onActivityResult and is appended to the content box.
 */
package com.seldavan.activity.house.analyize;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityFollowAddBinding;
import com.seldavan.databinding.DialogFollowStyleBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.ResponseUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加家长跟进
 */
public class FollowAddActivity  extends BaseActivity<ActivityFollowAddBinding> {

	/**
	 * Time of day for the next visit in HHmm form, so "1000" is 10:00; showTimePicker parses it as
	 * the picker's starting value and submitFollowup appends it after the date.
	 */
	private String nextFollowTime = "1000"; //下次回访的时间
	private String nextFollowDisplayDate; //下次回访的显示的时间
	/**
	 * Next visit date as yyyyMMdd, the form sent to the server; the field above holds the same
	 * date as yyyy-MM-dd for display.
	 */
	private String nextFollowDate;	//下次回访的时间
	/**
	 * Date last picked in the calendar, as yyyyMMdd; it is passed to the calendar popup only when
	 * that popup is first built.
	 */
	private String selectedDate;
	/**
	 * Follow type sent to the server; a check mark shows in the style dialog only if it equals one
	 * of the four labels in updateStyleIcons.
	 */
	private String followType = "电话跟进";
	private String customerId;
	/**
	 * Prompt for the keep-or-reset dialog, built when the status request succeeds.
	 */
	private Spanned ruleTipHtml;
	/**
	 * Mirrors the priority icon: true while that icon's tag is 1.
	 */
	private boolean ruleOpen = false;
	/**
	 * True while follow-up is marked stopped; submitFollowup then leaves out nexttime.
	 */
	private boolean followupStopped = false;
	/**
	 * Choice in the keep-or-reset dialog; it is kept across openings, so the dialog reopens with
	 * the last choice checked.
	 */
	private boolean keepFollowupStatus = true;
    /**
     * Server's followupstop value; "0" means follow-up was active when loaded, and "1" makes
     * un-stopping go through showRuleDialog.
     */
    private String followupStop;
    private Map<String, String> followupInfo;
	private MonthCalendarPopupWindow calendarPopup;
	private TimePopupWindow timePopup;

	/**
	 * Check-mark icons of the style dialog shown most recently, assigned in showFollowStyleDialog;
	 * updateStyleIcons needs them to be non-null.
	 */
	private ImageView styleIcon1, styleIcon2, styleIcon3, styleIcon4;
	
	/**
	 * Adds one calendar day to now and formats the result as yyyyMMdd; Calendar.add rolls the
	 * month and year over, so the last day of a month yields the first day of the next.
	 */
	public static String tomorrowDateString() {
		Date day=new Date();
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTime(day);
    	calendar.add(Calendar.DATE, 1);
		return DateFormatUtil.formatDate(calendar.getTime(), "yyyyMMdd");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Customer id used by both the status request and the submit request.
		customerId = getIntent().getStringExtra("id");
		nextFollowDate = tomorrowDateString(); //默认下次回访明天
		selectedDate = tomorrowDateString();
		setupListeners();
		// The status request runs after the listeners are attached, and its answer overwrites the
		// stop and priority views and flags.
		loadFollowupStatus();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 100 is the request code that onFastFollowClick uses.
		if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				String content = data.getStringExtra("fastfollow");
				//在原始内容上添加内容
				String fastFollowContent = appendFastFollowText(content);
				binding.idContentEdit.setText(fastFollowContent);
				// Puts the cursor at the end so typing continues after the appended text.
				binding.idContentEdit.setSelection(binding.idContentEdit.getText().length());
			}
		}
	}

	private void setupListeners() {

		setupTitleWithRightText("添加跟进", "完成", this::onSubmitClick);
		binding.idRuleStopIv.setOnClickListener(this::onRuleStopClick);
		binding.idFastFollowLayout.setOnClickListener(this::onFastFollowClick);
		binding.idNextFollowLayout.setOnClickListener(this::onNextFollowClick);
		binding.idFollowStyleLayout.setOnClickListener(this::onFollowStyleClick);
		binding.idNextFollowTimeLayout.setOnClickListener(this::onNextFollowTimeClick);
		
		binding.idContentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Shows the current length against 1000, e.g. 12 characters gives "12/1000".
				binding.idCurrentNum.setText(s.length() + "/1000");
			}
		});
	}

	private void onSubmitClick(View v) {
		// Blank content returns before the button is disabled, so the button stays usable.
		if (StringUtil.isBlank(binding.idContentEdit.getText().toString())) {
			showToast("请输入跟进内容!");
			return;
		}
		// The submit button stays disabled until the server answers the post or the post fails.
		topRightView.setEnabled(false);
		submitFollowup();
	}

	private void onRuleStopClick(View v) {
		// Stopping greys out and disables the next-visit date and time, disables the priority icon
		// and forces it off with tag 0, and marks the stop icon with tag 1, which submitFollowup
		// sends as followupstatus.
		if (!followupStopped) {
			binding.idRuleStopIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_open));
			binding.idRuleStopIv.setTag(1);
			binding.idNextFollowText.setTextColor(getResources().getColor(R.color.color_999999));
			binding.idNextFollowLayout.setEnabled(false);
			binding.idNextFollowTimeText.setTextColor(getResources().getColor(R.color.color_999999));
			binding.idNextFollowTimeLayout.setEnabled(false);
			binding.idRuleIv.setEnabled(false);
			binding.idRuleIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_close));
			binding.idRuleIv.setTag(0);
			ruleOpen = false;
			binding.idNextFollowTipText.setTextColor(getResources().getColor(R.color.color_999999));
			binding.idRuleTv.setTextColor(getResources().getColor(R.color.color_999999));
			followupStopped = !followupStopped;
		} else {
			// Un-stopping a customer the server reported as stopped ("1") is handed to
			// showRuleDialog, which applies the change only on confirm; otherwise the views are
			// re-enabled here and the stop tag is set to 0.
			if ("1".equals(followupStop)) {
				showRuleDialog();
			} else {
				binding.idRuleStopIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_close));
				binding.idRuleStopIv.setTag(0);
				binding.idNextFollowText.setTextColor(getResources().getColor(R.color.color_f39019));
				binding.idNextFollowLayout.setEnabled(true);
				binding.idNextFollowTimeText.setTextColor(getResources().getColor(R.color.color_f39019));
				binding.idNextFollowTimeLayout.setEnabled(true);
				binding.idRuleIv.setEnabled(true);
				binding.idNextFollowTipText.setTextColor(getResources().getColor(R.color.color_333333));
				binding.idRuleTv.setTextColor(getResources().getColor(R.color.color_333333));
				followupStopped = !followupStopped;
			}
		}
	}

	private void onFastFollowClick(View view) {
		// Hides the keyboard before leaving; the picked text returns in onActivityResult under
		// request code 100.
		KeyboardUtils.hideKeyboard(binding.idContentEdit);
		final Intent intent = new Intent(context, FastFollowActivity.class);
		startActivityForResult(intent, 100);
	}

	private void onNextFollowClick(View view) {
		showCalendarPicker();
	}

	private void onFollowStyleClick(View view) {
		showFollowStyleDialog();
	}
	
	private void onNextFollowTimeClick(View view) {
		showTimePicker();
	}

	private void showCalendarPicker() {
		KeyboardUtils.hideKeyboard(binding.idContentEdit);
		// The popup is built once and reused, and its initial selection is set only here, so later
		// openings show whatever the popup itself last held.
		if (calendarPopup == null) {
			calendarPopup = new MonthCalendarPopupWindow(this, null, null, this::onDateSelected);
			calendarPopup.selectDate(selectedDate, true);
		}
		calendarPopup.show(binding.idNextFollowLayout);
	}

	/**
	 * Stores the pick, then compares it with today at midnight, which it gets by formatting now as
	 * yyyyMMdd and parsing that back so the time of day is dropped.
	 */
	private void onDateSelected(View v, String date) {
		selectedDate = date;
		Date selectDate = DateFormatUtil.parseDate(date, "yyyyMMdd");
		Date nowDate = new Date();
		Calendar nowCalendar = Calendar.getInstance();
		String todaystr  = DateFormatUtil.formatDate(nowDate, "yyyyMMdd");
		nowCalendar.setTime(DateFormatUtil.parseDate(todaystr, "yyyyMMdd"));
		Calendar calendar = Calendar.getInstance();  
		calendar.setTime(selectDate);
		// A date before today shows a toast and leaves nextFollowDate, the label and the open
		// popup unchanged; today passes because it equals the midnight value.
		if(calendar.compareTo(nowCalendar)<0){
			showToast("请选择今天之后的时间!");
			return;
		}
		nextFollowDisplayDate = DateFormatUtil.formatDate(selectDate, "yyyy-MM-dd");
		nextFollowDate = DateFormatUtil.formatDate(selectDate, "yyyyMMdd");
		// Tomorrow shows 明天, today shows 今天, and any later date shows as yyyy-MM-dd.
		if(nextFollowDate.equals(tomorrowDateString())){
			binding.idNextFollowText.setText("明天");
		}else if(nextFollowDate.equals(DateFormatUtil.formatNow("yyyyMMdd"))){
			binding.idNextFollowText.setText("今天");
		}else{
			binding.idNextFollowText.setText(nextFollowDisplayDate);
		}
		calendarPopup.dismiss();
	}

	/**
	 * Builds a new dialog and binding on each call and points the four icon fields at this
	 * dialog's views.
	 */
	private void showFollowStyleDialog() {
	    final AlertDialog dialog = new AlertDialog.Builder(context).create();
	    DialogFollowStyleBinding dialogViewBinding = DialogFollowStyleBinding.inflate(getLayoutInflater());
	    dialogViewBinding.idPhoneFollow.setOnClickListener(this::onPhoneFollowClick);
	    dialogViewBinding.idMessageFollow.setOnClickListener(this::onMessageFollowClick);
	    dialogViewBinding.idAccessFollow.setOnClickListener(this::onAccessFollowClick);
	    dialogViewBinding.idOtherFollow.setOnClickListener(this::onOtherFollowClick);

	    dialogViewBinding.idSubmitBtn.setOnClickListener(v -> onStyleSubmitClick(dialog, v));
	    // The type from before the dialog opened: the close button and a cancel such as the back
	    // key restore it, while submit keeps the new pick.
	    final String previousType = followType;
	    dialogViewBinding.idCloseBtn.setOnClickListener(v -> {
	        followType = previousType;
	        dialog.dismiss();
	    });
	    dialog.setOnCancelListener(d -> followType = previousType);
		styleIcon1 = dialogViewBinding.idGreenIv1;
		styleIcon2 = dialogViewBinding.idGreenIv2;
		styleIcon3 = dialogViewBinding.idGreenIv3;
		styleIcon4 = dialogViewBinding.idGreenIv4;
		updateStyleIcons();
	 
	    // The content view is set after show() so that it replaces the layout the AlertDialog
	    // installs when it is first shown.
	    dialog.show();
	    dialog.setCanceledOnTouchOutside(false);
	    dialog.setContentView(dialogViewBinding.getRoot());
	    DialogUtil.setDialogWidth(this, dialogViewBinding.getRoot());
	}

	private void onPhoneFollowClick(View v) {
		followType = "电话跟进";
		updateStyleIcons();
	}

	private void onMessageFollowClick(View v) {
		followType = "短信/微信";
		updateStyleIcons();
	}

	private void onAccessFollowClick(View v) {
		followType = "到店接待";
		updateStyleIcons();
	}

	private void onOtherFollowClick(View v) {
		followType = "其他";
		updateStyleIcons();
	}

	/**
	 * Only the label changes here, because the option listeners have already stored the pick in
	 * followType.
	 */
	private void onStyleSubmitClick(AlertDialog dialog, View v) {
		binding.idFollowStyleText.setText(followType);
		dialog.dismiss();
	}
	
	/**
	 * Hides all four marks, then shows the one that matches followType; a value that matches no
	 * label leaves all of them hidden.
	 */
	private void updateStyleIcons() {
		styleIcon1.setVisibility(View.GONE);
		styleIcon2.setVisibility(View.GONE);
		styleIcon3.setVisibility(View.GONE);
		styleIcon4.setVisibility(View.GONE);
		switch (followType) {
		    case "电话跟进":
		        styleIcon1.setVisibility(View.VISIBLE);
		        break;
		    case "短信/微信":
		        styleIcon2.setVisibility(View.VISIBLE);
		        break;
		    case "到店接待":
		        styleIcon3.setVisibility(View.VISIBLE);
		        break;
		    case "其他":
		        styleIcon4.setVisibility(View.VISIBLE);
		        break;
		}
	}
	
	private void submitFollowup() {
		// Copies App.requestParams so that the keys added for this request do not go into the
		// shared map.
		ArrayMap<String, Object> fllowMap = new ArrayMap<>(App.requestParams);
		fllowMap.put("customid", customerId);		fllowMap.put("followtype", followType);
		// Both values come from icon tags: priority is 1 for on and 0 for off; followupstatus is 0
		// for active or kept, 1 for stopped and 2 for reset, the last set in onRuleEnsureClick.
		fllowMap.put("priority", binding.idRuleIv.getTag());
		fllowMap.put("followupstatus", binding.idRuleStopIv.getTag());
		// nexttime is the yyyyMMdd date, then the HHmm time, then "00", which makes a 14-digit
		// yyyyMMddHHmmss value; with the default time it ends in 100000. It is left out while
		// follow-up is stopped.
		if (!followupStopped) {
			fllowMap.put("nexttime", nextFollowDate + nextFollowTime + "00");		}
		fllowMap.put("content", binding.idContentEdit.getText().toString().trim());
		postFollowup(fllowMap);
	}
	
	private void postFollowup(Map<String, Object> map) {
		final String url = RequestUrl.FOLLOWUP_CUSTOM_ADD.getFullUrl();
		PostRequestManager.post(context, url, map, true, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(org.json.JSONObject response) {
				// Re-enables the button on any reply, including a nonzero code, so the user can
				// send again.
				topRightView.setEnabled(true);
				RespCodeAndMsg respCodeAndMsg = ResponseUtils.parseResponse(response);
				// Code 0 clears the form and closes the screen; any other code shows the server's
				// message and keeps the form.
				if (respCodeAndMsg.getCode() == 0) {
					binding.idContentEdit.setText("");
					binding.idFollowStyleText.setText("电话跟进");
					showToast("添加成功！");
					finish();
				}else{
					showToast(respCodeAndMsg.getMsg());
				}
			}

			@Override
			public void onError(VolleyError volleyError) {
				// A network failure only re-enables the button; no message is shown here.
				topRightView.setEnabled(true);
			}
		});
	}
	
	/**
	 * Joins the existing content and the picked text with no separator; onActivityResult puts the
	 * result back into the box.
	 */
	private String appendFastFollowText(String text){
		String oldStr =  binding.idContentEdit.getText().toString();
		oldStr = oldStr + text;
		return oldStr;
	}
	
	/**
	 * Toggles priority between tag 1 and tag 0 and keeps ruleOpen in step; it does nothing while
	 * the next-visit label reads 停止跟进.
	 */
	public void ruleChangeCLick(View v){
		String stopStr = binding.idNextFollowText.getText().toString();
		if(stopStr.equals("停止跟进")){
			return;
		}
		if (ruleOpen) {
			binding.idRuleIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_close));
			binding.idRuleIv.setTag(0);
		} else {
			binding.idRuleIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_open));
			binding.idRuleIv.setTag(1);
		}
		ruleOpen = !ruleOpen;
	}

    /**
     * Only a success reply changes anything, so on failure the views keep their layout state and
     * ruleTipHtml stays null.
     */
    private void loadFollowupStatus() {
        final String url = RequestUrl.FOLLOWUP_CUSTOM_FOLLOWUP_STOP_STATUS.getFullUrl();
        ArrayMap<String, Object> followMap = new ArrayMap<>(App.requestParams);
        followMap.put("customid", customerId);
        PostRequestManager.postWithLoading(this, url, followMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(org.json.JSONObject response) {
                if (JsonUtils.isSuccess(response)) {
                    followupInfo = JsonUtils.getStringMap(response, 
                                                          new String[]{"priority", "followupstop", "saleid", "salename","followupstatus"});
					// Puts the server's followupstatus into the prompt in orange; showRuleDialog
					// displays it.
					ruleTipHtml = Html.fromHtml(String.format(
							"系统标记家长状态为<font color=#f09125>\"%s\"</font>," +
									"沿用此状态还是重置为\"待跟进\"?",
							followupInfo.get("followupstatus"))
					);
                    followupStop = followupInfo.get("followupstop");
                    // "0" sets the active state with stop tag 0 and turns priority on only when
                    // priority is "1"; any other value, including a missing key, sets the same
                    // stopped state as onRuleStopClick.
                    if ("0".equals(followupStop)) {
                        binding.idRuleStopIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_close));
						binding.idRuleStopIv.setTag(0);
						binding.idNextFollowText.setTextColor(getResources().getColor(R.color.color_f39019));
						binding.idNextFollowLayout.setEnabled(true);
						binding.idNextFollowTimeText.setTextColor(getResources().getColor(R.color.color_f39019));
						binding.idNextFollowTimeLayout.setEnabled(true);
						binding.idRuleIv.setEnabled(true);
						if ("1".equals(followupInfo.get("priority"))) {
							binding.idRuleIv.setEnabled(true);
							binding.idRuleIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_open));
							binding.idRuleIv.setTag(1);
							ruleOpen = true;
						}
						binding.idNextFollowTipText.setTextColor(getResources().getColor(R.color.color_333333));
						binding.idRuleTv.setTextColor(getResources().getColor(R.color.color_333333));
						followupStopped = false;
                    } else {
						binding.idRuleStopIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_open));
						binding.idRuleStopIv.setTag(1);
						binding.idNextFollowText.setTextColor(getResources().getColor(R.color.color_999999));
						binding.idNextFollowLayout.setEnabled(false);
						binding.idNextFollowTimeText.setTextColor(getResources().getColor(R.color.color_999999));
						binding.idNextFollowTimeLayout.setEnabled(false);
						binding.idRuleIv.setEnabled(false);
						binding.idRuleIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_close));
						binding.idRuleIv.setTag(0);
						ruleOpen = false;
						binding.idNextFollowTipText.setTextColor(getResources().getColor(R.color.color_999999));
						binding.idRuleTv.setTextColor(getResources().getColor(R.color.color_999999));
						followupStopped = true;
					}
                }
            }
        });
    }
    
	/**
	 * Asks whether to keep the stored status or reset it; it is reached only when un-stopping a
	 * customer loaded as stopped, and cancel dismisses it with followupStopped still true.
	 */
	private void showRuleDialog() {
		final AlertDialog alertDialog = new AlertDialog.Builder(FollowAddActivity.this)
		                                               .create();
	    View view = getLayoutInflater().inflate(R.layout.dialog_follow_setting_layout, null);
		TextView id_tip_layout = view.findViewById(R.id.id_tip_layout);
		ImageView id_keep_iv = view.findViewById(R.id.id_keep_iv);
		ImageView id_reset_iv = view.findViewById(R.id.id_reset_iv);
		View id_dialog_ensure = view.findViewById(R.id.id_dialog_ensure);
		View id_dialog_cancel = view.findViewById(R.id.id_dialog_cancel);
		View id_keep_layout = view.findViewById(R.id.id_keep_layout);
		View id_reset_layout = view.findViewById(R.id.id_reset_layout);
		// Pre-checks the choice made the last time the dialog was open.
		if (keepFollowupStatus) {
		    id_keep_iv.setImageResource(R.mipmap.ic_green_right);
		    id_keep_iv.setVisibility(View.VISIBLE);
		    id_reset_iv.setVisibility(View.GONE);
		} else {
		    id_reset_iv.setImageResource(R.mipmap.ic_green_right);
		    id_reset_iv.setVisibility(View.VISIBLE);
		    id_keep_iv.setVisibility(View.GONE);
		}
	    
	    id_keep_layout.setOnClickListener(v -> onKeepClick(id_keep_iv, id_reset_iv, v));
	    id_reset_layout.setOnClickListener(v -> onResetClick(id_reset_iv, id_keep_iv, v));
	    id_dialog_ensure.setOnClickListener(v -> onRuleEnsureClick(alertDialog, v));
	    id_dialog_cancel.setOnClickListener(v -> alertDialog.dismiss());
		id_tip_layout.setText(ruleTipHtml);
		alertDialog.show();
		alertDialog.setContentView(view);
		DialogUtil.setDialogWidth(this, view);
    }

    /**
     * Moves the check mark to keep and sets the flag; nothing else changes until confirm.
     */
    private void onKeepClick(ImageView id_keep_iv, ImageView id_reset_iv, View v) {
        id_keep_iv.setImageResource(R.mipmap.ic_green_right);
        id_keep_iv.setVisibility(View.VISIBLE);
        id_reset_iv.setVisibility(View.GONE);
        keepFollowupStatus = true;
    }

    /**
     * Moves the check mark to reset and sets the flag; nothing else changes until confirm.
     */
    private void onResetClick(ImageView id_reset_iv, ImageView id_keep_iv, View v) {
        id_reset_iv.setImageResource(R.mipmap.ic_green_right);
        id_reset_iv.setVisibility(View.VISIBLE);
        id_keep_iv.setVisibility(View.GONE);
        keepFollowupStatus = false;
    }

    /**
     * Applies the un-stop: it re-enables the next-visit views and sets stop tag 0 for keep or 2
     * for reset; the priority icon stays off at tag 0 until toggled.
     */
    private void onRuleEnsureClick(AlertDialog alertDialog, View v) {
		binding.idRuleStopIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_close));
		binding.idNextFollowText.setTextColor(getResources().getColor(R.color.color_f39019));
		binding.idNextFollowLayout.setEnabled(true);
		binding.idNextFollowTimeText.setTextColor(getResources().getColor(R.color.color_f39019));
		binding.idNextFollowTimeLayout.setEnabled(true);
		binding.idRuleIv.setEnabled(true);
		binding.idRuleTv.setTextColor(getResources().getColor(R.color.color_333333));
		binding.idNextFollowTipText.setTextColor(getResources().getColor(R.color.color_333333));
		
		if (keepFollowupStatus) {
			binding.idRuleStopIv.setTag(0);
		} else {
			binding.idRuleStopIv.setTag(2);
		}
		// The dialog opens only from the stopped branch, so this flip always sets followupStopped
		// to false.
		followupStopped = !followupStopped;
		alertDialog.dismiss();
    }
    
    /**
     * The picker is built once with cyclic hour and minute wheels, and each opening starts from
     * nextFollowTime parsed as HHmm.
     */
    private void showTimePicker() {
		if (timePopup == null) {
			timePopup = new TimePopupWindow(this, TimePopupWindow.Type.HOURS_MINS);
			timePopup.setCyclic(true);
			timePopup.setOnTimeSelectListener(this::onTimeSelected);
		}
		timePopup.showAtLocation(binding.idNextFollowTimeLayout, Gravity.BOTTOM, 0, 0,
				DateFormatUtil.parseDate(nextFollowTime, "HHmm"));
    }

    /**
     * Stores the pick as HHmm for the request and shows it as HH:mm, e.g. 14:30 is stored as
     * "1430".
     */
    private void onTimeSelected(Date date) {
		nextFollowTime = DateFormatUtil.formatDate(date, "HHmm");
		binding.idNextFollowTimeText.setText(DateFormatUtil.formatDate(date, "HH:mm"));
	}
}

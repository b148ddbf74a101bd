/*
 * Lists the students of one class session after it ends: each row shows the student, the hours to
 * deduct, either who confirmed the close or the remaining contract hours, and an attendance
 * status. getItemViewType sorts rows by student status, closed state and the user's modify right,
 * and setupItemView fills them. Tapping the name opens the student's info screen with the session
 * id and class name from setCalendarClassInfo. Tapping the hours opens an adjust dialog whose
 * confirmed value updates the row text, the item map and the StudentClassFeeClick listener.
 * showLoading swaps a row's status image for a running spinner.
 */
package com.seldavan.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.activity.util.AdjustClassTimeDialog2;
import com.seldavan.databinding.ItemEndClassBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.dailog.DialogUtil;

import java.util.List;
import java.util.Map;

public class EndClassAdapter extends SeldaVanBaseAdapter<ItemEndClassBinding> {
	
	private StudentClassFeeClick feeClickListener;
	private String startStatus="";
	/**
	 * Read once when the adapter is created, so this instance does not see a later change of
	 * rights.
	 */
	private final boolean canModify=UserRightUtil.hasRight(FunctionCodeUtil.right_super_modi.getCode());

	private String calendarClassId = "";
	private String className = "";

	public EndClassAdapter(Context context, List<Map<String, Object>> data) {
		super(context, data);
	}

	public void setStartStatus(String startstatus){
		this.startStatus=startstatus;
	}

	public void setCalendarClassInfo(String calendarClassId, String className) {
		this.calendarClassId = calendarClassId;
		this.className = className;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the seven values 0 to 6 that getItemViewType returns.
		return 7;
	}
	
	@Override
	public int getItemViewType(int position) {
		Map<String, Object> item = getItem(position);
		// Status 1, 2 and 3 rows get types 2, 1 and 0; on a closed session a user without the
		// modify right gets 6 instead.
		String studentstatus = (String) item.get("studentstatus");
		String isclose = (String) item.get("isclose");

		// 已签到
		if("1".equals(studentstatus)){
			if("1".equals(isclose)){
				if(canModify){
					return 2;
				}else{
					return 6;
				}
			}else{
				return 2;
			}
		}
		// 请假
		else if("2".equals(studentstatus)){
			if("1".equals(isclose)){
				if(canModify){
					return 1;
				}else{
					return 6;
				}
			}else{
				return 1;
			}
		}
		//已请假
		else if("3".equals(studentstatus)){
			if("1".equals(isclose)){
				if(canModify){
					return 0;
				}else{
					return 6;
				}
			}else{
				return 0;
			}
		}

		// Other statuses depend on startStatus. Traced case by case, a startStatus that is not 2,
		// 1, 0 or blank reaches the last else and returns 6, whatever isclose is.
		if(!"2".equals(startStatus)&&!"1".equals(startStatus)&&!"0".equals(startStatus)&&!StringUtil.isBlank(startStatus)){
			if("1".equals(startStatus)||"0".equals(startStatus)||StringUtil.isBlank(startStatus)){
				if("1".equals(isclose)){
					if(canModify){
						return 3;
					}else{
						return 6;
					}
				}else{
					return 3;
				}
			}else if("".equals(startStatus)){
				return 5;
			}else{
				return 6;
			}
		}else{
			// For a startStatus of 2, 1, 0 or blank the type is 4, or 6 on a closed session
			// without the modify right; for example status 0, startStatus 1 and an open session
			// give 4.
			if("1".equals(isclose)){
				if(canModify){
					return 4;
				}else{
					return 6;
				}
			}else{
				return 4;
			}
		}

	}

	@Override
	public void bindItem(int position, ItemEndClassBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		setupItemView(itemViewBinding.getRoot(), position);
	}

	public void setupItemView(View convertView, final int position) {
		// Expects the row root's tag to hold its ItemEndClassBinding, the same object that
		// showLoading reads.
		ItemEndClassBinding itemViewBinding = (ItemEndClassBinding)convertView.getTag();
		// Resets what showLoading changes, since a recycled row may still be showing the spinner.
		itemViewBinding.idItemEndClassStudentLeaveImageview.setVisibility(View.VISIBLE);
		itemViewBinding.idLoading.setVisibility(View.GONE);
		// The loading background must be an AnimationDrawable, because showLoading casts it to
		// start the animation.
		itemViewBinding.idLoading.setBackgroundResource(R.drawable.processdailogloading);

		// The next line casts context to Activity, so this adapter must be built with an Activity,
		// as the dialog width call also requires.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		Map<String, Object> item = getItem(position);
		String name = (String) item.get("studentname");
		final String studentid = (String) item.get("studentid");

		final String isclose = (String) item.get("isclose");
		String operator = (String) item.get("operator");
		String operate = (String) item.get("operate");
		String operatetime = (String) item.get("operatetime");

				String classfeeremain = (String) item.get("classfeeremain");

				String classfee = (String) item.get("classfee");
				// classfee is divided by 100 for display: 250 becomes 2.5 and the row shows
				// -2.5课时. A null or non-numeric value makes parseDouble throw.
				double tmpFee=Double.parseDouble(classfee)/100.0;

		itemViewBinding.idItemEndClassStudentName.setText(name);
		itemViewBinding.idItemEndClassTimeTexview.setText("-"+tmpFee+"课时");

		final String studentstatus = (String) item.get("studentstatus");
		// On a closed session the line shows when and how attendance was confirmed: code 0 by a
		// parent, 1 automatically, 2 by the named operator. Any other code leaves the previous
		// text in place.
		if("1".equals(isclose)){
			String operateTime = DateFormatUtil.convertDateFormat(operatetime, "yyyyMMddHHmmss", "MM-dd HH:mm");
			if("0".equals(operate)){
				itemViewBinding.idItemEndClassStudentOperator.setText(operateTime+" 家长确认");
			}else if("1".equals(operate)){
				itemViewBinding.idItemEndClassStudentOperator.setText(operateTime+" 系统自动确认");
			}else if("2".equals(operate)){
				itemViewBinding.idItemEndClassStudentOperator.setText(operateTime+" "+operator+"确认");
			}
		}else{
			// A blank remainder counts as 0. A negative remainder is appended after the label as a
			// text_style4 span, so only the number takes that style.
			if (Double.parseDouble(!StringUtil.isBlank(classfeeremain)?classfeeremain:"0") < 0) {
				itemViewBinding.idItemEndClassStudentOperator.setText("合同剩余课时: ");
				String newFee = StringUtil.formatHourString(classfeeremain);
				SpannableString span = new SpannableString(newFee);
				TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context,R.style.text_style4);
				span.setSpan(textAppearanceSpan, 0, newFee.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				itemViewBinding.idItemEndClassStudentOperator.append(span);
			} else {
				itemViewBinding.idItemEndClassStudentOperator.setText("合同剩余课时: "+StringUtil.formatHourString(classfeeremain));
			}
		}
		// 用户进入时是否有权限
		if("1".equals(isclose)){
			// The arrow is hidden only when the session is closed and the user lacks the modify
			// right, which is also the only case where the adjust dialog stays unshown.
			if(canModify){
				itemViewBinding.idRightArrow.setVisibility(View.VISIBLE);
			}else{
				itemViewBinding.idRightArrow.setVisibility(View.GONE);
			}
		}else{
			itemViewBinding.idRightArrow.setVisibility(View.VISIBLE);

		}
		

		String statusText;
		// Status 1 shows 已签到, 2 shows 请假, 3 shows 已请假 and anything else 缺席; only status 2 shows
		// the leave marker.
		if("1".equals(studentstatus)){
			statusText = "已签到";
			itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
			itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
			itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_70bf41));
		}else if("2".equals(studentstatus)){
			itemViewBinding.idLeaveStatus.setVisibility(View.VISIBLE);
			itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
			itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_f39019));
			statusText = "请假";
		}else if("3".equals(studentstatus)){
			itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
			itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
			itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_f39019));
			statusText = "已请假";
		}else{
			itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
			statusText = "缺席";
			itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
			itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
		}

		itemViewBinding.idItemEndClassStudentStatus.setText(statusText);

		itemViewBinding.idNameLayout.setOnClickListener(view -> openStudentInfo(studentid, view));

		// The handler captures this row's item and binding, so a confirmed adjustment writes back
		// to this exact row.
		itemViewBinding.idClassTimeLayout.setOnClickListener(view -> onClassTimeClick(isclose,item,position,studentid,itemViewBinding,view));
	}

	private void openStudentInfo(final String studentid, View view) {
		// The session id and class name are empty strings when setCalendarClassInfo was never
		// called.
		Intent intent=new Intent(context, CustomStudentInfoActivity.class);
		intent.putExtra("studentid", studentid);
		intent.putExtra("calendarclassid", calendarClassId);
		intent.putExtra("classname", className);
		context.startActivity(intent);
	}

	private void showAdjustClassTimeDialog(final String isclose, Map item, final int pos, final String studentid, final ItemEndClassBinding itemViewBinding, final View view) {
		// A closed session opens the dialog in warning mode.
		final boolean isWarn = "1".equals(isclose);//是否封班
		String classfee = (String) item.get("classfee");

		double tmpFee=Double.parseDouble(classfee)/100.0;
		final AdjustClassTimeDialog2 adjustClassTimeDialog=new AdjustClassTimeDialog2(context,tmpFee);
		adjustClassTimeDialog.setWarning(isWarn);
		// The confirm listener is attached before the dialog is shown, so every shown dialog can
		// report back.
		adjustClassTimeDialog.setConfirmListener(adjustedFee -> onFeeAdjusted(pos, studentid, itemViewBinding, item, adjustedFee));
		// On a closed session without the modify right the dialog is built but never shown.
		if("1".equals(isclose)){
			if(canModify){
				adjustClassTimeDialog.show();
				View rootView = adjustClassTimeDialog.getRootView();
				DialogUtil.setDialogWidth((Activity)context, rootView);
			}
		}else{
			adjustClassTimeDialog.show();
			View rootView = adjustClassTimeDialog.getRootView();
			DialogUtil.setDialogWidth((Activity)context, rootView);		
		}
	}

	private void onFeeAdjusted(final int pos, final String studentid, final ItemEndClassBinding itemViewBinding, Map item, double adjustedFee) {
		// The listener is optional; the row and the map still update when none is set.
		if (feeClickListener != null) {
			feeClickListener.onFeeChanged(pos, studentid, adjustedFee+"");
		}
		itemViewBinding.idItemEndClassTimeTexview.setText("-"+ adjustedFee+"课时");
		// Writing the new value into the map means the next bind and the next dialog start from it
		// rather than from the old fee.
		item.put("classfee", StringUtil.toCentiHourString(adjustedFee));
	}

	public interface StudentClassFeeClick {
		void onFeeChanged(final int pos, final String studentid, final String value);
	}
	
	public void setFeeClickListener(StudentClassFeeClick listener){
		feeClickListener = listener;
	}
	
	public void showLoading(View contentView){
		final ItemEndClassBinding itemViewBinding = (ItemEndClassBinding)contentView.getTag();
		itemViewBinding.idLoading.setVisibility(View.VISIBLE);
		itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
		itemViewBinding.idItemEndClassStudentLeaveImageview.setVisibility(View.GONE);
		// The start is skipped if the animation is already running, so repeated calls do not
		// restart the frames, and it is posted to the view's queue rather than called directly.
		if(!((AnimationDrawable) itemViewBinding.idLoading.getBackground()).isRunning()){
			itemViewBinding.idLoading.post(() -> ((AnimationDrawable) itemViewBinding.idLoading.getBackground()).start());
		}
	}

	public void onClassTimeClick(String isclose, Map item, int pos, final String studentid, final ItemEndClassBinding itemViewBinding, View view) {
		// Public so callers can open the adjust dialog for a row with the same arguments the row's
		// click handler passes.
		showAdjustClassTimeDialog(isclose,item,pos,studentid,itemViewBinding,view);
	}
}

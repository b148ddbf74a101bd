/*
 * Renders a student's contract history as list rows, each a map whose numeric "operate" code (0 to
 * 9) picks the label, the sign of the class-hour change and the one detail section to reveal.
 * bindItem first resets everything a recycled row may carry, then groups rows by day, hiding the
 * date header when the previous row has the same day. Tapping a row opens grade or calendar detail
 * for codes 1 and 2. For pending manual adjustments a "more" button opens a popup whose confirm
 * and revoke actions go through dialogs and end in the ConfirmAdjust and CancleContract listeners
 * set by the owner.
 */
package com.seldavan.activity.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.gradeManage.GradeDetailNewActivity;
import com.seldavan.activity.house.StudentCalendarDetailActivity;
import com.seldavan.databinding.ItemStudentContractDetailHistoryBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.DialogUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class StudentContractDetailHistoryAdapter extends SeldaVanBaseAdapter<ItemStudentContractDetailHistoryBinding> {
	/**
	 * Indexed directly by the operate code, so its order must match the switch in bindItem. Codes
	 * 3/4 and 5/6 share a label and differ only in the sign shown before the balance: 3 and 5 add,
	 * 4 and 6 subtract.
	 */
	private static final String[] operateTypes = {
			"签约购课", "按期扣课", "按次扣课",
			"手动调整合同课时", "手动调整合同课时",
			"手动调整赠送课时", "手动调整赠送课时",
			"修改合同信息", "撤销合同", "合同退费"
	};
	
	/**
	 * Holds the most recently opened popup; showMorePopup overwrites it and the edit and delete
	 * handlers dismiss whatever it currently refers to.
	 */
	private PopupWindow popupWindow;
	
	/**
	 * May stay null, in which case confirming a revoke does nothing beyond closing the tip
	 * dialog's own flow.
	 */
	private CancleContract cancelContractListener;

	/**
	 * May stay null; onConfirmAdjustSubmit then still validates input and closes the dialog but
	 * reports nothing.
	 */
	private ConfirmAdjust confirmAdjustListener;
	
	/**
	 * Passed as the "studentid" extra when a per-session deduction row opens the calendar detail
	 * screen.
	 */
	private final String studentId;
	
	public StudentContractDetailHistoryAdapter(Context context, String studentId) {
		super(context);
		this.studentId = studentId;
	}
	
	/**
	 * Binds one history row in three steps: reset recycled state, decide whether this row starts a
	 * new day, then fill the section matching the operate code. Every field read here is expected
	 * as a String, except the fit-class lists in case 7.
	 */
	@Override
	public void bindItem(int position, ItemStudentContractDetailHistoryBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		// Each case reveals only its own section, so all seven are hidden first; otherwise a
		// recycled row would keep a previous row's section visible. An unknown code leaves all of
		// them hidden.
		for (LinearLayout ll : Arrays.asList(itemViewBinding.id0BuyclassLayout, itemViewBinding.id1ConsumebytermLayout,
				itemViewBinding.id2ConsumebytimeLayout, itemViewBinding.id3456AdjustclasshourLayout,
				itemViewBinding.id7ModicontractLayout, itemViewBinding.id8CancelcontractLayout, itemViewBinding.id9RefundLayout)) {
			ll.setVisibility(View.GONE);
		}

		// 先重置复用视图的状态
		itemViewBinding.idMoreOperateLayout.setVisibility(View.GONE);
		itemViewBinding.idMoreDetailLayout.setVisibility(View.GONE);
		// INVISIBLE rather than GONE keeps the status tag's space in the layout; codes 0, 7, 8 and
		// 9 never show it.
		itemViewBinding.idConfirmstatusTv.setVisibility(View.INVISIBLE);

		// The code arrives as a decimal string; Integer.parseInt throws NumberFormatException if
		// it is missing or not numeric.
		int operate = Integer.parseInt((String) item.get("operate"));

		String operatetime = (String) item.get("operatortime");
		// The same yyyyMMddHHmmss timestamp feeds both the day used for grouping and the
		// hour:minute shown on the row.
		String operatetimestr = DateFormatUtil.convertDateFormat(operatetime,"yyyyMMddHHmmss","yyyy-MM-dd");
		String operatetimeHour = DateFormatUtil.convertDateFormat(operatetime,"yyyyMMddHHmmss","HH:mm");
		String operateName = (String) item.get("operatorname");
		itemViewBinding.idOperatortimeTv.setText(operatetimeHour);
		
		// Only the day part is compared with the previous row, so consecutive rows of one day
		// share a single header; row 0 always gets one. Continuation rows get a 15dp top margin
		// instead of the header.
		if (position != 0 && operatetimestr.equals(DateFormatUtil.convertDateFormat((String) this.getItem(position - 1).get("operatortime"),"yyyyMMddHHmmss","yyyy-MM-dd"))) {
			itemViewBinding.idDateSeperator.setVisibility(View.GONE);
			// The existing params are copied so width and height survive; the margins are set in
			// both branches because a recycled row may come from the other branch.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemViewBinding.idItemLayout.getLayoutParams());
			layoutParams.setMargins(DensityUtil.dip2px(context, 16), DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 16), 0);
			itemViewBinding.idItemLayout.setLayoutParams(layoutParams);
		} else {
			itemViewBinding.idDateSeperator.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemViewBinding.idItemLayout.getLayoutParams());
			layoutParams.setMargins(DensityUtil.dip2px(context, 16), 0, DensityUtil.dip2px(context, 16), 0);
			itemViewBinding.idItemLayout.setLayoutParams(layoutParams);
			// Header text is the day followed by the short weekday name in parentheses.
			itemViewBinding.idDateSeperatorDate.setText(String.format("%s(%s)", operatetimestr, DateFormatUtil.getWeekShortName(operatetime, "yyyyMMddHHmmss")));
		}

		// Listeners are re-attached on every bind so they capture this row's binding and map
		// rather than those of the row the view was recycled from.
		itemViewBinding.idMoreOperateLayout.setOnClickListener((v) -> onMoreOperateClick(itemViewBinding, item, v));
		itemViewBinding.idItemLayout.setOnClickListener((v) -> onRecordClick(operate, item, v));

		// Codes outside 0 to 9 get an empty label instead of an index exception.
		itemViewBinding.idOperatetypeTv.setText((operate >= 0 && operate < operateTypes.length) ? operateTypes[operate] : "");
		// Both amounts are strings; balancebonus is parsed as a double in cases 0 and 9 and must
		// hold a number there.
		String balance = (String) item.get("balance");
		String balancebonus = (String) item.get("balancebonus");
		// 签约购课，按期扣课，按次扣课，手动调整合同课时，手动调整赠送课时，修改合同信息，撤销合同，合同退费
		switch(operate){
			// Example: balance "10" with bonus "0" shows "+10"; with bonus "2" it shows "10+2",
			// with no leading plus.
			case 0:
				// "签约购课"
				itemViewBinding.idClasshourTv.setText(Double.parseDouble(balancebonus) == 0 ? "+" + balance : balance + "+" + balancebonus);
				itemViewBinding.idOperatornameTv.setText(operateName);
				itemViewBinding.id0BuyclassLayout.setVisibility(View.VISIBLE);
				// Validity type "0" means fixed start and end dates; any other value shows the
				// first-class activation text and the validity period in months.
				if("0".equals(item.get("validitytype"))){
					itemViewBinding.id0BuyclassEnddateLayout.setVisibility(View.VISIBLE);
					itemViewBinding.id0BuyclassExpiredateLayout.setVisibility(View.GONE);
					itemViewBinding.id0BuyclassStartdateTv.setText(DateFormatUtil.convertDateFormat((String)item.get("startdate"),"yyyyMMdd","yyyy-MM-dd"));
					itemViewBinding.id0BuyclassEnddateTv.setText(DateFormatUtil.convertDateFormat((String)item.get("enddate"),"yyyyMMdd","yyyy-MM-dd"));
				}else{
					itemViewBinding.id0BuyclassEnddateLayout.setVisibility(View.GONE);
					itemViewBinding.id0BuyclassExpiredateLayout.setVisibility(View.VISIBLE);
					itemViewBinding.id0BuyclassStartdateTv.setText("首次上课自动生效");
					itemViewBinding.id0BuyclassExpiredateTv.setText(String.format("%s个月", item.get("validityperiod")));
				}
				break;
			case 1:
				// "按期扣课"
				itemViewBinding.idClasshourTv.setText("-" + balance);
				itemViewBinding.idOperatornameTv.setText(operateName);
				// Uses the same condition as onRecordClick, so the arrow appears exactly when
				// tapping the row navigates to the grade detail.
				itemViewBinding.idMoreDetailLayout.setVisibility((!StringUtil.isBlank((String) item.get("gradeid")) && UserRightUtil.hasRight(FunctionCodeUtil.right_grade_manage.getCode())) ? View.VISIBLE: View.INVISIBLE);
				// Term deductions are always shown as confirmed; there is no pending state for
				// code 1.
				itemViewBinding.idConfirmstatusTv.setVisibility(View.VISIBLE);
				itemViewBinding.idConfirmstatusTv.setText("已确认");
				itemViewBinding.idConfirmstatusTv.setTextColor(context.getResources().getColor(R.color.color_70bf41));
				itemViewBinding.id1ConsumebytermLayout.setVisibility(View.VISIBLE);
				itemViewBinding.id1ConsumebytermGradeTv.setText((String)item.get("gradename"));
				break;
			case 2:
				// "按次扣课"
				itemViewBinding.idClasshourTv.setText("-" + balance);
				itemViewBinding.idOperatornameTv.setText(operateName);
				// Mirrors the calendarclassid check in onRecordClick so the arrow matches whether
				// the row is clickable.
				itemViewBinding.idMoreDetailLayout.setVisibility(StringUtil.isBlank((String) item.get("calendarclassid")) ? View.INVISIBLE : View.VISIBLE);
				// Only "1" counts as confirmed; any other value, including a missing one, shows
				// the pending tag in orange.
				if("1".equals(item.get("isconfirm"))){
					itemViewBinding.idConfirmstatusTv.setVisibility(View.VISIBLE);
					itemViewBinding.idConfirmstatusTv.setText("已确认");
					itemViewBinding.idConfirmstatusTv.setTextColor(context.getResources().getColor(R.color.color_70bf41));
				}else{
					itemViewBinding.idConfirmstatusTv.setVisibility(View.VISIBLE);
					itemViewBinding.idConfirmstatusTv.setText("未确认");
					itemViewBinding.idConfirmstatusTv.setTextColor(context.getResources().getColor(R.color.color_f39019));
				}
				itemViewBinding.id2ConsumebytimeLayout.setVisibility(View.VISIBLE);
				itemViewBinding.id2ConsumebytimeGradeTv.setText((String)item.get("gradename"));
				String status = (String)item.get("status");// 	上课状况, 0:缺席 1：签到 2：请假
				if("0".equals(status)){
					itemViewBinding.id2ConsumebytimeStatusTv.setVisibility(View.VISIBLE);
					itemViewBinding.id2ConsumebytimeStatusTv.setText("缺席");
				}else if("1".equals(status)){
					itemViewBinding.id2ConsumebytimeStatusTv.setVisibility(View.VISIBLE);
					itemViewBinding.id2ConsumebytimeStatusTv.setText("已签到");
				}else if("2".equals(status)){
					itemViewBinding.id2ConsumebytimeStatusTv.setVisibility(View.VISIBLE);
					itemViewBinding.id2ConsumebytimeStatusTv.setText("请假");
				}else{
					// Unknown or missing status hides the tag and clears its text so a recycled
					// value cannot linger.
					itemViewBinding.id2ConsumebytimeStatusTv.setVisibility(View.GONE);
					itemViewBinding.id2ConsumebytimeStatusTv.setText("");
				}
				// Shows the session date followed by its start and end period times joined by a
				// dash.
				itemViewBinding.id2ConsumebytimeCctimeLayout.setText(String.format("%s %s-%s", DateFormatUtil.convertDateFormat((String)item.get("date"),"yyyyMMdd","yyyy-MM-dd"), DateFormatUtil.convertDateFormat((String)item.get("periodstarttime"),"mmss","mm:ss"), DateFormatUtil.convertDateFormat((String)item.get("periodendtime"),"mmss","mm:ss")));
				break;
			case 3:
			case 4:
			case 5:
			case 6:
				// "手动调整合同课时", "手动调整赠送课时",
				itemViewBinding.idClasshourTv.setText((operate == 3 || operate == 5 ? "+" : "-")+ balance);
				itemViewBinding.id3456AdjustclasshourLayout.setVisibility(View.VISIBLE);
				itemViewBinding.id3456AdjustclasshourAdjustreasonTv.setText((String)item.get("content"));
				// Three states: confirmed, revoked (cancelstatus "1") and pending. isconfirm is
				// tested first, so a confirmed row stays confirmed whatever cancelstatus says.
				if("1".equals(item.get("isconfirm"))){
					itemViewBinding.idMoreOperateLayout.setVisibility(View.GONE);
					itemViewBinding.idOperatornameTv.setText(operateName+"确认");
					itemViewBinding.idConfirmstatusTv.setVisibility(View.VISIBLE);
					itemViewBinding.idConfirmstatusTv.setText("已确认");
					itemViewBinding.idConfirmstatusTv.setTextColor(context.getResources().getColor(R.color.color_70bf41));
					// The confirmation reason is visible only in the confirmed state; the other
					// branches hide it explicitly because the view may be recycled.
					itemViewBinding.id3456AdjustclasshourConfirmreasonLayout.setVisibility(View.VISIBLE);
					itemViewBinding.id3456AdjustclasshourConfirmreasonTv.setText((String)item.get("confirmcontent"));
				}else {
					if ("1".equals(item.get("cancelstatus"))) {
						itemViewBinding.idMoreOperateLayout.setVisibility(View.GONE);
						itemViewBinding.idOperatornameTv.setText(operateName);
						itemViewBinding.idConfirmstatusTv.setVisibility(View.VISIBLE);
						itemViewBinding.idConfirmstatusTv.setText("已撤销");
						itemViewBinding.idConfirmstatusTv.setTextColor(context.getResources().getColor(R.color.color_ec5d57));
						itemViewBinding.id3456AdjustclasshourConfirmreasonLayout.setVisibility(View.GONE);
					} else {
						// Only pending adjustments can be acted on, and only by users holding the
						// class-hour confirm right; the button opens showMorePopup.
						itemViewBinding.idMoreOperateLayout.setVisibility(UserRightUtil.hasRight(FunctionCodeUtil.right_classhour_confirm.getCode()) ? View.VISIBLE : View.GONE);
						itemViewBinding.idOperatornameTv.setText(operateName);
						itemViewBinding.idConfirmstatusTv.setVisibility(View.VISIBLE);
						itemViewBinding.idConfirmstatusTv.setText("未确认");
						itemViewBinding.idConfirmstatusTv.setTextColor(context.getResources().getColor(R.color.color_f39019));
						itemViewBinding.id3456AdjustclasshourConfirmreasonLayout.setVisibility(View.GONE);
					}
				}
				break;
			case 7:
				// "修改合同信息"
				itemViewBinding.idClasshourTv.setText("");
				itemViewBinding.idOperatornameTv.setText(operateName);
				itemViewBinding.id7ModicontractLayout.setVisibility(View.VISIBLE);
				// The contract number row is shown only when both the old and new numbers are
				// present.
				if (!StringUtil.isBlank((String) item.get("oricontractno")) && !StringUtil.isBlank((String) item.get("newcontractno"))) {
					itemViewBinding.id7ModicontractContractnoLayout.setVisibility(View.VISIBLE);
					itemViewBinding.id7ModicontractOricontractnoTv.setText((String) item.get("oricontractno"));
					itemViewBinding.id7ModicontractNewcontractnoTv.setText((String) item.get("newcontractno"));
				} else {
					itemViewBinding.id7ModicontractContractnoLayout.setVisibility(View.GONE);
				}
				String orivaliditytype = (String) item.get("orivaliditytype");
				String newvaliditytype = (String) item.get("newvaliditytype");
				String oristarttime = (String) item.get("oristarttime");
				String newstarttime = (String) item.get("newstarttime");
				String oriendtime = (String) item.get("oriendtime");
				String newendtime = (String) item.get("newendtime");
				String oriperiod = (String) item.get("orivalidityperiod");
				String newperiod = (String) item.get("newvalidityperiod");

				// Without both validity types the rows are compared field by field. The start row
				// needs both start dates, and the end row uses end dates if both exist, otherwise
				// both periods, otherwise it is hidden.
				if (StringUtil.isBlank(orivaliditytype) || StringUtil.isBlank(newvaliditytype)) {
					if (!StringUtil.isBlank(oristarttime) && !StringUtil.isBlank(newstarttime)) {
						itemViewBinding.id7ModicontractStartdateLayout.setVisibility(View.VISIBLE);
						itemViewBinding.id7ModicontractOristartdateTv.setText(DateFormatUtil.convertDateFormat(oristarttime, "yyyyMMdd", "yyyy-MM-dd"));
						itemViewBinding.id7ModicontractNewstartdateTv.setText(DateFormatUtil.convertDateFormat(newstarttime, "yyyyMMdd", "yyyy-MM-dd"));
					} else {
						itemViewBinding.id7ModicontractStartdateLayout.setVisibility(View.GONE);
					}
					if (!StringUtil.isBlank(oriendtime) && !StringUtil.isBlank(newendtime)) {
						itemViewBinding.id7ModicontractEnddateLayout.setVisibility(View.VISIBLE);
						itemViewBinding.id7ModicontractOrienddateTv.setText(DateFormatUtil.convertDateFormat(oriendtime, "yyyyMMdd", "yyyy-MM-dd"));
						itemViewBinding.id7ModicontractNewenddateTv.setText(DateFormatUtil.convertDateFormat(newendtime, "yyyyMMdd", "yyyy-MM-dd"));
					} else {
						if (!StringUtil.isBlank(oriperiod) && !StringUtil.isBlank(newperiod)) {
							itemViewBinding.id7ModicontractEnddateLayout.setVisibility(View.VISIBLE);
							itemViewBinding.id7ModicontractOrienddateTv.setText(String.format("有效期%s个月", oriperiod));
							itemViewBinding.id7ModicontractNewenddateTv.setText(String.format("有效期%s个月", newperiod));
						} else {
							itemViewBinding.id7ModicontractEnddateLayout.setVisibility(View.GONE);
						}
					}
				} else {
					// With both types known, each side is formatted on its own, so a change from
					// fixed dates to first-class activation shows dates on one side and the month
					// period on the other.
					itemViewBinding.id7ModicontractStartdateLayout.setVisibility(View.VISIBLE);
					itemViewBinding.id7ModicontractEnddateLayout.setVisibility(View.VISIBLE);

					String oriStartTimeStr = null;
					String oriEndTimeStr = null;
					if ("0".equals(orivaliditytype)) {
						oriStartTimeStr = DateFormatUtil.convertDateFormat(oristarttime, "yyyyMMdd", "yyyy-MM-dd");
						oriEndTimeStr = DateFormatUtil.convertDateFormat(oriendtime, "yyyyMMdd", "yyyy-MM-dd");
					} else {
						oriStartTimeStr = "首次上课自动生效";
						oriEndTimeStr = String.format("有效期%s个月", oriperiod);
					}
					String newStartTimeStr = null;
					String newEndTimeStr = null;
					if ("0".equals(newvaliditytype)) {
						newStartTimeStr = DateFormatUtil.convertDateFormat(newstarttime, "yyyyMMdd", "yyyy-MM-dd");
						newEndTimeStr = DateFormatUtil.convertDateFormat(newendtime, "yyyyMMdd", "yyyy-MM-dd");
					} else {
						newStartTimeStr = "首次上课自动生效";
						newEndTimeStr = String.format("有效期%s个月", newperiod);
					}

					itemViewBinding.id7ModicontractOristartdateTv.setText(oriStartTimeStr);
					itemViewBinding.id7ModicontractNewstartdateTv.setText(newStartTimeStr);
					itemViewBinding.id7ModicontractOrienddateTv.setText(oriEndTimeStr);
					itemViewBinding.id7ModicontractNewenddateTv.setText(newEndTimeStr);
				}

				String orisales = (String) item.get("orisales");
				String newsales = (String) item.get("newsales");
				// Hidden only when both sides are blank; a single blank side is shown as the
				// "none" placeholder so an added or removed salesperson is visible.
				if (StringUtil.isBlank(orisales) && StringUtil.isBlank(newsales)) {
					itemViewBinding.id7ModicontractSalesLayout.setVisibility(View.GONE);
				} else {
					itemViewBinding.id7ModicontractSalesLayout.setVisibility(View.VISIBLE);
					itemViewBinding.id7ModicontractOrisalesTv.setText(StringUtil.isBlank(orisales) ? "无" : orisales);
					itemViewBinding.id7ModicontractNewsalesTv.setText(StringUtil.isBlank(newsales) ? "无" : newsales);
				}

				// Unlike sales, the price row needs both old and new prices.
				if (StringUtil.isBlank((String) item.get("oridealprice")) || StringUtil.isBlank((String) item.get("newdealprice"))) {
					itemViewBinding.id7ModicontractMoneyLayout.setVisibility(View.GONE);
				} else {
					itemViewBinding.id7ModicontractMoneyLayout.setVisibility(View.VISIBLE);
					itemViewBinding.id7ModicontractOrimoneyTv.setText("¥" + item.get("oridealprice"));
					itemViewBinding.id7ModicontractNewmoneyTv.setText("¥" + item.get("newdealprice"));
				}

				List<Map<String, Object>> orifitclasses = (List<Map<String, Object>>) item.get("orifitclasses");
				List<Map<String, Object>> newfitclasses = (List<Map<String, Object>>) item.get("newfitclasses");
				// Shown when either list has entries; each side joins the "classname" values with
				// ", " or shows the placeholder when empty.
				if (CollectionUtils.isNotEmpty(orifitclasses) || CollectionUtils.isNotEmpty(newfitclasses)) {
					itemViewBinding.id7ModicontractSuitclassesLayout.setVisibility(View.VISIBLE);
					itemViewBinding.id7ModicontractOrisuitclassesTv.setText(CollectionUtils.isEmpty(orifitclasses) ? "无" : StringUtil.joinByKey(orifitclasses, "classname", ", "));
					itemViewBinding.id7ModicontractNewsuitclassesTv.setText(CollectionUtils.isEmpty(newfitclasses) ? "无" : StringUtil.joinByKey(newfitclasses, "classname", ", "));
				} else {
					itemViewBinding.id7ModicontractSuitclassesLayout.setVisibility(View.GONE);
				}
				// Same rule as above, applied to the bonus-hour fit classes.
				List<Map<String, Object>> oribonusfitclasses = (List<Map<String, Object>>) item.get("oribonusfitclasses");
				List<Map<String, Object>> newbonusfitclasses = (List<Map<String, Object>>) item.get("newbonusfitclasses");
				if (CollectionUtils.isNotEmpty(oribonusfitclasses) || CollectionUtils.isNotEmpty(newbonusfitclasses)) {
					itemViewBinding.id7ModicontractGiftsuitclassesLayout.setVisibility(View.VISIBLE);
					itemViewBinding.id7ModicontractOrigiftsuitclassesTv.setText(CollectionUtils.isEmpty(oribonusfitclasses) ? "无" : StringUtil.joinByKey(oribonusfitclasses, "classname", ", "));
					itemViewBinding.id7ModicontractNewgiftsuitclassesTv.setText(CollectionUtils.isEmpty(newbonusfitclasses) ? "无" : StringUtil.joinByKey(newbonusfitclasses, "classname", ", "));
				} else {
					itemViewBinding.id7ModicontractGiftsuitclassesLayout.setVisibility(View.GONE);
				}

				// Leave-limit rows appear only when the global leave type is 1, and then only when
				// both old and new values are present.
				if(App.leaveType == 1) {
					String orileavetime = (String) item.get("orileavetimelimit");
					String newleavetime = (String) item.get("newleavetimelimit");
					if (!StringUtil.isBlank(orileavetime) && !StringUtil.isBlank(newleavetime)) {
						itemViewBinding.id7ModicontractLeavetimeLayout.setVisibility(View.VISIBLE);
						itemViewBinding.id7ModicontractOrileavetimeTv.setText(formatLeaveTimeLimit(orileavetime));
						itemViewBinding.id7ModicontractNewleavetimeTv.setText(formatLeaveTimeLimit(newleavetime));
					} else {
						itemViewBinding.id7ModicontractLeavetimeLayout.setVisibility(View.GONE);
					}
					String orileavecount = (String) item.get("orileavecountlimit");
					String newleavecount = (String) item.get("newleavecountlimit");
					if (!StringUtil.isBlank(orileavecount) && !StringUtil.isBlank(newleavecount)) {
						itemViewBinding.id7ModicontractLeavecountLayout.setVisibility(View.VISIBLE);
						itemViewBinding.id7ModicontractOrileavecountTv.setText(formatLeaveCountLimit(orileavecount));
						itemViewBinding.id7ModicontractNewleavecountTv.setText(formatLeaveCountLimit(newleavecount));
					} else {
						itemViewBinding.id7ModicontractLeavecountLayout.setVisibility(View.GONE);
					}
				}else {
					itemViewBinding.id7ModicontractLeavetimeLayout.setVisibility(View.GONE);
					itemViewBinding.id7ModicontractLeavecountLayout.setVisibility(View.GONE);
				}

				String oricreatetime = (String) item.get("oricreatetime");
				String newcreatetime = (String) item.get("newcreatetime");
				// The creation time row appears only when the old and new timestamps differ.
				if (!StringUtil.isEqual(oricreatetime, newcreatetime)) {
					itemViewBinding.id7ModicontractCreatetimeLayout.setVisibility(View.VISIBLE);
					itemViewBinding.id7ModicontractOricreatetimeTv.setText(DateFormatUtil.convertDateFormat(oricreatetime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
					itemViewBinding.id7ModicontractNewcreatetimeTv.setText(DateFormatUtil.convertDateFormat(newcreatetime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
				} else {
					itemViewBinding.id7ModicontractCreatetimeLayout.setVisibility(View.GONE);
				}

				itemViewBinding.id7ModicontractResonTv.setText((String) item.get("content"));
				break;

			case 8:
				// "撤销合同"
				itemViewBinding.idClasshourTv.setText("-" + balance);
				itemViewBinding.idOperatornameTv.setText(operateName);
				itemViewBinding.id8CancelcontractLayout.setVisibility(View.VISIBLE);
				itemViewBinding.id8CancelcontractReasonTv.setText((String)item.get("content"));
				break;

			// Example: balance "5" with bonus "2" shows "-5-2"; with bonus "0" it shows "-5".
			case 9:
				// "合同退费"
				itemViewBinding.idClasshourTv.setText(
						"-" + balance +
								(Double.parseDouble(balancebonus) != 0 ? "-" + balancebonus : "")
				);
				itemViewBinding.idOperatornameTv.setText(operateName);
				itemViewBinding.id9RefundLayout.setVisibility(View.VISIBLE);
				itemViewBinding.id9RefundPriceTv.setText((String) item.get("refundfee"));
				itemViewBinding.id9RefundReasonTv.setText((String) item.get("content"));
				break;
			default:
				// Reached only for codes outside 0 to 9; no detail section is revealed because all
				// were hidden at the start.
				Log.e("SHOULD_NOT_HAPPEN", "Operate type should be in (0, 1, 2, 3, 4, 5, 6, 7, 8, 9)");
			}
	}
	
	/**
	 * The button turns orange while the popup is open; the popup's dismiss listener turns it gray
	 * again.
	 */
	private void onMoreOperateClick(ItemStudentContractDetailHistoryBinding itemViewBinding, Map item, View v) {
		itemViewBinding.idMoreOperateBtn.setBackgroundResource(R.mipmap.class_info_point_orange);
		showMorePopup(itemViewBinding.idMoreOperateBtn, item);
	}
	
	/**
	 * Only codes 1 and 2 navigate; taps on every other row do nothing. The checks match the arrow
	 * visibility set in bindItem.
	 */
	private void onRecordClick(int operate, Map item, View v) {
		if (operate == 1) {
			String gradeid = (String)item.get("gradeid");
			if(!StringUtil.isBlank(gradeid) && UserRightUtil.hasRight(FunctionCodeUtil.right_grade_manage.getCode())){// 班级详情
				Intent intent = new Intent(context, GradeDetailNewActivity.class);
				intent.putExtra("gradeid", gradeid);
				context.startActivity(intent);
			}
		} else if (operate == 2) {
			String calendarclassid = (String)item.get("calendarclassid");
			if(!StringUtil.isBlank(calendarclassid)){// 日历排课详情
				Intent intent = new Intent(context, StudentCalendarDetailActivity.class);
				intent.putExtra("calendarclassid", calendarclassid);
				intent.putExtra("studentid",studentId);
				context.startActivity(intent);
			}
		}
	}

	/**
	 * Example: "-2" gives the no-time-limit text and "24" gives the text for 24 hours in advance.
	 * The caller only checks for blanks, so a non-numeric value throws here.
	 */
	private String formatLeaveTimeLimit(String leaveTimeIdStr) {	// -2:不限，其他为提前请假小时数
		int leaveTimeId = Integer.parseInt(leaveTimeIdStr);
		if(leaveTimeId == -2){
			return "不限制时间";
		}else{
			return "提前" + leaveTimeId + "小时";
		}
	}

	/**
	 * Example: "-2" means unlimited, "-1" means every leave still deducts a class, and "3" allows
	 * three leaves.
	 */
	private String formatLeaveCountLimit(String leaveCountIdStr) {	// -2:不限，-1：请假一律扣课，其他为可请假次数
		int leaveCountId = Integer.parseInt(leaveCountIdStr);
		if(leaveCountId == -2){
			return "不限制次数";
		}else if(leaveCountId == -1){
			return "请假一律扣课";
		}else{
			return "可请假" + leaveCountId + "次";
		}
	}


	/**
	 * Builds a fresh popup each time with an edit action (opens the confirm-reason dialog with the
	 * whole row) and a delete action (revokes using the pending record id). The anchor button is
	 * restored to gray on any dismissal.
	 */
	private void showMorePopup(
			final Button id_cancle_btn,
			final Map<String,Object> map) {
		
		// Read once when the popup opens and captured by the delete action.
		final String toconfirmrecordid = (String) map.get("toconfirmrecordid");  // 待确认记录id
		
		View view_pop = LayoutInflater.from(context).inflate(R.layout.class_adjust_popwindow_layout, null);
		// The last argument makes the popup focusable; the transparent background drawable is set
		// so touches outside can dismiss it.
		popupWindow = new PopupWindow(view_pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		TextView id_class_modi_tv = (TextView) view_pop.findViewById(R.id.id_class_modi_tv);
		TextView id_class_del_tv = (TextView) view_pop.findViewById(R.id.id_class_del_tv);
		
		id_class_modi_tv.setOnClickListener(
				(v) -> this.onEditRecordClick(map, v)
				);
		
		id_class_del_tv.setOnClickListener(
				(v) -> this.onDeleteRecordClick(toconfirmrecordid, v)
				);
		
		// Offsets are in dp converted to pixels: 65dp to the left of the anchor and 1dp below it.
		popupWindow.showAsDropDown(id_cancle_btn, DensityUtil.dip2px(context, -65), DensityUtil.dip2px(context, 1));
		
		
		// Covers every way the popup closes, including the dismiss calls in the edit and delete
		// handlers.
		popupWindow.setOnDismissListener(
				() -> id_cancle_btn.setBackgroundResource(R.mipmap.class_info_point_gray)
				);
	}
	
	/**
	 * The popup is dismissed before the dialog opens so the two are never shown together.
	 */
	private void onEditRecordClick(Map map, View v) {
		popupWindow.dismiss();
		showConfirmAdjustDialog(map);
	}
	
	private void onDeleteRecordClick(String toconfirmrecordid, View v) {
		popupWindow.dismiss();
		showDeleteTipDialog(toconfirmrecordid);
	}
	
	/**
	 * Builds the adjustment-reason dialog. It cannot be cancelled by the back key or an outside
	 * touch, so it closes only through the cancel button or a valid submit. Cancel hides the
	 * keyboard and reports nothing.
	 */
	private void showConfirmAdjustDialog(final Map<String, Object> itemMap) {
		final Dialog dialog = new Dialog(context);
		View view = LayoutInflater.from(context).inflate(R.layout.class_info_dialog_layout,null,false);
		
		final EditText id_input_edit = (EditText) view.findViewById(R.id.id_input_edit);
		final TextView id_current_num = (TextView) view.findViewById(R.id.id_current_num);
		
		Button id_btn_cancle = (Button) view.findViewById(R.id.id_btn_cancle);
		Button id_btn_sure = (Button) view.findViewById(R.id.id_btn_sure);
	
		id_btn_cancle.setOnClickListener((v) -> {
			KeyboardUtils.hideKeyboard(id_input_edit);
			dialog.dismiss();
		});
        
        id_input_edit.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			// Updates the character counter against 100 on every edit; typing 12 characters shows
			// "12/100".
			public void afterTextChanged(Editable s) {
				String input = id_input_edit.getText().toString();
				int currentnum = input.length();
				id_current_num.setText(currentnum + "/" + 100);
			}
		}); 
        
        id_btn_sure.setOnClickListener(
        		(v) -> this.onConfirmAdjustSubmit(id_input_edit, itemMap, dialog, v)
        		);
		
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);			
		dialog.show();
		// The content view is set after show(); the window background is made transparent, and the
		// width helper needs the adapter's context to be an Activity.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(view);
		DialogUtil.setDialogWidth((Activity) context, view);
	}
	
	/**
	 * A blank reason shows a toast and keeps the dialog open. Otherwise the row map and the reason
	 * go to the listener, and the keyboard and dialog close even when no listener is set. The
	 * toast needs the context to be a BaseActivity.
	 */
	private void onConfirmAdjustSubmit(EditText id_input_edit, Map itemMap, Dialog dialog, View v) {
		String inputStr = id_input_edit.getText().toString();
		
		if(StringUtil.isBlank(inputStr)){
			((BaseActivity) context).showToast("请输入确认调整理由!");
		}else{
			if (confirmAdjustListener != null) {
				confirmAdjustListener.onConfirmAdjust(itemMap, inputStr);
			}
			KeyboardUtils.hideKeyboard(id_input_edit);
			dialog.dismiss();
		}
	}
	
	/**
	 * The tip dialog's confirm action forwards the pending record id to onCancelContractConfirm.
	 */
	private void showDeleteTipDialog(String id) {
		DeleteTipDialog deleteTipDialog = new DeleteTipDialog(
				context,
				"确定撤销该课时操作?",
				(v) -> this.onCancelContractConfirm(id, v)
				);
		deleteTipDialog.showDialog();
	}
	
	/**
	 * The id is forwarded as read from the row, so it is null if the row had no toconfirmrecordid.
	 */
	private void onCancelContractConfirm(String id, View v) {
		if (cancelContractListener != null) {
			cancelContractListener.onCancelContract(id);
		}
	}

	/**
	 * Receives the full row map and the non-blank reason typed in the confirm dialog.
	 */
	public interface ConfirmAdjust {
		void onConfirmAdjust(Map<String, Object> item, String inputStr);
	}

	/**
	 * Replaces any earlier listener; it is read at click time, so it may be set any time before
	 * the user submits.
	 */
	public void setConfirmAdjustListener(ConfirmAdjust confirmAdjust) {
		this.confirmAdjustListener = confirmAdjust;
	}

	/**
	 * Receives the pending record id of the adjustment the user chose to revoke.
	 */
	public interface CancleContract {
		void onCancelContract(String id);
	}

	/**
	 * Replaces any earlier listener; it is read only when a revoke is confirmed.
	 */
	public void setCancelContractListener(CancleContract cancleContract) {
		this.cancelContractListener = cancleContract;
	}
}

/*
 * Turns each record of a student's calendar into a time line and an HTML result line. The
 * createtime stamp becomes yyyy-MM-dd HH:mm plus a short weekday name, and operate chooses the
 * sentence. Fees are divided by 100 and shown with one decimal place as class hours.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.text.Html;

import com.seldavan.databinding.ItemStudentCalendarDetailBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.Map;

public class StduentCalendarDetailAdapter extends SeldaVanBaseAdapter<ItemStudentCalendarDetailBinding> {

	public StduentCalendarDetailAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ItemStudentCalendarDetailBinding itemViewBinding, Map<String, Object> itemData) {
		super.bindItem(position, itemViewBinding, itemData);
		
		int operate = (int)itemData.get("operate");
		String operatetime = (String) itemData.get("createtime");
		String operatetimestr = DateFormatUtil.convertDateFormat(operatetime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
		
		String weekstr = DateFormatUtil.getWeekShortName(operatetime, "yyyyMMddHHmmss");
		String operator = (String) itemData.get("operator");
		String classfee = (String) itemData.get("classfee");
		// classfee becomes a double only when it is non-blank and numeric. Otherwise, or if
		// parsing still fails, it stays 0 and prints as 0.0.
		double classFeeDecimal = 0;
		if(!StringUtil.isBlank(classfee)&&StringUtil.isNumeric(classfee)){
			try {
				classFeeDecimal = Double.parseDouble(classfee);
			} catch (Exception e) {
				e.printStackTrace();
				classFeeDecimal = 0;
			}
		}
		StringBuilder str = new StringBuilder();
		switch (operate) {
		case 0:  /* 签到 */
			str.append(String.format("%s为学员<font color=#F39019>签到</font>",operator));
			
			break;
		case 1:  /* 取消签到 */
			str.append(String.format("%s为学员<font color=#F39019>取消签到</font>",operator));
			break;
		case 2:  /* 扣课 */
			// The fee is divided by 100 and printed with one decimal place, so "250" shows as 2.5
			// class hours. The operator text first passes through formatConfirmText.
			str.append(String.format("%s<font color=#F39019>扣课</font>，-%.1f课时", formatConfirmText(operator), classFeeDecimal/100 ));
			break;
		case 3:  /* 请假 */
			str.append(String.format("%s为学员<font color=#F39019>请假</font>",operator));
			break;
		case 4:  /* 确认请假 */
			str.append(String.format("%s为学员<font color=#F39019>确认请假</font>，-%.1f课时",operator, classFeeDecimal/100 ));
			break;
		case 5:  /* 撤销请假 */
			str.append(String.format("%s为学员<font color=#F39019>撤销请假</font>",operator));
			break;
		case 6:  /* 排课 */
			str.append(String.format("%s为学员<font color=#F39019>排课</font>",operator));
			break;
		case 7:  /* 课时调整 */
			str.append(String.format("%s为学员<font color=#F39019>调整课时</font>，%.1f课时",operator, classFeeDecimal/100 ));
			break;
		case 8:  /* 移除学员  */
			str.append(String.format("%s移除学员，补回<font color=#F39019>%.1f</font>课时",operator, classFeeDecimal/100 ));
			break;
		case 9:  /* 停课恢复签到  */
			// There is no operator in this case, so String.format with no arguments just returns
			// the text.
			str.append(String.format("<font color=#F39019>停课恢复</font>签到"));
			break;
		// An unknown operate value leaves the builder empty, so the result line shows nothing.
		default:
			break;
		}
		itemViewBinding.idItemTimeTextview.setText(operatetimestr+"  "+weekstr);
		// Html.fromHtml renders the font tags so the keyword appears in orange.
		itemViewBinding.idItemResultTextview.setText(Html.fromHtml(str.toString()));
	}

	/**
	 * When operator ends with the two-character confirm suffix, that suffix is cut off and added
	 * back inside an orange font tag. For example "X确认" becomes "X<font color=#F39019>确认</font>".
	 * Blank or other values pass through unchanged.
	 */
	private String formatConfirmText(String operator){
		if(!StringUtil.isBlank(operator)&&operator.endsWith("确认")){
			String operatorName = operator.substring(0, operator.length()-2);
			return operatorName +"<font color=#F39019>确认</font>";
		}
		return operator;
	}
}

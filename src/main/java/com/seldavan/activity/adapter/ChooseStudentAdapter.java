/*
 * Binds student rows showing the name, the formatted phone number followed by the customer name,
 * the age in brackets, the name's initial and a VIP icon chosen by sign status. An optional
 * source, set through setSource, adds a coloured sign-status label only when it equals
 * "workplatform". setSource returns the adapter for chaining and should run before rows are bound,
 * since bindItem reads the source on every bind.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.house.custom.ICustomMsg;
import com.seldavan.databinding.ItemListviewChooseStudentBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.Map;

public class ChooseStudentAdapter extends SeldaVanBaseAdapter<ItemListviewChooseStudentBinding> {

	/**
	 * Null until setSource is called; any value other than "workplatform" leaves the sign label
	 * untouched.
	 */
	private String source;

	public ChooseStudentAdapter( Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ItemListviewChooseStudentBinding binding, Map<String, Object> item) {
		super.bindItem(position,binding,item);
		String studentname = (String) item.get("studentname");
		String customname = (String) item.get("customname");
		String phoneNo = (String) item.get("mobileno");
		String birthdayText = (String) item.get("birthday");
		int signstatus = (Integer) item.get("signstatus");
		// Default shown when the record has no birthday; otherwise DateFormatUtil derives the age
		// text from the birthday string.
		String age = "0岁";
		if (birthdayText != null) {
			age = DateFormatUtil.getAgeText(birthdayText);
		}
		binding.idCustomSalesCustomnameTextview.setText(studentname);
		// setPhoneNumber writes the number into the view first, and the next line reads that text
		// back and appends two spaces and the customer name, so these two calls must stay in this
		// order.
		ICustomMsg.setPhoneNumber(binding.idCustomSalesMobileTextview, phoneNo);
		binding.idCustomSalesMobileTextview.setText(binding.idCustomSalesMobileTextview.getText().toString() + "  " + customname);

		if (!StringUtil.isBlank(age)) {
			binding.idCustomIdTextview.setText("(" + age + ")");
		} else {
			binding.idCustomIdTextview.setText("");
		}
		// Status 0 hides the VIP icon, 1 shows the red VIP icon with orange 已签约, and any other
		// value shows the plain VIP icon with 已过期.
		if (signstatus == 0) {
			binding.idCustomVipIv.setVisibility(View.GONE);
			if ("workplatform".equals(source)) {
				binding.idCustomIsSignTextview.setTextColor(context.getResources().getColor(R.color.color_999999));
				binding.idCustomIsSignTextview.setText("未签约");
			}

		} else if (signstatus == 1) {
			binding.idCustomVipIv.setVisibility(View.VISIBLE);
			binding.idCustomVipIv.setImageResource(R.mipmap.ic_red_vip);
			if ("workplatform".equals(source)) {
				binding.idCustomIsSignTextview.setTextColor(context.getResources().getColor(R.color.color_f39019));
				binding.idCustomIsSignTextview.setText("已签约");
			}
		} else {
			binding.idCustomVipIv.setVisibility(View.VISIBLE);
			binding.idCustomVipIv.setImageResource(R.mipmap.ic_vip);
			if ("workplatform".equals(source)) {
				binding.idCustomIsSignTextview.setTextColor(context.getResources().getColor(R.color.color_f39019));
				binding.idCustomIsSignTextview.setText("已过期");
			}
		}
		if (studentname != null && !TextUtils.isEmpty(studentname)) {
			binding.idCustomSalesFirstnameTextview.setText(studentname.substring(0, 1));
		}
	}

	public ChooseStudentAdapter setSource(String type) {
		this.source = type;
		return this;
	}

}

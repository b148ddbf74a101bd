/*
 * Fills a student row from its map, and text() turns missing values into empty text. The sign
 * status drives the VIP icon on every row. The sign label is written only when full mode is on and
 * the source is "workplatform"; the caller sets both fields before binding.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.ItemListviewChooseStudentBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * Row of the paged student picker: name, initial, age, mobile and parent; in full mode the sign
 * status too.
 */
public class StaffAdapter extends SeldaVanBaseAdapter<ItemListviewChooseStudentBinding> {

	private String source;
	private boolean fullMode;

	public StaffAdapter(Context context, List<Map<String, Object>> data) {
		super(context, data);
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setFullMode(boolean fullMode) {
		this.fullMode = fullMode;
	}

	@Override
	public void bindItem(int position, ItemListviewChooseStudentBinding binding, Map<String, Object> item) {
		String studentname = text(item.get("studentname"));
		String birthday = (String) item.get("birthday");
		binding.idCustomSalesCustomnameTextview.setText(studentname);
		binding.idCustomSalesFirstnameTextview.setText(StringUtil.firstChar(studentname));
		// Without a birthday the age slot is blank; otherwise the age text is wrapped in
		// parentheses.
		binding.idCustomIdTextview.setText(birthday == null ? "" : "(" + DateFormatUtil.getAgeText(birthday) + ")");
		binding.idCustomSalesMobileTextview.setText(text(item.get("mobileno")) + "  " + text(item.get("customname")));
		// The status may arrive as a number: 1.0 reads "1.0", loses ".0" and counts as signed,
		// while 0 or a missing value does not.
		boolean signed = "1".equals(text(item.get("signstatus")).replace(".0", ""));
		binding.idCustomVipIv.setVisibility(signed ? View.VISIBLE : View.GONE);
		binding.idCustomVipIv.setImageResource(R.mipmap.ic_red_vip);
		if (fullMode && "workplatform".equals(source)) {
			binding.idCustomIsSignTextview.setText(signed ? "已签约" : "未签约");
		} else {
			binding.idCustomIsSignTextview.setText("");
		}
	}

	private static String text(Object value) {
		return value == null ? "" : String.valueOf(value);
	}
}

/*
 * Fills a student row from its map: the name and its first character, the age in parentheses when
 * a birthday is present, and the mobile number and parent name separated by two spaces. Missing
 * values become empty text through text(), so a row never shows "null".
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ItemListviewChooseStudentBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * Row of the students that can be put into a grade: name, initial, age, mobile and parent.
 */
public class StudentRowAdapter extends SeldaVanBaseAdapter<ItemListviewChooseStudentBinding> {

	public StudentRowAdapter(Context context, List<Map<String, Object>> data) {
		super(context, data);
	}

	@Override
	public void bindItem(int position, ItemListviewChooseStudentBinding binding, Map<String, Object> item) {
		String studentname = text(item.get("studentname"));
		// The birthday is cast, so it must be a String or absent.
		String birthday = (String) item.get("birthday");
		binding.idCustomSalesCustomnameTextview.setText(studentname);
		binding.idCustomSalesFirstnameTextview.setText(StringUtil.firstChar(studentname));
		binding.idCustomIdTextview.setText(birthday == null ? "" : "(" + DateFormatUtil.getAgeText(birthday) + ")");
		binding.idCustomSalesMobileTextview.setText(text(item.get("mobileno")) + "  " + text(item.get("customname")));
	}

	private static String text(Object value) {
		return value == null ? "" : String.valueOf(value);
	}
}

/*
 * Fills a student row with studentname, sex and an age text that DateFormatUtil.getAgeText derives
 * from the "birthday" string. The constructor takes no rows, so data arrives later through the
 * base adapter's setData.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ListItemCustomStudent1Binding;
import com.seldavan.util.common.DateFormatUtil;

import java.util.Map;

/**
 * A parent's students: name, sex and the age worked out from the birthday.
 */
public class CustomStudentList_1_Adapter extends SeldaVanBaseAdapter<ListItemCustomStudent1Binding> {

	public CustomStudentList_1_Adapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ListItemCustomStudent1Binding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		itemViewBinding.idStudentListNameTv.setText((String) item.get("studentname"));
		itemViewBinding.idStudentListSexTv.setText((String) item.get("sex"));
		itemViewBinding.idStudentListAgeTv.setText(DateFormatUtil.getAgeText((String) item.get("birthday")));
	}
}

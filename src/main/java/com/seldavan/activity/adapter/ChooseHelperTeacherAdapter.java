/*
 * Renders teacher rows for picking helper teachers. A row's tick is selected when its id equals
 * the teachertqid of any map in the selection list. The row matching the main teacher is shown
 * greyed with its tick hidden. Both the list and the main-teacher map are held by reference from
 * the constructor, so changes the caller makes to them appear the next time a row is bound.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.ItemChooseHelperTeacherBinding;
import com.seldavan.util.common.MapUtils;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class ChooseHelperTeacherAdapter extends SeldaVanBaseAdapter<ItemChooseHelperTeacherBinding> {

	private final List<Map<String, Object>> selectedList;
	private final Map<String, Object> mainTeacher;
	public ChooseHelperTeacherAdapter(Context context, List<Map<String, Object>> selectList, Map<String, Object> mainTeacherMap) {
		super(context);
		selectedList = selectList;
		mainTeacher = mainTeacherMap;
	}
	@Override
	public void bindItem(int position, ItemChooseHelperTeacherBinding binding, Map<String, Object> item) {
		super.bindItem(position, binding, item);
		// Selection must be reset on every bind because rows are reused; an empty selectedList
		// skips the loop, so the reset below clears the previous row's state.
		binding.itemChooseHelperTeacherRight.setSelected(false);
		// Each selected map's teachertqid is compared with the row's id, and the break stops at
		// the first match, so a matching row stays selected while a non-matching entry only sets
		// false again.
		for (Map<String, Object> map : selectedList) {
					if (StringUtil.isEqual((String) item.get("id"), (String) map.get("teachertqid"))) {
						binding.itemChooseHelperTeacherRight.setSelected(true);
						break;
					} else {
						binding.itemChooseHelperTeacherRight.setSelected(false);
					}
				}


		// Tick visibility and name colour change only when the main-teacher map is non-empty.
		if (MapUtils.isNotEmpty(mainTeacher)) {
			if (StringUtil.isEqual((String) item.get("id"), (String) mainTeacher.get("teachertqid"))) {
				// The main teacher's row gets no tick and a grey 999999 name, while every other
				// row gets the tick back and the darker 333333 colour; both branches are needed
				// because rows are reused.
				binding.itemChooseHelperTeacherRight.setVisibility(View.GONE);
				binding.idItemChooseHelperTeacherName.setTextColor(context.getResources().getColor(R.color.color_999999));
			} else {
				binding.itemChooseHelperTeacherRight.setVisibility(View.VISIBLE);
				binding.idItemChooseHelperTeacherName.setTextColor(context.getResources().getColor(R.color.color_333333));
			}
		}
		binding.idItemChooseHelperTeacherName.setText((String) item.get("name"));
		binding.idItemChooseHelperTeacherMobile.setText((String) item.get("mobileno"));
	}

}

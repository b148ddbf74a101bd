/*
 * Fills the grade row layout from one map per grade: name, classname and classroomname as plain
 * text, and the "teachers" list joined by StringUtil.joinTeacherNames with "/" between names.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ItemGradeEndRemindBinding;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * A student's grades or classes: name, class, classroom and teachers in the grade row layout.
 */
public class ClassListAdapter2 extends SeldaVanBaseAdapter<ItemGradeEndRemindBinding> {

	public ClassListAdapter2(Context context, List<Map<String, Object>> data) {
		super(context, data);
	}

	@Override
	public void bindItem(int position, ItemGradeEndRemindBinding binding, Map<String, Object> item) {
		binding.idGradeEndRemindItemGradeName.setText((String) item.get("name"));
		binding.idGradeEndRemindItemClass.setText((String) item.get("classname"));
		binding.idGradeEndRemindItemClassroom.setText((String) item.get("classroomname"));
		// The "teachers" value is cast to a raw List, so a value of any other type throws
		// ClassCastException when the row is bound.
		binding.idGradeEndRemindItemTeachers.setText(StringUtil.joinTeacherNames((List) item.get("teachers"), "/"));
	}
}

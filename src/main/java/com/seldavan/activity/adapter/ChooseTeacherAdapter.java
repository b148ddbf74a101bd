/*
 * Binds teacher rows with a checkbox and a tick, in one of two modes fixed by the constructor
 * used. Single mode compares each row's id with the teachertqid of one selected-teacher map. List
 * mode checks the id against every map in a list and also stores each matching row in the public
 * checkedItems map, keyed by its position as a string, so position 3 is stored under "3".
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.databinding.ItemChooseTeacherBinding;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class ChooseTeacherAdapter extends SeldaVanBaseAdapter<ItemChooseTeacherBinding> {

	private  List<Map<String,Object>> chooseList;
	public final Map<String, Object> checkedItems = new ArrayMap<>();
	private Map<String, Object> selectedTeacher;
	public ChooseTeacherAdapter(Context context, List<Map<String, Object>> chooselist) {
		super(context);
		chooseList = chooselist;
	}

	public ChooseTeacherAdapter(Context context,Map<String, Object> map) {
		super(context);
		selectedTeacher = map;
	}

	@Override
	public void bindItem(int position, ItemChooseTeacherBinding binding, Map<String, Object> item) {
		super.bindItem(position,binding,item);

		String teachername = (String) item.get("name");
		String teachermobile = (String) item.get("mobileno");
		String teacherid = (String) item.get("id");

		// When both selectedTeacher and chooseList are null, no row is checked.
		boolean isCheck = false;
		if (selectedTeacher != null) {
			isCheck = StringUtil.isEqual((String) selectedTeacher.get("teachertqid"), teacherid);
		} else if (chooseList != null) {
			// There is no break, so every entry is compared; duplicate teachertqid entries put the
			// same position key again, replacing the stored row rather than adding a new one.
			for (Map<String, Object> map : chooseList) {
				if (StringUtil.isEqual((String) map.get("teachertqid"), teacherid)) {
					isCheck = true;
					checkedItems.put(String.valueOf(position),item);
				}
			}
		}
		// Unchecked rows use INVISIBLE, which keeps the tick's space in the layout.
		if(isCheck){
			binding.idChooseTeacherCheckbox.setChecked(true);
			binding.itemChooseTeacherRight.setVisibility(View.VISIBLE);
		} else {
			binding.idChooseTeacherCheckbox.setChecked(false);
			binding.itemChooseTeacherRight.setVisibility(View.INVISIBLE);
		}
		binding.idItemChooseTeacherName.setText(teachername);
		binding.idItemChooseTeacherMobile.setText(teachermobile);
	}
}

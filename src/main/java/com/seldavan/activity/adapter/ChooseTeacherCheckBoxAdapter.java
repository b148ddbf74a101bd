/*
 * Binds teacher maps to checkbox rows showing an initial, name and mobile, with chosen rows
 * tracked by position in the public chooseMap. The constructor seeds the map from a list of
 * Integer positions, getView reflects it in each checkbox, and callers query or change it through
 * isChoose and setChooseStatus before refreshing the list.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.component.textview.CircleTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseTeacherCheckBoxAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> data;
	public Map<Integer, Boolean> chooseMap;
	String showKey = "name";
	
	/**
	 * Every position in chooseposlist starts chosen; [1] makes only row 1 start checked.
	 */
	public ChooseTeacherCheckBoxAdapter(Context context, List data, List chooseposlist) {
		this.context = context;
		this.data = data;
		initChooseMap(chooseposlist);
	}

	private void initChooseMap(List chooseposlist) {
		chooseMap = new HashMap<Integer, Boolean>();
		for (int i = 0; i < chooseposlist.size(); i++) {
			// Elements must be Integer or the cast throws ClassCastException; duplicates rewrite
			// the same true.
			chooseMap.put((Integer)chooseposlist.get(i), true);
		}
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ItemBean itemBean;
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_teacher_checkbox, null);
			itemBean.item_choose_teacher_checkbox_teachername = (TextView) convertView.findViewById(R.id.item_choose_teacher_checkbox_teachername);
			itemBean.item_choose_teacher_checkbox_mobileno = (TextView) convertView.findViewById(R.id.item_choose_teacher_checkbox_mobileno);
			itemBean.item_choose_teacher_checkbox_checkbox = (CheckBox) convertView.findViewById(R.id.item_choose_teacher_checkbox_checkbox);
			itemBean.item_choose_teacher_checkbox_circletext = (CircleTextView) convertView.findViewById(R.id.item_choose_teacher_checkbox_circletext);
			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}
		Map map = data.get(position);
		// The display name comes from the name key, and both keys need non-null values because
		// toString is called on them.
		String teacherName = map.get("name").toString();
		String mobile = map.get("mobileno").toString();
		// An empty name throws StringIndexOutOfBoundsException when its first character is taken
		// for the circle.
		itemBean.item_choose_teacher_checkbox_circletext.setText(teacherName.substring(0,1));
		itemBean.item_choose_teacher_checkbox_teachername.setText(teacherName);
		itemBean.item_choose_teacher_checkbox_mobileno.setText(mobile);
		// Missing entries and false both uncheck, and the explicit uncheck clears state left on a
		// recycled row.
		Boolean checked = chooseMap.get(position);
		if (checked != null && checked) {
			itemBean.item_choose_teacher_checkbox_checkbox.setChecked(true);
		} else {
			itemBean.item_choose_teacher_checkbox_checkbox.setChecked(false);
		}
		return convertView;
	}
	
	/**
	 * A position absent from the map reads as not chosen.
	 */
	public boolean isChoose(int pos) {
		Boolean checked = chooseMap.get(pos);
		if(checked != null){
			return checked;
		} else {
			return false;
		}
		
	}

	/**
	 * Stores the flag, false included, so later isChoose calls return it; the checkbox changes
	 * only when the row is bound again.
	 */
	public void setChooseStatus(int pos, boolean checked) {
		chooseMap.put(pos, checked);
	}
	
	public void setShowKey(String showKey) {
		this.showKey = showKey;
	}

	public final class ItemBean {
		public TextView item_choose_teacher_checkbox_teachername;

		public TextView item_choose_teacher_checkbox_mobileno;
		public CheckBox item_choose_teacher_checkbox_checkbox;
		public CircleTextView item_choose_teacher_checkbox_circletext;
	}
}

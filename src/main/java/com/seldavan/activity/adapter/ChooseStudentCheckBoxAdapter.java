/*
 * Binds student maps to checkbox rows and tracks which row positions are chosen in chooseMap, a
 * position-to-flag map seeded from the constructor's list of positions. getView draws each
 * checkbox from that map, while callers read and change the choice through isChoose and
 * setChooseStatus and must refresh the list to see a change. Because choices are keyed by
 * position, they stay with the index, not the student, if the data list is reordered or shortened.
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

@Deprecated
public class ChooseStudentCheckBoxAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> data;
	/**
	 * Public so callers can read the whole choice map; a position absent from it counts as not
	 * chosen.
	 */
	public Map<Integer, Boolean> chooseMap;
	String showKey = "name";
	
	/**
	 * chooseposlist must hold Integer positions, and each one starts chosen: [0, 3] marks rows 0
	 * and 3 and leaves every other row unchosen.
	 */
	public ChooseStudentCheckBoxAdapter(Context context, List data, List chooseposlist) {
		this.context = context;
		this.data = data;
		initChooseMap(chooseposlist);
	}

	private void initChooseMap(List chooseposlist) {
		chooseMap = new HashMap<Integer, Boolean>();
		for (int i = 0; i < chooseposlist.size(); i++) {
			// A non-Integer element throws ClassCastException, and a duplicate just writes true
			// again.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_student_checkbox, null);
			itemBean.item_choose_student_checkbox_studentname = (TextView) convertView.findViewById(R.id.item_choose_student_checkbox_studentname);
			itemBean.item_choose_student_checkbox_customname = (TextView) convertView.findViewById(R.id.item_choose_student_checkbox_customname);
			itemBean.item_choose_student_checkbox_mobileno = (TextView) convertView.findViewById(R.id.item_choose_student_checkbox_mobileno);
			itemBean.item_choose_student_checkbox_checkbox = (CheckBox) convertView.findViewById(R.id.item_choose_student_checkbox_checkbox);
			itemBean.item_choose_student_checkbox_circletext = (CircleTextView) convertView.findViewById(R.id.item_choose_student_checkbox_circletext);
			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}
		Map map = data.get(position);
		// All three keys must hold non-null values, since toString on a missing one throws
		// NullPointerException.
		String studentName = map.get("studentname").toString();
		String customName = map.get("customname").toString();
		String mobile = map.get("mobileno").toString();
		// The circle shows the name's first character, so studentname must be non-empty or
		// substring throws StringIndexOutOfBoundsException.
		itemBean.item_choose_student_checkbox_circletext.setText(studentName.substring(0,1));
		itemBean.item_choose_student_checkbox_studentname.setText(studentName);
		itemBean.item_choose_student_checkbox_customname.setText(customName);
		itemBean.item_choose_student_checkbox_mobileno.setText(mobile);
		// Both branches set the box, because a recycled row may still show the previous position's
		// state.
		Boolean checked = chooseMap.get(position);
		if (checked != null && checked) {
			itemBean.item_choose_student_checkbox_checkbox.setChecked(true);
		} else {
			itemBean.item_choose_student_checkbox_checkbox.setChecked(false);
		}
		return convertView;
	}
	
	/**
	 * Positions never set return false rather than unboxing null.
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
	 * Only the map changes; the checkbox follows once the row is bound again.
	 */
	public void setChooseStatus(int pos, boolean checked) {
		chooseMap.put(pos, checked);
	}
	
	public void setShowKey(String showKey) {
		this.showKey = showKey;
	}

	public final class ItemBean {
		public TextView item_choose_student_checkbox_studentname;

		public TextView item_choose_student_checkbox_customname;

		public TextView item_choose_student_checkbox_mobileno;
		public CheckBox item_choose_student_checkbox_checkbox;
		public CircleTextView item_choose_student_checkbox_circletext;
	}
}

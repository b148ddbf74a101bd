/*
 * Adapter of label buttons in which a button looks selected when its label also appears in
 * selectData. getView compares the row's label with each selectData map's label and picks the
 * select or the normal background and text colour; a blank label always gets the normal look.
 * Button clicks go to the LabelButtonOnclick set by setOnGridItemClick, with the row position and
 * the clicked view. Any change to selection and any redraw are left to the caller.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.seldavan.R;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class ChooseLabelAdapter extends BaseAdapter {

	private Context context;

	private List<Map<String, Object>> data;
	private List<Map<String, Object>> selectData;
	
	LabelButtonOnclick onGridItemClick;
	public ChooseLabelAdapter(Context context, List<Map<String, Object>> data, List<Map<String, Object>> selectData) {
		this.data = data;
		this.context = context;
		this.selectData = selectData;
	}

	public Context getContext() {
		return context;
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
		ItemBean holder = null;
		if (convertView == null) {
			holder = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.choose_label, null);
			holder.id_choose_label_name = (Button) convertView.findViewById(R.id.id_choose_label_name);
			convertView.setTag(holder);
		} else {
			holder = (ItemBean)convertView.getTag();
		}
		String label = (String) data.get(position).get("label");
		holder.id_choose_label_name.setText((String) data.get(position).get("label"));
		// Every branch sets both background and text colour, so a recycled button never keeps the
		// selected look from its previous row.
		if (!StringUtil.isBlank(label)) {
			boolean isSelect = false;
			if (selectData != null ) {
				// Linear scan that stops at the first equal label; a null selectData counts as
				// nothing selected. Example: label "x" with selectData [{label:"y"}, {label:"x"}]
				// matches on the second map.
				for(Map<String, Object> ite: selectData) {
					if (label.equals(ite.get("label"))) {
						isSelect = true;
						break;
					}
				}
			}
			if (isSelect) {
				holder.id_choose_label_name.setBackgroundResource(R.drawable.selector_label_button_select);
				holder.id_choose_label_name.setTextColor(context.getResources().getColor(R.color.color_f26b3e));
			}else {
				holder.id_choose_label_name.setBackgroundResource(R.drawable.selector_label_button_normal);
				holder.id_choose_label_name.setTextColor(context.getResources().getColor(R.color.color_515567));
			}
		}else {
			holder.id_choose_label_name.setBackgroundResource(R.drawable.selector_label_button_normal);
			holder.id_choose_label_name.setTextColor(context.getResources().getColor(R.color.color_515567));
		}
		// Reassigned on each bind so the captured position matches the row. setOnGridItemClick
		// must be called before any button is clicked.
		holder.id_choose_label_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onGridItemClick.onClick(position, v);
			}
		});
		return convertView;
	}


	
	public void setOnGridItemClick(LabelButtonOnclick onGridItemClick) {
		this.onGridItemClick = onGridItemClick;
	}

	
	
	public final class ItemBean {
		public Button id_choose_label_name;
	}
	public interface LabelButtonOnclick {
		public void onClick(int position, View view);
	}
	
}

/*
 * Binds class maps to rows showing the class name, with a divider line under every row except the
 * last. The class id is stored as the tag of the name view, so code holding a row view can read
 * the id without going back to data.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.R;

import java.util.List;
import java.util.Map;

public class ClassClassAdapter1 extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> data;

	public ClassClassAdapter1(Context context, List<Map<String, Object>> data) {
		this.context = context;
		this.data = data;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_class_class_1, null);
			itemBean.id_class_class_name = (TextView) convertView.findViewById(R.id.id_class_class_name);
			itemBean.view = convertView.findViewById(R.id.id_line);
			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}
		// recycled rows must take the current position
		itemBean.position = position;
		Map<String, Object> map = data.get(position);

		// With 3 rows, position 2 gets INVISIBLE and positions 0 and 1 VISIBLE; INVISIBLE keeps
		// the line's space in the layout.
		if(data.size() - 1 == itemBean.position){
			itemBean.view.setVisibility(View.INVISIBLE);
		} else {
			// The reset is needed because a recycled view may come from the former last row.
			itemBean.view.setVisibility(View.VISIBLE);
		}

		itemBean.id_class_class_name.setText( (String) map.get("classname"));
		// Both values are cast to String, so a non-string classname or classid throws
		// ClassCastException.
		itemBean.id_class_class_name.setTag((String) map.get("classid"));
		
		return convertView;
	}
	
	public final class ItemBean {
		public TextView id_class_class_name;
		public View view;
		public int position;
	}
}

/*
 * Two-level adapter in which each outer row shows a sequencename and nests a grid of that row's
 * classes. getView builds a new ChooseClassGridAdapter on each bind, hands it the current search
 * text, and routes grid taps to OnGridItemClick with both the outer and the inner position.
 * setSearchString affects only rows bound after the call.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseClassAdapter extends BaseAdapter {

	private Context context;

	private List<Map<String, Object>> data;
	
	/**
	 * Null or empty means no highlighting in the nested grids.
	 */
	String searchString;
	OnGridItemClick onGridItemClick;
	public ChooseClassAdapter(Context context, List<Map<String, Object>> data) {
		this.data = data;
		this.context = context;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_class, null);
			holder.id_choose_class_name = (TextView) convertView.findViewById(R.id.id_choose_class_name);
			holder.id_choose_class_list_grid = (MyGridView) convertView.findViewById(R.id.id_choose_class_list_grid);
			convertView.setTag(holder);
		} else {
			holder = (ItemBean)convertView.getTag();
		} 
		Map<String, Object> itemMap = data.get(position);
		// toString is called on sequencename, so every row map must hold a non-null value there.
		holder.id_choose_class_name.setText(itemMap.get("sequencename").toString());

		// A missing classes entry becomes an empty list, so the grid still gets an adapter and
		// shows no cells.
		List<Map<String, Object>> classList = (List<Map<String, Object>>)itemMap.get("classes");
		if (classList == null) {
			classList = new ArrayList<Map<String, Object>>();
		}
		ChooseClassGridAdapter adapter = new ChooseClassGridAdapter(getContext(), classList);
		if (searchString != null && searchString.length() > 0) {
			adapter.setSearchString(searchString);
		}
		holder.id_choose_class_list_grid.setAdapter(adapter);
		
		// The listener is replaced on every bind, so a recycled grid reports the outer position it
		// now shows. setOnGridItemClick must have been called before any cell is tapped. Example:
		// tapping the third cell in the second row calls onClick(1, 2).
		holder.id_choose_class_list_grid .setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int pos, long id) {
				onGridItemClick.onClick(position, pos);
			}
		});
		return convertView;
	}

	public void setSearchString(String searchText) {
		this.searchString = searchText;
	}
	
	public void setOnGridItemClick(OnGridItemClick onGridItemClick) {
		this.onGridItemClick = onGridItemClick;
	}

	public final class ItemBean {
		public TextView id_choose_class_name;
		MyGridView id_choose_class_list_grid;
	}
	public interface OnGridItemClick {
		public void onClick(int position, int childPosition);
	}

	
}

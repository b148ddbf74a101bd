/*
 * Shows a list of groups, each row holding a title and its own nested ListView of child items
 * taken from the group's list entry. Taps in a nested list are reported through
 * OnClickListItemeListener with both the group position and the child position, so callers can
 * find the child in data.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.R;

import java.util.List;
import java.util.Map;

public class ClassClassAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> data;

	public ClassClassAdapter(Context context, List<Map<String, Object>> data) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_class_class, null);
			itemBean.id_class_class_title = (TextView) convertView.findViewById(R.id.id_class_class_title);
			itemBean.id_class_class_listview = (ListView) convertView.findViewById(R.id.id_class_class_listview);
			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}
		Map<String, Object> map = data.get(position);
		// Each group map needs a name and a list; the list goes to the child adapter as it is.
		List list = (List)map.get("list");
		itemBean.id_class_class_title.setText(map.get("name").toString());
		// A fresh child adapter is made on every bind, so a recycled row always shows the current
		// group's children, with each child labelled from its name key.
		BaseDataAdapter adapter = new BaseDataAdapter(context, list);
		adapter.setKeyName("name");
		itemBean.id_class_class_listview.setAdapter(adapter);
		// The handler captures the outer position: tapping the third child of group 1 reports
		// onClick(1, 2), and with no listener set the tap does nothing.
		itemBean.id_class_class_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				if(onClickListItemeListener != null){
					onClickListItemeListener.onClick(position, pos);
				}
			}
		});
		return convertView;
	}
	
	public final class ItemBean {
		public TextView id_class_class_title;
		public ListView id_class_class_listview;
	}
	
	public interface OnClickListItemeListener{
		public void onClick(int pos, int childPosition);
	}
	  

	public void setOnClickListItemeListener(OnClickListItemeListener onClickListItemeListener) {
		this.onClickListItemeListener = onClickListItemeListener;
	}

	/**
	 * Public and may stay null; it is read at tap time, so it can be set after rows are bound.
	 */
	public OnClickListItemeListener onClickListItemeListener;
}

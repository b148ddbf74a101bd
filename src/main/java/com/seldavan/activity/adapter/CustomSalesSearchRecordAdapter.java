/*
 * Shows customers in groups, one outer row per group with the "firstPingyin" header text and a
 * nested MyListView of that group's "customlist". Each bind gives the nested list a new
 * CustomSalesFilterAdapter over the group's list, sharing this adapter's ids for the selection
 * marks. Clicks in a nested list are passed to the CustomItemClick set through setCustomItemClick.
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
import com.seldavan.util.component.rollview.MyListView;

import java.util.List;
import java.util.Map;

public class CustomSalesSearchRecordAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> data;
	private String[] ids;

	/**
	 * Receives nested row clicks; must be set before any nested row is clicked, since the listener
	 * calls it without a null check.
	 */
	CustomItemClick customItemClick;

	public CustomSalesSearchRecordAdapter(Context context, List<Map<String, Object>> data, String[] ids) {
		this.context = context;
		this.data = data;
		this.ids = ids;
		
		System.out.println(this.data);
	}

	/**
	 * Swaps in the new list reference and redraws the rows from it.
	 */
	public void updateListView(List<Map<String, Object>> list) {
		this.data = list;
		this.notifyDataSetChanged();
	}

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

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemBean itemBean = null;
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_custom_sales_search_record, null);
			itemBean.id_custom_record_sales_tv = (TextView) convertView.findViewById(R.id.id_custom_record_sales_tv);
			itemBean.id_custom_record_sales_listview = (MyListView) convertView.findViewById(R.id.id_custom_record_sales_listview);
			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}
		Map<String, Object> map = data.get(position);

		List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("customlist");
		String sales = (String) map.get("firstPingyin");
		itemBean.id_custom_record_sales_tv.setText(sales);
		// A new nested adapter on every bind means the nested rows always reflect the ids held
		// here now; its showSelect stays at its default false.
		CustomSalesFilterAdapter adapter = new CustomSalesFilterAdapter(context, list, ids);
		itemBean.id_custom_record_sales_listview.setAdapter(adapter);
		itemBean.id_custom_record_sales_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// This position is the row's index inside the nested list, not the outer group
				// index; the view passed on is the nested row, whose name view carries the
				// customer id as its tag.
				customItemClick.onItemClick(view, position);
			}
		});
		
		return convertView;
	}

	public final class ItemBean {
		public TextView id_custom_record_sales_tv;
		public MyListView id_custom_record_sales_listview;
	}

	public void setCustomItemClick(CustomItemClick customItemClick) {
		this.customItemClick = customItemClick;
	}

	/**
	 * Callback for clicks on customer rows inside any group.
	 */
	public interface CustomItemClick {
		public void onItemClick(View view, int position);
	}
}

/*
 * Shows customers grouped by salesperson: each row shows a sales name over a nested MyListView.
 * The nested list is filled by a UserSearchListViewAdapter built from that group's customlist.
 * Taps on nested items are passed on as the tapped view through CustomItemClick.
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

/**
 * 录入客户，后台返回数据有销售分组带着列表的布局
 * 
 * 
 */
public class CustomRecordAdapter extends BaseAdapter {

	private List<Map<String, Object>> data;
	private Context context;

	public CustomRecordAdapter(Context context, List<Map<String, Object>> data) {
		super();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemBean itemBean;
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_custom_record, null);
			itemBean.id_custom_record_sales_tv = (TextView) convertView.findViewById(R.id.id_custom_record_sales_tv);
			itemBean.id_custom_record_sales_listview =(MyListView) convertView.findViewById(R.id.id_custom_record_sales_listview);
			
			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}
		final Map<String, Object> dataMap =  data.get(position);
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> customlist =  (List<Map<String, Object>>)dataMap.get("customlist");
	    String salesname = (String)dataMap.get("sales");
		itemBean.id_custom_record_sales_tv.setText(salesname);
		// A new nested adapter is built on every bind, so a recycled row always shows the current
		// group's customers.
		UserSearchListViewAdapter userSearchListViewAdapter = new UserSearchListViewAdapter(context, customlist);
		userSearchListViewAdapter.setSignStates(true);
		itemBean.id_custom_record_sales_listview.setAdapter(userSearchListViewAdapter);
		itemBean.id_custom_record_sales_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Only the tapped child view is passed on, not its position. The listener is
				// called without a null check, so setCustomItemClick must be called before users
				// can tap.
				customItemClick.onItemClick(view);
			}
		});
		return convertView;
	}

	/**
	 * Holder for the sales title and nested list, kept in the row's tag.
	 */
	public final class ItemBean {
		public TextView id_custom_record_sales_tv;
		public MyListView id_custom_record_sales_listview;
	}
	
	CustomItemClick customItemClick;
	
	public  void setCustomItemClick(CustomItemClick customItemClick) {
		this.customItemClick=customItemClick;
	}
	
	public interface CustomItemClick{
		void onItemClick(View v);
	}

}

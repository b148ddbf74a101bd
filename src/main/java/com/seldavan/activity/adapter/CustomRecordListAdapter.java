/*
 * Shows one customer per row, setting the name, contact, students and customid text straight from
 * each map's matching key. Row views are reused through a holder in the view tag.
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

/**
 * 录入客户，后台返回数据有销售分组
 * 
 */
public class CustomRecordListAdapter extends BaseAdapter {

	private List<Map<String, Object>> data;
	private Context context;

	public CustomRecordListAdapter(Context context,
			List<Map<String, Object>> data) {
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
		CustomRecordListBean holder;
		if (convertView == null) {
			holder = new CustomRecordListBean();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.custom_record_list_item, null);
			holder.name = (TextView) convertView
					.findViewById(R.id.id_custom_record_name_tv);
			holder.contact = (TextView) convertView
					.findViewById(R.id.id_custom_record_contact_tv);
			holder.students = (TextView) convertView
					.findViewById(R.id.id_custom_record_student_tv);
			holder.customid = (TextView) convertView
					.findViewById(R.id.id_custom_record_customid_tv);
			
			convertView.setTag(holder);
		} else {
			holder = (CustomRecordListBean) convertView.getTag();
		}
		// Each value is cast to String, so every one of the four keys must map to a String or be
		// absent; an absent key gives empty text.
		holder.name.setText((String) data.get(position).get("name"));
		holder.contact.setText((String) data.get(position).get("contact"));
		holder.students.setText((String) data.get(position).get("students"));
		// The customer id is put into its own text view, so code holding the row view can read it
		// from there.
		holder.customid.setText((String) data.get(position).get("customid"));
		
		return convertView;
	}

	/**
	 * Returns the adapter's own list rather than a copy, so callers that change it must call
	 * notifyDataSetChanged.
	 */
	public List<Map<String, Object>> getData() {
		return data;
	}

	/**
	 * Holds the four text views found once when a row is inflated.
	 */
	public final class CustomRecordListBean {
		public TextView name, contact, students,customid;
	}

}

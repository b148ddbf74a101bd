/*
 * Binds class-fee balance maps to two-column rows: the fee type name from classfeetypename and the
 * remaining amount from balance. getView inflates item_surplus_classfee once per row view and
 * afterwards reuses the holder kept in its tag.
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

public class SurplusClassfeeAdapter extends BaseAdapter {

	private List<Map<String, Object>> data;
	private Context context;
	public  SurplusClassfeeAdapter(Context context,List<Map<String, Object>> data) {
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
		final ItemBean itemBean;
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_surplus_classfee, null);
			itemBean.typeString = (TextView) convertView.findViewById(R.id.id_item_surplus_classfee_type);
			itemBean.nunString=(TextView) convertView.findViewById(R.id.id_item_surplus_clssfee_num);
			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}
		
		// Both values are cast to String, so a stored number or any other type throws
		// ClassCastException; a missing key passes null to setText.
		itemBean.typeString.setText( (String) data.get(position).get("classfeetypename"));
		itemBean.nunString.setText((String) data.get(position).get("balance"));

		return convertView;
	}

	/**
	 * Holder for the two text views, filled once at inflation.
	 */
	public final class ItemBean {
		public TextView typeString;
		public TextView nunString;
	}

}

/*
 * Binds class maps to rows showing the class name and a delete area, and reports delete taps to
 * the caller by row position through OnClickDelListener. The adapter removes nothing itself;
 * changing data and refreshing is left to the listener.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;

import java.util.List;
import java.util.Map;

public class ClassSequenceAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> data;
	
	public ClassSequenceAdapter(Context context, List<Map<String, Object>> data) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_class_sequence, null);
			itemBean.id_item_class_sequence_name = (TextView) convertView.findViewById(R.id.id_item_class_sequence_name);
			itemBean.id_item_class_sequence_del_layout = (LinearLayout) convertView.findViewById(R.id.id_item_class_sequence_del_layout);
			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}

		// A missing classname shows empty text, and a non-string value throws ClassCastException.
		itemBean.id_item_class_sequence_name.setText((String) data.get(position).get("classname"));
		// A new handler is attached on each bind so the captured position matches the row's
		// current position.
		itemBean.id_item_class_sequence_del_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A listener must be set before any delete tap, since it is called without a null
				// check.
				onClickDelListener.onClickDel(position);
			}
		});
		return convertView;
	}
	
	public final class ItemBean {
		public TextView id_item_class_sequence_name;
		public LinearLayout id_item_class_sequence_del_layout;

	}
	
	public void setOnClickDelListener(OnClickDelListener onClickDelListener) {
		this.onClickDelListener = onClickDelListener;
	}

	/**
	 * Package-private; read only when a delete area is tapped.
	 */
	OnClickDelListener onClickDelListener;
	
	public static interface OnClickDelListener {
		void onClickDel(int position);
	}

}

/*
 * An abstract list adapter for per-period detail rows, each showing a period start, a new count
 * and an expire count. Subclasses supply newContClick and expireCountClick, which receive the
 * tapped count view. That view carries the row position as an Integer tag, so the handler can look
 * up the row in its own copy of the data.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.R;

import java.util.List;
import java.util.Map;

public abstract class  StatCustomDetailAdapter extends BaseAdapter{
	
	private List<Map<String, Object>> data;
	private Context context;
	

	public StatCustomDetailAdapter(Context context,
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
		StatCustomHolder holder;
		if (convertView == null) {
			holder = new StatCustomHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_stat_custom_item, null);
			holder.id_stat_custom_detail_date_tv=(TextView)convertView.findViewById(R.id.id_stat_custom_detail_date_tv);
			holder.id_stat_custom_detail_newcount_tv=(TextView)convertView.findViewById(R.id.id_stat_custom_detail_newcount_tv);
			holder.id_stat_custom_detail_expirecount_tv=(TextView)convertView.findViewById(R.id.id_stat_custom_detail_expirecount_tv);
			convertView.setTag(holder);
		} else {
			holder = (StatCustomHolder) convertView.getTag();
		}
		
		// Logs the whole data list at info level each time a row is bound.
		Log.i("tag name", data.toString());
		
		// Values go through toString, so they may be any type, but periodstarttime, newcount and
		// expirecount must each be present and non-null.
		holder.id_stat_custom_detail_date_tv.setText(data.get(position).get("periodstarttime").toString());
		holder.id_stat_custom_detail_newcount_tv.setText(data.get(position).get("newcount").toString());
		// Tags are refreshed on every bind so a reused view reports its current row, not the
		// earlier one.
		holder.id_stat_custom_detail_newcount_tv.setTag(position);
		holder.id_stat_custom_detail_expirecount_tv.setTag(position);
		

		holder.id_stat_custom_detail_expirecount_tv.setText(data.get(position).get("expirecount").toString());

		// A new listener is set on each bind, replacing the earlier row's one, and it delegates to
		// the subclass.
		holder.id_stat_custom_detail_newcount_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				newContClick(v);
			}
		});
		
		holder.id_stat_custom_detail_expirecount_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				expireCountClick(v);
			}
		});
		
		
		


		return convertView;
	}

	class StatCustomHolder {
		TextView id_stat_custom_detail_date_tv;
		TextView id_stat_custom_detail_newcount_tv;
		TextView id_stat_custom_detail_expirecount_tv;
	}
	
	/**
	 * Called with the tapped new-count TextView; its tag holds the row position.
	 */
	protected abstract void newContClick(View v);
	
	/**
	 * Called with the tapped expire-count TextView; its tag holds the row position.
	 */
	protected abstract void expireCountClick(View v);

}

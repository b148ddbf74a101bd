/*
 * Shows comparison rows built from string maps: new count, name, expire count and a percentage
 * rate. The first row gets one icon and every later row another. Values are read from data by
 * position on every bind, and child views are cached in a Holder stored as the row's tag.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.R;

import java.util.List;
import java.util.Map;

public class StatCompareAdapter extends BaseAdapter {

	private   List<Map<String,Object>> data;
    private Context context;
	public StatCompareAdapter(Context context, List<Map<String, Object>> data) {
		super();
		this.data = data;
		this.context = context;
	}

	public  Context getContext(){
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
	public View getView(int position, View convertView, ViewGroup parent) {
		final Map<String,Object> map = data.get(position);
		Holder holder;
		if (convertView==null){
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_stat_compare_item, null);
			holder.id_stat_num_textview = (TextView) convertView.findViewById(R.id.id_stat_num_textview);
			holder.id_stat_name_textview = (TextView) convertView.findViewById(R.id.id_stat_name_textview);
			holder.id_stat_desc_imageview = (ImageView) convertView.findViewById(R.id.id_stat_desc_imageview);
			holder.id_stat_before_textview  = (TextView) convertView.findViewById(R.id.id_stat_before_textview);
			holder.id_stat_compare_textview = (TextView) convertView.findViewById(R.id.id_stat_compare_textview);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		
		holder.id_stat_num_textview.setText((String)data.get(position).get("newcount"));
		holder.id_stat_name_textview.setText((String)data.get(position).get("name"));
		holder.id_stat_before_textview.setText((String)data.get(position).get("expirecount"));
		
		// A rate that contains "-" is shown as is with a percent sign, and any other rate gets a
		// leading plus. For example, "12.5" shows "+12.5%" and "-3" shows "-3%". addrate must be
		// present as a string.
		if(((String)data.get(position).get("addrate")).indexOf("-")!=-1){
			holder.id_stat_compare_textview.setText((String)data.get(position).get("addrate")+"%");
		}else{
			holder.id_stat_compare_textview.setText("+"+(String)data.get(position).get("addrate")+"%");
		}
		
		// Both branches set an image so a reused row does not keep the first row's icon.
		if(position == 0){
			holder.id_stat_desc_imageview.setImageResource(R.mipmap.ic_stat_151);
		}else{
			holder.id_stat_desc_imageview.setImageResource(R.mipmap.ic_stat_156);
		}
		
		return convertView;
	}

	
	/**
	 * Cached child views of one row, stored as its tag.
	 */
	public class Holder{
		TextView id_stat_num_textview;
		TextView id_stat_name_textview;
		ImageView id_stat_desc_imageview;
		TextView id_stat_before_textview;
		TextView id_stat_compare_textview;
	}
	
	
	
	
	
}

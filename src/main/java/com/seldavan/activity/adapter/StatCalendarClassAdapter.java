/*
 * Renders statistics rows from maps holding an icon resource id, a name and a count. Rows whose
 * name matches the data type of any OptArcSetting in settingList show an extra indicator image.
 * The settings list is scanned on each bind, so it must be non-null before getView runs.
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
import com.seldavan.activity.sqllite.OptArcSetting;

import java.util.List;
import java.util.Map;

public class StatCalendarClassAdapter extends BaseAdapter {
	private List<Map<String,Object>> data;
    private Context context;
    TextView curClassView;
    private List<OptArcSetting> settingList;
	public StatCalendarClassAdapter(Context context,List<Map<String, Object>> data,List<OptArcSetting> settingList) {
		this.data = data;
		this.context = context;
		this.settingList = settingList;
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
		
	    Holder holder = null;
		if(convertView ==null){
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_view_stat_calendar_class_item, null);
			
			holder.id_opt_week_compare_imageview  = (ImageView) convertView.findViewById(R.id.id_opt_week_compare_imageview);
			holder.id_opt_week_compare_name_textview  = (TextView) convertView.findViewById(R.id.id_opt_week_compare_name_textview);
			holder.id_opt_week_compare_num_textview = (TextView) convertView.findViewById(R.id.id_opt_week_compare_num_textview);
			holder.id_opt_calendar_class_imageview  = (ImageView) convertView.findViewById(R.id.id_opt_calendar_class_imageview);
			
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		
		Map<String,Object> map = data.get(position);
		
		// ico holds a drawable resource id as a numeric string, which Integer.valueOf parses; a
		// non-numeric value throws NumberFormatException.
		holder.id_opt_week_compare_imageview.setImageResource(Integer.valueOf((String)map.get("ico")));
		holder.id_opt_week_compare_name_textview.setText((String)map.get("name"));
		holder.id_opt_week_compare_num_textview.setText((String)map.get("num"));
		// Both branches set visibility because views are reused. GONE rather than INVISIBLE means
		// unmatched rows reserve no space for the indicator.
		if(isSetting((String)map.get("name"))){
			holder.id_opt_calendar_class_imageview.setVisibility(View.VISIBLE);
		}else{
			holder.id_opt_calendar_class_imageview.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	/**
	 * Cached child views of one row, stored as its tag.
	 */
	public final class Holder{
		ImageView id_opt_week_compare_imageview;
		TextView id_opt_week_compare_name_textview;
		TextView id_opt_week_compare_num_textview;
		ImageView id_opt_calendar_class_imageview;
	}
	
	/**
	 * Returns true for the first setting whose getDataType equals the given name, so every
	 * setting's data type must be non-null.
	 */
	public Boolean isSetting(String  datatype){
		for(OptArcSetting setting:settingList){
			if(setting.getDataType().equals(datatype)){
				return true;
			}
		}
		
		return false;
	}
	
	
	
	
}

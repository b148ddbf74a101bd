/*
 * Renders week-over-week comparison rows from string maps that give an icon resource id, name,
 * number, unit and comparison text. The comparison text is shown unchanged, and whether it
 * contains a plus sign picks one of two indicator icons. Child views are looked up once per
 * inflated row and reused through a Holder tag.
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

public class StatWeekCompareAdapter extends BaseAdapter {
	private List<Map<String,Object>> data;
    private Context context;
    TextView curClassView;
	public StatWeekCompareAdapter(Context context,List<Map<String, Object>> data) {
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
	
	
	/**
	 * The inflate branch runs only for new views, while every setter below runs on each bind so
	 * reused rows show the current map.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
	    Holder holder = null;
		if(convertView ==null){
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_view_stat_week_compare_item, null);
			
			holder.id_opt_week_compare_imageview  = (ImageView) convertView.findViewById(R.id.id_opt_week_compare_imageview);
			holder.id_opt_week_compare_name_textview  = (TextView) convertView.findViewById(R.id.id_opt_week_compare_name_textview);
			holder.id_opt_week_compare_num_textview = (TextView) convertView.findViewById(R.id.id_opt_week_compare_num_textview);
			holder.id_opt_week_compare_description_textview  = (TextView) convertView.findViewById(R.id.id_opt_week_compare_description_textview);
			holder.id_opt_week_compare_unit_textview  = (TextView) convertView.findViewById(R.id.id_opt_week_compare_unit_textview);
			holder.id_opt_week_compare_description_imageview = (ImageView) convertView.findViewById(R.id.id_opt_week_compare_description_imageview);
			
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		
		Map<String,Object> map = data.get(position);
		
		// ico holds a drawable resource id as a numeric string, parsed with Integer.valueOf.
		holder.id_opt_week_compare_imageview.setImageResource(Integer.valueOf((String)map.get("ico")));
		holder.id_opt_week_compare_name_textview.setText((String)map.get("name"));
		holder.id_opt_week_compare_num_textview.setText((String)map.get("num"));
		holder.id_opt_week_compare_unit_textview.setText((String)map.get("unit"));
		
		// compareval must be non-null, because its text is searched below.
		String compareval  = (String)map.get("compareval");
		holder.id_opt_week_compare_description_textview.setText(compareval);
		// A "+" anywhere in the text picks ic_opt_163, and everything else picks ic_opt_158. For
		// example, "+12%" gives ic_opt_163, while "-5%" or "0%" gives ic_opt_158.
		if(compareval.indexOf("+")!=-1){
			holder.id_opt_week_compare_description_imageview.setImageResource(R.mipmap.ic_opt_163);
		}else{
			holder.id_opt_week_compare_description_imageview.setImageResource(R.mipmap.ic_opt_158);
		}
		
		
		
		return convertView;
	}
	
	/**
	 * Cached child views of one row, stored as its tag so reuse skips findViewById.
	 */
	public final class Holder{
		ImageView id_opt_week_compare_imageview;
		TextView id_opt_week_compare_name_textview;
		TextView id_opt_week_compare_num_textview;
		TextView id_opt_week_compare_description_textview;
		TextView id_opt_week_compare_unit_textview;
		ImageView  id_opt_week_compare_description_imageview;
	}
	
	
	
	
	
}

/*
 * Shows a history of market figures, one row per map with a new count and a demo count. Each row
 * is laid out either as a week range or as a single date, depending on timeType. getView reuses
 * the holder in a recycled row's tag, switches which of the two date layouts is visible, and tags
 * both count layouts with the row position. Taps on those layouts are forwarded by position to the
 * two DetailClick callbacks, which the owner must set through the setters before any tap.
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
import com.seldavan.util.common.DateFormatUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MarketDataHisAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String,Object>> data;
	/**
	 * Fixed at construction; the week label selects the range layout, and any other value selects
	 * the single-date layout.
	 */
	private String timeType;
	/**
	 * Public and also settable; null until set, so a tap before then throws NullPointerException,
	 * and the same holds for demoCountCallback.
	 */
	public DetailClick newCountCallback;
	public DetailClick demoCountCallback;
	
	public MarketDataHisAdapter(Context context,List<Map<String,Object>> data,String timeType){
		this.context=context;
		this.data=data;
		this.timeType=timeType;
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
		Holder holder;
		if(convertView==null){
			holder= new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_market_data_his_item, null);
			holder.id_starttime_textview=(TextView) convertView.findViewById(R.id.id_starttime_textview);
			holder.id_endtime_textview=(TextView) convertView.findViewById(R.id.id_endtime_textview);
			holder.id_newcount_textview=(TextView) convertView.findViewById(R.id.id_newcount_textview);
			holder.id_democount_textview=(TextView) convertView.findViewById(R.id.id_democount_textview);
			holder.id_date_textview=(TextView) convertView.findViewById(R.id.id_date_textview);
			holder.id_week_layout=(LinearLayout) convertView.findViewById(R.id.id_week_layout);
			holder.id_date_layout=(LinearLayout) convertView.findViewById(R.id.id_date_layout);
			holder.id_newcount_layout=(LinearLayout) convertView.findViewById(R.id.id_newcount_layout);
			holder.id_democount_layout=(LinearLayout) convertView.findViewById(R.id.id_democount_layout);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Map<String,Object> dataMap=data.get(position);
		// Counts, dateyear and date are cast to String, so the map must hold them as strings or
		// binding throws ClassCastException.
		holder.id_newcount_textview.setText((String)dataMap.get("newcount"));
		holder.id_democount_textview.setText((String)dataMap.get("democount"));
		if("周".equals(timeType)){
			// Both visibilities are set in each branch because a recycled row may arrive showing
			// the other layout.
			holder.id_week_layout.setVisibility(View.VISIBLE);
			holder.id_date_layout.setVisibility(View.GONE);
			String dateyear=(String) dataMap.get("dateyear");
			String date=(String) dataMap.get("date");
			// dateyear holds a two-digit year and date holds MM/dd, so together they match the
			// yyMM/dd pattern; the parsed date is the range's last day.
			Date pDate = DateFormatUtil.parseDate(dateyear+date, "yyMM/dd");
			Calendar cal = Calendar.getInstance();
			cal.setTime(pDate);
			// Going back six days gives a seven-day range that includes the end date, so an end on
			// the 15th shows a start on the 9th; Calendar rolls over month and year boundaries.
			cal.add(Calendar.DATE, -6);
			String startDateString = DateFormatUtil.formatDate(cal.getTime(),
					"MM/dd");
			holder.id_starttime_textview.setText(startDateString);
			holder.id_endtime_textview.setText(date);
		} else {
			holder.id_date_layout.setVisibility(View.VISIBLE);
			holder.id_week_layout.setVisibility(View.GONE);
			holder.id_date_textview.setText((String)dataMap.get("date"));
		}
		// Positions are stored on the layouts because rows are recycled; each listener reads the
		// tag at tap time and passes it to its callback.
		holder.id_newcount_layout.setTag(position);
		holder.id_democount_layout.setTag(position);
		holder.id_newcount_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				newCountCallback.callBack(Integer.valueOf(v.getTag().toString()));
			}
		});
		holder.id_democount_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				demoCountCallback.callBack(Integer.valueOf(v.getTag().toString()));
			}
		});
		return convertView;
	}
	
	class Holder {
		TextView id_starttime_textview;
		TextView id_endtime_textview;
		TextView id_newcount_textview;
		TextView id_democount_textview;
		TextView id_date_textview;
		LinearLayout id_week_layout;
		LinearLayout id_date_layout;
		LinearLayout id_newcount_layout;
		LinearLayout id_democount_layout;
	}
	
	public void setNewCountCallback(DetailClick newCountCallback){
		this.newCountCallback=newCountCallback;
	}
	
	public void setDemoCountCallback(DetailClick demoCountCallback){
		this.demoCountCallback=demoCountCallback;
	}
	
	/**
	 * Receives the list position of the tapped row, which indexes the same data list the adapter
	 * was given.
	 */
	public interface DetailClick {
		public void callBack(int position);
	}

}

/*
 * Binds a list of leave requests, one map per row, into list rows showing the student, leave time,
 * class date with weekday, grade, student limit and a countdown to the class. getView reuses a
 * recycled row through the holder stored in its tag, then fills every field from the map at that
 * position. Small private helpers build each text from that same map. The list is kept by
 * reference, so changes the caller makes to it appear the next time rows are bound.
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
import com.seldavan.util.common.DateFormatUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class LeaveDealAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Shared with the caller, not copied; getCount and getView read it directly, so every position
	 * is an index into this list.
	 */
	private List<Map<String, Object>> data;

	public LeaveDealAdapter(Context context, List<Map<String, Object>> data) {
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
		LeaveDealHolder dealHolder;
		// A new row is inflated and its views are looked up only once; the holder saved as the tag
		// lets recycled rows skip findViewById.
		if (convertView == null) {
			dealHolder = new LeaveDealHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_leave_deal_item, null);
			dealHolder.id_leave_deal_name_tv = (TextView) convertView.findViewById(R.id.id_leave_deal_name_tv);
			dealHolder.id_leave_deal_time_tv = (TextView) convertView.findViewById(R.id.id_leave_deal_time_tv);
			dealHolder.id_calendar_class_date_tv = (TextView) convertView
					.findViewById(R.id.id_calendar_class_date_tv);
			dealHolder.id_calendar_class_name_tv = (TextView) convertView
					.findViewById(R.id.id_calendar_class_name_tv);
			dealHolder.id_leave_desc_tv = (TextView) convertView.findViewById(R.id.id_leave_desc_tv);
			dealHolder.id_calendar_class_standardstudentlimit_tv = (TextView) convertView
					.findViewById(R.id.id_calendar_class_standardstudentlimit_tv);
			convertView.setTag(dealHolder);
		} else {
			dealHolder = (LeaveDealHolder) convertView.getTag();
		}
		Log.i("tag name",data.toString());
		dealHolder.id_leave_deal_name_tv.setText(getNameStr(position));
		dealHolder.id_leave_deal_time_tv.setText(getTimeStr(position));
		dealHolder.id_calendar_class_date_tv.setText(getClassDate(position));
		// toString is called on gradename here and on standardstudentlimit below, so both keys
		// must be present and non-null in every row or binding throws NullPointerException.
		dealHolder.id_calendar_class_name_tv.setText(data.get(position).get("gradename").toString());
		dealHolder.id_leave_desc_tv.setText(getDateDesc(position));
		dealHolder.id_calendar_class_standardstudentlimit_tv.setText(data.get(position).get("standardstudentlimit")
				.toString());
		return convertView;
	}

	private String getNameStr(int position) {
		// String concatenation turns a missing studentname into the text null rather than
		// throwing; the same holds for leavetime below.
		return "请假学员: " + data.get(position).get("studentname");
	}

	private String getTimeStr(int position) {
		return "请假时间: " + data.get(position).get("leavetime");
	}
	
	private String getClassDate(int position){
		String dateStr = data.get(position).get("date").toString();
		DateFormatUtil.parseDate(dateStr,"yyyyMMdd");
		Calendar.getInstance();
		// The result is the yyyyMMdd date string, a space, the weekday short name, then the period
		// start time with no separator; date and periodstarttime must be non-null.
		return dateStr + " " + DateFormatUtil.getWeekShortName(dateStr,"yyyyMMdd") + data.get(position).get("periodstarttime").toString();
	}
	
	private String getDateDesc(int position){
		Date classDate = DateFormatUtil.parseDate(data.get(position).get("date").toString(),"yyyyMMdd");
		Date nowDate = new Date();
		// The millisecond gap between the parsed class date and now is split by integer division,
		// which truncates toward zero: a gap of 30 hours gives day 1 and hour 30 - 24 = 6, while a
		// class 30 hours past gives day -1 and hour -6.
		long day = (classDate.getTime() - nowDate.getTime()) / (24 * 60 * 60 * 1000);
		long hour = (classDate.getTime() - nowDate.getTime()) / (60 * 60 * 1000) - day * 24;
		return "距开课时间 " + day + "天" + hour + "小时";
	}

	/**
	 * Holds the six row views found at inflation so a recycled row can be rebound without looking
	 * them up again.
	 */
	class LeaveDealHolder {

		TextView id_leave_deal_name_tv;
		TextView id_leave_deal_time_tv;
		TextView id_calendar_class_date_tv;
		TextView id_calendar_class_name_tv;
		TextView id_leave_desc_tv;
		TextView id_calendar_class_standardstudentlimit_tv;

	}

}

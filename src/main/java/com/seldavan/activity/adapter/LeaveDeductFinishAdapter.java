/*
 * Binds finished leave deductions into rows showing class name with period, date with weekday,
 * time left until the class, and the lesson count deducted. Each getView reuses the holder stored
 * in a recycled row's tag. It reformats the map's compact date and time strings for display
 * through DateFormatUtil.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;

import java.util.List;
import java.util.Map;

	public class LeaveDeductFinishAdapter extends BaseAdapter{
		private List<Map<String, Object>> data;// 装载子项
		private Context context;
		private boolean changeEnabled = true;

		public LeaveDeductFinishAdapter(Context context, List<Map<String, Object>> data) {
			this.data = data;
			this.context = context;
		}
		
		public Context getContext(){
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
			// The row map must contain periodstarttime, periodendtime and date, since toString is
			// called on each of them below.
			Map<String, Object> map = data.get(position);
			LeaveInfoBean leaveinfo;
			if(convertView==null){
				leaveinfo = new LeaveInfoBean();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_leave_deduct_finish, null);
				leaveinfo.nametime= (TextView) convertView.findViewById(R.id.id_item_student_leave_deduct_finish_nametime);
				leaveinfo.dateweek= (TextView) convertView.findViewById(R.id.id_item_student_leave_deduct_finish_dateweek);
				leaveinfo.surplustime= (TextView) convertView.findViewById(R.id.id_item_student_leave_deduct_finish_surplustime);
				leaveinfo.deduct=(TextView) convertView.findViewById(R.id.id_item_student_leave_deduct_finish_deduct);
				leaveinfo.deducttime=(TextView) convertView.findViewById(R.id.id_item_student_leave_deduct_finish_deducttime);
				convertView.setTag(leaveinfo);
			} else {
				leaveinfo = (LeaveInfoBean) convertView.getTag();
			}
			// Times are stored as four-digit HHmm strings and shown with a colon; these patterns
			// map a stored 0930 to 09:30.
			String startTime = DateFormatUtil.convertDateFormat(map.get("periodstarttime").toString(), "HHmm"
					, "HH:mm");
			String endTime = DateFormatUtil.convertDateFormat(map.get("periodendtime").toString(), "HHmm"
					, "HH:mm");

			// classname is cast to String, so a non-String value throws ClassCastException, while
			// a missing one shows as null.
			leaveinfo.nametime.setText((String) data.get(position).get("classname")
					+" "+ startTime + "-" + endTime);
			String dateString = map.get("date").toString();
			String date = DateFormatUtil.convertDateFormat(dateString,"yyyyMMdd","yyyy-MM-dd");
			String weekstr = DateFormatUtil.getWeekShortName(dateString,"yyyyMMdd");
			leaveinfo.dateweek.setText(date + " " + weekstr);

			// The count is in whole hours: 24 or more shows as whole days with the remainder
			// dropped, so 50 hours gives 2 days; under 24, including zero or negative, shows as
			// hours.
			int hour  = DateFormatUtil.getSurplusHour(dateString,"yyyyMMdd");
			String surplusTime="";
			if(hour>=24) {
				surplusTime=hour/24+"天";
			}else {
				surplusTime=hour+"小时";
			}
			leaveinfo.surplustime.setText(surplusTime);
			Object classfee = map.get("classfee");
			// A missing classfee shows as 0; otherwise the stored value is shown as it is.
			leaveinfo.deduct.setText("扣课："+(classfee==null?0:classfee));
			return convertView;
		}

	    /**
	     * Holds the row views found at inflation so they can be reused when the row is recycled.
	     */
	    public final class LeaveInfoBean {
	    	TextView  nametime;
	    	TextView  dateweek;
	    	TextView  surplustime;
	    	TextView  deduct;
	    	TextView  deducttime;

	    }
	
	
}

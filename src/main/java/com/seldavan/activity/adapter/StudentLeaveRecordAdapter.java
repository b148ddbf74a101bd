/*
 * Binds leave-record maps to rows that show the class name with its period times, the date with
 * its weekday, a status label and, for confirmed records, the class deduction. getView reuses a
 * holder stored in the row's tag and refills every field on each call.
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

/**
 * 请假记录
 */

public class StudentLeaveRecordAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> data;
	public StudentLeaveRecordAdapter(Context context,List<Map<String, Object>> data) {
		this.context =  context;
		this.data = data;
	}
	@Override
	public int getCount() 
	{
		return data.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		//得到VIEW的POSITION
		return position;
	}




	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ItemBean itemBean;
		// Views are looked up only on first inflation; recycled rows reuse the holder from the
		// tag.
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_student_leave_record, null);
			itemBean.classtime =(TextView)convertView.findViewById(R.id.id_student_leave_record_classtime);
			itemBean.dateweek =(TextView)convertView.findViewById(R.id.id_student_leave_record_dateweek);
			itemBean.classfee =(TextView)convertView.findViewById(R.id.id_student_leave_record_classfee);
			itemBean.status =(TextView)convertView.findViewById(R.id.id_student_leave_record_status);
			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}
		//放入内容
		Map<String, Object> map = data.get(position);
		// Keys periodstarttime, periodendtime, classname, date and status must be present, because
		// toString on a missing value throws NullPointerException.
		String stime=map.get("periodstarttime").toString();
		String starttime=DateFormatUtil.convertDateFormat(stime, "HHmm", "HH:mm");
		String etime=map.get("periodendtime").toString();
		String endtime=DateFormatUtil.convertDateFormat(etime, "HHmm", "HH:mm");
		itemBean.classtime.setText(map.get("classname").toString()+starttime+endtime);
		
		String date=map.get("date").toString();
		itemBean.dateweek.setText(
				DateFormatUtil.convertDateFormat(date,"yyyyMMdd","yyyy-MM-dd")
				+ DateFormatUtil.getWeekShortName(date,"yyyyMMdd"));
		String status=map.get("status").toString();
		String statusString=new String(); 
		// Cleared before the switch so that a recycled row that last showed a confirmed record
		// does not keep its deduction text.
		itemBean.classfee.setText("");
		// Status codes: "1" shows 已申请 (applied), "2" shows 已确认 (confirmed) plus the deduction, and
		// "0" or any other code leaves the label empty.
		switch (status) {
		case "0":statusString="";
			break;
		case "1":statusString="已申请";
			break;
		case "2":
			statusString="已确认";
			// Only confirmed records need classfee; a missing value here throws
			// NullPointerException.
			itemBean.classfee.setText("扣课： "+map.get("classfee").toString());
			break;
		default: break;
		}
		itemBean.status.setText(statusString);

		return convertView;
	}
	public final class ItemBean
	{
		public TextView classtime;
		public TextView dateweek;
		public TextView classfee;
		public TextView recordtime;
		public TextView status;
	}
	
}

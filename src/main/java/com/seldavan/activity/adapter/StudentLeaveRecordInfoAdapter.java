/*
 * Binds a leave record's operation history to rows that show the operation time with its weekday,
 * an operation label, details and the operator's name. Each map supplies operatetime, operate and
 * operatorname, plus content or classfee depending on the operation code.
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
 * 请假记录详情
 */
public class StudentLeaveRecordInfoAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> data;
	public StudentLeaveRecordInfoAdapter(Context context,List<Map<String, Object>> data) {
		this.context =  context;
		this.data = data;
	}
	@Override
	public int getCount() 
	{
		return data.size();
	}

	@Override
	public Object getItem(int position){
		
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
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_student_leave_record_info, null);
			itemBean.dateweektime =(TextView)convertView.findViewById(R.id.id_student_leave_record_info_dateweektime);
			itemBean.status =(TextView)convertView.findViewById(R.id.id_student_leave_record_info_status);
			itemBean.content =(TextView)convertView.findViewById(R.id.id_student_leave_record_info_content);
			itemBean.name =(TextView)convertView.findViewById(R.id.id_student_leave_record_info_name);
			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}
		//放入内容
		Map<String, Object> map = data.get(position);
		String date=map.get("operatetime").toString();
		// The result is expected as "MM/dd HH:mm", which is 11 characters. substring(0,5) takes
		// "MM/dd" and substring(6,11) takes "HH:mm", skipping the space at index 5, and the
		// weekday is placed between them. A shorter result makes substring throw
		// StringIndexOutOfBoundsException.
		String datetime=DateFormatUtil.convertDateFormat(date, "yyyyMMddHHmmss", "MM/dd HH:mm");
		// The weekday comes from the same full timestamp, but parsed with the date-only pattern
		// yyyyMMdd.
		String week=DateFormatUtil.getWeekShortName(date,"yyyyMMdd");
		itemBean.dateweektime.setText(datetime.substring(0,5)+" "+week+" "+datetime.substring(6,11));
		String operate=map.get("operate").toString();
		String operateString=new String(); 
		String contentString=new String();
		// Code "1" is a leave request (请假申请) and shows its content; "2" is a confirmation (请假确认)
		// and shows the expected deduction. "0" and unknown codes show an empty label and content,
		// which also clears text left by a recycled row.
		switch (operate) {
		case "0":operateString="";
			contentString="";
			break;
		case "1":operateString="请假申请";
			contentString=map.get("content").toString();
			break;
		case "2":
			operateString="请假确认";
			contentString="预计扣课："+map.get("classfee").toString();
			break;
		default: break;
		}
		itemBean.content.setText(contentString);
		itemBean.status.setText(operateString);
		// A missing operatorname throws NullPointerException at toString.
		itemBean.name.setText(map.get("operatorname").toString());
		return convertView;
	}
	public final class ItemBean
	{
		public TextView dateweektime;
		public TextView status;
		public TextView content;
		public TextView name;
	}
}

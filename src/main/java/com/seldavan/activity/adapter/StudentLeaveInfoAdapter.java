/*
 * Binds a list of leave entries, each a map, to rows that show the class name with its period time
 * range, the date with its weekday, the remaining time and the class deduction, and lets the user
 * edit that deduction. Tapping the deduction text stores that row's view in the shared field
 * curClassView and opens an InputNumDialog carrying the row index. The dialog's sure callback
 * writes the new value into the row's map and sets the stored view's text. Because the map itself
 * is changed, later rebinds of that row keep showing the edited value.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.daily.leave.InputNumDialog;
import com.seldavan.util.common.DateFormatUtil;

import java.util.List;
import java.util.Map;

/**   
   * 请假确认学生列表详情
 */

public class StudentLeaveInfoAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Holds the deduction view of the row tapped last. It is set before each dialog opens and read
	 * by inputDialog, so only one pending edit is tracked at a time.
	 */
	TextView curClassView; 
	private List<Map<String, Object>> data;
	public StudentLeaveInfoAdapter(Context context,List<Map<String, Object>> data) {
		this.data = data;
		this.context =  context;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		final LeaveInfoBean leaveinfo;
		Map<String, Object> info=data.get(position);
		if (convertView == null) {
			leaveinfo = new LeaveInfoBean();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_adapter_student_leave_info, null);
			
			leaveinfo.nametime=(TextView)convertView.findViewById(R.id.id_item_student_leave_info_nametime);
			leaveinfo.dateweek=(TextView)convertView.findViewById(R.id.id_item_student_leave_info_dateweek);
			leaveinfo.surplustime=(TextView)convertView.findViewById(R.id.id_item_student_leave_info_surplustime);
			leaveinfo.deducttime=(TextView)convertView.findViewById(R.id.id_item_student_leave_info_deduct);
			leaveinfo.surplusclass=(TextView)convertView.findViewById(R.id.id_item_student_leave_info_surplusclass);
			
			convertView.setTag(leaveinfo);
		} else {
			leaveinfo = (LeaveInfoBean) convertView.getTag();
		}
		//放入内容
		Map<String, Object> map = data.get(position);
		// Keys periodstarttime, periodendtime and date must be present, since toString on a
		// missing value throws NullPointerException.
		String starttime=DateFormatUtil.convertDateFormat(map.get("periodstarttime").toString(),"HHmm","HH:mm");
		String endtime=DateFormatUtil.convertDateFormat(map.get("periodendtime").toString(),"HHmm","HH:mm");
		leaveinfo.nametime.setText((String) data.get(position).get("classname")+" "+starttime+"-"+endtime);
		
		String datetime=map.get("date").toString();
		String date=DateFormatUtil.convertDateFormat(datetime, "yyyyMMdd", "yyyy-MM-dd");
		String week=DateFormatUtil.getWeekShortName(datetime,"yyyyMMdd");
		leaveinfo.dateweek.setText(date+" "+week);
		
		int hours=DateFormatUtil.getSurplusHour(datetime, "yyyyMMdd");
		String surplustime;
		// From 24 hours up, whole days are shown using integer division: 50 hours gives 50/24 = 2,
		// shown as "2天", while 23 hours stays "23小时".
		if(hours>=24){
			surplustime=hours/24+"天";
		}else{
			surplustime=hours+"小时";
		}
		leaveinfo.surplustime.setText(surplustime);
		
		// A missing classfee shows a deduction of 0 instead of the text "null".
		if(map.get("classfee")==null){
			leaveinfo.deducttime.setText("扣课："+0);
		}else{
		leaveinfo.deducttime.setText("扣课："+map.get("classfee"));
		}
		// The row index is stored again on every bind because a recycled row gets a new position.
		// The click handler reads the index back from this tag.
		leaveinfo.deducttime.setTag(position);
		//点击扣课开始修改（扣课）
		leaveinfo.deducttime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				curClassView=leaveinfo.deducttime;
				int index=Integer.valueOf(v.getTag().toString());
				InputNumDialog myDialog =new InputNumDialog(index,context);
				myDialog.setSureOnclick(inputDialog);
				myDialog.show();
			}
		});
		return convertView;
	}
		/**
		 * Shared by every row's dialog. The dialog reports the index it was built with, so the
		 * right map is updated, while the text goes to curClassView.
		 */
		InputNumDialog.OnSureClick inputDialog = new InputNumDialog.OnSureClick(){
			@Override
			public void sureClick(int position,String classFee) {
				Map<String, Object> map = data.get(position);
				map.put("classfee", classFee);//改变了对象，刷新时会发生数据
				curClassView.setText("扣课："+classFee);
			}
		};
/**
 * Row holder kept in the inflated view's tag, so findViewById runs only once per inflated row.
 */
public final class LeaveInfoBean
{
	TextView nametime;
	TextView dateweek;
	TextView surplustime;
	TextView deducttime;
	TextView surplusclass;
	

}
}

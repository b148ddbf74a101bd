/*
 * Binds each class-session map in the list to a row that shows the period's time range, class and
 * classroom on one line and the session's teachers on a second line. Row views are inflated once
 * and their two text views are cached in a holder stored in the view's tag, so recycled rows skip
 * the lookups.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StudentClassAdapter extends BaseAdapter {

	private List<Map<String, Object>> data;
	private Context context;
	TextView curClassView;

	/**
	 * Holder cached in a row's tag so recycled rows reuse the two text views instead of calling
	 * findViewById on every bind.
	 */
	final public class LeaveInfoBean {
		// 上课时间
		TextView timeclassromm;
		// 教务老师
		TextView teachername;
	}


	public StudentClassAdapter(Context context, List<Map<String, Object>> data) {
		super();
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Map menu = data.get(position);
		LeaveInfoBean leaveinfo = null;
		// A null convertView means the list has no recycled row to hand back, so the layout is
		// inflated and its holder created; otherwise the holder saved in the tag is reused.
		if (convertView == null) {
			leaveinfo = new LeaveInfoBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_student_class, null);
			leaveinfo.timeclassromm = (TextView) convertView.findViewById(R.id.id_item_student_class_timeclassromm);
			leaveinfo.teachername = (TextView)convertView.findViewById(R.id.id_item_student_class_teachername);
			convertView.setTag(leaveinfo);
		} else {
			leaveinfo = (LeaveInfoBean) convertView.getTag();
		}



		Map map=data.get(position);

		// Period times arrive as four-digit "HHmm" strings and are reformatted for display, so
		// "0830" becomes "08:30".
		String startTime = DateFormatUtil.convertDateFormat(map.get("periodstarttime").toString(), "HHmm", "HH:mm");
		String endTime = DateFormatUtil.convertDateFormat(map.get("periodendtime").toString(), "HHmm", "HH:mm");

		// Produces a line such as "08:30-10:00 className classroomname", with single spaces
		// between the parts.
		leaveinfo.timeclassromm.setText(startTime+"-"+endTime+" "+(String) data.get(position).get("classname")+" "+(String) data.get(position).get("classroomname"));

		List<Map> teachers = new ArrayList<>();
		teachers = (List<Map>) data.get(position).get("teachers");
		String teacherNameStr = new String();
		// Each teacher's name is followed by two spaces, so two teachers A and B give "A  B  ",
		// and an empty list leaves the line blank.
		for(Object object : teachers){
			Map teacher = (Map)object;
			teacherNameStr += teacher.get("teachername")+"  ";
		}
		leaveinfo.teachername.setText(teacherNameStr);
		return convertView;
	}

}

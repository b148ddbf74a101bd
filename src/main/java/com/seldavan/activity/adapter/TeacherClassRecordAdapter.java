/*
 * Binds teacher class-record maps to rows that show the date, the weekday, the period time range
 * with class and classroom names, the list of teachers, and the date again in a separate field.
 * Each map carries periodstarttime, periodendtime, date, classname, classroomname and a teachers
 * list of maps with teachername.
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
 * 老师课程表
 */

public class TeacherClassRecordAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> data;
	private String keyName;

	public TeacherClassRecordAdapter(Context context,
			List<Map<String, Object>> data) {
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
		final ItemBean itemBean;
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_teacher_class_record, null);
			itemBean.dateStr = (TextView) convertView
					.findViewById(R.id.id_item_teacher_class_record_date);
			itemBean.weekStr = (TextView) convertView
					.findViewById(R.id.id_item_teacher_class_record_week);
			itemBean.timeclassroom = (TextView) convertView
					.findViewById(R.id.id_item_teacher_class_record_timeclassroom);
			itemBean.teachername = (TextView) convertView
					.findViewById(R.id.id_item_teacher_class_record_teachername);
			itemBean.recordtime = (TextView) convertView
					.findViewById(R.id.id_item_teacher_class_record_time);

			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}

		Map<String, Object> map = data.get(position);

		// A missing periodstarttime, periodendtime or date throws NullPointerException at
		// toString.
		String startperiodtime = DateFormatUtil.convertDateFormat(map.get("periodstarttime").toString(), "HHmm", "HH:mm");
		String endperiodtime = DateFormatUtil.convertDateFormat(map.get("periodendtime").toString(), "HHmm", "HH:mm");
		String datetime=map.get("date").toString();
		// Only month and day are kept, in the MM/dd pattern, and this one string fills both
		// dateStr and recordtime.
		String datetimeString=DateFormatUtil.convertDateFormat(datetime, "yyyyMMdd", "MM/dd");
		String weekString=DateFormatUtil.getWeekShortName(datetime, "yyyyMMdd");

		// Unchecked cast: the value under teachers must be a List of maps, and a null list makes
		// the loop throw NullPointerException.
		List<Map<String, Object>> listMap= (List<Map<String, Object>>) data.get(position).get("teachers");
		String curTeacherName = "";
		// Each name is followed by two spaces, so teachers A and B give "A  B  " with a trailing
		// gap; an empty list leaves the text empty.
		for (Map<String, Object> teacher: listMap){
			curTeacherName += teacher.get("teachername") + "  ";
		}
		itemBean.dateStr.setText(datetimeString);
		itemBean.weekStr.setText(weekString);
		// String concatenation prints a null classname or classroomname as "null".
		itemBean.timeclassroom.setText(startperiodtime+"-"+endperiodtime+" "+data.get(position).get("classname")+" "
				+data.get(position).get("classroomname"));
		itemBean.teachername.setText(curTeacherName);
		
		itemBean.recordtime.setText(datetimeString);

		return convertView;
	}

	/**
	 * Holder filled once per inflated row and kept in the view's tag.
	 */
	public final class ItemBean {
		TextView dateStr;
		TextView weekStr;

		TextView timeclassroom;
		TextView teachername;
		TextView recordtime;

	}

}

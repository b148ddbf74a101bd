/*
 * Lists a student's leave lessons, one row per map, and lets the user edit each lesson's deduction
 * by tapping its fee text. getView binds class name, period, date with weekday, a countdown and
 * the fee, tags the fee view with its row position, and attaches a click listener. That listener
 * remembers the view in curClassView and opens an InputNumDialog for the row. When the dialog
 * confirms, the shared inputDialog callback writes the entered text into the row's map under
 * classfee and updates the remembered view, changing the caller's list in place.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.daily.leave.InputNumDialog;
import com.seldavan.util.common.DateFormatUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class LeaveDealDetailAdapter extends BaseAdapter {
	private List<Map<String, Object>> data;
	private Context context;
	
	/**
	 * Fee view of the row last tapped; set in the click listener before the dialog opens and read
	 * by inputDialog, so the callback depends on a tap having happened first.
	 */
	TextView curClassView;

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 must be Sunday.
	 */
	private String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
	
	public LeaveDealDetailAdapter(Context context, List<Map<String, Object>> data) {
		super();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		data.get(position);
		LeaveDealDetailHolder holder;
		if (convertView == null) {
			holder = new LeaveDealDetailHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_leave_deal_detail_item, null);
			holder.id_item_leave_deal_detail_checkbox = (CheckBox) convertView
					.findViewById(R.id.id_item_leave_deal_detail_checkbox);
			holder.id_leave_detail_name_tv = (TextView) convertView.findViewById(R.id.id_leave_detail_name_tv);
			holder.id_leave_detail_time_tv = (TextView) convertView.findViewById(R.id.id_leave_detail_time_tv);
			holder.id_leave_detail_date_tv = (TextView) convertView.findViewById(R.id.id_leave_detail_date_tv);
			holder.id_leave_detail_datedesc_tv = (TextView) convertView.findViewById(R.id.id_leave_detail_datedesc_tv);
			holder.id_leave_detail_classfee_tv = (TextView) convertView.findViewById(R.id.id_leave_detail_classfee_tv);
			convertView.setTag(holder);
		} else {
			holder = (LeaveDealDetailHolder) convertView.getTag();
		}

		holder.id_leave_detail_name_tv.setText(data.get(position).get("classname").toString());

		holder.id_leave_detail_time_tv.setText(getPeriod(position));
		holder.id_leave_detail_date_tv.setText(getClassDate(position));
		holder.id_leave_detail_datedesc_tv.setText(getDateDesc(position));
		holder.id_leave_detail_classfee_tv.setText(data.get(position).get("classfee").toString());
		// The position is stored on the view because rows are recycled; onClick reads it back from
		// the tag to learn which row the view shows at tap time.
		holder.id_leave_detail_classfee_tv.setTag(position);
		final LeaveDealDetailHolder finalHolder = holder;
		// A new listener is attached on every bind, replacing the one set when the view showed an
		// earlier row.
		holder.id_leave_detail_classfee_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				curClassView = finalHolder.id_leave_detail_classfee_tv;
				// The tag is turned back into the int position through its string form.
				int index = Integer.valueOf(v.getTag().toString());
				InputNumDialog myDialog = new InputNumDialog(index,context);

				// Every dialog shares the one inputDialog callback: the row it edits comes from
				// the index given to the dialog, while the view it updates comes from
				// curClassView.
				myDialog.setSureOnclick(inputDialog);
				myDialog.show();

			}
		});
		return convertView;
	}

	private String getPeriod(int position) {
		// Missing period keys show as the text null because of string concatenation.
		return data.get(position).get("periodstarttime") + "-" + data.get(position).get("periodendtime");
	}

	private String getClassDate(int position) {
		String dateStr = data.get(position).get("date").toString();
		Date date = DateFormatUtil.parseDate(dateStr, "yyyyMMdd");
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// For a date falling on a Wednesday, DAY_OF_WEEK is 4, so weeks[3] is picked.
		int index = cal.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday)
		return dateStr + " " + weeks[index - 1] + data.get(position).get("periodstarttime").toString();
	}

	private String getDateDesc(int position) {
		Date classDate = DateFormatUtil.parseDate(data.get(position).get("date").toString(),"yyyyMMdd");
		Date nowDate = new Date();
		// Integer division truncates toward zero, so a class 50 hours away shows 2 days and 50 -
		// 48 = 2 hours.
		long day = (classDate.getTime() - nowDate.getTime()) / (24 * 60 * 60 * 1000);
		long hour = (classDate.getTime() - nowDate.getTime()) / (60 * 60 * 1000) - day * 24;
		return "距开课时间 " + day + "天" + hour + "小时";
	}

	public class LeaveDealDetailHolder {
		public TextView id_leave_detail_name_tv;
		public TextView id_leave_detail_time_tv;
		public TextView id_leave_detail_date_tv;
		public TextView id_leave_detail_datedesc_tv;
		public TextView id_leave_detail_classfee_tv;
		public CheckBox id_item_leave_deal_detail_checkbox;
	}
	/**
	 * Called with the dialog's row index and the entered text; it stores the text as that row's
	 * classfee so later binds show it, and shows it at once with a deduction prefix on the last
	 * tapped view.
	 */
	InputNumDialog.OnSureClick inputDialog = new InputNumDialog.OnSureClick() {
		
		@Override
		public void sureClick(int index, String str) {
			Map<String, Object> map = data.get(index);
			map.put("classfee", str);
			curClassView.setText("扣课："+str);
		}
	};
}

/*
 * Binds class period maps to rows showing the time range, class name, classroom, a leave-count
 * label and a circular arc drawn from the standard student count and limit. Each bind clears and
 * rebuilds the arc view inside the row's circle layout, and taps on the row layout go to an
 * optional OnClickItemListener with the row position. Period times are converted from HHmm text to
 * HH:mm through DateFormatUtil.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.textview.ListViewCircleArcTextView;

import java.util.List;
import java.util.Map;

public class ClearClassAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> data;
	
	public ClearClassAdapter(Context context, List<Map<String, Object>> data) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_clear_class, null);
			holder.id_clear_class_image = (ImageView) convertView.findViewById(R.id.id_clear_class_image);
			holder.id_clear_class_time = (TextView) convertView.findViewById(R.id.id_clear_class_time);
			holder.id_clear_class_clasname = (TextView) convertView.findViewById(R.id.id_clear_class_clasname);
			holder.id_clear_class_classroomname = (TextView) convertView.findViewById(R.id.id_clear_class_classroomname);
			holder.id_clear_class_leavenum = (TextView) convertView.findViewById(R.id.id_clear_class_leavenum);
			holder.id_clear_class_circle = (LinearLayout) convertView.findViewById(R.id.id_clear_class_circle);
			holder.id_clear_class_layout = (LinearLayout) convertView.findViewById(R.id.id_clear_class_layout);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		Map map = data.get(position);
		// Both period times must be present, since toString on a missing value throws
		// NullPointerException.
		String periodstarttime = data.get(position).get("periodstarttime").toString();
		String periodendtime = data.get(position).get("periodendtime").toString();

		// Each end is converted from the HHmm pattern to HH:mm and the two are joined by a hyphen,
		// so 0830 and 0945 become 08:30-09:45.
		String timeStr = DateFormatUtil.convertDateFormat(periodstarttime, "HHmm", "HH:mm")+"-"+DateFormatUtil.convertDateFormat(periodendtime, "HHmm", "HH:mm");
		holder.id_clear_class_time.setText(timeStr);
		holder.id_clear_class_clasname.setText((String) map.get("classname"));
		// String concatenation turns a missing classroomname into the text null after the label.
		holder.id_clear_class_classroomname.setText("课室:" + map.get("classroomname"));
		// Only the label is set here; no count from the map is appended.
		holder.id_clear_class_leavenum.setText("请假人数:");

		String minNum = map.get("standardstudentcount").toString();
		String maxNum = map.get("standardstudentlimit").toString();
		// Empty counts are read as 0, so a count of "" and a limit of "20" call initCircleArc with
		// 0 and 20; any other non-numeric text makes parseInt throw NumberFormatException, and a
		// missing key throws on toString.
		initCircleArc(holder.id_clear_class_circle, Integer.parseInt(minNum.length() == 0 ? "0" : minNum), Integer.parseInt(maxNum.length() == 0 ? "0" : maxNum) );

			// The listener is checked at tap time, so it may be set after rows are bound, and the
			// reported position is the one this bind was for.
			holder.id_clear_class_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(onClickItemListener != null){
						onClickItemListener.onClick(position);
					}
				}
			});

		
		
		return convertView;
	}

	/**
	 * Replaces any arc view already in the layout with a new one, so a recycled row shows only
	 * the arc for its current position.
	 */
	private void initCircleArc(LinearLayout arcLayout, int minData, int maxData) {
		arcLayout.removeAllViews();
		ListViewCircleArcTextView listViewCircleArcTextView = new ListViewCircleArcTextView(minData,maxData,context);
		// Match-parent sizing makes the arc fill the circle layout.
		listViewCircleArcTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		arcLayout.addView(listViewCircleArcTextView);
	}

	public final class Holder {
		public ImageView id_clear_class_image;
		public TextView id_clear_class_clasname;
		public TextView id_clear_class_time;
		public TextView id_clear_class_classroomname;
		public TextView id_clear_class_leavenum;
		public LinearLayout id_clear_class_circle;
		public LinearLayout id_clear_class_layout;
	}
	
	/**
	 * May be set at any time; taps made while it is null do nothing.
	 */
	public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
		this.onClickItemListener = onClickItemListener;
	}
	
	OnClickItemListener onClickItemListener;
	
	/**
	 * Receives the position of the tapped row.
	 */
	public static interface OnClickItemListener {
		void onClick(int position);
	}

}

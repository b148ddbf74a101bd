/*
 * Binds a day's class-schedule maps to rows that show the period time range, class, classroom,
 * grade, teachers and fixed/temporary student counts, and forwards taps on a row's info area to an
 * OnClickItemListener. getView reuses a Holder kept in each inflated view's tag and refills all
 * fields on every call. getData returns the adapter's own list reference, so changes made through
 * it show on the next refresh.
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
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UIUtils;
import com.seldavan.util.component.textview.ListViewCircleArcTextView;

import java.util.List;
import java.util.Map;

/**
 * 课表适配器
 */

public class TimeTableAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> data;

	/**
	 * Optional: taps are ignored while it is null.
	 */
	OnClickItemListener onClickItemListener;

	public TimeTableAdapter(Context context, List<Map<String, Object>> data) {
		this.context = context;
		this.data = data;
	}

	/**
	 * Returns the same list the adapter reads from, not a copy.
	 */
	public List<Map<String, Object>> getData() {
		return data;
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
		Holder holder = null;

		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.time_table_item, null);
			holder.id_calendar_class_adapter_item_time = (TextView) convertView
					.findViewById(R.id.id_calendar_class_adapter_item_time);
			holder.id_calendar_class_adapter_item_classname = (TextView) convertView
					.findViewById(R.id.id_calendar_class_adapter_item_classname);
			holder.id_calendar_class_adapter_item_classroomname = (TextView) convertView
					.findViewById(R.id.id_calendar_class_adapter_item_classroomname);
			holder.id_calendar_class_adapter_item_teachers = (TextView) convertView
					.findViewById(R.id.id_calendar_class_adapter_item_teachers);
			holder.id_calendar_class_adapter_item_info_layout = (LinearLayout) convertView
					.findViewById(R.id.id_calendar_class_adapter_item_info_layout);
			holder.id_calendar_class_adapter_item_gradename = (TextView) convertView
					.findViewById(R.id.id_calendar_class_adapter_item_gradename);
			holder.id_standard_text = (TextView) convertView
					.findViewById(R.id.id_standard_text);
			holder.id_demo_text = (TextView) convertView
					.findViewById(R.id.id_demo_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// 赋值显示
		Map<String, Object> map = data.get(position);
		// periodstarttime and periodendtime must be present, because toString on a missing value
		// throws NullPointerException.
		String periodstarttime = data.get(position).get("periodstarttime")
				.toString();
		String periodendtime = data.get(position).get("periodendtime")
				.toString();
		String gradeName = (String) map.get("gradename");
		// Both ends are passed with the pattern pair HHmm to HH:mm and joined by a dash into one
		// start-end range string.
		String time = DateFormatUtil.convertDateFormat(periodstarttime, "HHmm",
				"HH:mm")
				+ "-"
				+ DateFormatUtil.convertDateFormat(periodendtime, "HHmm", "HH:mm");

		holder.id_calendar_class_adapter_item_time.setText(time);
		holder.id_calendar_class_adapter_item_classname.setText((String) map
				.get("classname"));
		// Appending an empty string lets a non-String classroom value be shown.
		holder.id_calendar_class_adapter_item_classroomname.setText(map
				.get("classroomname") + "");
		// teachers is cast unchecked to a list of maps and handed to StringUtil.joinTeacherNames
		// with "/" as separator, after the 老师: (teacher) prefix.
		holder.id_calendar_class_adapter_item_teachers
				.setText("老师:"
						+ StringUtil
								.joinTeacherNames((List<Map<String, Object>>) map
										.get("teachers"), "/"));
		holder.id_calendar_class_adapter_item_gradename.setText(gradeName);

		// String.valueOf turns each count into text whatever its stored type; blank values fall
		// back to 0 below.
		String standard_limit_str = String.valueOf(map
				.get("standardstudentlimit"));
		String fix_str = String.valueOf(map.get("fixstudentcount"));
		String temp_str = String.valueOf(map.get("tempstudentcount"));
		// Shown as the fixed count over the standard limit: for example, fixstudentcount 3 and
		// standardstudentlimit 10 give "固定: 3/10". The temporary count is shown alone after 临时.
		holder.id_standard_text.setText("固定: "
				+ (StringUtil.isBlank(fix_str) ? 0 : fix_str) + "/"
				+ (StringUtil.isBlank(standard_limit_str) ? 0
						: standard_limit_str));
		holder.id_demo_text.setText("临时: "
				+ (StringUtil.isBlank(temp_str) ? 0 : temp_str));
		// A new listener on each bind captures this row's final position, so a recycled view
		// reports the row it now shows.
		holder.id_calendar_class_adapter_item_info_layout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onClickItemListener != null) {
							onClickItemListener.onClick(position);
						}
					}
				});

		String classStudentCount = (String) map.get("studentin");

		return convertView;
	}

	/**
	 * Builds a ListViewCircleArcTextView from the given min and max values, sizes it to fill the
	 * parent in both directions and appends it to mainCircleLayout.
	 */
	private void initCircleArc(LinearLayout mainCircleLayout, int minData,
			int maxData) {
		ListViewCircleArcTextView minCircleArcTextView = new ListViewCircleArcTextView(
				minData, maxData, this.context);
		minCircleArcTextView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mainCircleLayout.addView(minCircleArcTextView);
	}

	/**
	 * View holder filled once per inflation and kept in the view's tag.
	 */
	public final class Holder {
		public TextView id_calendar_class_adapter_item_time;
		public TextView id_calendar_class_adapter_item_classname;
		public TextView id_calendar_class_adapter_item_classroomname;
		public TextView id_calendar_class_adapter_item_teachers;
		public LinearLayout id_calendar_class_adapter_item_info_layout;
		public TextView id_calendar_class_adapter_item_gradename;
		public TextView id_standard_text;
		public TextView id_demo_text;

	}

	public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
		this.onClickItemListener = onClickItemListener;
	}

	/**
	 * Callback that receives the position of the row whose info area was tapped.
	 */
	public interface OnClickItemListener {
		public void onClick(int posotion);
	}

}

/*
 * Lists students in a selection dialog, marking the row whose "id" equals the "id" in
 * curSelectMap. Tapping a row's detail area opens CustomStudentInfoActivity with that student's
 * id. Tapping its change area hands the row's map to the CustomStudentDailogChangeEvent callback.
 * The adapter never changes curSelectMap, so the mark moves only if the caller changes that map
 * and the list is redrawn.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.util.common.DateFormatUtil;

import java.util.List;
import java.util.Map;

public class CustomStudentChangeAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> data;
	/**
	 * Currently chosen student; its "id" is compared against each row's "id".
	 */
	Map<String, String> curSelectMap;
	/**
	 * Receives the map of the row whose change area was tapped; must be non-null before a tap.
	 */
	CustomStudentDailogChangeEvent customStudentDailogChangeEvent;

	public CustomStudentChangeAdapter(Context context, List<Map<String, Object>> data,
			Map<String, String> curSelectMap, CustomStudentDailogChangeEvent customStudentDailogChangeEvent) {
		this.context = context;
		this.data = data;
		this.curSelectMap = curSelectMap;
		this.customStudentDailogChangeEvent = customStudentDailogChangeEvent;
		System.out.println("=======================:" + this.customStudentDailogChangeEvent);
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
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.id_custom_student_change_dailog_listview_item,
					null);
			holder.id_custom_student_change_layout = (LinearLayout) convertView
					.findViewById(R.id.id_custom_student_change_layout);
			holder.id_custom_student_detail_layout = (LinearLayout) convertView
					.findViewById(R.id.id_custom_student_detail_layout);
			holder.id_custom_student_change_select_imageview = (ImageView) convertView
					.findViewById(R.id.id_custom_student_change_select_imageview);
			holder.id_custom_student_change_name_textview = (TextView) convertView
					.findViewById(R.id.id_custom_student_change_name_textview);
			holder.id_custom_student_change_sex_textview = (TextView) convertView
					.findViewById(R.id.id_custom_student_change_sex_textview);
			holder.id_custom_student_change_birthday_textview = (TextView) convertView
					.findViewById(R.id.id_custom_student_change_birthday_textview);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		Map<String, Object> rowMap = data.get(position);
		// The select mark is shown only on the row matching the current selection, and hidden
		// otherwise so reused views do not keep it.
		if (rowMap.get("id").equals(curSelectMap.get("id"))) {
			holder.id_custom_student_change_select_imageview.setVisibility(View.VISIBLE);

		} else {
			holder.id_custom_student_change_select_imageview.setVisibility(View.GONE);
		}
		holder.id_custom_student_change_name_textview.setText((String) rowMap.get("name"));
		holder.id_custom_student_change_sex_textview.setText((String) rowMap.get("sex"));

		// The raw "birthday" string is turned into display text by DateFormatUtil.getAgeMsg.
		holder.id_custom_student_change_birthday_textview
				.setText(DateFormatUtil.getAgeMsg((String) rowMap.get("birthday")));
		
		holder.id_custom_student_detail_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The row is read at click time by index, so it reflects the list as it is when
				// tapped.
				Map<String, Object> curMap = data.get(position);
				Intent intent = new Intent(context, CustomStudentInfoActivity.class);
				// The student id travels to the detail screen under the "studentid" extra.
				intent.putExtra("studentid", (String)curMap.get("id"));
				System.out.println(" studentid= " + (String)curMap.get("id"));
				context.startActivity(intent);
				
			}
		});
		
		holder.id_custom_student_change_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Map<String, Object> curMap = data.get(position);
				System.out.println("=========================" + customStudentDailogChangeEvent);
				// Passes the whole row map, not just its id.
				customStudentDailogChangeEvent.detailChange(curMap);
			}
		});

		return convertView;
	}

	public class Holder {
		LinearLayout id_custom_student_change_layout;
		LinearLayout id_custom_student_detail_layout;
		ImageView id_custom_student_change_select_imageview;
		TextView id_custom_student_change_name_textview;
		TextView id_custom_student_change_sex_textview;
		TextView id_custom_student_change_birthday_textview;

	}

	/**
	 * Callback for a student picked in the dialog.
	 */
	public interface CustomStudentDailogChangeEvent {
		void detailChange(Map<String, Object> curMap);
	}
}

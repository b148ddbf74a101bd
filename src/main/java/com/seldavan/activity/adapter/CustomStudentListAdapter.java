/*
 * Lists a student's name, age text, intended classes and an icon chosen by "sex", and lets the
 * user delete a row after confirming in a DeleteTipDialog. Its context must be a
 * CustomRecordStudentListActivity: notifyDataSetChanged casts it and updates that activity's tabs,
 * top text and whether the list or the bottom empty layout is shown. A confirmed delete removes
 * the row by index and calls notifyDataSetChanged, so the activity's layout follows the list's
 * size.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.house.CustomRecordStudentListActivity;
import com.seldavan.util.common.DataWaroUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;

import java.util.List;
import java.util.Map;

public class CustomStudentListAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> data;
	private String keyName;

	public CustomStudentListAdapter(Context context, List<Map<String, Object>> data) {
		this.context = context;
		this.data = data;
	}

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
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.list_item_custom_student, null);
			// 构造时会把自身设为 convertView 的 tag
			new ViewHolder(convertView);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		// The position is refreshed on each bind because the delete listener is attached once, in
		// the holder's constructor, and reads this field when tapped.
		holder.position = position;
		// The icon is set for "男"; other rows get back the image the layout was inflated with.
		if ("男".equals((String) data.get(position).get("sex"))) {
			holder.id_custom_student_imageview.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_custom_03_05));
		} else {
			holder.id_custom_student_imageview.setImageDrawable(holder.defaultDrawable);
		}
		holder.id_custom_student_name_textview.setText((String) data.get(position).get("name"));
		holder.id_custom_student_birthday_textview.setText(DateFormatUtil.getAgeMsg((String) data.get(position).get("birthday")));
		// Intention text is built by DataWaroUtil.getAllForListToMapKey from the "name" values in
		// the row's "potentialclasses" list.
		holder.id_custom_student_intention_textview.setText(DataWaroUtil.getAllForListToMapKey((List<Map<String, Object>>) data.get(position).get("potentialclasses"), "name"));

		return convertView;
	}

	/**
	 * Finds the row's child views, remembers the icon the layout was inflated with, wires the
	 * delete button and stores itself as the view's tag.
	 */
	class ViewHolder {
		int position;
		ImageView id_custom_student_imageview;
		TextView id_custom_student_name_textview;
		TextView id_custom_student_birthday_textview;
		TextView id_custom_student_intention_textview;
		View delet_layout;
		Drawable defaultDrawable;

		public ViewHolder(View view) {
			id_custom_student_imageview = (ImageView) view.findViewById(R.id.id_custom_student_imageview);
			defaultDrawable = id_custom_student_imageview.getDrawable();
			id_custom_student_name_textview = (TextView) view.findViewById(R.id.id_custom_student_name_textview);
			id_custom_student_birthday_textview = (TextView) view.findViewById(R.id.id_custom_student_birthday_textview);
			id_custom_student_intention_textview = (TextView) view.findViewById(R.id.id_custom_student_intention_textview);
			delet_layout = view.findViewById(R.id.id_list_item_delete_layout);
			delet_layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reads the holder's position at click time, not when the listener was made,
					// so it targets whichever row the view now shows.
					showDeleteTipDialog(ViewHolder.this.position);
				}
			});
			view.setTag(this);
		}
	}

	public final class BaseDataAdapterBean {
		public TextView name;
	}

	/**
	 * Runs on every refresh, including after a delete, so the activity stays in step with the
	 * list. With rows present, the list layout is shown and the bottom layout is hidden; with
	 * none, the reverse, each with its own top text. super is called last to redraw the rows.
	 */
	@Override
	public void notifyDataSetChanged() {
		// Throws a ClassCastException if the adapter was built with any other context.
		final CustomRecordStudentListActivity activity = ((CustomRecordStudentListActivity) context);
		if (activity.familydata == null) {
			activity.changeTopViewClick1();
		} else {
			activity.changeTopViewClick2();
		}
		if (data.size() > 0) {
			activity.id_house_student_list_Layout.setVisibility(View.VISIBLE);
			activity.id_bottom_layout.setVisibility(View.GONE);
			activity.setTopText("添加学员");
		} else {
			activity.id_bottom_layout.setVisibility(View.VISIBLE);
			activity.id_house_student_list_Layout.setVisibility(View.GONE);
			activity.setTopText("添加学员信息");
		}
		super.notifyDataSetChanged();
	}

	/**
	 * The position is fixed when the dialog opens; on confirm, that index is removed from the
	 * shared data list and the screen is refreshed.
	 */
	public void showDeleteTipDialog(final int position) {
		DeleteTipDialog dialog = new DeleteTipDialog(context, "删除添加学员！", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				data.remove(position);
				notifyDataSetChanged();
			}
		});
		dialog.showDialog();
	}
}

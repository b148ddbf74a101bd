/*
 * Binds teacher maps to rows that show the name and mobile number, each row with a delete area.
 * Tapping delete opens a DeleteTipDialog asking for confirmation. Confirming passes the row's
 * position to the OnImageClickListener set through setOnImageClickListener. The adapter itself
 * removes nothing; any removal is left to the listener.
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
import com.seldavan.util.component.dailog.DeleteTipDialog;

import java.util.List;
import java.util.Map;

public class TeacherListAdapter extends BaseAdapter {

	private String chooseId;
	private Context context;
	private List<Map<String, Object>> data;

	/**
	 * The raw List is stored unchecked into the typed field, so its elements must be maps or the
	 * casts in getView fail.
	 */
	public TeacherListAdapter(Context context, List data) {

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

	/**
	 * Must be set before a deletion is confirmed: the confirm handler calls it without a null
	 * check, so a null listener throws NullPointerException.
	 */
	OnImageClickListener onImageClickListener;

	/**
	 * 重写得到View的方法
	 * 
	 * @position 页面的position
	 * @convertView 控制滑动效果，优化ListView
	 * @parent 加载的View的父类
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ItemBean itemBean;
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_teacher_list, null);
			itemBean.id_teacher_list_teachername = (TextView) convertView
					.findViewById(R.id.id_teacher_list_teachername);
			itemBean.id_teacher_list_mobile = (TextView) convertView
					.findViewById(R.id.id_teacher_list_mobile);
			itemBean.id_teacher_list_del_layout = (LinearLayout) convertView
					.findViewById(R.id.id_teacher_list_del_layout);
			itemBean.line = convertView.findViewById(R.id.id_line);
			// Recorded only when the row is inflated, so a reused view keeps its first position
			// here.
			itemBean.position = position;
			convertView.setTag(itemBean);

		} else {
			itemBean = (ItemBean) convertView.getTag();
		}

		if (itemBean.position == 0 + (data.size())) {
			itemBean.line.setVisibility(View.INVISIBLE);
		}

		// Both values are cast to String, so a non-String value throws ClassCastException.
		String teacherName = (String) data.get(position).get("teachername");
		String mobile = (String) data.get(position).get("teachermobileno");

		itemBean.id_teacher_list_teachername.setText(teacherName);
		itemBean.id_teacher_list_mobile.setText(mobile);

		// A new listener is set on every bind so that the captured final position matches the row
		// shown now, not the one the recycled view first held.
		itemBean.id_teacher_list_del_layout
				.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {

						new DeleteTipDialog(v.getContext(), "确定删除此老师吗？",
								new android.view.View.OnClickListener() {
									@Override
									public void onClick(View v) {
										onImageClickListener.imageClick(position);
									}
								}).showDialog();

					}
				});
		return convertView;
	}

	public void setOnImageClickListener(
			OnImageClickListener onImageClickListener) {
		this.onImageClickListener = onImageClickListener;
	}

	/**
	 * Callback that receives the position of the teacher whose deletion was confirmed.
	 */
	public interface OnImageClickListener {
		public void imageClick(int position);
	}

	public final class ItemBean {

		public TextView id_teacher_list_teachername;
		public TextView id_teacher_list_mobile;
		public LinearLayout id_teacher_list_del_layout;
		public View line;
		public int position;

	}

}

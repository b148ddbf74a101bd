/*
 * Binds a list of student maps to rows that show the student's initial, name, mobile and contact,
 * and exposes delete and detail taps to callers through two optional listener interfaces. Rows are
 * inflated once and reused through the ItemBean holder stored as the view tag, so getView rebinds
 * every field for the position it is given. Whether the delete and detail areas are wired depends
 * on which listeners are set at the moment a row is bound. Tapping a row's left area toggles that
 * row's calendar section, with the open section tracked in the shared curLayout field.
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
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.textview.CircleTextView;

import java.util.List;
import java.util.Map;

@Deprecated
public class ChooseStudentCalendarAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> data;
	private String searchString;

	/**
	 * The raw list is kept by reference, so a caller's later changes to it show after a refresh;
	 * each element must be a map holding the string keys read in getView.
	 */
	public ChooseStudentCalendarAdapter(Context context, List data) {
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
	 * The calendar section now shown, or null when none is open; it is shared by all rows so that
	 * opening one row's section can close the last one.
	 */
	private LinearLayout curLayout;
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ItemBean itemBean;
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_student_calendar, null);
			itemBean.id_choose_student_circletextview = (CircleTextView) convertView.findViewById(R.id.id_choose_student_circletextview);
			itemBean.id_choose_student_studentname = (TextView) convertView.findViewById(R.id.id_choose_student_studentname);
			itemBean.id_choose_student_status_textview = (TextView) convertView.findViewById(R.id.id_choose_student_status_textview);
			itemBean.id_choose_student_customname = (TextView) convertView.findViewById(R.id.id_choose_student_customname);
			itemBean.id_choose_student_mobile = (TextView) convertView.findViewById(R.id.id_choose_student_mobile);


			itemBean.id_item_choose_student_dellayout = (LinearLayout) convertView.findViewById(R.id.id_item_choose_student_dellayout);
			itemBean.id_item_choose_student_left_layout = (LinearLayout) convertView.findViewById(R.id.id_item_choose_student_left_layout);
			itemBean.id_item_choose_student_detail = (LinearLayout) convertView.findViewById(R.id.id_item_choose_student_detail);
			itemBean.id_item_choose_student_line = convertView.findViewById(R.id.id_item_choose_student_line);

            itemBean.id_choose_student_calendar_layout = (LinearLayout) convertView.findViewById(R.id.id_choose_student_calendar_layout);

            // Caching the holder as the tag lets recycled views skip the findViewById lookups.
            convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}
		// Values are cast to String, so a non-string value under any of these keys throws
		// ClassCastException; a missing customname still builds the contact text, ending in the
		// word null.
		String studentName = (String) data.get(position).get("studentname");
		String isSign = (String) data.get(position).get("issign");
		String customName = (String)data.get(position).get("customname");
		String mobile = (String)data.get(position).get("mobileno");
		itemBean.id_choose_student_circletextview.setText(StringUtil.firstChar(studentName));
		itemBean.id_choose_student_studentname.setText(studentName);
		itemBean.id_choose_student_mobile.setText(mobile);

		// The delete area is wired only when a listener is present at bind time; the handler
		// checks it again at tap time and reports the position this row was bound for.
		if (onClickDelListener != null) {
			itemBean.id_item_choose_student_dellayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onClickDelListener != null) {
						onClickDelListener.onClickDel(position);
					}
				}
			});
		} else {
			// Without a delete listener both the delete area and the divider line are hidden, and
			// a missing detail listener hides the same line, so either one missing removes it.
			itemBean.id_item_choose_student_dellayout.setVisibility(View.GONE);

			itemBean.id_item_choose_student_line.setVisibility(View.GONE);
		}
		
		
		if (onClickDetailListener != null) {
			itemBean.id_item_choose_student_detail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onClickDetailListener != null) {
						onClickDetailListener.onClickDetail(position);
					}
				}
			});
		} else {
			itemBean.id_item_choose_student_detail.setVisibility(View.GONE);

			itemBean.id_item_choose_student_line.setVisibility(View.GONE);
		}
		itemBean.id_choose_student_customname.setText("联系人："+customName);

		// Toggle: hide whatever section is open, then show this row's section unless it was the
		// one just hidden. Tapping row A opens A, tapping B closes A and opens B, and tapping B
		// again closes B and leaves curLayout null.
		itemBean.id_item_choose_student_left_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (curLayout != null) {
                    curLayout.setVisibility(View.GONE);
                }
                if (curLayout != itemBean.id_choose_student_calendar_layout) {
                    curLayout = itemBean.id_choose_student_calendar_layout;
                    curLayout.setVisibility(View.VISIBLE);
                } else {
                    curLayout = null;
                }
			}
		});



		return convertView;
	}
	
	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}
	
	/**
	 * Holds the row's child views, found once per inflated row.
	 */
	public final class ItemBean {
		

		public TextView id_choose_student_studentname;
		//状态
		public TextView id_choose_student_status_textview;
        //客户名称
		public TextView id_choose_student_customname;
        //客户电话
		public TextView id_choose_student_mobile;
		// 取消
		public LinearLayout id_item_choose_student_dellayout;
        public LinearLayout id_item_choose_student_left_layout;
        //查看
		public LinearLayout id_item_choose_student_detail;
		//圆形文本
		public CircleTextView id_choose_student_circletextview;
		//最下面的线
		public View id_item_choose_student_line;
        //日历
        public LinearLayout id_choose_student_calendar_layout;



		
	}
	/**
	 * The listener is checked when each row is bound, so rows bound before it is set keep their
	 * delete area hidden until they are bound again.
	 */
	public void setOnClickDelListener(OnClickDelListener onClickDelListener) {
		this.onClickDelListener = onClickDelListener;
	}
	
	private OnClickDelListener onClickDelListener;
	
	/**
	 * Receives the adapter position of the row whose delete area was tapped.
	 */
	public static interface OnClickDelListener {
		void onClickDel(int position);
	}
	
	public void setOnClickDetailListener(OnClickDetailListener onClickDetailListener) {
		this.onClickDetailListener = onClickDetailListener;
	}
	
	private OnClickDetailListener onClickDetailListener;
	
	public static interface OnClickDetailListener {
		void onClickDetail(int position);
	}
}

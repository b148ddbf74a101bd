/*
 * Binds customer maps to rows showing the first character of "name", the full name, the "contact"
 * value, a selection mark and student labels built from a comma-separated "students" string. A row
 * counts as selected when showSelect is on or its "customid" appears in ids. Each row view is
 * inflated once, and its child views are kept in a CustomRecordListBean stored as the view's tag.
 * Every bind rewrites each shown field, so a recycled view carries nothing over from its earlier
 * row.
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
import com.seldavan.util.common.DensityUtil;

import java.util.List;
import java.util.Map;

public class CustomSalesFilterAdapter extends BaseAdapter {
	private List<Map<String, Object>> data;
	private Context context;
	/**
	 * Customer ids that get the selected mark; may be null, in which case only showSelect can mark
	 * a row.
	 */
	private String[] ids;

	/**
	 * When true, every row shows the selected mark and ids is not consulted.
	 */
	private boolean showSelect = false;

	public CustomSalesFilterAdapter(Context context, List<Map<String, Object>> data, String[] ids) {
		this.context = context;
		this.data = data;
		this.ids = ids;
	}

	public void setIds(String[] ids) {
		this.ids = ids;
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
		CustomRecordListBean bean;
		if (convertView == null) {
			bean = new CustomRecordListBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_custom_sales_search_new, null);
			bean.id_custom_sales_firstname_textview = (TextView) convertView.findViewById(R.id.id_custom_sales_firstname_textview);
			bean.id_custom_sales_customname_textview = (TextView) convertView.findViewById(R.id.id_custom_sales_customname_textview);
			bean.id_custom_sales_mobile_textview = (TextView) convertView.findViewById(R.id.id_custom_sales_mobile_textview);
			bean.id_simple_imageview = (ImageView) convertView.findViewById(R.id.id_simple_imageview);
			bean.id_user_search_student_layout = (LinearLayout) convertView.findViewById(R.id.id_user_search_student_layout);
			bean.lineView = convertView.findViewById(R.id.id_line);
			// Set only when the row view is first inflated and not updated on reuse; the
			// divider check below uses the current position instead.
			bean.position = position;
			convertView.setTag(bean);
		} else {
			bean = (CustomRecordListBean) convertView.getTag();
		}

		// The divider is hidden on the last row and shown again on every other row, so a
		// recycled view does not keep its earlier visibility.
		if (position == data.size() - 1) {
			// 最后一行不显示分割线
			bean.lineView.setVisibility(View.GONE);
		} else {
			bean.lineView.setVisibility(View.VISIBLE);
		}

		// A null or empty name gives an empty initial rather than leaving the recycled row's old
		// letter, e.g. "Lina" shows "L" and "" shows nothing.
		String name = (String) data.get(position).get("name");
		if (name != null && name.length() > 0) {
			bean.id_custom_sales_firstname_textview.setText(name.substring(0, 1));
		} else {
			bean.id_custom_sales_firstname_textview.setText("");
		}

		bean.id_custom_sales_customname_textview.setText((String) data.get(position).get("name"));
		// The customer id rides on the name view's tag, so code that holds only the row view can
		// read which customer it shows.
		bean.id_custom_sales_customname_textview.setTag((String) data.get(position).get("customid"));
		bean.id_custom_sales_mobile_textview.setText((String) data.get(position).get("contact"));

		// showSelect is tested first; the null check on ids comes before isExists, which reads
		// ids.length.
		if (showSelect) {
			bean.id_simple_imageview.setImageResource(R.mipmap.ic_right_green);
		} else if (ids != null && isExists((String) data.get(position).get("customid"))) {
			bean.id_simple_imageview.setImageResource(R.mipmap.ic_right_green);
		} else {
			bean.id_simple_imageview.setImageResource(R.mipmap.simple_noselect);
		}
		// Labels from the view's previous row are removed first, or a recycled row would show both
		// rows' students.
		bean.id_user_search_student_layout.removeAllViews();
		addStudents(bean.id_user_search_student_layout, position);
		bean.id_user_search_student_layout.setVisibility(View.GONE);
		return convertView;
	}

	/**
	 * Linear scan over ids calling equals on each entry, so every entry must be non-null; a null
	 * id gives false. Example: ids {"7","9"} and id "9" match at index 1 and return true.
	 */
	public boolean isExists(String id) {
		boolean flag = false;
		for (int i = 0; i < ids.length; i++) {
			if (ids[i].equals(id)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	public void setShowSelect(boolean flag) {
		this.showSelect = flag;
	}

	public List<Map<String, Object>> getData() {
		return data;
	}

	/**
	 * Holder for one row's child views, kept as the row view's tag.
	 */
	public final class CustomRecordListBean {
		TextView id_custom_sales_firstname_textview;
		TextView id_custom_sales_customname_textview;
		TextView id_user_stute_tv;
		TextView id_custom_sales_mobile_textview;
		ImageView id_simple_imageview;
		LinearLayout id_user_search_student_layout;
		View lineView;
		int position;
	}

	/**
	 * Only the first two comma-separated entries are looked at, and empty or "null" entries are
	 * skipped. An ellipsis label is added when the string has more than three entries. Example:
	 * "A,B,C,D" gives A, B and the ellipsis; "A,,B" gives only A, since B sits in the third slot.
	 */
	private void addStudents(LinearLayout layout, int postition) {
		String studentStr = (String) data.get(postition).get("students");
		if (studentStr != null) {
			String[] students = studentStr.split(",");
			for (int i = 0; i < 2; i++) {
				if (i < students.length) {
					String name = students[i];
					if (name != null && !"null".equals(name) && !"".equals(name)) {
						// The 6dp left margin is converted to pixels for the current screen
						// density; weight 1.0 on each label shares the layout's width among them.
						int dp = DensityUtil.dip2px(context, 6.0f);
						TextView tv = new TextView(context);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
						params.leftMargin = dp;
						tv.setLayoutParams(params);
						tv.setText(name);
						tv.setTextSize(12.0f);
						tv.setBackgroundResource(R.drawable.selector_studentl_list_select);
						tv.setTextColor(context.getResources().getColor(R.color.color_f26b3e));
						layout.addView(tv);
					}
				}
			}
			if (students.length > 3) {
				int dp = DensityUtil.dip2px(context, 6.0f);
				TextView tv = new TextView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
				params.leftMargin = dp;
				tv.setLayoutParams(params);
				tv.setText("  ...   ");
				tv.setTextSize(12.0f);
				tv.setBackgroundResource(R.drawable.selector_studentl_list_select);
				tv.setTextColor(context.getResources().getColor(R.color.color_f26b3e));
				layout.addView(tv);
			}
		}
	}

}

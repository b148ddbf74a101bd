/*
 * Fills the rows of a customer search result with the customer id, the name's initial, the name
 * and mobile number with the search term highlighted, the signing status and up to two student
 * labels. The term comes from setSearchStr and is applied to both name and "mobileno" through
 * UIUtils.getChooseTextStyle. Each row's views are found once and kept in a
 * UserSearchListViewHolder on the view's tag. Every field is rewritten on each bind, so recycled
 * rows keep nothing from earlier data.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.UIUtils;

import java.util.List;
import java.util.Map;

public class CustomSalesSearchListViewAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> data;
	/**
	 * Text to highlight in names and numbers; may be null, and getView turns null into "" before
	 * use.
	 */
	private String searchStr;

	/**
	 * Raw List parameter: each element must be a Map<String, Object>, or getView fails with a
	 * ClassCastException when it casts the row.
	 */
	public CustomSalesSearchListViewAdapter(Context context, List data) {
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
		UserSearchListViewHolder holder;
		if (convertView == null) {
			holder = new UserSearchListViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_user_searchview, null);
			holder.id_user_search_firstname_textview = ((TextView) convertView.findViewById(R.id.id_user_search_firstname_textview));
			holder.id_user_search_customname_textview = ((TextView) convertView.findViewById(R.id.id_user_search_customname_textview));
			holder.id_user_search_student_layout = ((LinearLayout) convertView.findViewById(R.id.id_user_search_student_layout));
			holder.id_user_search_mobile_textview = ((TextView) convertView.findViewById(R.id.id_user_search_mobile_textview));
			holder.id_custom_id_textview = (TextView) convertView.findViewById(R.id.id_custom_id_textview);
			holder.id_user_status_textview = (TextView) convertView.findViewById(R.id.id_user_status_textview);
			convertView.setTag(holder);
		} else {
			holder = (UserSearchListViewHolder) convertView.getTag();
		}
		String customid = (String) data.get(position).get("customid");
		// A missing id becomes "" so the recycled row's old id is cleared.
		customid = customid == null ? "":customid;
		holder.id_custom_id_textview.setText(customid);
		// The normalised value is stored back in the field, so later calls also see "" instead of
		// null.
		searchStr = searchStr == null ? "" : searchStr;
		holder.id_user_search_firstname_textview.setText(getCustomFirstName(position));

		String name = getName(position);
		// When getChooseTextStyle returns null, the plain name is set instead of a styled one; the
		// mobile number below follows the same rule.
		SpannableStringBuilder stringBuilder = UIUtils.getChooseTextStyle(name, searchStr,context.getResources().getColor(R.color.color_select_checked));
		if(stringBuilder == null)holder.id_user_search_customname_textview.setText(name);
		else holder.id_user_search_customname_textview.setText(stringBuilder);

		String mobile = (String) data.get(position).get("mobileno");
		stringBuilder = UIUtils.getChooseTextStyle(mobile, searchStr,context.getResources().getColor(R.color.color_select_checked));
		if(stringBuilder == null)holder.id_user_search_mobile_textview.setText(mobile);
		else holder.id_user_search_mobile_textview.setText(stringBuilder);


		String issign = (String) data.get(position).get("issign");
		// Only the string "1" counts as signed; any other value, null included, shows the unsigned
		// text.
		if("1".equals(issign)) {
			holder.id_user_status_textview.setText("已签约");
		}else {
			holder.id_user_status_textview.setText("未签约");
		}

		holder.id_user_search_student_layout.removeAllViews();
		addStudents(holder.id_user_search_student_layout, position);
		return convertView;
	}

	/**
	 * Returns the first character of "name", or "" when the name is null or empty.
	 */
	private String getCustomFirstName(int postition) {
		String name = (String) data.get(postition).get("name");
		if (name == null || name.length() == 0) {
			return "";
		}
		name = name.substring(0, 1);
		return name;
	}

	/**
	 * Pads a two-character name with two spaces between its characters, e.g. "AB" becomes "A  B";
	 * other lengths come back unchanged. The name must be non-null, since length() is called on
	 * it.
	 */
	private String getName(int position) {
		String name = (String) data.get(position).get("name");
		if (name.length() == 2) {
			return name.substring(0, 1) + "  " + name.substring(1);
		}
		return name;
	}

	class UserSearchListViewHolder {
		TextView id_user_search_firstname_textview;
		TextView id_user_search_customname_textview;
		LinearLayout id_user_search_student_layout;
		TextView id_user_search_mobile_textview;
		public TextView id_custom_id_textview;
		TextView id_user_status_textview;
	}

	/**
	 * Students arrive here as a list of maps keyed by "student". Of the first two entries, any
	 * whose name is empty or "null" is skipped, and an ellipsis label follows when the list has
	 * more than three entries.
	 */
	private void addStudents(LinearLayout layout, int postition) {
		List<Map<String, String>> studentList = (List<Map<String, String>>) data.get(postition).get("students");
		if (studentList != null) {
			for (int i = 0; i < 2; i++) {
				if (i < studentList.size()) {
					String name = studentList.get(i).get("student");
					if (name != null && !"null".equals(name) && !"".equals(name)) {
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
			if (studentList.size() > 3) {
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

	private String getMsg(int position) {
		String msg = "联系人:  ";
		msg += data.get(position).get("customname");
		msg += "   " + data.get(position).get("mobileno");
		return msg;
	}

	public String getSearchStr() {
		return searchStr;
	}

	/**
	 * Only stores the term; rows show it once getView runs again, such as after
	 * notifyDataSetChanged.
	 */
	public void setSearchStr(String searchStr) {
		this.searchStr = searchStr;
	}

}

/*
 * Shows customer search results: each row has the first character of the name as an avatar, the
 * name, the contact, a shortened student summary and a status. After each notifyDataSetChanged the
 * adapter tells an optional IShowView the current item count. The last row differs from the
 * others: its divider is hidden and it gets a different background shape. Row views are reused
 * through a holder kept in the view tag, so every visual property that differs between rows is set
 * on every bind.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 用户搜索列表页
 * 
 */
public class CustomListPagerAdapter extends BaseAdapter {

	private List<Map<String, Object>> data;
	private Context context;
	private String[] ids;

	public CustomListPagerAdapter(Context context, List<Map<String, Object>> data) {
		super();
		this.context = context;
		this.data = data;
		this.ids = ids;
	}
	
	/**
	 * Calls the base refresh first, then reports data.size(), so a listener can react to the new
	 * count, including zero.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (showView!=null) {
			showView.show(data.size());
		}
	}
	
	private IShowView showView;
	public void setIShowView(IShowView showView) {
		this.showView=showView;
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
		CustomRecordListBean holder;
		if (convertView == null) {
			holder = new CustomRecordListBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_custom_sales_search_l, null);
			holder.id_custom_sales_firstname_textview = (TextView) convertView.findViewById(R.id.id_custom_sales_firstname_textview);
			holder.id_custom_sales_customname_textview = (TextView) convertView.findViewById(R.id.id_custom_sales_customname_textview);
			holder.id_custom_sales_mobile_textview = (TextView) convertView.findViewById(R.id.id_custom_sales_mobile_textview);
			holder.id_simple_imageview = (ImageView) convertView.findViewById(R.id.id_simple_imageview);
			holder.position=position;
			holder.id_user_stute_tv =(TextView) convertView.findViewById(R.id.id_user_stute_tv);
			holder.line =convertView.findViewById(R.id.id_line);
			holder.id_user_search_student_layout =(LinearLayout) convertView.findViewById(R.id.id_user_search_student_layout);
			holder.id_custom_child_tv=(TextView) convertView.findViewById(R.id.id_custom_child_tv);
			holder.id_custom_layout=convertView.findViewById(R.id.id_custom_layout);
			convertView.setTag(holder);
		} else {
			holder = (CustomRecordListBean) convertView.getTag();
		}
		// Both branches set the divider and background because recycled views may come from a
		// different position; with 5 items, only position 4 takes the first branch.
		if ((data.size() -1)==position) {
			holder.line.setVisibility(View.INVISIBLE);
			holder.id_custom_layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_bottom_cricle));
		}else {
			holder.line.setVisibility(View.VISIBLE);
			holder.id_custom_layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_w));
		}
			
		String customname=(String)data.get(position).get("name");
		if (customname!=null && customname.length()>0) {
			holder.id_custom_sales_firstname_textview.setText(customname.substring(0, 1));
		}else {
			// Clears the avatar letter for a missing or empty name, so a recycled row doesn't keep
			// the previous customer's letter.
			holder.id_custom_sales_firstname_textview.setText("");
		}
		holder.id_custom_sales_customname_textview.setText((String)data.get(position).get("name"));
		// Stores customid as the name view's tag, so code holding that view can read the id
		// without going back to the list.
		holder.id_custom_sales_customname_textview.setTag((String)data.get(position).get("customid"));
		holder.id_custom_sales_mobile_textview.setText((String)data.get(position).get("contact"));
		// The image is always hidden for this list.
		holder.id_simple_imageview.setVisibility(View.GONE);
		
		// The raw students string and the number 10 are handed to StringUtil.getChildStr, which
		// produces the text shown.
		holder.id_custom_child_tv.setText(StringUtil.getChildStr((String)data.get(position).get("students"), 10));
		
		String issign =(String)data.get(position).get("issign");
		holder.id_user_stute_tv.setText((String)data.get(position).get("status"));

		return convertView;
	}
	
	/**
	 * Returns the adapter's own list rather than a copy, so changes to it need a call to
	 * notifyDataSetChanged before they show.
	 */
	public List<Map<String, Object>> getData() {
		return data;
	}

	/**
	 * View holder found once per inflated row and reused through the view tag.
	 */
	public class CustomRecordListBean{
		TextView id_custom_sales_firstname_textview,id_custom_sales_customname_textview,id_custom_sales_mobile_textview,id_user_stute_tv;
		TextView id_custom_child_tv;
		ImageView id_simple_imageview;
		LinearLayout id_user_search_student_layout;
		View line,id_custom_layout;
		int position;
	}
	
	/**
	 * 动态加入2个子女
	 * @param id_user_search_student_layout
	 */
	private void addStudents(LinearLayout id_user_search_student_layout, int postition) {
		String studentstr =(String)data.get(postition).get("students");
		if (studentstr!=null) {
			String[] stduents = studentstr.split(",");
			for (int i = 0; i < 2; i++) {
				if(i<stduents.length){
					String student = stduents[i];
					if (student!=null && !"null".equals(student) && !"".equals(student)) {
						int padding = DensityUtil.dip2px(context, 2);
						TextView textView = new TextView(context);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
						params.leftMargin =padding;
						textView.setLayoutParams(params);
						textView.setText(student);
						// The size is given in pixels, converted from 12 dip, so the text scales
						// with screen density rather than with the user's font setting.
						textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(context, 12));
						textView.setBackgroundResource(R.drawable.selector_studentl_list_select);
						textView.setTextColor(context.getResources().getColor(R.color.color_f26b3e));
						id_user_search_student_layout.addView(textView);
					}
				}
			}
			// The count includes the skipped empty or "null" entries, because it uses the raw
			// split length.
			if (stduents.length>2) {
				int padding = DensityUtil.dip2px(context, 2);
				TextView textView = new TextView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
				params.leftMargin =padding;
				textView.setLayoutParams(params);
				textView.setText("...");
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(context, 12));
				textView.setBackgroundResource(R.drawable.selector_studentl_list_select);
				textView.setTextColor(context.getResources().getColor(R.color.color_f26b3e));
				id_user_search_student_layout.addView(textView);
			}
		}
		
	}
	
	/**
	 * Called with the item count after each data refresh.
	 */
	public interface IShowView{
		void show(int size);
	}
}

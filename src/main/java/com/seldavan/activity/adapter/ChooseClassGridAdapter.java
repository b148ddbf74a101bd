/*
 * Grid adapter that shows each map's classname and colours the first match of the search text.
 * ChooseClassAdapter creates one for each outer row and passes its search text in before setting
 * it on the grid.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.R;

import java.util.List;
import java.util.Map;

public class ChooseClassGridAdapter extends BaseAdapter {

	private Context context;

	private List<Map<String, Object>> data;
	
	String searchString;
	
	public ChooseClassGridAdapter(Context context, List<Map<String, Object>> data) {
		this.data = data;
		this.context = context;
	}

	public Context getContext() {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemBean holder = null;
		if (convertView == null) {
			holder = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_chooose_class_grid, null);
			holder.id_choose_class_grid_text = (TextView) convertView.findViewById(R.id.id_choose_class_grid_text);
			convertView.setTag(holder);
		} else {
			holder = (ItemBean)convertView.getTag();
		} 
		String classNameStr = data.get(position).get("classname").toString();
		
		// Only the first occurrence is coloured, because indexOf returns the earliest match.
		// Example: classname "abcab" with search "ab" gives start 0 and end 2, so characters 0 and
		// 1 get the span.
		if (searchString != null && searchString.length() > 0 && classNameStr.contains(searchString)) {
			int start = classNameStr.indexOf(searchString);
			int end = start + searchString.length();
			SpannableStringBuilder builder = new SpannableStringBuilder(classNameStr);
		    ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_search_text));
		    // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would take the colour
		    // and text inserted at its start would not.
		    builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			holder.id_choose_class_grid_text.setText(builder);
		} else {
			// Setting plain text also clears any span left on a recycled cell.
			holder.id_choose_class_grid_text.setText(data.get(position).get("classname").toString());
		}
		return convertView;
	}

	
	
	public void setSearchString(String searchText) {
		this.searchString = searchText;
	}
	
	public final class ItemBean {
		public TextView id_choose_class_grid_text;
	}

	
}

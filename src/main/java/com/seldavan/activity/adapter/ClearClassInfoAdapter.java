/*
 * Shows a list of students, each with a circled first character, the name, a contact line and a
 * mobile number, all read from string-keyed maps. How a row is bound depends on whether a delete
 * listener was set before the list draws. With one, the row works as a slide panel: a tap shifts
 * it sideways to reveal a delete area, and another tap shifts it back. Without one, the delete
 * area is hidden and a tap goes to the left-click listener. An optional search string highlights
 * the first field that contains it.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.UIUtils;
import com.seldavan.util.component.textview.CircleTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClearClassInfoAdapter extends BaseAdapter {

	private List<Map<String, Object>> data;
	private Context context;
	/**
	 * Open/closed slide state per position, read and flipped by row taps; a missing entry counts
	 * as closed.
	 */
	private Map<Integer, Boolean> selectMap;
	OnClickDelListener onClickDelListener;
	

	public ClearClassInfoAdapter(Context context, List data) {
		super();
		this.context = context;
		this.data = data;
		selectMap = new HashMap<Integer, Boolean>();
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
		ItemBean itemBean;
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_clear_class_info, null);
			itemBean.id_clear_class_info_circle = (CircleTextView) convertView.findViewById(R.id.id_clear_class_info_circle);
			itemBean.id_item_clear_class_info_name =(TextView) convertView.findViewById(R.id.id_item_clear_class_info_name);
			itemBean.id_item_clear_class_info_customname = (TextView) convertView.findViewById(R.id.id_item_clear_class_info_customname);
			itemBean.id_item_clear_class_info_mobile =(TextView) convertView.findViewById(R.id.id_item_clear_class_info_mobile);
			itemBean.id_item_clear_class_info_dellayout = (LinearLayout) convertView.findViewById(R.id.id_item_clear_class_info_dellayout);
			itemBean.id_item_clear_class_info_scrollview= (HorizontalScrollView) convertView.findViewById(R.id.id_item_clear_class_info_scrollview);
			itemBean.id_item_clear_class_info_layout= (LinearLayout) convertView.findViewById(R.id.id_item_clear_class_info_layout);
			itemBean.id_item_clear_class_info_left_layout =(LinearLayout) convertView.findViewById(R.id.id_item_clear_class_info_left_layout);
			
			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}
		
		// Each map must hold the keys studentname, customname and mobileno, since toString is
		// called on their values directly.
		String studentname=data.get(position).get("studentname").toString();
		String customname=data.get(position).get("customname").toString();
		String mobileno=data.get(position).get("mobileno").toString();
	
		if (studentname != null && studentname.length() > 0) {
			// The circle shows only the first character of the name; for an empty name the circle
			// keeps whatever text it had before.
			itemBean.id_clear_class_info_circle.setText(studentname.substring(0, 1));
		}
		
		final DisplayMetrics  displayMetrics =UIUtils.getDisplayMetrics(context);
		// The listener is checked at bind time, so setOnClickDelListener must be called before
		// rows are drawn for the slide and delete behaviour to appear.
		if (onClickDelListener!=null) {
			itemBean.id_item_clear_class_info_dellayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onClickDelListener.onClickDel(position);
				}
			});
			
			// swallow touches so the row can only be scrolled programmatically
			itemBean.id_item_clear_class_info_layout.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
				  return true;
				}
			});
			// The left part is made exactly screen-wide with weight 1, so it fills the visible row
			// and pushes the delete area off to the right, where a horizontal scroll can bring it
			// into view.
			itemBean.id_item_clear_class_info_left_layout.setLayoutParams(new LinearLayout.LayoutParams(displayMetrics.widthPixels, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
			// A bound row always starts closed, so the view and its slide state agree.
			itemBean.id_item_clear_class_info_layout.scrollTo(0, 0);
			// Clears the stored state together with the scroll reset above, so the first tap on a
			// rebound row always opens it.
			selectMap.remove(position);
			final ItemBean bean = itemBean;
			itemBean.id_item_clear_class_info_left_layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Reads the state at tap time rather than at bind time, so repeated taps
					// alternate between open and closed.
					Boolean ismove = selectMap.get(position);
					if (ismove == null) {
						ismove =false;
					}
					
					if (!ismove) {
						// Scrolls by the delete area's measured width; for example, if it is 180
						// px wide, scrollTo(180, 0) shifts the row left by exactly that amount and
						// shows the whole delete area.
						int scrollx = bean.id_item_clear_class_info_dellayout.getWidth();
						bean.id_item_clear_class_info_layout.scrollTo(scrollx, 0);
					}else {
						bean.id_item_clear_class_info_layout.scrollTo(0, 0);
					}
					ismove =!ismove;
					selectMap.put(position, ismove);
				}
			});
		}else {
			// With no delete listener the delete area takes no space, and the left part is sized
			// to the screen width without a weight.
			itemBean.id_item_clear_class_info_dellayout.setVisibility(View.GONE);
			itemBean.id_item_clear_class_info_left_layout.setLayoutParams(new LinearLayout.LayoutParams(displayMetrics.widthPixels, LinearLayout.LayoutParams.MATCH_PARENT));
			itemBean.id_item_clear_class_info_left_layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The left-click listener is checked on each tap, so it may be set or replaced
					// after the rows are bound.
					if (onLeftClickListener!=null) {
						onLeftClickListener.onClick(position);
					}
				}
			});
		}
		
		// When a search string is set, only the first field that contains it is highlighted,
		// checked in the order name, contact, mobile. If none contains it, the texts are set
		// without highlighting.
		if (searchString!=null && searchString.length()>0) {
			if (studentname.contains(searchString)) {
				setChooseText(studentname, itemBean.id_item_clear_class_info_name);
				itemBean.id_item_clear_class_info_customname.setText("联系人："+customname);
				itemBean.id_item_clear_class_info_mobile.setText(mobileno);
			}else if(customname.contains(searchString)){
				itemBean.id_item_clear_class_info_name.setText(studentname);
			    setChooseText("联系人："+customname, itemBean.id_item_clear_class_info_customname);
				itemBean.id_item_clear_class_info_mobile.setText(mobileno);
			}else if (mobileno.contains(searchString)) {
				itemBean.id_item_clear_class_info_name.setText(studentname);
				itemBean.id_item_clear_class_info_customname.setText("联系人："+customname);
				setChooseText(mobileno, itemBean.id_item_clear_class_info_mobile);
			}else {
				itemBean.id_item_clear_class_info_name.setText(studentname);
				itemBean.id_item_clear_class_info_customname.setText("联系人："+customname);
				itemBean.id_item_clear_class_info_mobile.setText(mobileno);
			}
		}else {
			itemBean.id_item_clear_class_info_name.setText(studentname);
			itemBean.id_item_clear_class_info_customname.setText("联系人："+customname);
			itemBean.id_item_clear_class_info_mobile.setText(mobileno);
		}
		return convertView;
	}
	
	/**
	 * Colours the first occurrence of searchString in contentString and puts the result into the
	 * view. Callers pass only text that contains searchString, so the start index is valid. For
	 * example, content "13800001111" with search "0000" gives start 3 and end 7, which colours
	 * characters 3 to 6.
	 */
	private void setChooseText(String contentString, TextView textView) {
		// 代表字符串的索引值
		int startIndex = contentString.indexOf(searchString);
		// 代表结束索引值
		int endIndext = startIndex + searchString.length();

		SpannableStringBuilder style = new SpannableStringBuilder(contentString);
		// 改变字体颜色
		style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_search_text)),
				startIndex, endIndext,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		textView.setText(style);
	}
	
	/**
	 * Null or empty turns highlighting off. A new value shows only when rows are bound again, for
	 * example after notifyDataSetChanged.
	 */
	String searchString;
	public void setSearchString(String searchString) {
		this.searchString=searchString;
	}
	
	/**
	 * View holder kept in the row's tag, so a recycled row skips findViewById.
	 */
	public final class ItemBean{
		public CircleTextView id_clear_class_info_circle;
		public TextView id_item_clear_class_info_name;
		public TextView id_item_clear_class_info_customname;
		public TextView id_item_clear_class_info_mobile;
		public LinearLayout id_item_clear_class_info_dellayout;
		public HorizontalScrollView id_item_clear_class_info_scrollview;
		public LinearLayout id_item_clear_class_info_layout;
		public LinearLayout id_item_clear_class_info_left_layout;
	}
	
	public void setOnClickDelListener(OnClickDelListener onClickDelListener) {
		this.onClickDelListener=onClickDelListener;
	}
	
	OnLeftClickListener onLeftClickListener;
	
	public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener) {
		this.onLeftClickListener=onLeftClickListener;
	}
	
	/**
	 * Receives the list position of the row whose delete area was tapped.
	 */
	public interface OnClickDelListener{
		void onClickDel(int position);
	}
	/**
	 * Receives the position of a tapped row when no delete listener is set.
	 */
	public interface OnLeftClickListener{
		void onClick(int position);
	}

}

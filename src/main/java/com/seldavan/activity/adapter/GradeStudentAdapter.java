/*
 * Binds student maps to rows showing an initial badge, the name, the signing status, the contact,
 * the mobile number, an attendance rate and a remaining fee. Optional delete and detail listeners
 * are wired per row with the row's position. When a row is bound and its listener is absent, that
 * row's button and separator line are hidden. A search string set through setSearchString switches
 * getView into highlight mode, where setChooseText colours the first match in the matched field.
 * Listeners and the search string are plain fields read at bind time, so they apply to rows bound
 * after they are set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.textview.CircleTextView;

import java.util.List;
import java.util.Map;

public class GradeStudentAdapter extends BaseAdapter{
	private Context context;
	private List<Map<String, Object>> data;
	/**
	 * Text to highlight; null or empty means normal display with no highlighting.
	 */
	private String searchString;
	/**
	 * Takes a raw List, which is stored as a list of String-keyed maps without checking.
	 */
	public GradeStudentAdapter(Context context, List data) {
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
	 * Row holder stored as the view tag so recycled rows reuse the same child references.
	 */
	public final class ItemBean {
		public CircleTextView id_choose_student_circletextview;
		public TextView id_choose_student_studentname;
		public TextView id_choose_student_status_textview;
		public TextView id_choose_student_customname;
		public TextView id_choose_student_mobile;
		public TextView id_choose_student_classfeemain;
		public TextView id_choose_student_attendrate_customname;
		public LinearLayout id_item_choose_student_left_layout;
		public LinearLayout id_item_choose_student_dellayout;
		public LinearLayout id_item_choose_student_detail;
		public View id_item_choose_student_line;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemBean itemBean;
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_grade_student, null);
			itemBean.id_choose_student_circletextview = (CircleTextView) convertView.findViewById(R.id.id_choose_student_circletextview);
			itemBean.id_choose_student_studentname = (TextView) convertView.findViewById(R.id.id_choose_student_studentname);
			itemBean.id_choose_student_status_textview = (TextView) convertView.findViewById(R.id.id_choose_student_status_textview);
			itemBean.id_choose_student_customname = (TextView) convertView.findViewById(R.id.id_choose_student_customname);
			itemBean.id_choose_student_mobile = (TextView) convertView.findViewById(R.id.id_choose_student_mobile);
			itemBean.id_item_choose_student_dellayout = (LinearLayout) convertView.findViewById(R.id.id_item_choose_student_dellayout);
			itemBean.id_item_choose_student_left_layout = (LinearLayout) convertView.findViewById(R.id.id_item_choose_student_left_layout);
			itemBean.id_item_choose_student_detail = (LinearLayout) convertView.findViewById(R.id.id_item_choose_student_detail);
			itemBean.id_item_choose_student_line = convertView.findViewById(R.id.id_item_choose_student_line);

			itemBean.id_choose_student_attendrate_customname = (TextView) convertView.findViewById(R.id.id_choose_student_attendrate_customname);
			itemBean.id_choose_student_classfeemain = (TextView) convertView.findViewById(R.id.id_choose_student_classfeemain);

			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}
		String studentName = (String) data.get(position).get("studentname");
		String studentstatus = (String) data.get(position).get("issign");
		String customName = (String) data.get(position).get("customname");
		String mobile = (String) data.get(position).get("mobileno");
		// The badge shows the first character of the student name as returned by
		// StringUtil.firstChar.
		itemBean.id_choose_student_circletextview.setText(StringUtil.firstChar(studentName));
		// The click handler captures this bind's final position, so a recycled row reports its
		// current position; the inner null check reads the field again at click time.
		if ( onClickDelListener != null ) {
			itemBean.id_item_choose_student_dellayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if ( onClickDelListener != null ) {
						onClickDelListener.onClickDel(position);
					}
				}
			});
		}else {
			// With no delete listener, the delete area and the separator line are both hidden for
			// this row.
			itemBean.id_item_choose_student_dellayout.setVisibility(View.GONE);
			itemBean.id_item_choose_student_line.setVisibility(View.GONE);
		}
		if ( onClickDetailListener != null ) {
			itemBean.id_item_choose_student_detail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if ( onClickDetailListener != null ) {
						onClickDetailListener.onClickDetail(position);
					}
				}
			});
		}else {
			// The detail area hides the same separator line that the delete branch hides.
			itemBean.id_item_choose_student_detail.setVisibility(View.GONE);
			itemBean.id_item_choose_student_line.setVisibility(View.GONE);
		}

		// In search mode only the first field containing the text is highlighted, and if no field
		// matches the row keeps its recycled texts. Name, contact and
		// mobile must be non-null here.
		if ( searchString != null && searchString.length() > 0 ) {
			// Status "1" and "0" set their labels; any other value leaves the text the recycled
			// row already had.
			if ( "1".equals( studentstatus ) ) {
				itemBean.id_choose_student_status_textview.setText("已签约");
			} else if ( "0".equals( studentstatus ) ){
				itemBean.id_choose_student_status_textview.setText("未签约");
			}
			if ( studentName.contains(searchString) ) {
				setChooseText(studentName, itemBean.id_choose_student_studentname);
				itemBean.id_choose_student_customname.setText("联系人：" + customName);
				itemBean.id_choose_student_mobile.setText(mobile);
			} else if ( customName.contains(searchString) ) {
				itemBean.id_choose_student_studentname.setText(studentName);
				setChooseText("联系人：" + customName, itemBean.id_choose_student_customname);
				itemBean.id_choose_student_mobile.setText(mobile);
			} else if ( mobile.contains(searchString) ) {
				itemBean.id_choose_student_studentname.setText(studentName);
				itemBean.id_choose_student_customname.setText("联系人：" + customName);
				setChooseText(mobile, itemBean.id_choose_student_mobile);
			}
		} else {
			itemBean.id_choose_student_studentname.setText(studentName);
			if ( "1".equals( studentstatus ) ) {
				itemBean.id_choose_student_status_textview.setText("已签约");
			} else if ( "0".equals( studentstatus ) ){
				itemBean.id_choose_student_status_textview.setText("未签约");
			}
			itemBean.id_choose_student_customname.setText("联系人：" + customName);
			itemBean.id_choose_student_mobile.setText(mobile);
		}

		//课消率

		String classfeeremain = (String) data.get(position).get("classfeeremain");
		// The rate is shown as stored with "%" appended, for example "85" becomes "85%".
		String attendratestr = (String) data.get(position).get("attendrate");
		String attendrate = attendratestr + "%";

		itemBean.id_choose_student_attendrate_customname.setText(attendrate);

		// The remaining fee is divided by 100 with integer division, so "2550" is shown as "25"; a
		// non-numeric or empty value shows "0".
		if ( StringUtil.isNumeric( classfeeremain ) && ! ("".equals(classfeeremain)) ){
			itemBean.id_choose_student_classfeemain.setText(  (Integer.parseInt( classfeeremain )/100) + "");
		}else {
			itemBean.id_choose_student_classfeemain.setText("0");
		}


		return convertView;
	}

	/**
	 * Colours only the first occurrence of searchString; for "Alice" and search "li" the span
	 * covers indices 1 to 3. The caller checks str contains searchString, because indexOf
	 * returning -1 would give an invalid span start.
	 */
	private void setChooseText(String str, TextView textview) {
		int spanStartIndex = str.indexOf(searchString);
		int spanEndIndext = spanStartIndex + searchString.length();
		SpannableStringBuilder style = new SpannableStringBuilder(str);
		style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_search_text)), spanStartIndex, spanEndIndext, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		textview.setText(style);
	}

	/**
	 * Takes effect for rows bound after the call, so the list must be redrawn to update rows
	 * already visible.
	 */
	public void setSearchString(String searchText) {
		this.searchString = searchText;
	}


	/**
	 * Callback for the delete area, given the position of the row that was tapped.
	 */
	public interface OnClickDelListener {
		void onClickDel(int position);
	}
	public interface OnClickDetailListener {
		void onClickDetail(int position);
	}

	/**
	 * When null at bind time, getView hides the delete area instead of wiring it.
	 */
	private OnClickDelListener onClickDelListener;

	public void setOnClickDelListener(OnClickDelListener onClickDelListener) {
		this.onClickDelListener = onClickDelListener;
	}

	private OnClickDetailListener onClickDetailListener;

	public void setOnClickDetailListener(OnClickDetailListener onClickDetailListener) {
		this.onClickDetailListener = onClickDetailListener;
	}
}

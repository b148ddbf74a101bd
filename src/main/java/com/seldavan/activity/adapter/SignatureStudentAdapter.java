/*
 * Binds student maps to rows of list_item_fragment_signature_student. Each row is a
 * HorizontalScrollView whose front panel shows the name's first character, the name, sex and age,
 * birthday and status marks and the sign-in state, with a sign button and a detail button beside
 * it. getView rebinds every visible part on each call, because rows are reused through an ItemBean
 * tag. Tapping the front panel scrolls that row sideways by the two buttons' widths; curScorllview
 * remembers the single open row, so opening another row closes it. Each button carries its
 * position in a tag and passes it to the SignatureButton callback set through the matching setter.
 */
package com.seldavan.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.textview.CircleTextView;

import java.util.List;
import java.util.Map;

public class SignatureStudentAdapter extends BaseAdapter {
	
	private Context context;

	private List<Map<String,Object>> data;
	
	/**
	 * Scroll view of the row that is currently scrolled open, or null when none is; it is shared
	 * by all rows' click handlers so that only one row stays open.
	 */
	HorizontalScrollView curScorllview;
	
	int actionDownX=0;
	
	boolean flag=true;
	
	/**
	 * Callbacks for the sign and detail buttons, set through the setters below and called with the
	 * row position.
	 */
	SignatureButton signatureButton;
	
	SignatureButton studentDetailButton;

	public SignatureStudentAdapter(Context ctx,List<Map<String,Object>> data){
		this.data=data;
		this.context = ctx;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemBean item = null;
		final ItemBean bean;
		if(convertView == null){
			item = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_fragment_signature_student, null);
			item.id_signature_student_firstname_textview = (CircleTextView) convertView.findViewById(R.id.id_signature_student_firstname_textview);
			item.id_signature_student_textview = (TextView)convertView.findViewById(R.id.id_signature_student_textview);
			item.id_student_birthday_textview = (TextView)convertView.findViewById(R.id.id_student_birthday_textview);
			item.id_student_try_textview = (TextView)convertView.findViewById(R.id.id_student_try_textview);
			item.id_student_calendarclass_status_textview = (TextView)convertView.findViewById(R.id.id_student_calendarclass_status_textview);
			item.id_student_msg_textview = (TextView)convertView.findViewById(R.id.id_student_msg_textview);
			item.id_fragment_signature_status_textview = (TextView)convertView.findViewById(R.id.id_fragment_signature_status_textview);
			item.id_fragment_signature_opt_button = (Button)convertView.findViewById(R.id.id_fragment_signature_opt_button);
			item.id_fragment_studentdetail_opt_button = (Button)convertView.findViewById(R.id.id_fragment_studentdetail_opt_button);
			item.id_horizontal_scrollview = (HorizontalScrollView)convertView.findViewById(R.id.id_horizontal_scrollview);
			item.id_show_layout = (LinearLayout)convertView.findViewById(R.id.id_show_layout);
			convertView.setTag(item);
		}else{
			item = (ItemBean)convertView.getTag();
		}
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		// On every bind the front panel is sized to the full display width in pixels; the click
		// handler then offsets the row by the buttons' widths.
		item.id_show_layout.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));
		Map<String,Object> map = data.get(position);
		String name = (String) map.get("studentname");
		// The circle shows the first character of the name; a null or empty name gives an empty
		// circle.
		if(name!=null && !(name.length() == 0)){
			item.id_signature_student_firstname_textview.setText(name.substring(0, 1));
		}else{
			item.id_signature_student_firstname_textview.setText("");
		}
		item.id_signature_student_textview.setText(name);
		String sex = (String)map.get("sex");
		String birthday = (String)map.get("birthday");
		String birthdaySwap;
		// Without a birthday the age text falls back to a fixed zero-years-zero-months string;
		// otherwise DateFormatUtil.getAgeMsg builds it.
		if(StringUtil.isBlank(birthday)){
			birthdaySwap="0岁0个月";
		}else{
			birthdaySwap = DateFormatUtil.getAgeMsg(birthday);
		}
		// Sex is put before the age, followed by a comma and two spaces, only when it is non-null
		// and non-empty.
		if(null != sex && !"".equals(sex)){
			item.id_student_msg_textview.setText(sex+",  "+birthdaySwap);
		}else{
			item.id_student_msg_textview.setText(birthdaySwap);
		}
		
		item.id_student_birthday_textview.setVisibility(View.GONE);
		item.id_student_calendarclass_status_textview.setVisibility(View.GONE);
		// The birthday mark compares everything after the first four characters of birthday with
		// today's MMdd, so a yyyyMMdd birthday matches on its month and day; strings of four
		// characters or fewer never match.
		String curDateStr = DateFormatUtil.formatNow("MMdd");
		if(birthday!=null && birthday.length()>4){
			String leftBirthday = birthday.substring(4);
			if(curDateStr.equals(leftBirthday)){
				// The birthday and status marks are hidden above on every bind, so recycled rows
				// do not keep marks from earlier rows.
				item.id_student_birthday_textview.setVisibility(View.VISIBLE);
			}
		}
		// Either gradestatus or studenttype equal to "1" shows the same status mark.
		String gradestatusStr = (String)map.get("gradestatus");
		if("1".equals(gradestatusStr)){
			item.id_student_calendarclass_status_textview.setVisibility(View.VISIBLE);
		}
		String studenttype = (String)map.get("studenttype");
		if("1".equals(studenttype)){
			item.id_student_calendarclass_status_textview.setVisibility(View.VISIBLE);
		}
		
		String studentsignature = (String)map.get("studentsignature");
		item.id_fragment_signature_status_textview.setText(studentsignature);
		
		String leavestatus = (String)map.get("leavestatus");
		
		// The detail button is shown in every case. A leave status of "2" overrides the sign state
		// and hides the sign button; otherwise a studentsignature of "0" offers the sign action,
		// and any other value, null included, offers the cancel action.
		item.id_fragment_studentdetail_opt_button.setVisibility(View.VISIBLE);
		if("2".equals(leavestatus)){
			item.id_fragment_signature_status_textview.setText("已请假");
			item.id_fragment_signature_opt_button.setVisibility(View.GONE);
		}else{
			if("0".equals(studentsignature)){
				item.id_fragment_signature_status_textview.setText("未签到");
				item.id_fragment_signature_opt_button.setVisibility(View.VISIBLE);
				item.id_fragment_signature_opt_button.setText("签到");
			}else{
				item.id_fragment_signature_status_textview.setText("已签到");
				item.id_fragment_signature_opt_button.setVisibility(View.VISIBLE);
				item.id_fragment_signature_opt_button.setText("取消签到");
			}
		}
		
		
		// The tag is reset on every bind, so a click reports the row's current position even when
		// the view has been recycled.
		item.id_fragment_signature_opt_button.setTag(position);
		// A rebound row starts closed, so it is no longer tracked as the open one.
		if(curScorllview==item.id_horizontal_scrollview){
			curScorllview.scrollTo(0, 0);
			curScorllview=null;
		}
		// This final copy lets the anonymous listeners reach this row's holder.
		bean = item;
		item.id_show_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The open row is closed first. Tapping that same row then only clears
				// curScorllview, while tapping a different row opens it and records it as the open
				// one.
				if(curScorllview!=null){
					curScorllview.scrollTo(0, 0);
				}
				
				if(curScorllview==bean.id_horizontal_scrollview){
					curScorllview=null;
				}else{
					curScorllview = bean.id_horizontal_scrollview;
					// The row moves sideways by the sign button's width plus the detail button's
					// width; for example, 120 and 160 pixels give an offset of 280.
					curScorllview.scrollTo(bean.id_fragment_signature_opt_button.getWidth()+bean.id_fragment_studentdetail_opt_button.getWidth(), 0);
				}
				
			}
		});
		
		item.id_fragment_signature_opt_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Button btn = (Button)v;
				int position = Integer.parseInt(btn.getTag().toString());
				// signatureButton must have been set through setSignatureButton before this runs.
				signatureButton.callBack(position);
			}
			
			
		});
		
		
		item.id_fragment_studentdetail_opt_button.setTag(position);
		item.id_fragment_studentdetail_opt_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Button btn = (Button)v;
				int position = Integer.parseInt(btn.getTag().toString());
				// studentDetailButton must have been set through setStudentDetailButton before
				// this runs.
				studentDetailButton.callBack(position);
			}
			
			
		});
		
		
		// Returning true consumes the touch events the scroll view would handle itself, so
		// dragging does not scroll the row; it moves only through the scrollTo calls in the
		// panel's click handler.
		item.id_horizontal_scrollview.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		return convertView;
	}
	
	
	/**
	 * Holder kept as each row's tag; there is one per inflated row.
	 */
	public final class ItemBean{
		CircleTextView id_signature_student_firstname_textview;
		TextView id_signature_student_textview;
		TextView id_student_birthday_textview;
		TextView id_student_try_textview;
		TextView id_student_calendarclass_status_textview;
		TextView id_student_msg_textview;
		TextView id_fragment_signature_status_textview;
		Button id_fragment_studentdetail_opt_button;
		Button id_fragment_signature_opt_button;
		HorizontalScrollView id_horizontal_scrollview;
		LinearLayout id_show_layout;
	}

	public void setStudentDetailButton(SignatureButton studentDetailButton) {
		this.studentDetailButton = studentDetailButton;
	}
	

	public void setSignatureButton(SignatureButton signatureButton) {
		this.signatureButton = signatureButton;
	}

	/**
	 * Callback shared by both row buttons; it receives the position read from the clicked button's
	 * tag.
	 */
	public interface SignatureButton{
		public void callBack(int position);
	}
}

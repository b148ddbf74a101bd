/*
 * Binds a list of teacher maps to swipe-style rows. Each row shows the teacher's initial, name,
 * mobileno value and sign-in status, and hides an action button to the right inside a horizontal
 * scroll view. Tapping a row's visible part scrolls it by the button's width to reveal the button.
 * curScorllview tracks the single open row, so opening another row, tapping the same row again or
 * rebinding that view closes it. Tapping the revealed button passes the row position to the
 * SignatureButton callback, which must be set through setSignatureButton before any button is
 * tapped.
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

import java.util.List;
import java.util.Map;

public class SignatureTeacherAdapter extends BaseAdapter {
	private List<Map<String,Object>> data;
    private Context context;
    /**
     * The one row scroll view currently scrolled open, or null when every row is closed; all row
     * click listeners share and update it.
     */
    HorizontalScrollView curScorllview;
    SignatureButton signatureButton;
	public SignatureTeacherAdapter(Context context,List<Map<String, Object>> data) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		
	    ItemBean itemBean = null;
	    
		if(convertView ==null){
			itemBean= new ItemBean();
			
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_fragment_signature_teacher, null);
			
			itemBean.id_signature_teacher_firstname_textview = (TextView) convertView.findViewById(R.id.id_signature_teacher_firstname_textview);
			itemBean.id_signature_teacher_textview = (TextView) convertView.findViewById(R.id.id_signature_teacher_textview);
			itemBean.id_teacher_msg_textview = (TextView) convertView.findViewById(R.id.id_teacher_msg_textview);
			itemBean.id_fragment_signature_status_textview = (TextView) convertView.findViewById(R.id.id_fragment_signature_status_textview);
			itemBean.id_show_layout =(LinearLayout) convertView.findViewById(R.id.id_show_layout);
			itemBean.id_horizontal_scrollview = (HorizontalScrollView) convertView.findViewById(R.id.id_horizontal_scrollview);
			itemBean.id_fragment_signature_opt_button = (Button) convertView.findViewById(R.id.id_fragment_signature_opt_button);
			
			convertView.setTag(itemBean);
		}else{
			itemBean = (ItemBean) convertView.getTag();
		}
		
		// The visible part is sized to the full display width, so the button sits just past the
		// right edge until scrolled into view; the context must be an Activity for this cast.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		
		itemBean.id_show_layout.setLayoutParams(new LinearLayout.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT));;
		
		final Map<String,Object> map = data.get(position);
		String teachername = (String) map.get("teachername");
		// The first character of teachername becomes the avatar letter, so teachername must be a
		// non-empty string.
		itemBean.id_signature_teacher_firstname_textview.setText(teachername.substring(0, 1));
		itemBean.id_signature_teacher_textview.setText(teachername);
		
		String mobileno  = (String) map.get("mobileno");
		itemBean.id_teacher_msg_textview.setText(mobileno);
		
		String teachersignature = (String)map.get("teachersignature");
		// Only the exact string "0" counts as not signed in (未签到, button 签到). Any other value,
		// including null, shows 已签到 with the button 取消签到.
		if("0".equals(teachersignature)){
			itemBean.id_fragment_signature_status_textview.setText("未签到");
			itemBean.id_fragment_signature_opt_button.setText("签到");
		}else{
			itemBean.id_fragment_signature_status_textview.setText("已签到");
			itemBean.id_fragment_signature_opt_button.setText("取消签到");
		}
		// The button's click listener reads the position back from this tag.
		itemBean.id_fragment_signature_opt_button.setTag(position);
		// A rebound row starts closed, so it is no longer tracked as the open one.
		if(curScorllview==itemBean.id_horizontal_scrollview){
			curScorllview.scrollTo(0,0);
			curScorllview = null;
		}
	   // Copy so the anonymous listener can reach this row's views.
	   final ItemBean bean = itemBean;
		itemBean.id_show_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: row A is open and row B is tapped, so A scrolls back to 0, then B
				// becomes current and scrolls by the button width; tapping B again resets it and
				// clears curScorllview.
				if(curScorllview!=null){
					curScorllview.scrollTo(0,0);
				}
				if(curScorllview!=bean.id_horizontal_scrollview){
					curScorllview = bean.id_horizontal_scrollview;
					curScorllview.scrollTo(bean.id_fragment_signature_opt_button.getWidth(), 0);
	       		}else{
	       			curScorllview = null;
	       		}
			}
		});
		itemBean.id_fragment_signature_opt_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Button btn = (Button) v;
				// Recovers the position stored on the button when the row was bound.
				int position = Integer.parseInt(btn.getTag().toString());
	       		signatureButton.callBack(position);
			}
		});
		
		// Returning true consumes touches that reach the scroll view itself, so a drag does not
		// move it and its position follows the scrollTo calls in the click listener.
		itemBean.id_horizontal_scrollview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		return convertView;
	}
	
	/**
	 * Looked-up child views of one row, stored as the row's tag so reused rows skip findViewById.
	 */
	public final class ItemBean{
		TextView id_signature_teacher_firstname_textview;
		TextView id_signature_teacher_textview;
		TextView id_teacher_msg_textview;
		TextView id_fragment_signature_status_textview;
		LinearLayout id_show_layout;
		HorizontalScrollView id_horizontal_scrollview;
		Button id_fragment_signature_opt_button;
		
	}
	
	
	/**
	 * Receives the adapter position of the row whose action button was tapped.
	 */
	public interface SignatureButton {
		public void callBack(int position);
	}

	public void setSignatureButton(SignatureButton signatureButton) {
		this.signatureButton = signatureButton;
	}

	
	
}

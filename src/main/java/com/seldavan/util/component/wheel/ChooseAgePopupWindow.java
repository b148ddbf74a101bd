/*
 * A popup that picks an age range on four wheels: from-years, from-months, to-years and to-months.
 * The constructor inflates the button frame and inserts the age layout into its date container. It
 * then looks up the wheels before filling and labelling them, which is the order those steps need.
 * The sure button passes the four wheel positions to OnSureSelectListener and closes the popup,
 * and cancel only closes it.
 */
package com.seldavan.util.component.wheel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.component.wheel.vertical.NumericWheelAdapter;
import com.seldavan.util.component.wheel.vertical.ScreenInfo;
import com.seldavan.util.component.wheel.vertical.WheelView;

public class ChooseAgePopupWindow extends PopupWindow implements View.OnClickListener {

	private static final String TAG_CANCEL = "cancel";
	private static final String TAG_SURE = "sure";
	
	private View btnSure;
	private View btnCancel;
	View view ;
	WheelView id_from_year;
	WheelView id_from_month;
	WheelView id_to_year;
	WheelView id_to_month;
	private View rootView;
	private OnSureSelectListener onSureSelectListener;
	Context context;

	public ChooseAgePopupWindow(Context context) {
		super(context);
		this.context = context;
		
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new BitmapDrawable());// 设置背景透明
		setOutsideTouchable(true);
		setAnimationStyle(R.style.timepopwindow_anim_style);

		LayoutInflater mLayoutInflater = LayoutInflater.from(context);
		rootView = mLayoutInflater.inflate(R.layout.layout_select_datetime_contain, null);
		
		btnSure = rootView.findViewById(R.id.btnSubmit);
		// These tags tell the two buttons apart in onClick.
		btnSure.setTag(TAG_SURE);
		btnCancel = rootView.findViewById(R.id.btnCancel);
		btnCancel.setTag(TAG_CANCEL);
		
		btnSure.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		
		LinearLayout id_layout_select_datetime_date_layout = (LinearLayout) rootView.findViewById(R.id.id_layout_select_datetime_date_layout);
		//加载数据布局
		view = mLayoutInflater.inflate(R.layout.dialog_choose_age_layout,null);
		id_layout_select_datetime_date_layout.addView(view);
		
		//获取屏幕尺寸信息
		new ScreenInfo((Activity)context);
		
		// initComponent must run first, because setComponentData and setLabels use the wheel
		// fields it fills.
		initComponent();
		setComponentData();
		setLabels();
		setContentView(rootView);
		
		
	}
	
	
	private void initComponent(){
		id_from_year = (WheelView)view.findViewById(R.id.id_from_year);
		id_from_month = (WheelView)view.findViewById(R.id.id_from_month);
		id_to_year = (WheelView)view.findViewById(R.id.id_to_year);
		id_to_month = (WheelView)view.findViewById(R.id.id_to_month);
	}
	
	private void setComponentData(){
		// The year wheels offer 0 to 20 and the month wheels 0 to 11.
		id_from_year.setAdapter(new NumericWheelAdapter(0, 20));
		id_to_year.setAdapter(new NumericWheelAdapter(0, 20));
		id_from_month.setAdapter(new NumericWheelAdapter(0, 11));
		id_to_month.setAdapter(new NumericWheelAdapter(0, 11));
	}

	private void initEvent() {
		
	}
	
	public void setTextSize(int size){
		// The size is given in dp and converted to pixels before it is stored on each wheel.
		int textSizePx = DensityUtil.dip2px(context, size);
		id_from_year.textSize = textSizePx;
		id_to_year.textSize = textSizePx;
		id_from_month.textSize = textSizePx;
		id_to_month.textSize = textSizePx;
	}

	
	public void setLabels(){
		id_from_year.setLabel("岁");		
		id_from_month.setLabel("月");
		id_to_year.setLabel("岁");		
		id_to_month.setLabel("月");
	}
	
	

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
	}


	public void setCyclic(boolean cyclic){
		id_from_year.setCyclic(cyclic);
		id_to_year.setCyclic(cyclic);
		id_from_month.setCyclic(cyclic);
		id_to_month.setCyclic(cyclic);
	}


	@Override
	public void onClick(View v) {
		String tag = (String) v.getTag();
		// Any tag other than the cancel tag is handled as the sure button.
		if (tag.equals(TAG_CANCEL)) {
			dismiss();
		} else {

			if (onSureSelectListener != null) {

				// Reports each wheel's current item position in the order from year, from month,
				// to year, to month; with no listener set the popup still closes.
				onSureSelectListener.onSure(id_from_year.getCurrentItem(),id_from_month.getCurrentItem(),id_to_year.getCurrentItem(),id_to_month.getCurrentItem()
				);
			}
			dismiss();
		}
	}

	/**
	 * Arguments are wheel positions, in the same order onSure reports them.
	 */
	public void setCurrentItems(int fromyear,int frommonth,int toyear,int tomonth){
		id_from_year.setCurrentItem(fromyear);
		id_from_month.setCurrentItem(frommonth);
		id_to_year.setCurrentItem(toyear);
		id_to_month.setCurrentItem(tomonth);
	}
	
	
	public interface OnSureSelectListener {
		void onSure(int fromYear, int fromMonth, int toYear, int toMonth);
	}

	public void setOnSureSelectListener(OnSureSelectListener onSureSelectListener) {
		this.onSureSelectListener = onSureSelectListener;
	}

}

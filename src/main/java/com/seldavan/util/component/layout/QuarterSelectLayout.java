/*
 * Holds a context and a selection callback for a four-quarter picker layout. Every constructor
 * stores its context, and setCallBack replaces any earlier callback.
 */
package com.seldavan.util.component.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.seldavan.R;

/**
 * 季度选择控件
 */
public class QuarterSelectLayout extends LinearLayout {
	/**
	 * View ids of the four quarter layouts, from first to fourth quarter.
	 */
	int[] quarterIds = { R.id.id_quarter_one_layout, R.id.id_quarter_two_layout, R.id.id_quarter_three_layout,
			R.id.id_quarter_four_layout };

	public Context context;
	QuarterSelectCallBack callBack;

	public QuarterSelectLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

	}

	public QuarterSelectLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

	}

	public QuarterSelectLayout(Context context) {
		super(context);
		this.context = context;

	}

	public void setCallBack(QuarterSelectCallBack callBack) {
		this.callBack = callBack;
	}
}

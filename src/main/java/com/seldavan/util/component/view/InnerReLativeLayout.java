/*
 * RelativeLayout that can hide the soft keyboard whenever a finger lifts inside it. From
 * construction, it also registers a layout-change listener that ActivityHelper builds around this
 * view.
 */
package com.seldavan.util.component.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.component.keyboard.ActivityHelper;

public class InnerReLativeLayout extends RelativeLayout {
	
	boolean shouldHideKeyboard = false;
	private boolean ready = false;

	private ActivityHelper layoutListener;  //软键盘弹出监听器  

	private void initListener() {
		// Each constructor calls this once, so every instance gets a single listener.
		layoutListener = new ActivityHelper(new countMap(this));
		this.addOnLayoutChangeListener(layoutListener);
	}

	public InnerReLativeLayout(Context context, AttributeSet attrs,
                               int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initListener();
	}

	public InnerReLativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListener();
	}

	public InnerReLativeLayout(Context context) {
		super(context);
		initListener();
	}
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Acts only when shouldHideKeyboard is true, and it starts false. The cast needs the
		// view's context to be an Activity; otherwise a ClassCastException is thrown.
		if (ev.getAction() == MotionEvent.ACTION_UP && shouldHideKeyboard) {
			KeyboardUtils.hideKeyboard((Activity) getContext());
		}
		// The event is still dispatched, so children receive the same tap that closes the
		// keyboard.
		return super.dispatchTouchEvent(ev);
	}

}

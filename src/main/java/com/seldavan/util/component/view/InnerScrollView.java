/*
 * ScrollView meant to sit inside another ScrollView, given in parentView, that decides per gesture
 * which of the two scrolls. On ACTION_DOWN it records the finger's y and stops the parent from
 * intercepting. On ACTION_MOVE it hands the gesture back to the parent when it is at its top and
 * dragged down, or at its bottom and dragged up. ACTION_UP releases the parent. With parentView
 * null it acts as a plain ScrollView, and parentScrollLocked freezes every handoff.
 */
package com.seldavan.util.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class InnerScrollView extends ScrollView {
	public ScrollView parentView;  //父容器 ScrollView

	private boolean parentScrollLocked = false;
	private int scrollOffset = 0;
	/**
	 * Returns this so the call can be chained.
	 */
	public InnerScrollView setParentScrollLocked(boolean parentScrollLocked) {
		this.parentScrollLocked = parentScrollLocked;
		return this;
	}

	private int getScrollRange() {  //获取滚动区间
		int scrollRange = 0;
		if (getChildCount() > 0) {
			scrollRange = Math.max(0, getChildAt(0).getHeight()
					- getHeight());
		}
		return scrollRange;
	}

	public InnerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	int lastY;
	int touchSlop=10;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (parentView == null){
			return super.onInterceptTouchEvent(ev);
		}
	 if(ev.getAction()==MotionEvent.ACTION_DOWN){
			lastY = (int) ev.getY();
		 	setParentScrollAble(false);
			 return super.onInterceptTouchEvent(ev);
	 }else if(ev.getAction()==MotionEvent.ACTION_UP){
			setParentScrollAble(true);
		 	return super.onInterceptTouchEvent(ev);
	 }
	 if(ev.getAction()==MotionEvent.ACTION_MOVE){
			return super.onInterceptTouchEvent(ev);
	 }
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View childAt = getChildAt(0);
		boolean onTouchEvent = false;
		if(parentView!=null&&ev.getAction()==MotionEvent.ACTION_MOVE){
			// For example, a 1000 px child in a 400 px view gives 600, so at scrollY 600 an upward
			// drag passes to the parent.
			int maxScrollY = childAt.getMeasuredHeight()-getMeasuredHeight();  //内部滚动距离
				int scrollY = getScrollY();
				int y = (int)ev.getY();
				if(lastY<y){   //下滑
					if(scrollY<=0){  //在上面
						//如果处在顶部且是下滑，只允许外面的容器滚动
						setParentScrollAble(true);
						// Returns false without scrolling and without updating lastY, so the next
						// move is compared against that older point.
						return onTouchEvent;
					}else{
						setParentScrollAble(false);
					}
				}else if(lastY>y){  //上滑
					if(scrollY>=maxScrollY){
						//如果处在底部且是上滑，只允许外面的容器滚动
						setParentScrollAble(true);
						return onTouchEvent;
					}else{
						setParentScrollAble(false);
					}
				}
				lastY = y;
		}
		onTouchEvent = super.onTouchEvent(ev);
		return onTouchEvent;
	}


	/**
	 * 设置父容器是否可以拦截触摸事件（未锁定时生效）
	 *
	 * @param scrollEnable true 允许父容器拦截并滚动，false 禁止父容器拦截
	 */
	private void setParentScrollAble(boolean scrollEnable) {
		if(!parentScrollLocked){
			parentView.requestDisallowInterceptTouchEvent(!scrollEnable);
		}
	}
}

/*
 * ScrollView that hides an inflated search bar at the top of its content and lets a downward pull
 * at the scroll top reveal it. The bar is inserted into the first child on the first draw and is
 * hidden by a negative top padding equal to its measured height. onInterceptTouchEvent records the
 * gesture start point, which updateHeadPadding also uses, and decides when vertical drags are
 * taken. onTouchEvent then moves the bar's padding and saves it as the base for the next upward
 * drag. On release the bar snaps fully open or fully hidden, depending on whether more than half
 * of it was showing.
 */
package com.seldavan.util.component.scrollview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.seldavan.R;

public class ScrollHeadSearchView extends ScrollView {

	/** 自定义头部View */
	private View headView;

	/** 头部View的高度 */
	public int headHeight;

	/**
	 * 头部padding的Top值
	 */
	public int headPadding;

	/**
	 * 触屏点的Y坐标
	 */
	private int downY;

	/**
	 * Y of the latest move event; it is compared with downY to get the pull distance.
	 */
	private int currentY;
	
	/**
	 * 触屏点的X坐标
	 */
	private int downX;

	/**
	 * 是否需要向容器内添加头部View
	 */
	private boolean needAttach = true;

	/**
	 * 头部是否隐藏
	 */
	private boolean shouldHide = false;
	
	/**
	 * These search widgets come from the inflated header and are public so callers can wire up
	 * input and clearing.
	 */
	public EditText searchEditText;
	
	public ImageView clearImageView;
	
	public View searchLayout;
	
	public View dividerView;
	
	public ScrollHeadSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeadView();
	}

	public ScrollHeadSearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHeadView();
	}

	/**
	 * 初始化头部View
	 */
	private void initHeadView() {
		//LayoutInflater将XML layout转换成View
		headView = LayoutInflater.from(getContext()).inflate(R.layout.top_search_layout, null, false);
		headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		//傳入寬度
		headView.measure(headView.getLayoutParams().width, headView.getLayoutParams().height);
		//头部View的高度
		headHeight = headView.getMeasuredHeight();
		// 将头部View隐藏
		headView.setPadding(0, -headHeight, 0, 0);
		
		searchEditText = headView.findViewById(R.id.id_custom_search_edittext);
		clearImageView = headView.findViewById(R.id.id_custom_search_clear_iamgeview);
		searchLayout = headView.findViewById(R.id.id_search_layout);
		dividerView = headView.findViewById(R.id.id_divider_view);
		
		// The context must be an Activity, or this cast throws ClassCastException during
		// construction.
		int screenHeight = ((Activity)getContext()).getWindow().getDecorView().getHeight();
		
		int screenWith = ((Activity)getContext()).getWindow().getDecorView().getWidth();
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Padding is updated first, then saved outside moves, so the next gesture starts from the
		// padding the last gesture left behind.
		updateHeadPadding(ev);
		// Saving on down and up events, but not on moves, keeps headPadding fixed for the whole of
		// a drag.
		if (ev.getAction() != MotionEvent.ACTION_MOVE) {
			headPadding = headView.getPaddingTop();
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		// Computed for every event, because the intercept decision on moves depends on whether the
		// content overflows.
		boolean can_scroll = canScroll();

		// down事件
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = (int)ev.getY();
			downX = (int)ev.getX();
		}
		//move事件
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// A zero coordinate is treated as not recorded, so the first move becomes the start
			// point.
			if (downY == 0) {
				downY = (int)ev.getY();
			}

			if (downX == 0) {
				downX = (int)ev.getX();
			}
			//当前点
			int currentY = (int)ev.getY();
			
			int currentX = (int)ev.getX();

			//x，y轴方向移动的距离
			int disy = Math.abs(currentY - downY);
			
			int disx = Math.abs(currentX - downX);
			
			// When the content fits, the gesture is claimed as soon as vertical travel exceeds
			// horizontal travel, so the pull still reaches onTouchEvent even though the view
			// itself cannot scroll.
			if (!can_scroll) {
				return disy > disx || super.onInterceptTouchEvent(ev);
			}else {
				//只要Y轴方向位移小于X轴，则放过事件
				if (disy <= disx) {
					// Moves that are mostly horizontal are left to the children.
					return false;
				}
				// downX and downY are reset to the current point, so the next comparison measures
				// only new travel. Because updateHeadPadding reads the same downY, the pull
				// distance there is measured from the last point seen here.
				downX = currentX;
				downY = currentY;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	//是否能滑动
	public boolean canScroll(){
		
		boolean can = false;
		
		View childView = getChildAt(0);
		
		if (childView != null) {
			//获取子View能滑动的总高度
			int childHeight = childView.getHeight();
			//ScrollView自身的高度
			int orScrollHeight = getHeight();
			// Equal heights count as not scrollable; only content taller than the viewport can
			// scroll.
			can = orScrollHeight < childHeight;
		}
		return  can;
	}

	/**
	 * 更新头部的Padding
	 *
	 * @param ev
	 */
	public void updateHeadPadding(MotionEvent ev) {
		if (headView == null) {
			return;
		}
		switch (ev.getAction()) {
			//抬起
			case MotionEvent.ACTION_UP:
				// shouldHide was last set by a move, so release snaps to whichever end was nearer.
				if (shouldHide) {
					headView.setPadding(0, -headHeight, 0, 0);
				} else {
					headView.setPadding(0, 0, 0, 0);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				currentY = (int)ev.getY();
				/**
				 * 如果已滚动到顶部，开始下拉
				 */
				if (getScrollY() == 0 && currentY - downY > 0) {
					// Example with headHeight 120: a pull of 80 gives a top padding of -40. Since
					// -40 > -60, the bar stays shown. A pull of 50 gives -70, so the bar is hidden
					// on release. Pulls beyond 120 are capped at a fully shown bar.
					int padding = Math.min(currentY - downY, headHeight);
					//设置头View的padding，用该padding修改头View的展示高度，同时修改shouldHide标志
					headView.setPadding(0, padding - headHeight, 0, 0);
					shouldHide = !(padding - headHeight > -headHeight / 2);
					//如果是往上拉，则继续修改headView的显示状态
				} else if (currentY - downY < 0) {
					// An upward drag starts from headPadding, which the previous gesture left
					// behind, and is capped at fully hidden. Example: from 0, moving up 70 with
					// headHeight 120 gives -70, which is below -60, so the bar hides.
					int padding = Math.max(headPadding + currentY - downY, -headHeight);
					headView.setPadding(0, padding, 0, 0);
					shouldHide = !(headView.getPaddingTop() > -headHeight / 2);
				}
				break;
		}

	}

	/**
	 * Hides the bar immediately but leaves shouldHide as it is; headPadding catches up on the next
	 * touch that is not a move.
	 */
	public void hideHead() {
		if (headView == null) {
			return;
		}
		headView.setPadding(0, -headHeight, 0, 0);
	}


	/**
	 * 首次绘制时将头部View添加到子容器中，并记录其padding
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Runs once only. The first child must be a ViewGroup, or the cast fails.
		if (needAttach) {
			ViewGroup rootView = (ViewGroup) getChildAt(0);
			rootView.addView(headView, 0, headView.getLayoutParams());
			needAttach = !needAttach;
			// The base padding matches the hidden state in which the bar was inserted.
			headPadding = -headHeight;
		}
	}
}

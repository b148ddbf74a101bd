/*
 * ScrollView that combines a hideable search bar with a pull-to-refresh header, both inserted
 * above the first child's content on the first draw. A first pull at the scroll top reveals the
 * search bar the same way as the simpler search view. Releasing it open sets mark to 1, and after
 * that a further downward pull drives the refresh state machine in onDragMove. The next release
 * with the bar open calls finishDrag, which may enter REFRESHING and notify the listener.
 * onRefreshComplete returns everything to DONE. The touch start point is shared between
 * onInterceptTouchEvent and onHeadTouch.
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldavan.R;

public class ScrollHeadView extends ScrollView {

	/* 下拉状态 */
	private final int PULL_TO_REFRESH = 1;
	/* 释放立即刷新状态 */
	private final int RELEASE_TO_REFRESH = 0;
	/* 正在刷新状态 */
	private final int REFRESHING = 2;
	/* 刷新完成或未刷新状态 */
	private final int DONE = 3;

	/**
	 * Refresh header views, built in initHeader; the header is kept hidden by a negative top
	 * padding of headerHeight.
	 */
	private LinearLayout headerLayout;
	private ProgressBar progressBar;
	private ImageView arrowImageView;
	private TextView tipsTextView;

	/**
	 * Measured once. Passing 1.5 times this height switches from pull to release.
	 */
	private int headerHeight;
	/**
	 * Set on the first move of a refresh drag, while dragStarted is false; finishDrag clears
	 * dragStarted.
	 */
	private int pullStartY; //拖动开始时的Y坐标
	private boolean dragStarted;

	/**
	 * Starts at DONE until the first state change.
	 */
	private int state = DONE;
	/**
	 * Set when the arrow flips up on entering RELEASE_TO_REFRESH, so going back to PULL_TO_REFRESH
	 * knows to rotate it down again.
	 */
	private boolean needFlip;

	private RotateAnimation rotateDown;
	private RotateAnimation rotateUp;
	
	/**
	 * Invoked through notifyRefresh only when a release moves the state into REFRESHING.
	 */
	public OnRefreshListener refreshListener;

	/*
	 * 
	 * 搜索栏所需参数
	 */
	private View headSearchView;

	/** 头部View的高度 */
	public int searchHeight;

	/**
	 * 头部padding的Top值
	 */
	public int headPadding;

	/**
	 * 触屏点的Y坐标
	 */
	private int downY;

	/**
	 * Y of the latest move, compared with downY to get the pull distance.
	 */
	private int moveY;

	/** 0: 普通状态; 1: 搜索栏展开后，再次下拉进入下拉刷新 */
	private int mark = 0;
	
	/**
	 * 头部是否隐藏
	 */
	private boolean shouldRefresh = false;

	/**
	 * 触屏点的X坐标
	 */
	private int downX;

	/**
	 * 是否需要向容器内添加头部View
	 */
	private boolean needAttach = true;

	/**
	 * The search bar and refresh header are both built here, before onDraw attaches them to the
	 * content.
	 */
	public ScrollHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeadSearchView();
		initHeader();
	}

	public ScrollHeadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHeadSearchView();
		initHeader();
	}

	// 用于测量headerLayout：宽度按布局参数，高度大于0时为精确值，否则不限制
	private void measureChild(View child) {
		// A view inflated without a parent may carry no layout params, so a default of
		// match-parent width and wrap-content height is used.
		ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		} 
		// A zero parent spec is UNSPECIFIED, so the width is measured unconstrained unless the
		// params give a fixed width.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
		// Example: WRAP_CONTENT (negative) or 0 measures the natural height as UNSPECIFIED, while
		// a fixed height of 60 is measured as EXACTLY 60.
		int childHeightSpec = View.MeasureSpec.makeMeasureSpec(
				layoutParams.height > 0 ? layoutParams.height : 0,
				layoutParams.height > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 初始化头部View 使用的是getMeasuredHeight()函数才能获取到高度.这是因为，该值在measure函数后才有
	 */
	private void initHeader() {

		this.headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_refresh_header, null);

		this.arrowImageView = ((ImageView) this.headerLayout.findViewById(R.id.head_arrowImageView));
		// Minimum size in pixels, so the arrow still has a visible area.
		this.arrowImageView.setMinimumWidth(50);
		this.arrowImageView.setMinimumHeight(50);

		this.progressBar = ((ProgressBar) this.headerLayout.findViewById(R.id.head_progressBar));

		this.tipsTextView = ((TextView) this.headerLayout.findViewById(R.id.head_tipsTextView));

		measureChild(this.headerLayout);
		this.headerHeight = this.headerLayout.getMeasuredHeight();
		this.headerLayout.getMeasuredWidth();

		// A negative padding equal to the full height pushes the header completely out of view.
		this.headerLayout.setPadding(0, -1 * this.headerHeight, 0, 0);

		this.headerLayout.invalidate();

		// Pivots of 0.5 relative to self turn the arrow about its centre; fillAfter keeps it
		// flipped when the animation ends.
		this.rotateUp = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		this.rotateUp.setInterpolator(new LinearInterpolator());
		this.rotateUp.setDuration(250L);
		this.rotateUp.setFillAfter(true);

		this.rotateDown = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		this.rotateDown.setInterpolator(new LinearInterpolator());
		this.rotateDown.setDuration(250L);
		this.rotateDown.setFillAfter(true);
	}

	/**
	 * 为控件提供一个下拉刷新的监听器
	 *
	 * @param refreshListener
	 */
	public void setonRefreshListener(ScrollHeadView.OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * Callers run this after the refresh work ends. It hides the refresh header, fully shows the
	 * search bar and scrolls back to the top.
	 */
	public void onRefreshComplete() {
		this.state = DONE;
		updateHeaderView();
	}

	/**
	 * 根据状态更新headerView,刷新下拉刷新出现的动画
	 */
	private void updateHeaderView() {
		// Each state sets the header's padding, visibility and text as it needs, so every call
		// redraws from the state alone.
		switch (this.state) {
			case DONE:
				this.headerLayout.setPadding(0, -1 * this.headerHeight, 0, 0);
				this.headerLayout.invalidate();
				this.progressBar.setVisibility(View.GONE);
				this.arrowImageView.clearAnimation();
				this.arrowImageView.setImageResource(R.mipmap.ic_to_bottom);
				this.tipsTextView.setText("下拉刷新");
				// DONE also fully opens the search bar and scrolls to the top, not only hiding the
				// refresh header.
				headSearchView.setPadding(0, 0, 0, 0);
				scrollTo(0, 0);
				break;
			case PULL_TO_REFRESH:
				this.progressBar.setVisibility(View.GONE);
				this.tipsTextView.setVisibility(View.VISIBLE);

				this.arrowImageView.clearAnimation();
				this.arrowImageView.setVisibility(View.VISIBLE);

				//如果箭头已翻转,则翻转回来
				if (this.needFlip) {
					this.needFlip = false;
					this.arrowImageView.clearAnimation();
					this.arrowImageView.startAnimation(rotateDown);
				}
				this.tipsTextView.setText("下拉刷新");
				break;
			case RELEASE_TO_REFRESH:
				this.arrowImageView.setVisibility(View.VISIBLE);
				this.progressBar.setVisibility(View.GONE);
				this.tipsTextView.setVisibility(View.VISIBLE);
				this.arrowImageView.clearAnimation();
				// The arrow rotates up on every entry into this state, and fillAfter keeps it
				// pointing up.
				this.arrowImageView.startAnimation(rotateUp);
				this.tipsTextView.setText("松开立即刷新");
				break;
			case REFRESHING:
				// A padding of 0 keeps the header at full height while the refresh runs.
				this.headerLayout.setPadding(0, 0, 0, 0);
				this.headerLayout.invalidate();
				this.progressBar.setVisibility(View.VISIBLE);
				this.arrowImageView.clearAnimation();
				this.arrowImageView.setVisibility(View.GONE);
				this.tipsTextView.setText("正在刷新...");
				break;
		}
	}

	//通知Activity刷新列表
	private void notifyRefresh() {
		// With no listener set, entering REFRESHING only changes the header.
		if (this.refreshListener != null) {
			this.refreshListener.onRefresh();
		}
	}

	//当手指抬起时会被执行
	private void finishDrag() {
		// Only PULL_TO_REFRESH and RELEASE_TO_REFRESH act here. A short pull collapses the header,
		// and a long pull starts the refresh. A pull moved to DONE first does not also match the
		// second test.
		if (this.state != REFRESHING) {
			//拉动的距离还没达到,收起头部
			if (this.state == PULL_TO_REFRESH) {
				this.state = DONE;
				updateHeaderView();
			}
			//拉动的距离已达到,开始刷新
			if (this.state == RELEASE_TO_REFRESH) {
				this.state = REFRESHING;
				updateHeaderView(); //更新头部View状态
				notifyRefresh();    //回调刷新
			}
		}
		// Reset for every state, so the next drag records a fresh start point.
		this.dragStarted = false;   //停止拖动的标志
		this.needFlip = false;      //不需要再翻转
	}

	/**
	 * Maps the drag distance to a state and a header padding. Example with headerHeight 100, so
	 * the threshold is 150: a distance of 80 gives PULL_TO_REFRESH with padding -20. A distance of
	 * 160 gives RELEASE_TO_REFRESH with padding 60. Falling back to 120 gives PULL_TO_REFRESH, and
	 * 0 or less gives DONE.
	 */
	private void onDragMove(int currentY) {
		//开始拖动时,记录起始的Y坐标
		if (!this.dragStarted) {
			this.dragStarted = true;
			this.pullStartY = currentY;
		}
		//不是刷新状态
		if (this.state != REFRESHING) {
			//从释放刷新的位置回到了下拉的位置
			if (this.state == RELEASE_TO_REFRESH) {
				// The tests run one after another in the same call, so a state set here is checked
				// again by the blocks below.
				if ((currentY - this.pullStartY < this.headerHeight * 1.5F) && (currentY - this.pullStartY > 0)) {
					this.state = PULL_TO_REFRESH;
					updateHeaderView();
				} else if (currentY - this.pullStartY <= 0) {
					this.state = DONE;
					updateHeaderView();
				}
			}

			if (this.state == PULL_TO_REFRESH) {
				if (currentY - this.pullStartY >= this.headerHeight * 1.5F) {
					this.state = RELEASE_TO_REFRESH;
					this.needFlip = true;
					updateHeaderView();
				} else if (currentY - this.pullStartY <= 0) {
					this.state = DONE;
					updateHeaderView();
				}
			}

			// From DONE, any positive distance starts a pull at once.
			if ((this.state == DONE) && (currentY - this.pullStartY > 0)) {
				this.state = PULL_TO_REFRESH;
				updateHeaderView();
			}

			//随拖动距离调整头部显示高度
			if (this.state == PULL_TO_REFRESH) {
				// The header grows one pixel per pixel dragged and is fully shown at a distance of
				// headerHeight.
				this.headerLayout.setPadding(0, -1 * this.headerHeight + (currentY - this.pullStartY), 0, 0);
				this.headerLayout.invalidate();
			}

			if (this.state == RELEASE_TO_REFRESH) {
				// Past the header's height the extra distance becomes top space above the header.
				this.headerLayout.setPadding(0, currentY - this.pullStartY - this.headerHeight, 0, 0);
				this.headerLayout.invalidate();
			}
		}
	}

	private void initHeadSearchView() {

		// LayoutInflater将XML layout转换成View
		this.headSearchView = LayoutInflater.from(getContext()).inflate(R.layout.top_search_layout, null, false);
		this.headSearchView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// 傳入寬度
		this.headSearchView.measure(this.headSearchView.getLayoutParams().width, this.headSearchView.getLayoutParams().height);
		// 头部View的高度
		this.searchHeight = this.headSearchView.getMeasuredHeight();

		// 将头部View隐藏
		this.headSearchView.setPadding(0, -searchHeight, 0, 0);

		EditText searchEditText = headSearchView.findViewById(R.id.id_custom_search_edittext);
		ImageView clearImageView = headSearchView.findViewById(R.id.id_custom_search_clear_iamgeview);
		View searchLayout = headSearchView.findViewById(R.id.id_search_layout);
		View dividerView = headSearchView.findViewById(R.id.id_divider_view);

		// The context must be an Activity, or this cast throws ClassCastException.
		int screenHeight = ((Activity) getContext()).getWindow().getDecorView().getHeight();

		int screenWith = ((Activity) getContext()).getWindow().getDecorView().getWidth();

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Header handling comes first, then headPadding is saved outside moves, so the next
		// gesture starts from the padding the last gesture left behind.
		onHeadTouch(ev);
		// headPadding is saved on non-move events only, so it stays fixed during a drag and seeds
		// the next upward drag.
		if (ev.getAction() != MotionEvent.ACTION_MOVE) {
			headPadding = headSearchView.getPaddingTop();
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		boolean can_scroll = canScroll();

		// down事件
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = (int) ev.getY();
			downX = (int) ev.getX();
		}
		// move事件
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// A zero coordinate is treated as not recorded, and the first move becomes the start
			// point.
			if (downY == 0) {
				downY = (int) ev.getY();
			}

			if (downX == 0) {
				downX = (int) ev.getX();
			}
			// 当前点
			int currentY = (int) ev.getY();

			int currentX = (int) ev.getX();

			// x，y轴方向移动的距离
			int disy = Math.abs(currentY - downY);

			int disx = Math.abs(currentX - downX);

			// When the content fits, vertical-dominant moves are claimed so the pull reaches
			// onTouchEvent.
			if (!can_scroll) {
				return disy > disx || super.onInterceptTouchEvent(ev);
			} else {
				// 只要Y轴方向位移小于X轴，则放过事件
				if (disy <= disx) {
					return false;
				}
				// downY is shared with onHeadTouch, so distances there are measured from the last
				// point seen here.
				downX = currentX;
				downY = currentY;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	// 是否能滑动
	public boolean canScroll() {

		boolean can = false;

		View childView = getChildAt(0);

		if (childView != null) {
			// 获取子View能滑动的总高度
			int childHeight = childView.getHeight();
			// ScrollView自身的高度
			int orScrollHeight = getHeight();
			// Only content taller than the viewport counts as scrollable.
			can = orScrollHeight < childHeight;
		}
		return can;
	}

	/**
	 * 更新头部的Padding
	 *
	 * @param ev
	 */
	public void onHeadTouch(MotionEvent ev) {
		if (headSearchView == null) {
			return;
		}
		switch (ev.getAction()) {
			//抬起
			case MotionEvent.ACTION_UP:
				// shouldRefresh is set when less than half of the bar showed. The bar then hides
				// and mark returns to 0.
				if (shouldRefresh) {//头部需要隐藏
					mark = 0;
					headSearchView.setPadding(0, -searchHeight, 0, 0);
				} else {
					headSearchView.setPadding(0, 0, 0, 0);
					//为了模拟拖动松开后要刷新的效果,这一段是放在这里的
					if (mark == 1) {
						finishDrag();
					}
					mark = 1;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				moveY = (int) ev.getY();
				// Once the bar is open, a downward move drives the refresh header instead. The
				// return leaves the bar's padding alone.
				if ((mark == 1) && moveY - downY > 0) {
					onDragMove(moveY);
					return;
				}
				/**
				 * 如果已滚动到顶部，开始下拉
				 */
				if (getScrollY() == 0 && moveY - downY > 0) {
					// Example with searchHeight 100: a pull of 40 gives padding -60, which is not
					// above -50, so the bar hides on release. A pull of 70 gives -30, so it stays
					// open.
					int padding = Math.min(moveY - downY, searchHeight);
					//设置头View的padding，用该padding修改头View的展示高度，同时修改shouldRefresh标志
					headSearchView.setPadding(0, padding - searchHeight, 0, 0);
					shouldRefresh = !(padding - searchHeight > -searchHeight / 2);
					//如果是往上拉，则继续修改headView的显示状态
				} else if (moveY - downY < 0) {
					// An upward drag starts from the saved headPadding and is capped at fully
					// hidden.
					int padding = Math.max(headPadding + moveY - downY, -searchHeight);
					headSearchView.setPadding(0, padding, 0, 0);
					shouldRefresh = !(headSearchView.getPaddingTop() > -searchHeight / 2);
					if (headSearchView.getPaddingTop() >0) {
						headSearchView.setPadding(0, 0, 0, 0);
					}
				}
				break;
		}

	}

	/**
	 * Returns the search bar view, not the refresh header.
	 */
	public View getHeadView(){
		
		return headSearchView;
	}
	
	/**
	 * Implemented by the screen that reloads data; it should call onRefreshComplete when finished.
	 */
	public interface OnRefreshListener {
		public void onRefresh();
	}

	/**
	 * 首次绘制时将搜索栏和刷新头部添加到子容器的顶部，只执行一次
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Runs once. Both inserts use index 0, so the refresh header ends up above the search bar
		// at the top of the first child, which must be a ViewGroup.
		if (needAttach) {
			ViewGroup childView = (ViewGroup) getChildAt(0);
			childView.addView(headSearchView, 0, headSearchView.getLayoutParams());
			childView.addView(headerLayout, 0);
			needAttach = !needAttach;
			// The base padding matches the hidden state in which the bar was inserted.
			headPadding = -searchHeight;
		}
	}
}

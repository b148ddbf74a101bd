/*
 * setAdapter wraps any adapter in SwipeMenuAdapter, which builds each row's menu from menuCreator.
 * A gesture starts in onDown, which finds the SwipeMenuLayout under the finger and closes any
 * other open row. Once the move is horizontal beyond the touch slop, the list intercepts it, drags
 * that row, and on release settles it and records it as openView, so at most one row is tracked as
 * open.
 */
package com.seldavan.util.component.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows swipe left to show the actions its SwipeMenuCreator made for them; a tap on
 * an action reaches the OnMenuItemClickListener with the row position and the action's index.
 */
public class SwipeMenuListView2 extends ListView {

    public interface OnMenuItemClickListener {
        /** Returns true to keep the menu open, false to close it. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final int touchSlop;
    private SwipeMenuLayout touchView;
    private SwipeMenuLayout openView;
    private float downX, downY, downOffset;
    private boolean swiping;

    public SwipeMenuListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter stays null, so the list can be cleared.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter, this));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    void onMenuItemClick(SwipeMenuLayout layout, int position, SwipeMenu menu, int index) {
        // No listener counts the same as a listener returning false: the row closes.
        if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
            layout.swipe(0);
            if (openView == layout) {
                openView = null;
            }
        }
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        // pointToPosition gives -1 when no row is hit, and getChildAt gives null for an index out
        // of range, so touchView ends up null; rows with an empty menu are left out too.
        View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
        touchView = row instanceof SwipeMenuLayout && ((SwipeMenuLayout) row).hasMenu() ? (SwipeMenuLayout) row : null;
        // Touching any other row closes the open one.
        if (openView != null && openView != touchView) {
            openView.swipe(0);
            openView = null;
        }
        // Starting from the row's current offset lets a drag on an open row continue from
        // -menuWidth instead of jumping back to closed.
        downOffset = touchView == null ? 0 : touchView.offset;
    }

    private boolean isSwiping(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // Once set, swiping stays on until release; it needs horizontal travel beyond the slop
        // that also exceeds vertical travel, so vertical scrolls still reach the list.
        if (!swiping && touchView != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            swiping = true;
        }
        return swiping;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down is recorded here as well because a child row that consumes it keeps it from
        // reaching onTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isSwiping(ev)) {
            // Returning true takes the rest of the gesture away from the child row.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSwiping(ev)) {
                    // Example: on a row open at -200, moving the finger 50 px right gives -150.
                    touchView.swipe(downOffset + ev.getX() - downX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // A row that settles closed clears openView.
                    openView = touchView.settle() ? touchView : null;
                    // The list forgets the press, so the swipe is no row click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}

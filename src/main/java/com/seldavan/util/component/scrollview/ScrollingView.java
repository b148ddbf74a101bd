/*
 * Passes every scroll change to an optional ScrollViewListener and, on downward scrolls that leave
 * the bottom of the first child in view, calls an optional ScrollToBottomListener. Both listeners
 * are plain fields that can be set at any time; setting one to null turns that report off.
 */
package com.seldavan.util.component.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position and when its end comes into view.
 */
public class ScrollingView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(ScrollingView scrollView, int x, int y, int oldx, int oldy);
    }

    public interface ScrollToBottomListener {
        void onScrollToBottom();
    }

    private ScrollViewListener scrollViewListener;
    private ScrollToBottomListener scrollToBottomListener;

    public ScrollingView(Context context) {
        super(context);
    }

    public ScrollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setScrollToBottomListener(ScrollToBottomListener scrollToBottomListener) {
        this.scrollToBottomListener = scrollToBottomListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // ScrollView's own handling runs first, so listeners see the view already at its new
        // position.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        // Reported once per arrival: only when this scroll reaches the end from above it.
        if (scrollToBottomListener != null && y > oldy && getChildCount() > 0
                && y + getHeight() >= getChildAt(0).getHeight()) {
            // With a 1000 px child in a 400 px view, the end counts as in view once y reaches 600.
            scrollToBottomListener.onScrollToBottom();
        }
    }
}

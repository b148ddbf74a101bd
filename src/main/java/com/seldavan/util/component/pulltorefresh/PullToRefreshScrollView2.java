/*
 * Pull-to-refresh container whose inner view is a ScrollingView, so the scrolled content can also
 * report scroll changes and reaching its end.
 */
package com.seldavan.util.component.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import com.seldavan.util.component.scrollview.ScrollingView;

public class PullToRefreshScrollView2 extends PullToRefreshBase<ScrollingView> {

    public PullToRefreshScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollingView createRefreshableView(Context context) {
        return new ScrollingView(context);
    }
}

package com.seldavan.util.component.pulltorefresh.internal;

import android.view.View;

/**
 * Simple Interface to allow {@link PullToRefreshBase
 * PullToRefreshBase.setEmptyView(View)} functionality to certain AdapterView
 * classes.
 * 
 * 
 */
public interface EmptyViewMethodAccessor {

	/**
	 * Calls the <code>AdapterView</code> or <code>AbsListView's</code>
	 * <code>setEmptyView(View)</code> method.
	 * 
	 * @param emptyView
	 *            - View to set.
	 */
	public void setEmptyViewInternal(View emptyView);

}

/*
 * Static helpers for the pull-to-refresh widgets. One sets fixed labels on the start-side and
 * end-side loading layouts of a view. The other shows a short toast built from a layout resource
 * near the bottom of the screen.
 */
package com.seldavan.util.component.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

/**
 * Pull To Refresh useful methods
 *
 */
public class PullToRefreshUtil {

	// ===========================================================
	// Methods
	// ===========================================================
	/**
	 * Applies the generic labels to a Pull-To-Refresh View.
	 * 
	 * @param pullToRefreshView
	 *            - The View which to apply the labels to
	 */
	public static void applyRefreshLabels(final PullToRefreshBase<?> pullToRefreshView) {

		// The start side gets the pull-down-to-refresh wording, and the end side below gets the
		// pull-up-for-more wording, so each edge of the view shows its own prompts.
		final ILoadingLayout startLabels = pullToRefreshView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");
		startLabels.setRefreshingLabel("正在刷新...");
		startLabels.setReleaseLabel("松开立即刷新");
		final ILoadingLayout endLabels = pullToRefreshView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉获取更多");
		endLabels.setRefreshingLabel("正在获取...");
		endLabels.setReleaseLabel("松开立即获取");

	}

	/** 展示消息通知 */
	public static void showCustomToast(Context context) {
		// A null context shows nothing instead of failing inside the inflater.
		if (context != null) {
			View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
			Toast toast = new Toast(context);
			// The offset is 70dp converted to pixels, so the toast sits at the same physical
			// height above the bottom edge on every screen density.
			toast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dip2px(context, 70));
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(toastRoot);
			toast.show();
		}

	}

}

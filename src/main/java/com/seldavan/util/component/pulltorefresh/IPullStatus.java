/*
 * Callback interface that is handed the view whose pull status has changed.
 */
package com.seldavan.util.component.pulltorefresh;

import android.view.View;

public interface IPullStatus {
	
	public void onStatusChange(View changeView);
	
}

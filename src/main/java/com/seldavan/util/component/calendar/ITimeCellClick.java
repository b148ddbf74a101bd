/*
 * Callback that receives a tapped day cell and its yyyyMMdd date tag.
 */
package com.seldavan.util.component.calendar;

import android.view.View;

public interface ITimeCellClick {
	public void timeCellClick(View textView,String time);
}

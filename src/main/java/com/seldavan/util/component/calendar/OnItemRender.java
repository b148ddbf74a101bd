/*
 * Declares one callback that draws a CheckableLayout for a given CardGridItem.
 */
package com.seldavan.util.component.calendar;

import com.seldavan.util.component.calendarutil.CheckableLayout;

public interface OnItemRender {
    /**
     * 当需要重新绘制一个item时，会回调该方法
     * @param cl
     * @param cgi
     */
    public abstract void onRender(CheckableLayout cl, CardGridItem cgi);

}

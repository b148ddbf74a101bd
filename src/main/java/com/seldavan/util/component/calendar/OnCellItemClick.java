package com.seldavan.util.component.calendar;

import android.view.View;

/**
 * 当卡片中的item点击时，会回调该方法
 */
public interface OnCellItemClick {

    /**
     * 当卡片中的item点击时，会回调该方法
     * @param v
     * @param cgi  该item的数据
     */
    public abstract void onCellClick(View v, CardGridItem cgi);

}

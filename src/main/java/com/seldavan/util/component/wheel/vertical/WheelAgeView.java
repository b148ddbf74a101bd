/*
 * Restyles the base wheel by overriding initDefaults: five visible items, one color for the
 * selected item and another for the rest, an item height of 20, and paints that use the app-wide
 * typeface with sizes converted from dp. It also supplies a separator drawable and top and bottom
 * gradient shadows.
 */
package com.seldavan.util.component.wheel.vertical;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

public class WheelAgeView extends WheelView {

    public WheelAgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WheelAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelAgeView(Context context) {
        super(context);
    }

    // Initializes class data
    @Override
    public void initDefaults() {

        visibleItems = 5;	// 可见个数
        valueTextColor = 0xFFF39019;	// 选中的Item 的文字颜色
        itemsTextColor = 0xFF666666;	// 其余Item 的文字颜色
        itemHeight = 20; // 每个Item 的高

        // Each paint and drawable is built only while it is still null, so one that already exists
        // keeps its own settings and size.
        if (itemsPaint == null) // 绘制文字画笔
        {
            itemsPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            itemsPaint.setTypeface(App.getTypeface());
            textSize = DensityUtil.dip2px(getContext(), 20.0F); // Item 文字大小
            itemsPaint.setTextSize(textSize);
            itemsPaint.setColor(0xFF666666);
        }

        if (valuePaint == null) // 绘制选中文字提示画笔
        {
            valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            valuePaint.setTypeface(App.getTypeface());
            // This overwrites the textSize just set for the items paint, so when both paints are
            // created here the field ends at the 25 dp value.
            textSize = DensityUtil.dip2px(getContext(), 25.0F); // Item 文字大小
            valuePaint.setTextSize(textSize);
        }

        if (centerDrawable == null) {
            centerDrawable = getContext().getResources().getDrawable(R.drawable.wheel_line); // 分隔线
        }

        if (topShadow == null) {
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
        }

        if (bottomShadow == null) {
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
        }
    }
}

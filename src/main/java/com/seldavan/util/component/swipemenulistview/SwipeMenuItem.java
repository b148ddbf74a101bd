/*
 * Holds settings only: the setters store values that SwipeMenuLayout.setMenu reads when it builds
 * one TextView per item, so later changes show only after the menu is rebuilt. Unset fields stay 0
 * or null, and a width of 0 gives the item no space and adds nothing to the menu width.
 */
package com.seldavan.util.component.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One action shown when a row is swiped open: its title, title colour and size (sp), width (px)
 * and background.
 */
public class SwipeMenuItem {

    final Context context;
    int id;
    String title;
    int titleColor;
    int titleSize;
    int width;
    Drawable background;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }
}

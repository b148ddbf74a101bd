/*
 * setMenu rebuilds the menu views from a SwipeMenu and sums the item widths into menuWidth, which
 * bounds every swipe. swipe moves the content and the menu together, and settle snaps to fully
 * open or fully closed at the end of a gesture. The offset field is shared with
 * SwipeMenuListView2, which reads it when a drag starts.
 */
package com.seldavan.util.component.swipemenulistview;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row: the adapter's content view over its menu. Swiping the content to the left by up to
 * the menu's width uncovers the menu on the right.
 */
public class SwipeMenuLayout extends FrameLayout {

    private final View contentView;
    private final LinearLayout menuView;
    private final SwipeMenuListView2 listView;
    private SwipeMenu menu;
    private int position;
    private int menuWidth;
    float offset;

    SwipeMenuLayout(View contentView, SwipeMenuListView2 listView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.listView = listView;
        menuView = new LinearLayout(getContext());
        // The menu is added first, so the content added next is drawn on top of it.
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        return contentView;
    }

    void setMenu(SwipeMenu menu, int position) {
        this.menu = menu;
        this.position = position;
        menuView.removeAllViews();
        menuWidth = 0;
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView itemView = new TextView(getContext());
            itemView.setGravity(Gravity.CENTER);
            itemView.setText(item.title);
            itemView.setTextColor(item.titleColor);
            itemView.setTextSize(item.titleSize);
            itemView.setBackground(item.background);
            final int index = i;
            // position and menu are read from the fields when tapped, so a row rebound to another
            // position reports its current one; index is fixed per item.
            itemView.setOnClickListener(v -> listView.onMenuItemClick(this, this.position, this.menu, index));
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            menuWidth += item.width;
        }
        swipe(0);
    }

    boolean hasMenu() {
        return menuWidth > 0;
    }

    /** Moves the content to the given offset, between fully closed (0) and fully open. */
    void swipe(float offset) {
        // The clamp keeps the content from moving right or past the menu. Example: menuWidth 200
        // and offset -150 move the content to -150 and the menu to 50, so 150 px of the menu show.
        this.offset = Math.max(-menuWidth, Math.min(0, offset));
        contentView.setTranslationX(this.offset);
        menuView.setTranslationX(menuWidth + this.offset);
    }

    /** Ends a swipe: open when more than half the menu shows, else closed. Returns whether open. */
    boolean settle() {
        // With menuWidth 200, a release at -150 opens fully to -200, while a release at -80 closes
        // to 0.
        swipe(offset < -menuWidth / 2f ? -menuWidth : 0);
        return offset != 0;
    }
}

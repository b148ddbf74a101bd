/*
 * Draws and scrolls a single picker column. An adapter supplies the text, currentItem is the
 * middle row, and scrollOffset shifts every row while a finger drags. Each touch move adds to
 * scrollOffset; scrollBy turns each whole row of travel into a setCurrentItem step and removes
 * that row from the offset; lifting the finger snaps the offset to zero. setCurrentItem tells the
 * changing listeners of each real change, while the scrolling listeners hear only when a drag
 * starts and ends. Row height, measured size and drawing all follow textSize, which is read again
 * at each measure and draw.
 */
package com.seldavan.util.component.wheel.vertical;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.seldavan.util.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the adapter's items: the current item sits in the middle band, with its
 * label after it; dragging turns the wheel by whole items.
 */
public class WheelView extends View {

    protected static final int[] SHADOWS_COLORS = {0xFF111111, 0x00AAAAAA, 0x00AAAAAA};

    /**
     * The number of rows the measured height allows for; it also sets how many extra rows onDraw
     * paints and how tall the shadows are.
     */
    protected int visibleItems;
    protected int valueTextColor;
    protected int itemsTextColor;
    /**
     * A lower bound for the row height; a large textSize can still make rows taller.
     */
    protected int itemHeight;
    /** Text size in px, read at each draw. */
    public int textSize;
    protected TextPaint itemsPaint;
    protected TextPaint valuePaint;
    protected Drawable centerDrawable;
    protected GradientDrawable topShadow;
    protected GradientDrawable bottomShadow;

    private WheelAdapter adapter;
    private int currentItem;
    private String label;
    private boolean cyclic;
    private float lastY;
    /**
     * Pixels of drag not yet turned into an item step, positive downward; lifting the finger
     * resets it.
     */
    private float scrollOffset;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDefaults();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public WheelView(Context context) {
        super(context);
        initDefaults();
    }

    public void initDefaults() {
        visibleItems = 5;
        valueTextColor = 0xF0000000;
        itemsTextColor = 0xFF999999;
        // A density-scaled default; WheelDatePicker may overwrite it from the screen height.
        textSize = DensityUtil.dip2px(getContext(), 18);
        itemsPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        centerDrawable = new ColorDrawable(0x14000000);
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // The item count and widest item may change, so both size and drawing are refreshed;
        // currentItem is left as it was, even if it is past the new end.
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Outside the items, a cyclic wheel wraps round and any other wheel stays where it is. */
    public void setCurrentItem(int index) {
        // With no adapter or no items nothing moves and no listener is called, so a position set
        // before setAdapter is lost.
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0 || (!cyclic && (index < 0 || index >= count))) {
            return;
        }
        // Wraps a cyclic index into range: with 12 items, -1 becomes 11 and 13 becomes 1.
        index = (index % count + count) % count;
        // Listeners run only on a real change, before the redraw, and receive the old and new
        // index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    private int rowHeight() {
        // At least textSize * 9 / 5, e.g. 72 px for 40 px text, and never 0, so the division in
        // scrollBy is always defined.
        return Math.max(1, Math.max(itemHeight, textSize * 9 / 5));
    }

    private String itemText(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Null marks a row past either end of a non-cyclic wheel, and onDraw leaves that row
        // empty.
        if (count == 0 || (!cyclic && (index < 0 || index >= count))) {
            return null;
        }
        return adapter.getItem((index % count + count) % count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        itemsPaint.setTextSize(textSize);
        int length = adapter == null ? 0 : adapter.getMaximumLength();
        // Allows one digit width per character plus one spare, then the label. For 1900 to 2100
        // with a label, that is five digit widths plus the label's width.
        int width = (int) Math.ceil(itemsPaint.measureText("0") * (length + 1)
                + (label == null ? 0 : itemsPaint.measureText(label))) + getPaddingLeft() + getPaddingRight();
        // resolveSize respects an exact or at-most size from the parent; the wanted height is
        // visibleItems full rows plus padding.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(visibleItems * rowHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int row = rowHeight();
        float centerY = getHeight() / 2f;
        // The highlight band is one row tall and centred in the view.
        centerDrawable.setBounds(0, (int) (centerY - row / 2f), getWidth(), (int) (centerY + row / 2f));
        centerDrawable.draw(canvas);
        itemsPaint.setTextSize(textSize);
        itemsPaint.setColor(itemsTextColor);
        itemsPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(textSize);
        valuePaint.setColor(valueTextColor);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        // With 5 visible rows this paints offsets -3 to 3; the extra row on each side fills the
        // gap a drag opens.
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
            String text = itemText(currentItem + i);
            if (text != null) {
                TextPaint paint = i == 0 ? valuePaint : itemsPaint;
                // Only the middle row carries the label and uses the value paint.
                if (i == 0 && label != null) {
                    text += label;
                }
                // Because ascent is negative, subtracting half of descent plus ascent centres the
                // glyphs on the row's middle; scrollOffset moves every row together.
                float baseline = centerY + i * row + scrollOffset - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(text, getWidth() / 2f, baseline, paint);
            }
        }
        // Each shadow covers one row's share of the height, e.g. 80 px on a 400 px view with 5
        // rows.
        int shadow = getHeight() / visibleItems;
        topShadow.setBounds(0, 0, getWidth(), shadow);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadow, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                // Claiming the down event is what makes the view receive the moves that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastY is updated after each move, so only the change since the last event is
                // added.
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The wheel settles on the item in the middle band.
                scrollOffset = 0;
                invalidate();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Dragging down by a row brings the previous item to the middle, up the next. */
    private void scrollBy(float dy) {
        int row = rowHeight();
        scrollOffset += dy;
        // A step is taken once the drag passes half a row: with 72 px rows, 40 px down gives one
        // step to the previous item and leaves -32 px.
        int steps = Math.round(scrollOffset / row);
        if (steps != 0 && adapter != null && adapter.getItemsCount() > 0) {
            int target = currentItem - steps;
            if (!cyclic) {
                // A non-cyclic wheel stops at its first and last items.
                target = Math.max(0, Math.min(adapter.getItemsCount() - 1, target));
            }
            // Only the rows actually moved come out of the offset, so at an end the offset keeps
            // the whole drag until the clamp below.
            scrollOffset -= (currentItem - target) * row;
            setCurrentItem(target);
            if (!cyclic) {
                // At an end this limits the overshoot to half a row, e.g. 36 px with 72 px rows,
                // however far the finger goes.
                scrollOffset = Math.max(-row / 2f, Math.min(row / 2f, scrollOffset));
            }
        }
        invalidate();
    }
}

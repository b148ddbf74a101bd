/*
 * Arranges children left to right in wrapped rows. onMeasure measures each child and groups the
 * children into FlowLine rows, and onLayout positions those rows top to bottom. The lines list,
 * currentLine and currentLineWidth are shared state rebuilt on every measure pass, so onLayout
 * places children according to the most recent measure. Children in a row are horizontalSpacing
 * apart and rows are verticalSpacing apart. Measuring stops once maxLines rows are full.
 */
package com.seldavan.util.component.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.seldavan.App;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout2 extends ViewGroup {
    private int horizontalSpacing = 20;
    private int verticalSpacing = 20;
    /**
     * Starts true. onLayout skips passes where changed is false until one pass with changed true
     * has run; after that it lays out on every pass.
     */
    boolean needLayout = true;
    /**
     * Running width of currentLine, counting one trailing horizontalSpacing after each placed
     * child.
     */
    private int currentLineWidth = 0;
    private final List<FlowLine> lines = new ArrayList<FlowLine>();
    private FlowLine currentLine = null;
    private int maxLines = Integer.MAX_VALUE;

    public FlowLayout2(Context context) {
        super(context);
    }

    public FlowLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 最大行数。
     */
    public void setMaxLines(int maxLines) {
        // Only a different value triggers a relayout, and the request is posted through
        // App.mainHandler rather than made directly.
        if(this.maxLines != maxLines) {
            this.maxLines = maxLines;
            postLayout();
        }
    }

    private void postLayout() {
        App.mainHandler.post(()->requestLayout());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight()
                - getPaddingLeft();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()
                - getPaddingBottom();
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // Clearing the previous result means the lines are rebuilt from scratch on each measure.
        resetLines();
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // GONE children take no space and are left out of every line.
            if(child.getVisibility() == View.GONE) {
                continue;
            }
            // 计算该组件的大小
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(sizeWidth,
                    sortoutMode(modeWidth));
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(sizeHeight,
                    sortoutMode(modeHeight));
            // Each child is limited by the full content size. EXACTLY is relaxed to AT_MOST so a
            // child sizes to its content instead of filling the row.
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            if (currentLine == null) {
                currentLine = new FlowLine();
            }
            int childWidth = child.getMeasuredWidth();
            currentLineWidth += childWidth;
            // Example: with a content width of 300, spacing of 20 and three children 100 wide, the
            // first two fit (running width 120, then 240). The third brings it to 340, so it
            // starts a new row with a running width of 120.
            if (currentLineWidth <= sizeWidth) {// 如果当前行放得下
                currentLine.addView(child);
                currentLineWidth += horizontalSpacing;
                // A row whose running width reaches sizeWidth once the trailing spacing is added
                // is closed immediately.
                if (currentLineWidth >= sizeWidth) {
                    // startNewLine returns false once maxLines rows exist. The loop then stops,
                    // and later children are never added to a line or positioned by onLayout.
                    if (!startNewLine()) {
                        break;
                    }
                }
            } else {
                if (currentLine.getViewCount() == 0) {// 这一行一个组件都没，而且放不下一个组件，强制放下
                    currentLine.addView(child);
                    if (!startNewLine()) {
                        break;
                    }
                } else {
                    if (!startNewLine()) {
                        break;
                    }
                    // The child that did not fit opens the new row, and its width plus spacing
                    // becomes that row's running width.
                    currentLine.addView(child);
                    currentLineWidth += horizontalSpacing + childWidth;
                }
            }
        }
        // After a stop at maxLines, the current line is already in lines, so the contains check
        // prevents adding it twice. An empty current line is dropped.
        if (currentLine != null && currentLine.getViewCount() > 0
                && !lines.contains(currentLine)) {
            lines.add(currentLine);
        }
        int wideSize = MeasureSpec.getSize(widthMeasureSpec);// FlowLayout的宽为测量规格给出的宽度
        int totalHeight = 0;
        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            totalHeight += lines.get(i).lineHeight;
        }
        totalHeight += verticalSpacing * Math.max(0, lineCount - 1);// 计算总高度=多行高度+行距
        // The height is the sum of the row heights, the gaps between rows and the vertical
        // padding, resolved against the parent's spec. With no visible children it is just the
        // padding.
        setMeasuredDimension(wideSize, resolveSize(totalHeight
                + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * EXACTLY 转为 AT_MOST，其余模式不变。
     */
    private int sortoutMode(int mode) {
        if (mode == MeasureSpec.EXACTLY) {
            mode = MeasureSpec.AT_MOST;
        }
        return mode;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(needLayout && !changed){
            return ;
        }
        needLayout = false;
        int currentY = getPaddingTop();
        int currentX = getPaddingLeft();
        int count = lines.size();
        for (int i = 0; i < count; i++) {
            FlowLine oneLine = lines.get(i);
            oneLine.layoutViews(currentX, currentY);
            // FlowLayout高度递增oneLine.lineHeight+verticalSpacing
            currentY += oneLine.lineHeight + verticalSpacing;
        }
    }

    /**
     * One row: its views in order, the sum of their measured widths without spacing, and the
     * tallest measured height.
     */
    class FlowLine {
        int lineWidth = 0;
        int lineHeight = 0;
        final List<View> views = new ArrayList<View>();
        public void addView(View view) {
            views.add(view);
            lineWidth += view.getMeasuredWidth();
            int childHeigh = view.getMeasuredHeight();
            lineHeight = Math.max(lineHeight, childHeigh);
        }
        public int getViewCount() {
            return views.size();
        }
        public void layoutViews(int currentX, int currentY) {
            int viewCount = getViewCount();
            // 计算剩余空间
            int surplusWidth = getMeasuredWidth() - getPaddingLeft()
                    - getPaddingRight() - lineWidth - ( horizontalSpacing * (viewCount-1));
            // surplusWidth is the row's free width after its children and the gaps between them.
            // For example, a content width of 300 with widths 100 and 100 and spacing 20 leaves
            // 80, so the row is laid out child by child.
            if (surplusWidth >= 0) {
                int paddingX = 0;
                int paddingY = 0;
                for (int i = 0; i < viewCount; i++) {
                    View theView = views.get(i);
                    int surplusWidth2 = 0;
                    int childWidth = theView.getMeasuredWidth()
                            + surplusWidth2;
                    int childHeight = theView.getMeasuredHeight();
                    // Centers each child vertically in its row, rounding half up: a lineHeight of
                    // 40 and a child height of 25 give 7.5 + 0.5, truncated to 8.
                    paddingY = (int)((lineHeight - childHeight) / 2.0+0.5);

                    if (paddingY < 0) {
                        paddingY = 0;
                    }
                    // 设置尺寸
                    theView.getLayoutParams().width = childWidth;
                    // 布局
                    theView.layout(currentX + paddingX, currentY
                                    + paddingY, currentX + paddingX + childWidth, currentY
                                    + paddingY + childHeight);
                    // Before this step the child's LayoutParams width is set to its measured
                    // width. currentX then advances by the child width plus horizontalSpacing.
                    currentX += horizontalSpacing + childWidth;

                }
            }else if(viewCount == 1) {
                // A lone child wider than the content area is placed at the row start at its full
                // measured size.
                View theView = views.get(0);
                theView.layout(currentX, currentY, currentX + theView.getMeasuredWidth(), currentY + theView.getMeasuredHeight());
            }

        }
    }

    /**
     * Starts an empty line for the new measure pass, with a running width of zero.
     */
    private void resetLines() {
        lines.clear();
        currentLine = new FlowLine();
        currentLineWidth = 0;
    }

    /**
     * Always appends the current line, then opens a new one only while fewer than maxLines rows
     * exist. Example with maxLines 2: the first call leaves one line and returns true; the second
     * leaves two and returns false, and currentLine still points at the row just added.
     */
    private boolean startNewLine() {
        lines.add(currentLine);
        if(lines.size() < maxLines) {
            currentLine = new FlowLine();
            currentLineWidth = 0;
            return true;
        }
        return false;
    }
}

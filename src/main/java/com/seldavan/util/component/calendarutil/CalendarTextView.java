/*
 * Day cell text view that paints its own markers beneath the text before TextView draws the
 * number. draw picks one look in priority order: today's circle when the cell is not clicked, then
 * a start or end mark when way is set, then a look chosen by the style code. The markers share
 * geometry: circles of radius circleRadius at the centre, a short underline at three quarters of
 * the height, and a one-character label near the top-right corner. Several paths also set the text
 * color inside draw so that the number drawn next uses it.
 */
package com.seldavan.util.component.calendarutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.textview.BrandTextView;

public class CalendarTextView extends BrandTextView  {

    /**
     * Pixel sizes fixed at construction: a 16dp circle radius, 10dp label text and a 12dp right
     * inset for the corner label.
     */
    private final int circleRadius = DensityUtil.dip2px(getContext(), 16);
    private final int textSize = DensityUtil.dip2px(getContext(), 10);
    private final int textMargin = DensityUtil.dip2px(getContext(), 12);
    private int defaultColor = Color.parseColor("#000000");
    /**
     * Style code matched as a string in draw; an empty value falls to the default branch.
     */
    private String style = "";
    /**
     * START or END selects the range mark; any other non-blank value still skips the style switch
     * and draws only the text.
     */
    private String way;
    private boolean clicked = false;
    private boolean isThisMonth = false;

    public CalendarTextView(Context context) {
        super(context);
    }

    public CalendarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CalendarTextView(Context context, String style) {
        super(context);
        this.style = style;
    }

    @Override
    public void draw(Canvas canvas) {
        // The tag must be a yyyyMMdd string for the today check; a clicked today cell falls
        // through to the later branches instead.
        if (!clicked && DateFormatUtil.formatNow("yyyyMMdd").equals(getTag())) {
            drawTodayCircle(canvas);
            super.draw(canvas);
            return;
        }
        if (!StringUtil.isBlank(way)) {
            // Both marks also need clicked, so a cell with way set but not clicked draws only its
            // text.
            if (clicked & "START".equals(way)) {
                drawStartMark(canvas);
            } else if (clicked & "END".equals(way)) {
                drawEndMark(canvas);
            }
            super.draw(canvas);
            return;
        }
        // Codes 3, 4, 5 and 6 show a circle when clicked and an underline otherwise; 3 adds the 满
        // label, and 4 and 6 add the 假 label. Codes 7 and 8 always show the grey underline, with 8
        // adding the faded 满 label. Codes 1 and 2 draw nothing. Any other code, empty included,
        // shows the circle when clicked and resets the text to defaultColor.
        switch (style) {
            case "3":
                if (clicked) {
                    drawSelectedCircle(canvas);
                } else {
                    drawLineIndicator(canvas);
                }
                drawFullMark(canvas);
                break;
            case "8":
                drawGreyLine(canvas);
                drawFadedFullMark(canvas);
                break;
            case "4":
            case "6":
                if (clicked) {
                    drawSelectedCircle(canvas);
                } else {
                    drawLineIndicator(canvas);
                }
                drawHolidayMark(canvas);
                break;
            case "5":
                if (clicked) {
                    drawSelectedCircle(canvas);
                } else {
                    drawLineIndicator(canvas);
                }
                break;
            case "7":
                drawGreyLine(canvas);
                break;
            case "1":
                break;
            case "2":
                break;
            default:
                if (clicked) {
                    drawCircleIndicator(canvas, getResources().getColor(R.color.color_73c45a));
                }
                setTextColor(defaultColor);
                break;
        }

        super.draw(canvas);
    }

    /**
     * Draws a 14dp underline centred horizontally at three quarters of the height, at alpha 127 on
     * cells outside the current month. Example: in a 70px by 70px cell where 14dp is 28px, startX
     * = (70 - 28) / 2 = 21, endX = 49 and lineY = 70 - 17 = 53.
     */
    protected void drawLineIndicator(Canvas canvas) {
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(getResources().getColor(R.color.color_f09125));
        circlePaint.setStrokeWidth(2.0f);
        circlePaint.setStyle(Paint.Style.FILL);
        if (!isThisMonth) circlePaint.setAlpha(127);
        int checkWidth = getWidth();
        int checkHeight = getHeight();
        int startX = (checkWidth - DensityUtil.dip2px(getContext(), 14f)) / 2;
        int lineY = checkHeight - checkHeight / 4;
        int endX = checkWidth - startX;
        canvas.drawLine(startX, lineY, endX, lineY, circlePaint);
        setTextColor(defaultColor);
    }

    /**
     * Uses the same underline geometry as drawLineIndicator, but turns the text color_999999.
     */
    protected void drawGreyLine(Canvas canvas) {
        Paint circlePaint = new Paint();
        circlePaint.setAlpha(127);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(2.0f);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(getResources().getColor(R.color.color_f09125));
        int checkWidth = getWidth();
        int checkHeight = getHeight();
        int startX = (checkWidth - DensityUtil.dip2px(getContext(), 14f)) / 2;
        int lineY = checkHeight - checkHeight / 4;
        int endX = checkWidth - startX;
        canvas.drawLine(startX, lineY, endX, lineY, circlePaint);
        setTextColor(getResources().getColor(R.color.color_999999));
    }

    protected void drawSelectedCircle(Canvas canvas) {
        drawCircleIndicator(canvas, -1);
    }

    /**
     * -1 stands for the color_73c45a default, and because -1 is also the int value of opaque
     * white, white cannot be passed here. The text always becomes color_73c45a.
     */
    protected void drawCircleIndicator(Canvas canvas, int color) {
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(2.0f);
        circlePaint.setStyle(Paint.Style.STROKE);
        if (color == -1)
            circlePaint.setColor(getResources().getColor(R.color.color_73c45a));
        else
            circlePaint.setColor(color);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, circleRadius, circlePaint);
        setTextColor(getResources().getColor(R.color.color_73c45a));
    }

    /**
     * Draws an outlined circle plus the 起 label at x = width minus textMargin with its baseline at
     * textSize, which puts the label in the top-right corner.
     */
    protected void drawStartMark(Canvas canvas) {
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(2.0f);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(getResources().getColor(R.color.color_73c45a));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, circleRadius, circlePaint);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(getResources().getColor(R.color.color_73c45a));
        if (isThisMonth) textPaint.setAlpha(127);
        canvas.drawText("起", getWidth() - textMargin, textSize, textPaint);
    }

    /**
     * Same layout as drawStartMark, using color_f09125 and the 终 label.
     */
    protected void drawEndMark(Canvas canvas) {
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(2.0f);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(getResources().getColor(R.color.color_f09125));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, circleRadius, circlePaint);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(getResources().getColor(R.color.color_f09125));
        if (isThisMonth) textPaint.setAlpha(127);
        canvas.drawText("终", getWidth() - textMargin, textSize, textPaint);
    }

    /**
     * Draws only the corner 假 label, in color_73c45a.
     */
    protected void drawHolidayMark(Canvas canvas) {
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(getResources().getColor(R.color.color_73c45a));
        if (isThisMonth) textPaint.setAlpha(127);
        canvas.drawText("假", getWidth() - textMargin, textSize, textPaint);
    }

    /**
     * Draws the corner 满 label in color_search_text, at alpha 100 outside the current month.
     */
    protected void drawFullMark(Canvas canvas) {
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(getResources().getColor(R.color.color_search_text));
        if (!isThisMonth) textPaint.setAlpha(100);
        canvas.drawText("满", getWidth() - textMargin, textSize, textPaint);
    }

    protected void drawFadedFullMark(Canvas canvas) {
        Paint textPaint = new Paint();
        textPaint.setAlpha(isThisMonth ? 127 : 100);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(getResources().getColor(R.color.color_search_text));
        canvas.drawText("满", getWidth() - textMargin, textSize, textPaint);
    }

    /**
     * Fills and then outlines a circle of circleRadius at the centre, and sets the text to
     * color_333333.
     */
    protected void drawTodayCircle(Canvas canvas) {
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(2.0f);
        fillPaint.setColor(Color.parseColor("#66dddddd"));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, circleRadius, fillPaint);
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(2.0f);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(getResources().getColor(R.color.color_dbdbdb));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, circleRadius, circlePaint);
        setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * Only this setter invalidates; after setWay, setClick or setIsThisMonth the caller must
     * trigger a redraw for the change to show.
     */
    public void setStyle(String style) {
        this.style = style;
        invalidate();
    }

    public void setWay(String way) {
        this.way = way;
    }

    public void setClick(boolean click) {
        this.clicked = click;
    }

    public void setIsThisMonth(boolean isThisMonth) {
        this.isThisMonth = isThisMonth;
    }

    public void setDefaultColor(int color) {
        this.defaultColor = color;
    }

}

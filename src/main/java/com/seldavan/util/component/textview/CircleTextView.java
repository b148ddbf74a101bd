/*
 * Draws the circle before the text, so the text sits on top of it. The fill starts as colour 0,
 * which is fully transparent, so no circle shows until setfillColor is called.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Text on a filled circle, e.g. a name's first character or a count badge.
 */
public class CircleTextView extends BrandTextView {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(0);
    }

    /** The fill, a colour resource (R.color), as every caller passes it. */
    public void setfillColor(int color) {
        fillPaint.setColor(getResources().getColor(color, null));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle's diameter is the shorter side, centred, so a view that is not square still
        // shows a round fill.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, fillPaint);
        super.onDraw(canvas);
    }
}
